package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;

/**
 * Query agent state data: the ACD split the agent is queried in (answer VersionInfo).
 */
final class NamedStringMessage extends TsapiMessage
{
	String split;

	NamedStringMessage(String split)
	{
		this.split = split;
	}

	void writeBody(OutputStream out)
	{
		StringCodec.encode(split, out);
	}

	int getType()
	{
		return 16;
	}
}
