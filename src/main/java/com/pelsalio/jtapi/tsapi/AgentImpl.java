/*
 * Agent wrapper around a TsapiAgent; two wrappers are equal when their wrapped agents are equal.
 */
package com.pelsalio.jtapi.tsapi;

final class AgentImpl extends AgentBase implements LucentAgent
{
	AgentImpl(TsapiAgent tsapiAgent)
	{
		super(tsapiAgent);
	}

        public boolean equals(Object obj)
        {
            if(obj instanceof AgentImpl)
                return tsapiAgent.equals(((AgentImpl)obj).tsapiAgent);
            return false;
        }
}
