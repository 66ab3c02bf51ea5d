/*
 * Builds a type-49 agent-state request from four strings and one short, all stored by the
 * constructor and encoded at write time by StringCodec and ShortCodec.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaSetAgentState extends AbstractObjectPacket
{
	String device;
	short  agentMode;
	String agentId;
	String acdDeviceId;
	String agentPassword;


	static final int TYPE_CODE = 49;


	/**
	 * Wire order is device, agentMode, agentId, acdDeviceId, agentPassword; the reader must decode
	 * in this same order.
	 */
	void writeBody(OutputStream S)
	{
		StringCodec.encode(device,        S);
		// agentMode is the only non-string field, so it alone goes through ShortCodec, sitting
		// second between device and agentId.
		ShortCodec .encode(agentMode,     S);

		StringCodec.encode(agentId,       S);
		StringCodec.encode(acdDeviceId,   S);
		StringCodec.encode(agentPassword, S);
	}


	void print(PrintStream S)				{}
	int  getType()					{ return TYPE_CODE; }


	/**
	 * Parameters arrive in the same order that writeBody emits them.
	 */
	CstaSetAgentState(String device,
		      short  agentMode,
		      String agentId,
		      String acdDeviceId,
		      String agentPassword)
	{
		this.device        = device;
		this.agentMode     = agentMode;

		this.agentId       = agentId;
		this.acdDeviceId   = acdDeviceId;
		this.agentPassword = agentPassword;
	}
}
