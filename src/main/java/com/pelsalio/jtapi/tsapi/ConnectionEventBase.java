/*
 * Base for call events tied to one connection.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Connection;

abstract class ConnectionEventBase extends CallEventBase
{
	Connection connection;

	public final Connection getConnection()
	{
		return connection;
	}

	/**
	 * Passes all arguments to CallEventBase, then stores a wrapped Connection for getConnection; a
	 * null core leaves connection null.
	 */
	ConnectionEventBase(TsapiConnectionCore callBase2, int i, int j, Object obj, int k)
	{
		super(callBase2, i, j, obj, k);
		if(callBase2 != null)
			connection = (Connection)ObjectWrapper.wrap(callBase2, true);
	}

	/**
	 * Same as the five-argument form with 0 as the last argument.
	 */
	ConnectionEventBase(TsapiConnectionCore callBase2, int i, int j, Object obj)
	{
		this(callBase2, i, j, obj, 0);
	}
}
