package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaSetAgentState extends AbstractObjectPacket
{
	String host;
	/**
	 * A short holds at most 32767, so higher port numbers arrive here as negative values.
	 */
	short  port;
	String user;
	String password;
	String domain;


	static final int TYPE_CODE = 49;


	/**
	 * Wire order is host, port, user, password, domain; the reader must decode in this same order.
	 */
	void writeBody(OutputStream S)
	{
		StringCodec.encode(host,     S);
		ShortCodec .encode(port,     S);

		StringCodec.encode(user,     S);
		StringCodec.encode(password, S);
		StringCodec.encode(domain,   S);
	}


	void print(PrintStream S)				{}
	int  getType()					{ return TYPE_CODE; }


	CstaSetAgentState(String host,
		      short  port,
		      String user,
		      String password,
		      String domain)
	{
		this.host     = host;
		this.port     = port;

		this.user     = user;
		this.password = password;
		this.domain   = domain;
	}
}
