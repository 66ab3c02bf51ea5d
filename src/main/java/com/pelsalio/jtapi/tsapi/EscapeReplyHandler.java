package com.pelsalio.jtapi.tsapi;

/**
 * Keeps the decoded private data of an escape-service reply as the provider's last result, then
 * passes the reply on.
 */
final class EscapeReplyHandler implements EventHandler
{
	ProviderImpl provider;
	EventHandler next;

	EscapeReplyHandler(ProviderImpl provider, EventHandler next)
	{
		this.provider = provider;
		this.next = next;
	}

	public void handleEvent(EventMessage event)
	{
		provider.lastResult = event.privateData;
		if (next != null)
			next.handleEvent(event);
	}
}
