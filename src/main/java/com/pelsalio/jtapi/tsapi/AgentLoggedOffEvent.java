/*
 * Agent-terminal logged-off event that reports fixed id 309 and passes every constructor argument
 * unchanged to AgentTermEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.AgentTermLoggedOffEv;

final class AgentLoggedOffEvent extends AgentTermEventBase implements
        AgentTermLoggedOffEv {

    public int getID() {
        return 309;
    }

    AgentLoggedOffEvent(TsapiDevice call, TsapiAgent provagent, int i,
        int j, Object obj) {
        super(call, provagent, i, j, obj);
    }
}
