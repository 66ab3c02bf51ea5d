/*
 * A terminal connection whose equals compares the terminalConnection field against that of any
 * TerminalConnectionImpl, whatever its subclass.
 */
package com.pelsalio.jtapi.tsapi;

final class TerminalConnectionImpl2 extends TerminalConnectionImpl implements LucentV5TerminalConnection {
	public boolean equals(Object o) {
		// Equality depends only on callBase.
		if (o instanceof TerminalConnectionImpl)
			return terminalConnection.equals(((TerminalConnectionImpl)o).terminalConnection);
		return false;
	}
	TerminalConnectionImpl2(TsapiConnectionCore call) {
		super(call);
	}
}
