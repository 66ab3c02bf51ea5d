package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Query trunk group: the trunk group whose idle and used trunks are wanted (answer
 * IntPairMessage2).
 */
final class StringPacket extends TsapiMessage
{
	String trunkGroup;

	StringPacket(String trunkGroup)
	{
		this.trunkGroup = trunkGroup;
	}

	void writeBody(OutputStream out)
	{
		StringCodec.encode(trunkGroup, out);
	}

	int getType()
	{
		return 26;
	}
}
