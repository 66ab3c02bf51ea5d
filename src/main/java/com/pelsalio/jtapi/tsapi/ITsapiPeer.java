package com.pelsalio.jtapi.tsapi;

import javax.telephony.JtapiPeer;

/**
  * ITsapiPeer extends JtapiPeer to supply additional functionality.
  *
  * @see ITsapiProvider
  * @see JtapiPeer
  *
  */

public interface ITsapiPeer extends JtapiPeer {

  /**
   * Both parameters are named reserved, and their use is not defined here.
   */
  public void addVendor(String reserved1,String reserved2);

}
