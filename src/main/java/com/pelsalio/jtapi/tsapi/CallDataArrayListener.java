package com.pelsalio.jtapi.tsapi;

/**
 * Waits for a CallDataArrayMessage and on receipt keeps its call data
 * in this object.
 */
final class CallDataArrayListener
    implements EventHandler
{
    
    TsapiDevice provider;
    ConnectionShortArrayMessage[] callData;

    CallDataArrayListener(TsapiDevice provider) {
	this.provider = provider;
    }

    public void handleEvent(EventMessage event) {
	// Null events and other message types leave callData unchanged.
	if ( event == null || !(event.data instanceof CallDataArrayMessage) )
	    return;

	callData = ((CallDataArrayMessage)event.data).callData;
    }

}
