/*
 * Carries the trunk-invalid call-center event. The constructor hands every argument unchanged to
 * TrunkEventBase, which wraps the trunk and each non-null device.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.CallCentTrunkInvalidEv;

/**
 * Reports that a trunk is no longer valid for its call.
 */
final class TrunkInvalidEvent extends TrunkEventBase
    implements CallCentTrunkInvalidEv
{
    public int getID()
    {
        return CallCentTrunkInvalidEv.ID;
    }

    /**
     * TrunkEventBase wraps the calling, called and last redirected devices as addresses and the
     * calling terminal as a terminal.
     */
    TrunkInvalidEvent(TsapiTrunk trunk, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        super(trunk, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData);
    }
}
