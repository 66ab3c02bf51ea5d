/*
 * Connection built from a TsapiConnectionCore, with equality decided by connection ID.
 */
package com.pelsalio.jtapi.tsapi;

class LucentConnectionImpl extends ConnectionBase implements LucentConnection
{
	/**
	 * Any LucentConnectionImpl, subclasses included, is equal when the connectionId values match;
	 * other types never are.
	 */
	public boolean equals(Object object)
	{
		if (object instanceof LucentConnectionImpl)
			return connectionId.equals(
				((LucentConnectionImpl)object).connectionId);
		return false;
	}

	LucentConnectionImpl(TsapiConnectionCore call)
	{
		super(call);
	}
}
