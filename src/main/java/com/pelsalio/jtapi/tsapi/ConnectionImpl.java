package com.pelsalio.jtapi.tsapi;

final class ConnectionImpl extends FcConnectionBase implements LucentConnection
{
	/**
	 * Connections compare by handle only.
	 */
	public boolean equals(Object o)
	{
		if ( o instanceof ConnectionImpl )
			  return handle.equals(((ConnectionImpl)o).handle);
		  else
			return false;
	}
	ConnectionImpl(CallBase2 c)
	{
		super(c);
	}
}
