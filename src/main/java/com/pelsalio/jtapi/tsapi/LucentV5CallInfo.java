package com.pelsalio.jtapi.tsapi;

/**
 * getCallOriginatorType is only meaningful when hasCallOriginatorType returns true.
 */
public interface LucentV5CallInfo extends LucentCallInfo {
    /**
     * Method to return the Universal Call Identifier (UCID)
     * for this call.
     *
     * @return The UCID for this Call.
     */
     String getUCID();


    /**
     * Return the type of originator of the given call.
     *
     * @return the value identifying the type of the call originator.
     */
  int getCallOriginatorType();
  /**
   * This method allows you to determine if the originator type is
   * available.
   */
  boolean hasCallOriginatorType();      
  
  /**
   * This method allows you to determine if setting bill rates
   * is supported.
   */
  boolean canSetBillRate();
}
