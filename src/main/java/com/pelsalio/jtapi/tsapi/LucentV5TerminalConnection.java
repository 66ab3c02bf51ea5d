package com.pelsalio.jtapi.tsapi;

/**
 * Each listen call comes in a TerminalConnection form and a Connection form. listenUnhold is the
 * counterpart of listenHold for the same party.
 */
public interface LucentV5TerminalConnection extends LucentTerminalConnection {
    /**
     * Listen to another held terminal connection.
     *
     * @param tc TerminalConnection
     **/
    void listenHold(LucentTerminalConnection tc)
        throws TsapiInvalidStateException, TsapiMethodNotSupportedException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
            TsapiInvalidArgumentException;

    /**
     * Counterpart of listenHold for the given terminal connection.
     *
     * @param tc TerminalConnection
     **/
    void listenUnhold(LucentTerminalConnection tc)
        throws TsapiInvalidStateException, TsapiMethodNotSupportedException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
            TsapiInvalidArgumentException;
    /*
     * Same as above but takes a Connection parameter instead of
     * a TerminalConnection
     */

    void listenHold(LucentConnection conn)
        throws TsapiInvalidStateException, TsapiMethodNotSupportedException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
            TsapiInvalidArgumentException;

    /**
     * Connection form of listenUnhold, matching the Connection form of listenHold.
     */
    void listenUnhold(LucentConnection conn)
        throws TsapiInvalidStateException, TsapiMethodNotSupportedException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
            TsapiInvalidArgumentException;
    
}
