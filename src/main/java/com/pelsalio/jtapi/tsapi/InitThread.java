/*
 * Brings a provider into service on a background thread: it sets the initializing state, queues
 * any resulting events to every provider listener, loads the device and route device lists, then
 * sets in-service and queues those events the same way. Afterwards it wakes threads waiting on
 * this thread's monitor. Any exception prints a trace and shuts the provider down, falling back to
 * shutting down the protocol session.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

/**
 * Loads the provider's device data and reports its state changes to the
 * provider listeners; shuts the provider down on failure.
 */
final class InitThread extends Thread
{
	ProviderImpl provider;


	InitThread(ProviderImpl provider) { this.provider = provider; }

	public void run()
	{
		try {
			ObjectVector events = new ObjectVector();

			provider.setState(ITsapiProvider.TSAPI_INITIALIZING, events);

			if (events.size() > 0) {

			    // Iterating a clone keeps the loop unaffected if listeners are added or removed
			    // while events are queued.
			    Vector lnr = (Vector)(provider.providerListeners.clone());
			    for (int i = 0; i < lnr.size(); i++)
				((ProviderEventDispatcher)lnr.elementAt(i)).queueEvents(events, false);
			}

			provider.loadDeviceList();

			provider.loadRouteDevices();

			events = new ObjectVector();

			provider.setState(ITsapiProvider.TSAPI_IN_SERVICE, events);

			if (events.size() > 0) {

			    Vector lnr = (Vector)(provider.providerListeners.clone());
			    for (int i = 0; i < lnr.size(); i++)
				((ProviderEventDispatcher)lnr.elementAt(i)).queueEvents(events, false);
			}

			synchronized(this) {

				notify();
			}

		} catch (Exception X) {

             System.out.println("INIT Thread Exception - shutting down provider " + provider);
             X.printStackTrace();

            try {
                provider.shutdown();
			}
			catch (Exception y) {
                try {
                    provider.protocolSession.shutdown();
                }
                catch (Exception z) { }
			}
		}
	}
}
