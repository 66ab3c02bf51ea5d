package com.pelsalio.jtapi.tsapi;

import javax.telephony.privatedata.PrivateData;

/**
 * Base of the public call, connection, terminal connection, address and terminal: a request
 * carries the private data set last with setPrivateData; getPrivateData gives that of the last
 * reply.
 */
abstract class PrivateDataBase implements PrivateData
{
	Object requestData;

	/**
	 * data (a TsapiPrivate) goes with the next request.
	 */
	public void setPrivateData(Object data)
	{
		requestData = data;
	}

	/**
	 * The private data for this request; it is used once.
	 */
	TsapiPrivate takePrivateData()
	{
		TsapiPrivate priv = (TsapiPrivate)requestData;
		requestData = null;
		return priv;
	}
}
