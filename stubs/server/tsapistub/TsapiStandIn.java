// Stand-in TSAPI server for tests and manual runs; not a real CTI server.
package tsapistub;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * A stand-in TSAPI server on the loopback address: name service, login, start-up, a small switch
 * and a control port where the far end is played by hand or by a test.
 *
 * <pre>
 * TsapiStandIn s = new TsapiStandIn(0, "STANDIN#CSTA#SERVER", "user", "secret",
 *     new String[] {"1001", "1002"}, new String[] {"2000"}, new String[] {"3000"});
 * s.start();                     // s.getPort() is the port to list in the servers file
 * s.control("ring 1001 5551234"); // "ok call 1"
 * </pre>
 */
public final class TsapiStandIn
{
	final Switch sw;
	final int requestedPort;
	int controlPort = -1;
	ServerSocket server, controlServer;

	public TsapiStandIn(int port, String service, String login, String password, String[] extensions, String[] splits,
		String[] vdns)
	{
		requestedPort = port;
		sw = new Switch(service, login, password, List.of(extensions), List.of(splits), List.of(vdns));
	}

	/** "1" makes the open-stream confirmation say protocol version 1 (old route request/select/end forms); default "TS2". */
	public TsapiStandIn protocolVersion(String version)
	{
		sw.protocolVersion = version;
		return this;
	}

	/** Private-data version 5 (true, the default: firmware feature, V5 call information) or 4. */
	public TsapiStandIn firmware(boolean on)
	{
		sw.v5 = on;
		return this;
	}

	/** False makes the device list say the domain is not checked (checking level -1); default true. */
	public TsapiStandIn domainChecked(boolean on)
	{
		sw.domainChecked = on;
		return this;
	}

	/** Directory names of devices, "1001=Ann Lee,1002=Bo Chen": what the directory name request answers. */
	public TsapiStandIn names(String list)
	{
		for (String pair : list(list))
			sw.dev(pair.substring(0, pair.indexOf('='))).name = pair.substring(pair.indexOf('=') + 1);
		return this;
	}

	/** Also serve the control commands on this loopback port (0 = any free port). */
	public TsapiStandIn controlPort(int port)
	{
		controlPort = port;
		return this;
	}

	public synchronized void start() throws IOException
	{
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		server = new ServerSocket(requestedPort, 50, loopback);
		sw.port = server.getLocalPort();
		ServerSocket s = server;
		thread(() -> {
			while (!s.isClosed())
			{
				try
				{
					thread(new Session(sw, s.accept()));
				}
				catch (IOException e)
				{
				}
			}
		});
		if (controlPort >= 0)
		{
			controlServer = new ServerSocket(controlPort, 50, loopback);
			ServerSocket c = controlServer;
			thread(() -> Control.serve(c, sw));
		}
	}

	public int getPort()
	{
		return sw.port;
	}

	public int getControlPort()
	{
		return controlServer == null ? -1 : controlServer.getLocalPort();
	}

	/** Runs one control command (see Control.HELP) and returns its answer line. */
	public String control(String commandLine)
	{
		return Control.run(sw, commandLine);
	}

	static void thread(Runnable r)
	{
		Thread t = new Thread(r, "tsapi-stand-in");
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Starts the stand-in from arguments (and an optional settings file with the same keys) and
	 * reads control commands from the console: --port 450 --control 4501 --service
	 * STANDIN#CSTA#SERVER --login user --password secret --extensions 1001,1002,1003 --splits 2000
	 * --vdns 3000 [--names 1001=Ann Lee,1002=Bo Chen] [--protocol-version 1] [--firmware 4] [--settings file]
	 * [--verbose].
	 */
	public static void main(String[] args) throws Exception
	{
		Properties p = new Properties();
		for (int i = 0; i < args.length; i++)
		{
			String key = args[i].replaceFirst("^--", "");
			if (key.equals("verbose"))
				p.setProperty(key, "true");
			else if (key.equals("settings"))
				try (FileReader r = new FileReader(args[++i]))
				{
					Properties f = new Properties();
					f.load(r);
					f.forEach(p::putIfAbsent);
				}
			else
				p.setProperty(key, args[++i]);
		}
		TsapiStandIn s = new TsapiStandIn(Integer.parseInt(p.getProperty("port", "450")),
			p.getProperty("service", "STANDIN#CSTA#SERVER"), p.getProperty("login", "user"), p.getProperty("password", "secret"),
			list(p.getProperty("extensions", "1001,1002,1003")), list(p.getProperty("splits", "2000")),
			list(p.getProperty("vdns", "3000")));
		s.protocolVersion(p.getProperty("protocol-version", "TS2")).firmware(!"4".equals(p.getProperty("firmware", "5")))
			.names(p.getProperty("names", ""));
		if (p.getProperty("control") != null)
			s.controlPort(Integer.parseInt(p.getProperty("control")));
		s.sw.verbose = p.getProperty("verbose") != null;
		s.start();
		System.out.println("stand-in TSAPI server " + s.sw.service + " on 127.0.0.1:" + s.getPort()
			+ (s.getControlPort() < 0 ? "" : ", control port " + s.getControlPort()) + "; login " + s.sw.login + "; devices "
			+ s.sw.devices.keySet() + "; type help");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			if (!line.isBlank())
				System.out.println(s.control(line));
		while (true)
			Thread.sleep(Long.MAX_VALUE);
	}

	static String[] list(String s)
	{
		return s.isBlank() ? new String[0] : Arrays.stream(s.split(",")).map(String::trim).toArray(String[]::new);
	}
}
