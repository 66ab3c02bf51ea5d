package com.pelsalio.jtapi.tsapi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Access to sockets, the server list and the local host name; browser bridges override it to
 * assert their permissions first.
 */
class PlatformBridge
{
	/**
	 * The browser a subclass serves; null for the plain bridge.
	 */
	String name;

	PlatformBridge()
	{
	}

	PlatformBridge(String name)
	{
		this.name = name;
	}

	Socket openSocket(String host, int port) throws UnknownHostException, IOException
	{
		return new Socket(host, port);
	}

	/**
	 * The server list: the file named by the system property tsapi.servers, else the resource
	 * /tsapi.properties. Null when neither can be opened.
	 */
	InputStream openStream()
	{
		String file = System.getProperty("tsapi.servers");
		if (file == null)
			return PlatformBridge.class.getResourceAsStream("/tsapi.properties");
		try
		{
			return new FileInputStream(file);
		}
		catch (IOException e)
		{
			return null;
		}
	}

	String localHostName() throws UnknownHostException
	{
		return InetAddress.getLocalHost().getHostName();
	}
}
