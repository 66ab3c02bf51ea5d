package com.pelsalio.jtapi.tsapi;

/**
 * Identifies an agent: the agent terminal's device id (agentId), the ACD device id (extension) and
 * the agent's login id (instrument). Any of the three may be null. An unknown ACD device matches
 * any: the switch's agent state events name no ACD device.
 */
final class AgentKey
{
	String agentId;
	String extension;
	String instrument;

	AgentKey(String agentId, String extension, String instrument)
	{
		this.agentId = agentId;
		this.extension = extension;
		this.instrument = instrument;
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof AgentKey))
			return false;
		AgentKey other = (AgentKey) obj;
		return same(agentId, other.agentId) && (extension == null || other.extension == null
			|| extension.equals(other.extension)) && same(instrument, other.instrument);
	}

	public int hashCode()
	{
		return (agentId == null ? 0 : agentId.hashCode())
			^ (instrument == null ? 0 : 961 * instrument.hashCode());
	}

	static boolean same(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}
}
