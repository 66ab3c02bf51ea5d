/*
 * A daemon thread keeps agents, calls and connections in hash tables for a while after they are
 * dropped. Each add method stamps its entry with the time it was parked, and each get method reads
 * its table without the object lock. Removals and purge hold the object lock. The run loop wakes
 * every third of ProviderImpl.shortTimeoutMs and purges entries older than shortTimeoutMs. For
 * example, if shortTimeoutMs were 30000, an entry would last between 30 and about 40 seconds.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps agents, calls and connections that were dropped a short while ago, so events that arrive
 * late still find them. Entries older than ProviderImpl.shortTimeoutMs are purged periodically
 * while running is set.
 */
final class AuditThread extends Thread
{
	boolean running = true;
	Hashtable agents = new Hashtable();
	Hashtable calls = new Hashtable();
	Hashtable callTimes = new Hashtable();
	Hashtable connections = new Hashtable();

	AuditThread(ProviderImpl provider)
	{
		super("AuditThread-" + provider.hashCode());
		// As a daemon, this thread does not keep the JVM running once the other threads have
		// ended.
		setDaemon(true);
	}

	synchronized void addAgent(TsapiAgent agent)
	{
		// An agent without config is not parked, since config is its key.
		if (agent.config != null)
			agents.put(agent.config, new TimestampedAgentEntry(agent));
	}

	TsapiAgent getAgent(AgentKey key)
	{
		TimestampedAgentEntry entry = (key == null) ? null : (TimestampedAgentEntry) agents.get(key);
		return (entry == null) ? null : entry.agent;
	}

	synchronized void removeAgent(AgentKey key)
	{
		if (key != null)
			agents.remove(key);
	}

	/**
	 * Parks a call that has become invalid, under its call id.
	 */
	synchronized void addCall(CallHandle call)
	{
		// Call id 0 means the call has no id, so it could never be looked up.
		if (call.callID == 0)
			return;
		Integer id = new Integer(call.callID);
		calls.put(id, call);
		// Call times are kept in their own table under the same key, and purge reads that table.
		callTimes.put(id, new Long(System.currentTimeMillis()));
	}

	CallHandle getCall(int callID)
	{
		return (CallHandle) calls.get(new Integer(callID));
	}

	synchronized void removeCall(int callID)
	{
		calls.remove(new Integer(callID));
		callTimes.remove(new Integer(callID));
	}

	synchronized void addConnection(TsapiConnectionCore connection)
	{
		ConnectionID id = connection.getConnectionID();
		if (id != null)
			connections.put(id, new TimestampedCallEntry(connection));
	}

	TsapiConnectionCore getConnection(ConnectionID connectionId)
	{
		TimestampedCallEntry entry = (connectionId == null) ? null : (TimestampedCallEntry) connections.get(connectionId);
		return (entry == null) ? null : entry.callHandle;
	}

	synchronized void removeConnection(ConnectionID connectionId)
	{
		if (connectionId != null)
			connections.remove(connectionId);
	}

	public void run()
	{
		while (running)
		{
			try
			{
				// An interrupt only shortens the wait, and purge still runs. Once running is
				// cleared, the loop ends after at most one more sleep and purge.
				sleep(ProviderImpl.shortTimeoutMs / 3);
			}
			catch (InterruptedException e)
			{
			}
			purge(System.currentTimeMillis() - ProviderImpl.shortTimeoutMs);
		}
	}

	/**
	 * Drops every entry parked before the given time.
	 */
	synchronized void purge(long before)
	{
		Enumeration e = agents.keys();
		while (e.hasMoreElements())
		{
			Object key = e.nextElement();
			if (((TimestampedAgentEntry) agents.get(key)).timestamp < before)
				agents.remove(key);
		}
		e = callTimes.keys();
		while (e.hasMoreElements())
		{
			Object key = e.nextElement();
			if (((Long) callTimes.get(key)).longValue() < before)
			{
				callTimes.remove(key);
				// Both call tables are cleared together so they stay keyed alike.
				calls.remove(key);
			}
		}
		e = connections.keys();
		while (e.hasMoreElements())
		{
			Object key = e.nextElement();
			if (((TimestampedCallEntry) connections.get(key)).timestamp < before)
				connections.remove(key);
		}
	}
}
