package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

/**
 * First-in first-out hand-over of received messages from the reader thread to the distributor.
 */
final class EventQueue
{
	Vector events;
	boolean stopped;

	EventQueue(ProviderImpl provider)
	{
		events = new Vector();
	}

	/**
	 * Messages queued after stop are dropped.
	 */
	synchronized void queueEvent(EventMessage event)
	{
		if (stopped)
			return;
		events.addElement(event);
		notify();
	}

	/**
	 * Blocks until a message is queued; null once the queue is stopped.
	 */
	synchronized EventMessage nextEvent()
	{
		while (!stopped && events.isEmpty())
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				return null;
			}
		}
		if (stopped)
			return null;
		EventMessage event = (EventMessage) events.elementAt(0);
		events.removeElementAt(0);
		return event;
	}

	synchronized void stop()
	{
		stopped = true;
		events.removeAllElements();
		notifyAll();
	}
}
