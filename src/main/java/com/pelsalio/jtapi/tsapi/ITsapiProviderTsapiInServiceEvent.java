/*
 * Event interface for the in-service provider state, reported as an int.
 */
package com.pelsalio.jtapi.tsapi;

public interface ITsapiProviderTsapiInServiceEvent {

  public int getTsapiState();

}
