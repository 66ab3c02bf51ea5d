package com.pelsalio.jtapi.tsapi;

/**
 * DR_NONE is -1 so it stays apart from the resource codes 0 and 1. LucentTerminalConnection
 * repeats the same three values.
 */
public interface LucentConnection extends ITsapiConnection {
    /** used when dropping a Connection to specify that no acquired
     *  resources are to be freed up.
     */
    final static short DR_NONE = -1;
    
    /** used when dropping a Connection to specify that any call classifier
     *  acquired for the Connection is to be released.
     */
    final static short DR_CALL_CLASSIFIER = 0;
    
    /** used when dropping a Connection to specify that any tone generator
     *  acquired for the Connection is to be released.
     */
    final static short DR_TONE_GENERATOR = 1;

    /**
     * Disconnect this connection.
     *
     * @param dropResource the resource to release (one of the DR_ values)
     * @param usrInfo user to user information to pass along
     */
    void disconnect(short dropResource, UserToUserInfo usrInfo) throws TsapiPrivilegeViolationException, TsapiResourceUnavailableException, TsapiMethodNotSupportedException, TsapiInvalidStateException;

    
}
