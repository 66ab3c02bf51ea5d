/*
 * Terminal connection built on a connection core. Two instances are equal when their
 * terminalConnection values are equal.
 */
package com.pelsalio.jtapi.tsapi;

class TerminalConnectionImpl extends TerminalConnectionBase
	implements LucentTerminalConnection
{
    public boolean equals(Object obj)
    {
        if(obj instanceof TerminalConnectionImpl)
            return terminalConnection.equals(((TerminalConnectionImpl)obj).terminalConnection);
        return false;
    }

	TerminalConnectionImpl(TsapiConnectionCore callBase2)
	{
		super(callBase2);
	}
}
