package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Entered digits event: the digits collected on a connection and the cause.
 */
final class ConnectionInfoMessage2 extends TsapiMessage
{
	ConnectionID connectionId;
	String chargeData;
	short localConnectionInfo;
	short cause;
	CallImpl callReference;

	ConnectionInfoMessage2(ProviderImpl provider)
	{
		this.provider = provider;
	}

	/**
	 * The call is looked up once the connection is known.
	 */
	static ConnectionInfoMessage2 load(InputStream in, ProviderImpl provider)
	{
		ConnectionInfoMessage2 msg = new ConnectionInfoMessage2(provider);
		msg.readFrom(in);
		if (msg.connectionId != null)
			msg.callReference = new CallImpl(provider, msg.connectionId);
		return msg;
	}

	void readBody(InputStream in)
	{
		connectionId = ConnectionID.decode(in);
		chargeData = StringCodec.decode(in);
		localConnectionInfo = ShortCodec.decode(in);
		cause = ShortCodec.decode(in);
	}
}
