package com.pelsalio.jtapi.tsapi;

/**
 * Takes the received messages from the queue one by one: confirmations go to the request waiting
 * for them, everything else to the provider's CallEventRouter.
 */
final class EventDistributor extends Thread
{
	TsapiConnection session;
	EventQueue queue;
	boolean running;

	/**
	 * Takes the session, not the provider, because it starts before the provider knows its
	 * session.
	 */
	EventDistributor(TsapiConnection session, EventQueue queue)
	{
		this.session = session;
		this.queue = queue;
		running = true;
	}

	public void run()
	{
		while (running)
		{
			EventMessage event = queue.nextEvent();
			if (event == null || !running)
				break;
			// A failing event is dropped so that the ones after it are still delivered.
			try
			{
				distribute(event);
			}
			catch (Throwable t)
			{
				t.printStackTrace();
			}
		}
	}

	void distribute(EventMessage event)
	{
		session.decodeVendorPrivate(event);
		CallEventRouter router = session.provider.eventMonitor;
		switch (event.header.first)
		{
		case 1:
			router.dispatchEvent(event);
			break;
		case 2:
			if (event.data instanceof AbstractCodedRecord)
				deliverReply(((AbstractCodedRecord) event.data).kind, event);
			break;
		case 3:
			if (event.header.second == 83 || event.header.second == 85 || event.header.second == 130)
				router.handleConnectionRequest(event);
			break;
		case 4:
			router.handleCallUpdate(event);
			break;
		case 5:
			if (event.data instanceof BaseIntMessage)
				deliverReply(((BaseIntMessage) event.data).value, event);
			break;
		case 6:
			router.routeCallEvent(event);
			break;
		default:
			break;
		}
	}

	/**
	 * A reply nobody waits for any more is dropped.
	 */
	void deliverReply(int invokeId, EventMessage event)
	{
		PendingReply reply = session.getPendingRequest(invokeId);
		if (reply == null)
			return;
		session.removePendingRequest(reply);
		reply.setReply(event);
	}
}
