/*
 * Defines five error-type categories numbered 0 to 4 and three error codes numbered 0 to 2.
 * Implementations report one value of each through the two getters. The two sets are numbered
 * independently, so 0 and 1 appear in both.
 */
package com.pelsalio.jtapi.tsapi;

public interface ITsapiException {

  public static final int NORMAL     = 0;
  public static final int ACS        = 1;
  public static final int CSTA       = 2;
  public static final int JTAPI      = 3;
  public static final int INTERNAL   = 4;

  public static final int EC_NORMAL        = 0;
  public static final int EC_INVALID_CONF = 1;
  public static final int EC_PROVIDER_OUT_OF_SERVICE = 2;

  public int getErrorType();
  public int getErrorCode();

}
