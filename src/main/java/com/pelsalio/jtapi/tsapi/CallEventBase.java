package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Terminal;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.privatedata.events.PrivateCallEv;

/**
 * Root of call events. It wraps the call, holds the calling, called and redirecting parties that
 * subclasses fill in, and reports the switch's call information (LucentCallInfo and
 * LucentV5CallInfo) from the call handle for the subclasses that implement those interfaces.
 */
abstract class CallEventBase extends EventBase
    implements PrivateCallEv
{
    CallHandle callHandle;
    Call call;
    Address callingAddress;
    Terminal callingTerminal;
    Address calledAddress;
    Address lastRedirectedAddress;

    public abstract int getID();

    public final Call getCall()
    {
        return call;
    }

    ///////////////////////////// CallCtlCallEv /////////////////////////////
    public Address getCallingAddress()
    {
        return callingAddress;
    }

    public Terminal getCallingTerminal()
    {
        return callingTerminal;
    }

    public Address getCalledAddress()
    {
        return calledAddress;
    }

    public Address getLastRedirectedAddress()
    {
        return lastRedirectedAddress;
    }

    ///////////////////////////// LucentCallInfo /////////////////////////////
    public OriginalCallInfo getOriginalCallInfo()
    {
        return callHandle != null ? callHandle.originalCallInfo : null;
    }

    public short getReason()
    {
        return callHandle != null ? callHandle.reasonCode : 0;
    }

    /**
     * The trunk registered last on the call, or null when none is.
     */
    public CallCenterTrunk getTrunk()
    {
        if (callHandle == null || callHandle.trunks == null || callHandle.trunks.isEmpty())
            return null;
        return (CallCenterTrunk)ObjectWrapper.wrap(callHandle.trunks.lastElement(), false);
    }

    public UserToUserInfo getUserToUserInfo()
    {
        return callHandle != null ? callHandle.userToUserInfo : null;
    }

    public LookaheadInfo getLookaheadInfo()
    {
        return callHandle != null ? callHandle.lookaheadInfo : null;
    }

    public UserEnteredCode getUserEnteredCode()
    {
        return callHandle != null ? callHandle.userEnteredCode : null;
    }

    public Address getDeliveringAddress()
    {
        return callHandle != null ? (Address)ObjectWrapper.wrap(callHandle.deliveringDevice, true) : null;
    }

    public Address getDistributingAddress()
    {
        return callHandle != null ? (Address)ObjectWrapper.wrap(callHandle.distributingDevice, true) : null;
    }

    ///////////////////////////// LucentV5CallInfo /////////////////////////////
    public String getUCID()
    {
        return callHandle != null ? callHandle.ucid : null;
    }

    /**
     * Returns -1 when no originator type was sent; see hasCallOriginatorType.
     */
    public int getCallOriginatorType()
    {
        return hasCallOriginatorType() ? callHandle.callOriginatorInfo.count : -1;
    }

    public boolean hasCallOriginatorType()
    {
        return callHandle != null && callHandle.callOriginatorInfo != null;
    }

    public boolean canSetBillRate()
    {
        return callHandle != null && callHandle.extraFlag;
    }

    //////////////////////////////// INTERNAL ////////////////////////////////
    CallEventBase(CallHandle callHandle, int cause, int metaCode, Object privateData, int eventPackage)
    {
        super(cause, metaCode, privateData, eventPackage);
        this.callHandle = callHandle;
        if (callHandle != null)
            call = (Call)ObjectWrapper.wrap(callHandle, true);
    }

    CallEventBase(CallHandle callHandle, int cause, int metaCode, Object privateData)
    {
        this(callHandle, cause, metaCode, privateData, 0);
    }

    /**
     * The event belongs to the connection's call.
     */
    CallEventBase(TsapiConnectionCore connection, int cause, int metaCode, Object privateData, int eventPackage)
    {
        this(connection != null ? connection.call : null, cause, metaCode, privateData, eventPackage);
    }

    /**
     * The event belongs to the call the trunk carries.
     */
    CallEventBase(TsapiTrunk trunk, int cause, int metaCode, Object privateData, int eventPackage)
    {
        this(trunk != null ? trunk.call : null, cause, metaCode, privateData, eventPackage);
    }
}
