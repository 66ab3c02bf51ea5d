package com.pelsalio.jtapi.tsapi;

/**
 * The DR_ codes repeat those in LucentConnection with identical values, so the two sets must be
 * kept in step.
 */
public interface LucentTerminalConnection extends ITsapiTerminalConnection {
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
   * Leaves the terminal connection from the call.
   */
    void leave(short dropResource, UserToUserInfo usrInfo)
        throws TsapiInvalidStateException, TsapiMethodNotSupportedException,
               TsapiPrivilegeViolationException, TsapiResourceUnavailableException;

  
}
