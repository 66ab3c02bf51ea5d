package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Call completion: the feature to invoke and the call it applies to.
 */
final class CstaCallCompletion extends AbstractObjectPacket
{
	short feature;
	ConnectionID connectionId;

	CstaCallCompletion(short feature, ConnectionID connectionId)
	{
		this.feature = feature;
		this.connectionId = connectionId;
	}

	void writeBody(OutputStream out)
	{
		ShortCodec.encode(feature, out);
		(connectionId != null ? connectionId : new ConnectionID()).encode(out);
	}

	int getType()
	{
		return 5;
	}
}
