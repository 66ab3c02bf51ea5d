package com.pelsalio.jtapi.tsapi;

/**
 * Called when a deferred operation completes, with the events it produced.
 */
interface ResultCallback
{
	Object handle(boolean success, ObjectVector events, Object data);
}
