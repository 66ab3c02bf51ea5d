/*
 * Event interface for the shutdown provider state, reported as an int.
 */
package com.pelsalio.jtapi.tsapi;

public interface ITsapiProviderTsapiShutdownEvent {

  public int getTsapiState();

}
