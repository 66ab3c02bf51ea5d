package com.pelsalio.jtapi.tsapi;

/**
 * Adds network progress details to the network reached event.
 */
public interface LucentConnNetworkReachedEvent extends ITsapiConnNetworkReachedEvent {

    /**
     * Returns the network progress information of this event.
     *
     * @return the progress information object
     */
    NetworkProgressInfo getNetworkProgressInfo();
}
