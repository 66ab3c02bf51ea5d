/*
 * Runs a loop that reads EventMessages from the connection's reader and routes each one by its
 * header until stopped or until a read fails. Kinds 1, 3, 4 and 6 go straight to the event
 * dispatcher. Kind 2, and kind 5 with certain second codes, are matched to a pending request. That
 * request either gets the message queued for its listener or, after removal from the pending map,
 * receives it directly. Other kind-5 messages are queued. shutdown clears the running flag and
 * stops the dispatcher.
 */
package com.pelsalio.jtapi.tsapi;

final class EventReaderThread extends Thread
{
	TsapiConnection provider;
	/**
	 * volatile so a shutdown call from another thread reaches the loop without locking.
	 */
	volatile boolean running;

	EventReaderThread(TsapiConnection tsapiConnection)
	{
		provider = tsapiConnection;
		running = true;
	}

	public void run()
	{
		try
		{
			do
			{
				if(!running)
					break;
				EventMessage eventMessage = TsapiConnection.readMessage(provider.reader, provider.provider);
				// Checked again after the blocking read, so a message that arrives after shutdown
				// is dropped.
				if(running)
					switch(eventMessage.header.first)
					{
					default:
						break;

					case 1: // '\001'
					case 3: // '\003'
					case 4: // '\004'
					case 6: // '\006'
						provider.eventDispatcher.queueEvent(eventMessage);
						break;

					case 2: // '\002'
						AbstractCodedRecord abstractCodedRecord = (AbstractCodedRecord)eventMessage.data;
						// A null result, meaning no matching request, drops the reply. A request
						// with a listener gets the message through the dispatcher instead of
						// setReply.
						PendingReply pendingReply = provider.getPendingRequest(abstractCodedRecord.kind);
						if(pendingReply != null)
							if(pendingReply.listener != null)
								provider.eventDispatcher.queueEvent(eventMessage);
							else
							{
								provider.pendingRequests.remove(new Integer(pendingReply.sequenceId));
								pendingReply.setReply(eventMessage);
							}
						break;

					case 5: // '\005'
						switch(eventMessage.header.second)
						{
						case 38: // '&'
						case 53: // '5'
						case 114: // 'r'
						case 118: // 'v'
						case 125: // '}'
						case 127: // '\177'
						case 129: // '\201'
							BaseIntMessage baseIntMessage = (BaseIntMessage)eventMessage.data;
							PendingReply pendingReply1 = provider.getPendingRequest(baseIntMessage.value);
							if(pendingReply1 != null)
								if(pendingReply1.listener != null)
									provider.eventDispatcher.queueEvent(eventMessage);
								else
								{
									provider.pendingRequests.remove(new Integer(pendingReply1.sequenceId));
									pendingReply1.setReply(eventMessage);
								}
							break;

						default:
							provider.eventDispatcher.queueEvent(eventMessage);
							break;
						}
						break;
					}
			} while(true);
		}
		catch(Exception exception)
		{
			// A read failure shuts the provider down only while it is in service. The
			// provider-level shutdown is tried first; the connection's own shutdown is the
			// fallback, and its failure is ignored.
			if(provider.inService)
			{
				System.out.println((new StringBuffer()).append("GET Thread Exception - shutting down provider ").append(provider.provider).toString());
				exception.printStackTrace();
				try
				{
					provider.provider.shutdown();
				}
				catch(Exception exception1)
				{
					try
					{
						provider.shutdown();
					}
					catch(Exception exception2) { }
				}
			}
			// The dispatcher is stopped whether or not the provider was in service.
			provider.eventDispatcher.stop();
		}
	}

	void shutdown()
	{
		running = false;
		provider.eventDispatcher.stop();
	}
}
