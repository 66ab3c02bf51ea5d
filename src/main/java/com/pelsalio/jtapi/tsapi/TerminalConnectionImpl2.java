package com.pelsalio.jtapi.tsapi;

final class TerminalConnectionImpl2 extends TerminalConnectionImpl implements LucentV5TerminalConnection {
	public boolean equals(Object o) {
		// Equality depends only on connectionKey.
		if (o instanceof TerminalConnectionImpl2)
			return connectionKey.equals(((TerminalConnectionImpl2)o).connectionKey);
		return false;
	}
	TerminalConnectionImpl2(CallBase2 call) {
		super(call);
	}
}
