package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.callcenter.CallCenterTrunk;

/**
 * Call information the switch reports along with call events, route requests and calls. Each
 * getter returns null (or 0 for the reason) when the switch sent no such information.
 */
public interface LucentCallInfo extends ITsapiCallInfo
{
    /**
     * Returns the information about the call this one originated from (for example the call that
     * was transferred or conferenced into it).
     *
     * @return the original call information
     */
    OriginalCallInfo getOriginalCallInfo();

    /**
     * Returns the reason code the switch gave for the last event of the call.
     *
     * @return the reason code, 0 when none
     */
    short getReason();

    /**
     * Returns the trunk the call came in on.
     *
     * @return the trunk
     */
    CallCenterTrunk getTrunk();

    /**
     * Returns the user-to-user information sent with the call.
     *
     * @return the user-to-user information
     */
    UserToUserInfo getUserToUserInfo();

    /**
     * Returns the lookahead information of the call.
     *
     * @return the lookahead information
     */
    LookaheadInfo getLookaheadInfo();

    /**
     * Returns the code the caller entered.
     *
     * @return the user-entered code
     */
    UserEnteredCode getUserEnteredCode();

    /**
     * Returns the ACD address that delivered the call.
     *
     * @return the delivering address
     */
    Address getDeliveringAddress();

    /**
     * Returns the address that distributed the call.
     *
     * @return the distributing address
     */
    Address getDistributingAddress();
}
