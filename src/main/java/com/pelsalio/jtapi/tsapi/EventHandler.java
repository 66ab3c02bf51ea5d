package com.pelsalio.jtapi.tsapi;

/**
 * Receives the reply to a request sent with a callback.
 */
interface EventHandler
{
	void handleEvent(EventMessage event);
}
