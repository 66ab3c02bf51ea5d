/*
 * Queues routing events for one RouteCallback and delivers them on a pooled worker thread. The
 * constructor registers the dispatcher in the provider's route listeners, and a pending count
 * raised by incrementPending and lowered by queueCallEnd decides when it unregisters. queueEvent
 * and queueCallEnd append to the queue and start a pooled thread for this flusher only when none
 * is scheduled. flush empties the queue and passes each event to the callback method for its type.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.telephony.callcenter.RouteCallback;

final class RouteEventDispatcher implements EventFlusher {

    protected void log(String s) {
    }

    protected RouteEventDispatcher(ProviderImpl prov,
        RouteCallback routecallback) {
        pendingEvents = new EventVector2();
        pendingCount = 0L;
        dispatchThread = null;
        lock = new Object();
        provider = prov;
        callback = routecallback;
        if (!provider.routeListeners.contains(this))
            provider.routeListeners.addElement(this);
    }

    protected RouteCallback getCallback() {
        return callback;
    }

    protected synchronized void incrementPending() {
        pendingCount++;
    }

    protected synchronized void queueCallEnd(TsapiDevice call) {
        // Decremented before the null check, so a device with no route sessions still lowers the
        // count but queues nothing and does not unregister.
        pendingCount--;
        if (call.routeSessions == null)
            return;
        for (Enumeration enumeration = call.routeSessions.elements(); enumeration
            .hasMoreElements();) {
            TsapiRouteSession pendingrequest;
            try {
                pendingrequest = (TsapiRouteSession) enumeration
                    .nextElement();
            }
            catch (NoSuchElementException nosuchelementexception) {
                continue;
            }
            // One event per session is built with createEvent(3) and queued ahead of the
            // callback-ended event.
            Object obj = pendingrequest.createEvent(3);
            pendingEvents.addElement(obj);
        }
        RouteCallbackEndedEventImpl routecallbackendedeventimpl = new RouteCallbackEndedEventImpl(
            call);
        pendingEvents.addElement(routecallbackendedeventimpl);
        // Once the count reaches zero or below, the dispatcher leaves the listener list; events
        // already queued are still delivered.
        if (pendingCount <= 0L)
            provider.routeListeners.removeElement(this);
        if (dispatchThread == null)
            dispatchThread = TsapiWorkerThread.runOnPooledThread(this,
                provider);
    }

    protected synchronized void queueEvent(Object obj) {
        pendingEvents.addElement(obj);
        if (dispatchThread == null)
            dispatchThread = TsapiWorkerThread.runOnPooledThread(this,
                provider);
    }

    public void flush() {
        // lock serializes flushes, so a second worker waits until the earlier batch is delivered,
        // which keeps delivery in queue order.
        synchronized (lock) {
            Object obj1 = null;
            synchronized (this) {
                // Swapping in a fresh queue and clearing dispatchThread under this monitor lets
                // queueEvent start a new worker for events that arrive while this batch is
                // delivered outside the monitor.
                obj1 = (EventVector2) pendingEvents.clone();
                pendingEvents = new EventVector2();
                dispatchThread = null;
            }
            for (int i = 0; i < ((Vector) (obj1)).size(); i++) {
                Object obj2 = ((Vector) (obj1)).elementAt(i);
                // Objects of any other type are dropped without notice.
                if (obj2 instanceof RouteEventImpl)
                    callback.routeEvent((RouteEventImpl) obj2);
                else if (obj2 instanceof ReRouteEventImpl)
                    callback.reRouteEvent((ReRouteEventImpl) obj2);
                else if (obj2 instanceof RouteUsedEventImpl)
                    callback.routeUsedEvent((RouteUsedEventImpl) obj2);
                else if (obj2 instanceof RouteEndEventImpl)
                    callback.routeEndEvent((RouteEndEventImpl) obj2);
                else if (obj2 instanceof RouteCallbackEndedEventImpl)
                    callback
                        .routeCallbackEndedEvent((RouteCallbackEndedEventImpl) obj2);
            }
            return;
        }
    }

    ProviderImpl provider;
    EventVector2 pendingEvents;
    RouteCallback callback;
    long pendingCount;
    Thread dispatchThread;
    Object lock;
}
