/*
 * Agent-terminal busy event whose constructor forwards every argument unchanged to
 * AgentTermEventBase; its only own behavior is the fixed ID 308 from getID.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.AgentTermBusyEv;

final class AgentTermBusyEventImpl extends AgentTermEventBase
    implements AgentTermBusyEv
{

    public int getID() {
	return 308;
    }

    //////////////////////////////////// INTERNAL ////////////////////////////////////////////

    AgentTermBusyEventImpl(TsapiDevice srcCall, TsapiAgent dstDevice, int cause, int state, Object src) 
    {
	super(srcCall, dstDevice, cause, state, src);
    }
}
