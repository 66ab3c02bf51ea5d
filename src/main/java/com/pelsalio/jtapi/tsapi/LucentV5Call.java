package com.pelsalio.jtapi.tsapi;

import javax.telephony.Connection;

/**
 * Combines call control with the V5 call information. canSetBillRate reports whether setBillRate
 * can be used.
 */
public interface LucentV5Call extends ITsapiCall, LucentCall, LucentV5CallInfo {
    /*
     * Add a party to the call.
     *
     * @return The Connection of the party added.
     */
    Connection addParty(String addr, boolean usrInfoEna) throws TsapiInvalidStateException, TsapiInvalidPartyException, TsapiMethodNotSupportedException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException;


    /**
     * This method allows you to set the charging rate for this call.
     *
     * @param rateCode A short representing the rate code.
     * @param rate     A float representing the rate to be set.
     */
    void setBillRate(short rateCode, float rate) throws TsapiInvalidArgumentException, TsapiMethodNotSupportedException, TsapiResourceUnavailableException;
}
