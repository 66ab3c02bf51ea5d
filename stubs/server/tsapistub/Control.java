// Stand-in TSAPI server for tests and manual runs; not a real CTI server.
package tsapistub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The far end, driven by a person or a test: one command a line, one answer line ("ok ..." or
 * "error ..."), from the control port, the console or TsapiStandIn.control.
 */
final class Control
{
	static final String HELP = "ok commands: ring <ext> <from> [trunk <group> <member>] [uui <text>] [ucid <id>] [digits <code>]"
		+ " [lookahead <source vdn>] [originator <type>] [withheld]"
		+ " | offer <vdn> <from> [options] | queue <split> <from> [options] | answer <device> | hangup <device|number>"
		+ " | reroute <vdn> | dtmf <ext> <digits> | charge <ext> <amount> [final] | show"
		+ "; start option --names <ext>=<name>,... gives devices their directory names";

	/**
	 * Splits the trimmed line on whitespace, with the command in w[0]; a missing word or a
	 * non-numeric number throws, and the catch at the end turns that into one error line.
	 */
	static String run(Switch sw, String line)
	{
		String[] w = line.trim().split("\\s+");
		try
		{
			switch (w[0])
			{
			case "ring":
			case "offer":
			case "queue":
			{
				// ring goes to an extension, queue to a split and offer to a VDN.
				int kind = w[0].equals("ring") ? Switch.EXT : w[0].equals("queue") ? Switch.SPLIT : Switch.VDN;
				// For example, "ring" naming a split is refused here before any call is created.
				if (!sw.is(w[1], kind))
					return "error " + w[1] + " is not " + (kind == Switch.EXT ? "an extension" : kind == Switch.SPLIT ? "a split" : "a VDN");
				String group = null, member = null, uui = null, ucid = null, digits = null, lookahead = null;
				Integer originator = null;
				boolean withheld = false;
				// Options start after the command, target and caller; each option with values
				// takes them with ++i, so "trunk 7" with no member runs past the array and gives
				// the bad-argument error.
				for (int i = 3; i < w.length; i++)
				{
					switch (w[i])
					{
					case "trunk":
						group = w[++i];
						member = w[++i];
						break;
					case "uui":
						uui = w[++i];
						break;
					case "ucid":
						ucid = w[++i];
						break;
					case "digits":
						digits = w[++i];
						break;
					case "lookahead":
						lookahead = w[++i];
						break;
					case "originator":
						originator = Integer.valueOf(w[++i]);
						break;
					case "withheld":
						withheld = true;
						break;
					default:
						return "error unknown option " + w[i];
					}
				}
				// The answer carries the id of the new call that incoming returns.
				return "ok call " + sw.incoming(w[1], w[2], group, member, uui, ucid, digits, lookahead, originator, withheld);
			}
			case "answer":
				return sw.answerAt(w[1]);
			case "hangup":
				return sw.hangup(w[1]);
			case "reroute":
				return sw.reroute(w[1]);
			case "dtmf":
				return sw.dtmf(w[1], w[2]);
			case "charge":
				// A charge is marked final only when the fourth word is exactly "final".
				return sw.charge(w[1], Integer.parseInt(w[2]), w.length > 3 && w[3].equals("final"));
			case "show":
				return sw.show();
			case "help":
				return HELP;
			default:
				return "error unknown command " + w[0] + " (try help)";
			}
		}
		catch (ArrayIndexOutOfBoundsException | NumberFormatException e)
		{
			return "error missing or bad argument (try help)";
		}
	}

	/** Serves the control port: a thread for each connection, one answer a line. */
	static void serve(ServerSocket server, Switch sw)
	{
		// An accept failure is ignored, and the loop stops only once the server socket is closed.
		while (!server.isClosed())
		{
			try
			{
				Socket s = server.accept();
				// Each connection runs on its own thread, so several controllers can send commands
				// at once.
				TsapiStandIn.thread(() -> {
					try (s)
					{
						BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
						PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.ISO_8859_1);
						// Blank lines get no answer; the connection ends when the client closes
						// its side and readLine returns null.
						for (String line; (line = in.readLine()) != null;)
							if (!line.isBlank())
								out.println(run(sw, line));
					}
					catch (IOException e)
					{
					}
				});
			}
			catch (IOException e)
			{
			}
		}
	}
}
