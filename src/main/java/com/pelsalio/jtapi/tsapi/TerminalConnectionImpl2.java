package com.pelsalio.jtapi.tsapi;

final class TerminalConnectionImpl2 extends TerminalConnectionImpl implements LucentV5TerminalConnection {
	public boolean equals(Object o) {
		// Equality depends only on callBase.
		if (o instanceof TerminalConnectionImpl)
			return callBase.equals(((TerminalConnectionImpl)o).callBase);
		return false;
	}
	TerminalConnectionImpl2(TsapiConnectionCore call) {
		super(call);
	}
}
