/*
 * Agent-terminal logged-on event that passes every constructor argument to the base class, yet
 * getID always answers 310 whatever id was given.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.AgentTermLoggedOnEv;

final class AgentTermLoggedOnEventImpl extends AgentTermEventBase implements
        AgentTermLoggedOnEv {
    public int getID() {
        return 310;
    }

    AgentTermLoggedOnEventImpl(TsapiDevice call, TsapiAgent agent, final int id,
            final int cause, final Object matchedFilter) {
		super(call, agent, id, cause, matchedFilter);
	}
}
