package com.pelsalio.jtapi.tsapi;

/**
 * Reports the indicator bitset carried by a message waiting event.
 */
public interface LucentAddressMsgWaitingEvent extends ITsapiAddressMsgWaitingEvent {

    /**
     * Returns the bitset of message waiting indicators.
     *
     * @return the bitset of message waiting indicators
     */
    int getMessageWaitingBits();

}
