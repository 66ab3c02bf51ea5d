// Stand-in TSAPI server for tests and manual runs; not a real CTI server.
package tsapistub;

import static tsapistub.Ber.bits;
import static tsapistub.Ber.bool;
import static tsapistub.Ber.cid;
import static tsapistub.Ber.edid;
import static tsapistub.Ber.enumerated;
import static tsapistub.Ber.integer;
import static tsapistub.Ber.oct;
import static tsapistub.Ber.priv;
import static tsapistub.Ber.seq;
import static tsapistub.Ber.str;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The small switch: devices, calls and connections with their local states, agents, features,
 * monitors and route registrations. Every request and control command runs under its lock, sends
 * its confirmation (word1 = invoke id) and then the events to the monitors that cover them
 * (word2 = cross-reference id).
 */
final class Switch
{
	// local connection states
	static final int NULL = 0, INITIATE = 1, ALERTING = 2, CONNECT = 3, HOLD = 4, QUEUED = 5;
	// device kinds
	static final int EXT = 0, SPLIT = 1, VDN = 2;
	// agent states as the query reports them
	static final int NOT_READY = 0, READY = 2, WORK_NOT_READY = 3, WORK_READY = 4;
	static final int MWI_CTI = 0x10000000;
	static final int PAGE = 10;

	final String service, login, password;
	final List<String> vdns;
	String protocolVersion = "TS2";
	boolean v5 = true;
	boolean domainChecked = true;
	boolean verbose;
	int port;

	final Map<String, Dev> devices = new LinkedHashMap<>();
	final List<Call> calls = new ArrayList<>();
	final List<Agent> agents = new ArrayList<>();
	final List<Monitor> monitors = new ArrayList<>();
	final List<Registration> registrations = new ArrayList<>();
	final List<Route> routes = new ArrayList<>();
	int lastCall, lastId;
	boolean adviceOfCharge;
	/** The private data of the last open stream, as text without its zero ends. */
	String openPrivate;
	/** The private data of the last send private request, in hex. */
	String sentPrivate;
	int closedStreams;

	static final class Dev
	{
		String id;
		int kind;
		/** The directory name the settings give the device, or null. */
		String name;
		boolean dnd;
		int mwi;
		TreeMap<Integer, String> forwarding = new TreeMap<>();
	}

	static final class Conn
	{
		Call call;
		String device;
		int state;
		/** Selective listening: the devices this party does not hear. */
		List<String> listenHeld = new ArrayList<>();
		/** The DTMF digits last generated from this party. */
		String tones;
	}

	static final class Call
	{
		int id;
		List<Conn> conns = new ArrayList<>();
		String calling, called, lastRedirect, ucid;
		boolean incoming;
		String trunkGroup, trunkMember, uui, digits, split, vdn;
		/** The VDN of the lookahead interflow and the call originator type the call arrives with, or null. */
		String lookahead;
		Integer originator;
		/** Predictive call: the device the call goes to once the called party answers. */
		String predictive;
		/** Predictive call: the allocation and the options of its private data (5), as received. */
		String predictiveOptions;
		/** The bill rate set (rate code and rate), or null. */
		String billRate;
		/** The error value of the last route end the routing session sent for the call, or null. */
		Integer routeEnd;
	}

	static final class Agent
	{
		String device, split, id;
		int state, workMode, reason;
	}

	static final class Monitor
	{
		int xref, kind;
		Session session;
		String device;
		Call call;
	}

	static final class Registration
	{
		int id;
		Session session;
		String device;
	}

	static final class Route
	{
		int xref;
		Registration reg;
		Call call;
		String vdn, dest;
	}

	/** A CSTA universal failure with its error code. */
	static final class Fail extends RuntimeException
	{
		final int code;

		Fail(int code)
		{
			super(null, null, false, false);
			this.code = code;
		}
	}

	Switch(String service, String login, String password, List<String> extensions, List<String> splits, List<String> vdns)
	{
		this.service = service;
		this.login = login;
		this.password = password;
		this.vdns = vdns;
		int kind = EXT;
		for (List<String> list : List.of(extensions, splits, vdns))
		{
			for (String id : list)
			{
				Dev d = new Dev();
				d.id = id;
				d.kind = kind;
				devices.put(id, d);
			}
			kind++;
		}
	}

	void log(String s)
	{
		if (verbose)
			System.out.println(s);
	}

	synchronized void streamClosed()
	{
		closedStreams++;
	}

	/** Drops the monitors, registrations and route sessions of a closed session. */
	synchronized void closed(Session s)
	{
		monitors.removeIf(m -> m.session == s);
		routes.removeIf(r -> r.reg.session == s);
		registrations.removeIf(g -> g.session == s);
	}

	// ------------------------------------------------------------------ lookups

	Dev dev(String id, int... kinds)
	{
		Dev d = id == null ? null : devices.get(id);
		if (d == null)
			throw new Fail(12);
		for (int k : kinds)
			if (d.kind == k)
				return d;
		if (kinds.length > 0)
			throw new Fail(12);
		return d;
	}

	boolean is(String id, int kind)
	{
		Dev d = id == null ? null : devices.get(id);
		return d != null && d.kind == kind;
	}

	Call call(int id)
	{
		for (Call c : calls)
			if (c.id == id)
				return c;
		return null;
	}

	static Conn conn(Call c, String device)
	{
		for (Conn x : c.conns)
			if (x.device.equals(device))
				return x;
		return null;
	}

	Conn find(Ber.Cid id)
	{
		Call c = call(id.call);
		return c == null || id.device == null ? null : conn(c, id.device);
	}

	/** The connection of a device in the newest call, optionally in one state only. */
	Conn latest(String device, int state)
	{
		for (int i = calls.size() - 1; i >= 0; i--)
		{
			Conn x = conn(calls.get(i), device);
			if (x != null && (state < 0 || x.state == state))
				return x;
		}
		return null;
	}

	Call newCall(String calling, String called)
	{
		Call c = new Call();
		c.id = ++lastCall;
		c.calling = calling;
		c.called = called;
		c.ucid = String.format("00001%05d%010d", c.id % 100000, System.currentTimeMillis() / 1000 % 10000000000L);
		calls.add(c);
		return c;
	}

	static Conn add(Call c, String device, int state)
	{
		Conn x = new Conn();
		x.call = c;
		x.device = device;
		x.state = state;
		c.conns.add(x);
		return x;
	}

	// ------------------------------------------------------------------ events

	/** The monitors a call's events go to: its call monitors and the calls-via-device monitors of its devices. */
	List<Monitor> recipients(Call c)
	{
		List<Monitor> list = new ArrayList<>();
		for (Monitor m : monitors)
			if (m.kind == 112 ? m.call == c : m.kind == 113 && conn(c, m.device) != null)
				list.add(m);
		return list;
	}

	static void send(List<Monitor> to, int type, byte[] body, byte[] priv)
	{
		for (Monitor m : to)
			m.session.send(6, type, 0, m.xref, body, priv);
	}

	void callEvent(Call c, int type, byte[] body, byte[] priv)
	{
		send(recipients(c), type, body, priv);
	}

	void deviceEvent(String device, int type, byte[] body, byte[] priv)
	{
		for (Monitor m : new ArrayList<>(monitors))
			if (m.kind == 111 && m.device.equals(device))
				m.session.send(6, type, 0, m.xref, body, priv);
	}

	void agentEvent(Agent a, int type, byte[] body, byte[] priv)
	{
		deviceEvent(a.device, type, body, priv);
		deviceEvent(a.split, type, body, priv);
	}

	/** Delivered (57) or established (59) at a device, with the call's calling, called and last redirection devices. */
	byte[] arrival(Call c, String device, int state, int cause)
	{
		return seq(cid(c.id, device), edid(device), edid(c.calling), edid(c.called), edid(c.lastRedirect), enumerated(state),
			enumerated(cause));
	}

	/** Lookahead interflow information from a source VDN (type 2, priority 4, waiting 1:05:30), or absent (type -1); V5 adds the VDN in Unicode. */
	byte[] lookahead(String vdn)
	{
		List<byte[]> f = new ArrayList<>(vdn == null ? List.of(enumerated(-1), enumerated(0), integer(0), integer(0), integer(0), str(null))
			: List.of(enumerated(2), enumerated(4), integer(1), integer(5), integer(30), str(vdn)));
		List<byte[]> chars = new ArrayList<>();
		for (int i = 0; v5 && vdn != null && i < vdn.length(); i++)
			chars.add(integer(vdn.charAt(i)));
		if (v5)
			f.add(seq(chars));
		return seq(f);
	}

	static byte[] userEnteredCode(String digits, String vdn)
	{
		return digits == null ? seq(enumerated(-1), enumerated(0), str(null), str(null))
			: seq(enumerated(0), enumerated(1), str(digits), str(vdn));
	}

	static byte[] userToUser(String text)
	{
		return text == null ? seq(enumerated(-1), oct(null)) : seq(enumerated(4), oct(text.getBytes(StandardCharsets.ISO_8859_1)));
	}

	/** The V5 tail: UCID, call originator type (flag, type) and flexible billing. */
	List<byte[]> v5Tail(Call c, boolean billing)
	{
		Integer originator = c == null ? null : c.originator;
		return List.of(str(c == null ? null : c.ucid), seq(bool(originator != null), integer(originator == null ? 0 : originator)), bool(billing));
	}

	byte[] originalCallInfo()
	{
		List<byte[]> f = new ArrayList<>(List.of(enumerated(0), edid(null), edid(null), str(null), str(null), lookahead(null),
			userEnteredCode(null, null), userToUser(null)));
		if (v5)
			f.addAll(v5Tail(null, false));
		return seq(f);
	}

	/** Call information of an incoming call: 80/60 with the delivered event, 81/61 with the established one. */
	byte[] callInfo(Call c, boolean delivered)
	{
		if (!c.incoming)
			return null;
		List<byte[]> f = new ArrayList<>();
		if (delivered)
			f.add(enumerated(c.split != null ? 1 : c.vdn != null ? 3 : 2));
		f.addAll(List.of(str(c.trunkGroup), str(c.trunkMember), str(c.split), lookahead(c.lookahead), userEnteredCode(c.digits, c.vdn),
			userToUser(c.uui), enumerated(0), originalCallInfo(), edid(c.vdn)));
		if (v5)
			f.addAll(v5Tail(c, c.trunkGroup != null));
		return priv(delivered ? (v5 ? 80 : 60) : (v5 ? 81 : 61), seq(f));
	}

	byte[] pairs(Call c)
	{
		List<byte[]> f = new ArrayList<>();
		for (Conn x : c.conns)
			f.add(seq(cid(c.id, x.device), edid(x.device)));
		return seq(f);
	}

	// ------------------------------------------------------------------ call flows

	/** Service initiated and originated at the calling device, then delivery to the called number. */
	void originate(Call c, String from, String to)
	{
		callEvent(c, 66, seq(cid(c.id, from), enumerated(INITIATE), enumerated(-1)), null);
		callEvent(c, 63, seq(cid(c.id, from), edid(from), edid(to), enumerated(CONNECT), enumerated(-1)), null);
		deliver(c, to, -1);
	}

	/**
	 * Offers a call to a device: an extension rings, a split hands it to a ready agent or queues
	 * it, a VDN asks its routing session, and any other number is reached over the network.
	 */
	void deliver(Call c, String to, int cause)
	{
		Dev d = devices.get(to);
		if (d == null)
		{
			add(c, to, ALERTING);
			callEvent(c, 62, seq(cid(c.id, to), edid(null), edid(to), enumerated(CONNECT), enumerated(cause)), null);
		}
		else if (d.kind == EXT)
		{
			add(c, to, ALERTING);
			callEvent(c, 57, arrival(c, to, ALERTING, cause), callInfo(c, true));
		}
		else if (d.kind == SPLIT)
		{
			Conn waiting = add(c, to, QUEUED);
			serveQueues();
			if (!c.conns.contains(waiting))
				return;
			int queued = 0;
			for (Call q : calls)
				if (conn(q, to) != null)
					queued++;
			callEvent(c, 64, seq(cid(c.id, to), edid(to), edid(c.calling), edid(c.called), edid(c.lastRedirect), integer(queued),
				enumerated(QUEUED), enumerated(cause)), null);
		}
		else
		{
			c.vdn = to;
			add(c, to, ALERTING);
			callEvent(c, 57, arrival(c, to, ALERTING, cause), callInfo(c, true));
			routeRequest(c, to);
		}
	}

	/** Hands the oldest queued calls of each split to ready agents that have no call. */
	void serveQueues()
	{
		for (Call c : new ArrayList<>(calls))
		{
			for (Conn q : new ArrayList<>(c.conns))
			{
				if (q.state != QUEUED)
					continue;
				Agent a = readyAgent(q.device);
				if (a == null)
					continue;
				c.split = q.device;
				c.lastRedirect = q.device;
				add(c, a.device, ALERTING);
				callEvent(c, 57, arrival(c, a.device, ALERTING, 28), callInfo(c, true));
				c.conns.remove(q);
			}
		}
	}

	/** A ready agent of the split that has no call. */
	Agent readyAgent(String split)
	{
		for (Agent a : agents)
			if (a.split.equals(split) && a.state == READY && latest(a.device, -1) == null)
				return a;
		return null;
	}

	void answer(Conn x)
	{
		Call c = x.call;
		x.state = CONNECT;
		callEvent(c, 59, arrival(c, x.device, CONNECT, -1), callInfo(c, false));
		for (Route r : new ArrayList<>(routes))
			if (r.call == c && r.dest != null)
				routeEnd(r, -1);
		if (c.predictive != null && !c.predictive.equals(x.device))
		{
			String to = c.predictive;
			c.predictive = null;
			deliver(c, to, -1);
		}
	}

	/** Clears one connection; a call left with fewer than two parties is cleared. */
	void drop(Conn x)
	{
		drop(x, null);
	}

	/** The cleared event carries priv: the user-to-user information the dropping party sent. */
	void drop(Conn x, byte[] priv)
	{
		Call c = x.call;
		List<Monitor> to = recipients(c);
		send(to, 56, seq(cid(c.id, x.device), edid(x.device), enumerated(NULL), enumerated(-1)), priv);
		c.conns.remove(x);
		if (c.conns.size() < 2 && c.predictive == null || c.conns.isEmpty())
			clear(c, x.device, false, to);
		else
			serveQueues();
	}

	/** Call cleared: 56 for each party first when asked for, then 54; the call's monitors end. */
	void clear(Call c, String device, boolean eachParty, List<Monitor> to)
	{
		if (to == null)
			to = recipients(c);
		if (eachParty)
			for (Conn x : c.conns)
				send(to, 56, seq(cid(c.id, x.device), edid(x.device), enumerated(NULL), enumerated(-1)), null);
		send(to, 54, seq(cid(c.id, device), enumerated(NULL), enumerated(-1)), null);
		for (Monitor m : new ArrayList<>(monitors))
		{
			if (m.call == c)
			{
				m.session.send(6, 119, 0, m.xref, seq(enumerated(-1)), null);
				monitors.remove(m);
			}
		}
		c.conns.clear();
		calls.remove(c);
		for (Route r : new ArrayList<>(routes))
			if (r.call == c)
				routeEnd(r, r.dest != null ? -1 : 24);
		serveQueues();
	}

	void held(Conn x)
	{
		callEvent(x.call, 61, seq(cid(x.call.id, x.device), edid(x.device), enumerated(HOLD), enumerated(-1)), null);
	}

	void retrieved(Conn x)
	{
		callEvent(x.call, 65, seq(cid(x.call.id, x.device), edid(x.device), enumerated(CONNECT), enumerated(-1)), null);
	}

	/** Diverted from a connection (58), then delivery to the new destination. */
	void divert(Conn x, String to, int cause)
	{
		Call c = x.call;
		callEvent(c, 58, seq(cid(c.id, x.device), edid(x.device), edid(to), enumerated(NULL), enumerated(cause)), null);
		c.conns.remove(x);
		c.lastRedirect = x.device;
		deliver(c, to, cause);
	}

	void pickup(Conn x, String by)
	{
		Call c = x.call;
		callEvent(c, 58, seq(cid(c.id, x.device), edid(x.device), edid(by), enumerated(NULL), enumerated(11)), null);
		c.conns.remove(x);
		c.lastRedirect = x.device;
		add(c, by, CONNECT);
		callEvent(c, 59, arrival(c, by, CONNECT, 11), callInfo(c, false));
	}

	/** Moves the other call's connections (but the controller's) into the kept call; its call monitors follow. */
	void merge(Call keep, Call gone, Conn controller)
	{
		for (Conn x : gone.conns)
		{
			if (x == controller)
				continue;
			x.call = keep;
			keep.conns.add(x);
		}
		gone.conns.clear();
		calls.remove(gone);
		for (Monitor m : monitors)
			if (m.call == gone)
				m.call = keep;
		for (Route r : routes)
			if (r.call == gone)
				r.call = keep;
	}

	static String other(Call c, String device)
	{
		for (Conn x : c.conns)
			if (!x.device.equals(device))
				return x.device;
		return null;
	}

	// ------------------------------------------------------------------ routing

	void routeRequest(Call c, String vdn)
	{
		Registration g = null;
		for (Registration x : registrations)
			if (vdn.equals(x.device) || x.device == null && g == null)
				g = x;
		if (g == null)
			return;
		Route r = new Route();
		r.xref = ++lastId;
		r.reg = g;
		r.call = c;
		r.vdn = vdn;
		routes.add(r);
		List<byte[]> f = new ArrayList<>(List.of(str(c.trunkGroup), lookahead(c.lookahead), userEnteredCode(c.digits, vdn), userToUser(c.uui)));
		if (v5)
			f.addAll(v5Tail(c, false));
		byte[] info = priv(v5 ? 83 : 42, seq(f));
		if ("1".equals(protocolVersion))
			g.session.send(3, 83, 0, 0, seq(integer(g.id), integer(r.xref), str(vdn), str(c.calling), cid(c.id, vdn), enumerated(0),
				bool(false), oct(null)), info);
		else
			g.session.send(3, 130, 0, 0, seq(integer(g.id), integer(r.xref), edid(vdn), edid(c.calling), cid(c.id, vdn),
				enumerated(0), bool(false), oct(null)), info);
	}

	void routeEnd(Route r, int error)
	{
		routes.remove(r);
		r.reg.session.send(4, 87, 0, 0, seq(integer(r.reg.id), integer(r.xref), enumerated(error)), null);
	}

	Route route(int reg, int xref)
	{
		for (Route r : routes)
			if (r.reg.id == reg && r.xref == xref)
				return r;
		return null;
	}

	/** Route select: the call leaves the VDN for the route; route used when asked for; route end once answered. */
	void routeSelect(Route r, String dest, boolean routeUsed)
	{
		Call c = r.call;
		Conn v = conn(c, r.vdn);
		if (dest == null || v == null)
		{
			routeEnd(r, dest == null ? 6 : 24);
			return;
		}
		r.dest = dest;
		if (routeUsed)
		{
			if ("1".equals(protocolVersion))
				r.reg.session.send(4, 86, 0, 0, seq(integer(r.reg.id), integer(r.xref), str(dest), str(c.calling), bool(false)), null);
			else
				r.reg.session.send(4, 131, 0, 0, seq(integer(r.reg.id), integer(r.xref), edid(dest), edid(c.calling), bool(false)), null);
		}
		divert(v, dest, 28);
	}

	// ------------------------------------------------------------------ requests

	void reply(Session s, int invoke, int type, byte[] body, byte[] priv)
	{
		s.send(5, type, invoke, 0, body, priv);
	}

	synchronized void request(Session s, int type, int invoke, byte[] body, byte[] priv)
	{
		try
		{
			handle(s, type, invoke, Ber.Reader.body(body), priv);
		}
		catch (Fail f)
		{
			reply(s, invoke, 53, seq(enumerated(f.code)), null);
		}
		catch (RuntimeException e)
		{
			log("bad request " + type + ": " + e);
			reply(s, invoke, 53, seq(enumerated(3)), null);
		}
	}

	void handle(Session s, int type, int invoke, Ber.Reader r, byte[] priv)
	{
		switch (type)
		{
		case 3: // answer
		{
			Conn x = find(r.cid());
			if (x == null || x.state != ALERTING || !is(x.device, EXT))
				throw new Fail(28);
			reply(s, invoke, 4, Ber.NULLB, null);
			answer(x);
			return;
		}
		case 7: // clear call
		{
			Conn x = find(r.cid());
			if (x == null)
				throw new Fail(26);
			reply(s, invoke, 8, Ber.NULLB, null);
			clear(x.call, x.device, true, null);
			return;
		}
		case 9: // clear connection (private 1: drop resource and user-to-user information)
		{
			Conn x = find(r.cid());
			if (x == null)
				throw new Fail(27);
			Ber.Reader uui = priv != null && type(priv) == 1 ? Ber.Reader.body(data(priv)) : null;
			if (uui != null)
				uui.integer();
			reply(s, invoke, 10, Ber.NULLB, null);
			drop(x, uui == null ? null : priv(36, seq(uui.raw())));
			return;
		}
		case 11: // conference: the held call keeps its id
		case 51: // transfer: the controller leaves, the held call keeps its id
		{
			Conn h = find(r.cid()), a = find(r.cid());
			if (h == null || a == null || h.state != HOLD || a.state != CONNECT || !h.device.equals(a.device) || h.call == a.call)
				throw new Fail(22);
			Call keep = h.call, gone = a.call;
			List<Monitor> to = recipients(keep);
			for (Monitor m : recipients(gone))
				if (!to.contains(m))
					to.add(m);
			String ctrl = h.device, added = other(gone, ctrl);
			merge(keep, gone, a);
			if (type == 11)
			{
				h.state = CONNECT;
				reply(s, invoke, 12, seq(cid(keep.id, ctrl), pairs(keep)), v5 ? priv(90, seq(str(keep.ucid))) : null);
				send(to, 55, seq(cid(keep.id, ctrl), cid(gone.id, ctrl), edid(ctrl), edid(added), pairs(keep), enumerated(CONNECT),
					enumerated(-1)), null);
				return;
			}
			keep.conns.remove(h);
			reply(s, invoke, 52, seq(cid(keep.id, keep.conns.isEmpty() ? null : keep.conns.get(0).device), pairs(keep)),
				v5 ? priv(91, seq(str(keep.ucid))) : null);
			send(to, 67, seq(cid(keep.id, ctrl), cid(gone.id, ctrl), edid(ctrl), edid(added), pairs(keep), enumerated(NULL),
				enumerated(32)), null);
			if (keep.conns.size() < 2)
				clear(keep, ctrl, false, to);
			else
				serveQueues();
			return;
		}
		case 13: // consultation
		{
			Conn a = find(r.cid());
			String to = r.str();
			if (a == null || a.state != CONNECT)
				throw new Fail(24);
			if (to == null)
				throw new Fail(6);
			a.state = HOLD;
			Call c = newCall(a.device, to);
			add(c, a.device, CONNECT);
			reply(s, invoke, 14, seq(cid(c.id, a.device)), v5 ? priv(84, seq(str(c.ucid))) : null);
			held(a);
			originate(c, a.device, to);
			return;
		}
		case 15: // deflect
		{
			Conn x = find(r.cid());
			String to = r.str();
			if (x == null || x.state != ALERTING)
				throw new Fail(22);
			if (to == null)
				throw new Fail(14);
			reply(s, invoke, 16, Ber.NULLB, null);
			divert(x, to, 28);
			return;
		}
		case 17: // pickup
		case 19: // group pickup: any call ringing at another extension
		{
			Conn x = find(r.cid());
			String by = r.str();
			if (!is(by, EXT))
				throw new Fail(5);
			if (type == 19)
				for (Call c : calls)
					for (Conn y : c.conns)
						if (x == null && y.state == ALERTING && is(y.device, EXT) && !y.device.equals(by))
							x = y;
			if (x == null || x.state != ALERTING)
				throw new Fail(type == 19 ? 28 : 22);
			reply(s, invoke, type + 1, Ber.NULLB, null);
			pickup(x, by);
			return;
		}
		case 21: // hold
		{
			Conn x = find(r.cid());
			if (x == null || x.state != CONNECT)
				throw new Fail(24);
			x.state = HOLD;
			reply(s, invoke, 22, Ber.NULLB, null);
			held(x);
			return;
		}
		case 23: // make call
		{
			String from = r.str(), to = r.str();
			if (!is(from, EXT))
				throw new Fail(5);
			if (to == null)
				throw new Fail(6);
			Call c = newCall(from, to);
			add(c, from, CONNECT);
			reply(s, invoke, 24, seq(cid(c.id, from)), v5 ? priv(85, seq(str(c.ucid))) : null);
			originate(c, from, to);
			return;
		}
		case 25: // predictive call: the called party first, then the calling split or extension
		{
			// the calling side once the called party alerts (allocation 0) or answers (1); private 5:
			// priority calling, max rings, answer treatment, destination route, user-to-user information
			String from = r.str(), to = r.str();
			int allocation = r.integer();
			if (from == null || !devices.containsKey(from))
				throw new Fail(5);
			if (to == null)
				throw new Fail(6);
			String options = "allocation " + allocation;
			if (priv != null && type(priv) == 5)
			{
				Ber.Reader p = Ber.Reader.body(data(priv));
				options += " priority " + p.bool() + " rings " + p.integer() + " treatment " + p.integer() + " route " + p.str();
				Ber.Reader u = p.seq();
				u.integer();
				byte[] uui = u.oct();
				options += " uui " + (uui.length == 0 ? null : new String(uui, StandardCharsets.ISO_8859_1));
			}
			Call c = newCall(from, to);
			c.predictive = from;
			c.predictiveOptions = options;
			reply(s, invoke, 26, seq(cid(c.id, from)), v5 ? priv(86, seq(str(c.ucid))) : null);
			deliver(c, to, -1);
			Conn called = conn(c, to);
			if (allocation == 0 && called != null && called.state == ALERTING)
			{
				c.predictive = null;
				deliver(c, from, -1);
			}
			return;
		}
		case 27: // query message waiting
		{
			Dev d = dev(r.str());
			reply(s, invoke, 28, seq(bool(d.mwi != 0)), priv(21, seq(bits(d.mwi, 8))));
			return;
		}
		case 29: // query do not disturb
			reply(s, invoke, 30, seq(bool(dev(r.str()).dnd)), null);
			return;
		case 31: // query forwarding: every forwarding type, on or off
		{
			List<byte[]> f = new ArrayList<>();
			Dev d = dev(r.str());
			for (int k = 0; k <= 6; k++)
				f.add(seq(enumerated(k), bool(d.forwarding.containsKey(k)), str(d.forwarding.get(k))));
			reply(s, invoke, 32, seq(seq(f)), null);
			return;
		}
		case 33: // query agent state (private: the split)
		{
			String device = r.str();
			dev(device, EXT);
			String split = priv != null && type(priv) == 16 ? Ber.Reader.body(data(priv)).str() : null;
			Agent a = null;
			for (Agent x : agents)
				if (a == null && x.device.equals(device) && (split == null || split.equals(x.split)))
					a = x;
			int talk = latest(device, -1) != null ? 0 : 1;
			int mode = a == null ? 0 : a.workMode;
			reply(s, invoke, 34, seq(enumerated(a == null ? 1 : a.state)),
				v5 ? priv(88, seq(enumerated(mode), enumerated(talk), integer(a == null ? 0 : a.reason)))
					: priv(17, seq(enumerated(mode), enumerated(talk))));
			return;
		}
		case 37: // query device info
		{
			Dev d = dev(r.str());
			reply(s, invoke, 38, seq(str(d.id), enumerated(d.kind == EXT ? 0 : d.kind == SPLIT ? 19 : 255), bits(0x80000000, 4)),
				d.kind == EXT ? null : priv(20, seq(enumerated(d.kind == SPLIT ? 1 : 0))));
			return;
		}
		case 41: // retrieve
		{
			Conn h = find(r.cid());
			if (h == null || h.state != HOLD)
				throw new Fail(25);
			h.state = CONNECT;
			reply(s, invoke, 42, Ber.NULLB, null);
			retrieved(h);
			return;
		}
		case 43: // set message waiting
		{
			Dev d = dev(r.str());
			boolean on = r.bool();
			d.mwi = on ? MWI_CTI : 0;
			reply(s, invoke, 44, Ber.NULLB, null);
			deviceEvent(d.id, 71, seq(edid(d.id), edid(d.id), bool(on)), priv(21, seq(bits(d.mwi, 8))));
			return;
		}
		case 45: // set do not disturb
		{
			Dev d = dev(r.str());
			d.dnd = r.bool();
			reply(s, invoke, 46, Ber.NULLB, null);
			deviceEvent(d.id, 69, seq(edid(d.id), bool(d.dnd)), null);
			return;
		}
		case 47: // set forwarding
		{
			Dev d = dev(r.str());
			Ber.Reader f = r.seq();
			int kind = f.integer();
			boolean on = f.bool();
			String dest = f.str();
			if (on && dest == null)
				throw new Fail(7);
			if (on)
				d.forwarding.put(kind, dest);
			else
				d.forwarding.remove(kind);
			reply(s, invoke, 48, Ber.NULLB, null);
			deviceEvent(d.id, 70, seq(edid(d.id), seq(enumerated(kind), bool(on), str(dest))), null);
			return;
		}
		case 49: // set agent state
			setAgent(s, invoke, r, priv);
			return;
		case 78: // route register (no device: all route devices)
		{
			String device = r.str();
			if (device != null)
				dev(device, VDN);
			for (Registration g : registrations)
				if (device == null ? g.device == null : device.equals(g.device))
					throw new Fail(33);
			Registration g = new Registration();
			g.id = ++lastId;
			g.session = s;
			g.device = device;
			registrations.add(g);
			reply(s, invoke, 79, seq(integer(g.id)), null);
			return;
		}
		case 80: // route register cancel
		{
			int id = r.integer();
			if (!registrations.removeIf(g -> g.id == id && g.session == s))
				throw new Fail(4);
			routes.removeIf(x -> x.reg.id == id);
			reply(s, invoke, 81, seq(integer(id)), null);
			return;
		}
		case 84: // route select, protocol version "1"
		case 132: // route select
		{
			if (type == 84 != "1".equals(protocolVersion))
				throw new Fail(1);
			Route rt = route(r.integer(), r.integer());
			String dest = r.str();
			r.integer();
			r.oct();
			boolean used = r.bool();
			if (rt != null)
				routeSelect(rt, dest, used);
			return;
		}
		case 88: // route end, protocol version "1"
		case 133: // route end
		{
			if (type == 88 != "1".equals(protocolVersion))
				throw new Fail(1);
			Route rt = route(r.integer(), r.integer());
			int error = r.integer();
			if (rt != null)
			{
				routes.remove(rt);
				rt.call.routeEnd = error;
			}
			return;
		}
		case 89: // escape with a Lucent private request
			escape(s, invoke, priv);
			return;
		case 95: // send private: no reply; the switch keeps the data
			sentPrivate = priv == null ? null : java.util.HexFormat.of().formatHex(priv);
			return;
		case 111: // monitor device
		case 113: // monitor calls via device
		case 112: // monitor call
		{
			Monitor m = new Monitor();
			m.kind = type;
			if (type == 112)
			{
				m.call = call(r.cid().call);
				if (m.call == null)
					throw new Fail(24);
			}
			else
				m.device = dev(r.str()).id;
			m.xref = ++lastId;
			m.session = s;
			monitors.add(m);
			reply(s, invoke, 114, seq(integer(m.xref), r.raw()), null);
			return;
		}
		case 117: // monitor stop
		{
			int xref = r.integer();
			if (!monitors.removeIf(m -> m.xref == xref && m.session == s))
				throw new Fail(17);
			reply(s, invoke, 118, Ber.NULLB, null);
			return;
		}
		case 120: // snapshot call
		{
			Call c = call(r.cid().call);
			if (c == null)
				throw new Fail(24);
			List<byte[]> f = new ArrayList<>();
			for (Conn x : c.conns)
				f.add(seq(edid(x.device), cid(c.id, x.device), enumerated(x.state)));
			reply(s, invoke, 121, seq(seq(f)), null);
			return;
		}
		case 122: // snapshot device
		{
			String device = dev(r.str()).id;
			List<byte[]> f = new ArrayList<>();
			for (Call c : calls)
			{
				Conn x = conn(c, device);
				if (x != null)
					f.add(seq(cid(c.id, device), seq(enumerated(x.state))));
			}
			reply(s, invoke, 123, seq(seq(f)), null);
			return;
		}
		case 124: // capabilities: slot n is the n-th service or event of the get-API-capabilities list, 1 where served
		{
			// 0 for: 1 alternate call, 3 call completion, 18 query last number, 20 reconnect, 63 change monitor filter and
			// 73-79 system status (not served); 34 failed, 42 call information, 52/53 back in / out of service and 70/71
			// escape requests of the switch (never sent); 46, which the library reads as the agent state
			// being pushed: log-in and the requested states are, the talk state the agent query reports (busy) is not.
			List<Integer> none = List.of(1, 3, 18, 20, 34, 42, 46, 52, 53, 63, 70, 71, 73, 74, 75, 76, 77, 78, 79);
			byte[][] f = new byte[79][];
			for (int i = 0; i < f.length; i++)
				f[i] = integer(none.contains(i + 1) ? 0 : 1);
			reply(s, invoke, 125, seq(f), null);
			return;
		}
		case 126: // device list, paged
		{
			int index = r.integer(), level = r.integer();
			List<String> list = level == 6 ? vdns : new ArrayList<>(devices.keySet());
			int from = Math.max(index, 0), to = Math.min(from + PAGE, list.size());
			List<byte[]> f = new ArrayList<>();
			for (String id : list.subList(Math.min(from, to), to))
				f.add(str(id));
			reply(s, invoke, 127, seq(enumerated(domainChecked ? 2 : -1), enumerated(level), integer(to < list.size() ? to : -1), seq(f)), null);
			return;
		}
		case 128: // query call monitor: not restricted
			reply(s, invoke, 129, seq(bool(false)), null);
			return;
		default:
			throw new Fail(1);
		}
	}

	static int type(byte[] priv)
	{
		return priv.length < 4 || priv[0] != 2 || priv[1] != 0 ? -1 : (priv[2] & 0xFF) | (priv[3] & 0xFF) << 8;
	}

	static byte[] data(byte[] priv)
	{
		return java.util.Arrays.copyOfRange(priv, 4, priv.length);
	}

	/** Set agent state: wire modes 0 log in .. 5 work ready; private 10 = work mode, 87 = work mode and reason. */
	void setAgent(Session s, int invoke, Ber.Reader r, byte[] priv)
	{
		String device = r.str();
		int mode = r.integer();
		String id = r.str(), split = r.str(), pw = r.str();
		dev(device, EXT);
		int workMode = 0, reason = 0;
		int t = priv == null ? -1 : type(priv);
		if (t == 10 || t == 87)
		{
			Ber.Reader p = Ber.Reader.body(data(priv));
			workMode = p.integer();
			reason = t == 87 ? p.integer() : 0;
		}
		List<Agent> at = new ArrayList<>();
		for (Agent a : agents)
			if (a.device.equals(device) && (split == null || split.equals(a.split)))
				at.add(a);
		if (mode == 0)
		{
			dev(split, SPLIT);
			if (id == null)
				throw new Fail(3);
			if (!at.isEmpty())
				throw new Fail(22);
			Agent a = new Agent();
			a.device = device;
			a.split = split;
			a.id = id;
			a.state = NOT_READY;
			agents.add(a);
			reply(s, invoke, 50, Ber.NULLB, null);
			agentEvent(a, 72, seq(edid(device), str(id), str(split), str(pw)), null);
			return;
		}
		if (mode < 1 || mode > 5)
			throw new Fail(3);
		if (at.isEmpty())
			throw new Fail(22);
		reply(s, invoke, 50, Ber.NULLB, null);
		for (Agent a : at)
		{
			a.reason = reason;
			switch (mode)
			{
			case 1:
				agents.remove(a);
				agentEvent(a, 73, seq(edid(device), str(a.id), str(a.split)), reason != 0 ? priv(79, seq(integer(reason))) : null);
				break;
			case 2:
				a.state = NOT_READY;
				agentEvent(a, 74, seq(edid(device), str(a.id)), null);
				break;
			case 3:
				a.state = READY;
				a.workMode = workMode;
				agentEvent(a, 75, seq(edid(device), str(a.id)), workMode == 3 || workMode == 4 ? priv(48, seq(enumerated(workMode))) : null);
				break;
			case 4:
				a.state = WORK_NOT_READY;
				agentEvent(a, 76, seq(edid(device), str(a.id)), null);
				break;
			default:
				a.state = WORK_READY;
				agentEvent(a, 77, seq(edid(device), str(a.id)), null);
			}
		}
		serveQueues();
	}

	/** Escape 89: the Lucent private request decides the private reply on confirmation 90. */
	void escape(Session s, int invoke, byte[] priv)
	{
		int t = priv == null ? -1 : type(priv);
		Ber.Reader p = t < 0 ? null : Ber.Reader.body(data(priv));
		switch (t)
		{
		case 11: // ACD split query: agents available, calls queued, agents logged in
		{
			String split = dev(p.str(), SPLIT).id;
			int available = 0, queued = 0, loggedIn = 0;
			for (Agent a : agents)
				if (a.split.equals(split))
				{
					loggedIn++;
					if (a.state == READY && latest(a.device, -1) == null)
						available++;
				}
			for (Call c : calls)
				if (conn(c, split) != null)
					queued++;
			reply(s, invoke, 90, Ber.NULLB, priv(12, seq(integer(available), integer(queued), integer(loggedIn))));
			return;
		}
		case 26: // trunk group info: 24 trunks a group
		{
			String group = p.str();
			int used = 0;
			for (Call c : calls)
				if (group != null && group.equals(c.trunkGroup))
					used++;
			reply(s, invoke, 90, Ber.NULLB, priv(27, seq(integer(24 - used), integer(used))));
			return;
		}
		case 18: // call classifier info: 8 ports, one for each predictive call still dialing
		{
			int used = 0;
			for (Call c : calls)
				if (c.predictive != null)
					used++;
			reply(s, invoke, 90, Ber.NULLB, priv(19, seq(integer(8 - used), integer(used))));
			return;
		}
		case 24: // switch date and time
		{
			LocalDateTime n = LocalDateTime.now();
			reply(s, invoke, 90, Ber.NULLB, priv(25, seq(integer(n.getYear() % 100), integer(n.getMonthValue()),
				integer(n.getDayOfMonth()), integer(n.getHour()), integer(n.getMinute()), integer(n.getSecond()))));
			return;
		}
		case 13: // directory name: a key, then the device's names under that key in private status event 93
		{
			Dev d = dev(p.str());
			int key = ++lastId;
			reply(s, invoke, 90, Ber.NULLB, priv(14, seq(integer(key))));
			s.send(4, 93, 0, 0, Ber.NULLB, priv(15, seq(integer(key), d.name == null ? seq() : seq(str(d.name)))));
			return;
		}
		case 92: // advice of charge on or off
			adviceOfCharge = p.bool();
			reply(s, invoke, 90, Ber.NULLB, null);
			return;
		case 65: // single-step conference: the device joins the call at once
		{
			Conn x = find(p.cid());
			String device = p.str();
			if (x == null)
				throw new Fail(22);
			if (!is(device, EXT))
				throw new Fail(6);
			Call c = x.call;
			if (conn(c, device) != null)
				throw new Fail(22);
			add(c, device, CONNECT);
			reply(s, invoke, 90, Ber.NULLB, priv(66, seq(cid(c.id, device), pairs(c), str(c.ucid))));
			callEvent(c, 59, arrival(c, device, CONNECT, -1), null);
			return;
		}
		case 74: // bill rate
		case 69: // selective listening hold / retrieve
		case 8: // send DTMF tones (71 with private-data version 5)
		case 71:
		{
			Conn x = find(p.cid());
			if (x == null)
				throw new Fail(22);
			if (t == 74)
				x.call.billRate = p.integer() + " " + (float) p.real();
			else if (t == 69)
			{
				boolean hold = p.bool();
				Conn other = find(p.cid());
				if (other == null)
					throw new Fail(22);
				x.listenHeld.remove(other.device);
				if (hold)
					x.listenHeld.add(other.device);
			}
			else
			{
				p.seq(); // the receiving parties: none named, all others
				x.tones = p.str();
				p.integer(); // tone and pause durations: 0, the switch's own
				p.integer();
			}
			reply(s, invoke, 90, Ber.NULLB, null);
			return;
		}
		default:
			throw new Fail(1);
		}
	}

	// ------------------------------------------------------------------ the far end (control commands)

	/** An incoming call from an outside number to an extension, split or VDN; returns the call id. */
	synchronized int incoming(String to, String from, String trunkGroup, String trunkMember, String uui, String ucid, String digits,
		String lookahead, Integer originator, boolean withheld)
	{
		Call c = newCall(from, to);
		// a withheld caller's number is sent to no one
		if (withheld)
			c.calling = null;
		c.incoming = true;
		c.trunkGroup = trunkGroup;
		c.trunkMember = trunkMember;
		c.uui = uui;
		c.digits = digits;
		c.lookahead = lookahead;
		c.originator = originator;
		if (ucid != null)
			c.ucid = ucid;
		add(c, from, CONNECT);
		deliver(c, to, -1);
		return c.id;
	}

	synchronized String answerAt(String device)
	{
		Conn x = latest(device, ALERTING);
		if (x == null || is(device, VDN))
			return "error no call alerting at " + device;
		answer(x);
		return "ok";
	}

	synchronized String hangup(String device)
	{
		Conn x = latest(device, -1);
		if (x == null)
			return "error no call at " + device;
		drop(x);
		return "ok";
	}

	/** Re-route: a routed call comes back from its destination to the VDN, and the routing session is asked again. */
	synchronized String reroute(String vdn)
	{
		Route r = null;
		for (Route x : routes)
			if (x.vdn.equals(vdn))
				r = x;
		if (r == null)
			return "error no route session at " + vdn;
		Call c = r.call;
		if (r.dest != null)
		{
			Conn d = conn(c, r.dest);
			if (d == null || d.state != ALERTING)
				return "error call already answered at " + r.dest;
			callEvent(c, 56, seq(cid(c.id, d.device), edid(d.device), enumerated(NULL), enumerated(-1)), null);
			c.conns.remove(d);
			r.dest = null;
			add(c, vdn, ALERTING);
			callEvent(c, 57, arrival(c, vdn, ALERTING, -1), callInfo(c, true));
		}
		r.reg.session.send(3, 85, 0, 0, seq(integer(r.reg.id), integer(r.xref)), null);
		return "ok";
	}

	/** DTMF digits collected on a call (event 94, private 38). */
	synchronized String dtmf(String device, String digits)
	{
		Conn x = latest(device, CONNECT);
		if (x == null)
			return "error no connected call at " + device;
		callEvent(x.call, 94, Ber.NULLB, priv(38, seq(cid(x.call.id, device), str(digits), enumerated(CONNECT), enumerated(-1))));
		return "ok";
	}

	/** Charge advice for a call (event 94, private 96); only while advice of charge is on. */
	synchronized String charge(String device, int amount, boolean last)
	{
		Conn x = latest(device, -1);
		if (x == null)
			return "error no call at " + device;
		if (!adviceOfCharge)
			return "error advice of charge is off";
		Call c = x.call;
		callEvent(c, 94, Ber.NULLB, priv(96, seq(cid(c.id, device), str(other(c, device)), str(device), str(c.trunkGroup),
			str(c.trunkMember), enumerated(last ? 2 : 1), integer(amount), enumerated(0))));
		return "ok";
	}

	synchronized String show()
	{
		StringBuilder b = new StringBuilder("ok devices:");
		for (Dev d : devices.values())
			b.append(' ').append(d.id).append(d.kind == SPLIT ? "(split)" : d.kind == VDN ? "(vdn)" : "").append(d.name == null ? "" : "[name " + d.name + "]")
				.append(d.dnd ? "[dnd]" : "").append(d.mwi != 0 ? "[mwi]" : "").append(d.forwarding.isEmpty() ? "" : "[fwd " + d.forwarding + "]");
		b.append("; calls:");
		for (Call c : calls)
		{
			b.append(" #").append(c.id).append('[');
			for (Conn x : c.conns)
				b.append(x == c.conns.get(0) ? "" : " ").append(x.device).append('=')
					.append(new String[] { "null", "initiated", "alerting", "connected", "held", "queued" }[x.state])
					.append(x.listenHeld.isEmpty() ? "" : "(listen-hold " + String.join(",", x.listenHeld) + ")")
					.append(x.tones == null ? "" : "(tones " + x.tones + ")");
			b.append(" ucid ").append(c.ucid).append(c.billRate == null ? "" : " bill rate " + c.billRate)
				.append(c.predictiveOptions == null ? "" : " predictive " + c.predictiveOptions)
				.append(c.routeEnd == null ? "" : " route end " + c.routeEnd).append(']');
		}
		b.append("; agents:");
		for (Agent a : agents)
			b.append(' ').append(a.id).append('@').append(a.device).append('/').append(a.split).append('=')
				.append(new String[] { "not-ready", "", "ready", "work-not-ready", "work-ready" }[a.state]);
		b.append("; monitors:");
		for (Monitor m : monitors)
			b.append(' ').append(m.xref).append(m.kind == 111 ? ":device " : m.kind == 113 ? ":calls-via " : ":call #")
				.append(m.kind == 112 ? String.valueOf(m.call.id) : m.device);
		b.append("; routing:");
		for (Registration g : registrations)
			b.append(" reg ").append(g.id).append(':').append(g.device == null ? "all" : g.device);
		for (Route r : routes)
			b.append(" session ").append(r.xref).append(":#").append(r.call.id).append(r.dest == null ? "" : "->" + r.dest);
		b.append("; advice of charge ").append(adviceOfCharge ? "on" : "off");
		b.append("; sent private ").append(sentPrivate);
		b.append("; streams closed ").append(closedStreams);
		b.append("; open private ").append(openPrivate);
		return b.toString();
	}
}
