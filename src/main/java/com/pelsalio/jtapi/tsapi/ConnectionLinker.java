/*
 * Links and unlinks a connection with either a terminal connection or another connection. Each of
 * the four methods declares the same five Tsapi exceptions, covering invalid state, unsupported
 * method, privilege violation, unavailable resource and invalid argument.
 */
package com.pelsalio.jtapi.tsapi;

public interface ConnectionLinker extends LucentConnection
{

    void linkTerminalConnection(LucentTerminalConnection tc)
        throws TsapiInvalidStateException,
               TsapiMethodNotSupportedException,
               TsapiPrivilegeViolationException,
               TsapiResourceUnavailableException,
               TsapiInvalidArgumentException;

    void unlinkTerminalConnection(LucentTerminalConnection tc)
        throws TsapiInvalidStateException,
               TsapiMethodNotSupportedException,
               TsapiPrivilegeViolationException,
               TsapiResourceUnavailableException,
               TsapiInvalidArgumentException;

    
    /**
     * Counterpart of linkTerminalConnection that takes a plain connection instead of a terminal
     * connection, with the same exceptions.
     */
    void linkConnection(LucentConnection c)
        throws TsapiInvalidStateException,
               TsapiMethodNotSupportedException,
               TsapiPrivilegeViolationException,
               TsapiResourceUnavailableException,
               TsapiInvalidArgumentException;

    void unlinkConnection(LucentConnection c)
        throws TsapiInvalidStateException,
               TsapiMethodNotSupportedException,
               TsapiPrivilegeViolationException,
               TsapiResourceUnavailableException,
               TsapiInvalidArgumentException;
}
