/*
 * Connection over LucentConnectionImpl that is built from a TsapiConnectionCore and adds its own
 * equality test.
 */
package com.pelsalio.jtapi.tsapi;

final class ConnectionImpl extends LucentConnectionImpl implements LucentConnection
{
	/**
	 * Connections compare by connectionId only.
	 */
	public boolean equals(Object o)
	{
		if ( o instanceof ConnectionImpl )
			  return connectionId.equals(((ConnectionImpl)o).connectionId);
		  else
			return false;
	}
	ConnectionImpl(TsapiConnectionCore c)
	{
		super(c);
	}
}
