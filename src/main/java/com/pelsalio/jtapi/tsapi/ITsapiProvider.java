package com.pelsalio.jtapi.tsapi;

import javax.telephony.Provider;
import javax.telephony.callcenter.CallCenterProvider;

/**
  * ITsapiProvider extends Provider and CallCenterProvider and defines the
  * enumerated values of a tsapi provider state.
  *
  *
  * <BR>TSAPI_OUT_OF_SERVICE  - The provider is non-operational.
  * <BR>TSAPI_INITIALIZING    - The provider is initializing.
  * <BR>TSAPI_IN_SERVICE      - The provider is operational.
  * <BR>TSAPI_SHUTDOWN        - The TSAPI server has stopped.
  *
  * @see Provider
  * @see ITsapiProviderTsapiInitializingEvent
  * @see ITsapiProviderTsapiInServiceEvent
  * @see ITsapiProviderTsapiOutOfServiceEvent
  * @see ITsapiProviderTsapiShutdownEvent
  *
  */

public interface ITsapiProvider extends Provider,CallCenterProvider {

  /**
   * These are the states returned by getTsapiState, and they should match the list in the Javadoc
   * above. The four provider-state event interfaces each report one of these values.
   * getVendorVersion returns raw bytes, not text.
   */
  public static final int TSAPI_OUT_OF_SERVICE = 0;
  public static final int TSAPI_INITIALIZING   = 1;
  public static final int TSAPI_IN_SERVICE     = 2;
  public static final int TSAPI_SHUTDOWN       = 3;

  /**
    * Returns the tsapi provider's current state.
    *
    * @return returns the tsapi provider's state.
    */

  public int getTsapiState();

  /**
    * Returns the vendor of the CSTA switch to which the provider has connected.
    *
    * @return the name of the CSTA switch vendor.
    */

  public String getVendor();


  /**
    * Returns the version information of the implementation to which the
    * user has connected.
    *
    * @return the vendor version.
    */

  public byte[] getVendorVersion();

  /**
    * Informs the provider that its Addresses and Terminals may have changed,
    * so that it updates them accordingly.
    *
    */
  void updateAddresses();

}
