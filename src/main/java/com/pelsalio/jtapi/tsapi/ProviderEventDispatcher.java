/*
 * Queues provider events for one ProviderObserver and hands them over in batches on a pooled
 * worker thread. queueEvents and finishEvent build event objects, and filterEvent decides which
 * ones are kept. Each new batch has its first event marked with batchStart, and a worker is
 * started through TsapiWorkerThread when none is set. flush, run as the EventFlusher, swaps the
 * queue out and delivers it in one providerChangedEvent call.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.BitSet;

import javax.telephony.ProviderObserver;
import javax.telephony.events.ProvEv;

final class ProviderEventDispatcher implements EventFlusher {

    /**
     * Only event packages 0 and 5 are admitted. The queueEvents call with a null list returns at
     * once and queues nothing.
     */
    protected ProviderEventDispatcher(ProviderImpl prov,
        ProviderObserver observer) {
        queue = new TerminalVector();
        pendingCount = 0L;
        filter = new BitSet(8);
        dispatchThread = null;
        lock = new Object();
        provider = prov;
        this.observer = observer;
        if (!provider.secondaryListeners.contains(this))
            provider.secondaryListeners.addElement(this);
        filter.set(0);
        filter.set(5);
        queueEvents(null, false);
    }

    protected ProviderObserver getObserver() {
        return observer;
    }

    protected synchronized void incrementPending() {
        pendingCount++;
    }

    /**
     * Queues an ended event with the given cause and, when obj is given, a private event with meta
     * code 136. j is read before the add, so it indexes the ended event.
     */
    protected synchronized void finishEvent(int i, Object obj) {
        pendingCount--;
        int j = queue.size();
        ProvObservationEndedEvent provobservationendedevent = new ProvObservationEndedEvent(
            provider, i, obj);
        filterEvent(provobservationendedevent);
        ((EventBase) queue.elementAt(j)).batchStart = true;
        if (obj != null) {
            PrivateProvEvent privateprovevent = new PrivateProvEvent(
                provider, i, 136, obj);
            filterEvent(privateprovevent);
        }
        // Once each incrementPending has been matched by a finishEvent, the dispatcher leaves the
        // provider's secondaryListeners.
        if (pendingCount <= 0L)
            provider.secondaryListeners.removeElement(this);
        if (dispatchThread == null)
            dispatchThread = TsapiWorkerThread.runOnPooledThread(this,
                provider);
    }

    /**
     * An event is kept only when the filter bit for its package is set, so packages other than 0
     * and 5 are dropped. Callers hold this object's monitor.
     */
    void filterEvent(ProvEv provev) {
        if (filter.get(0) && ((EventBase) provev).eventPackage == 0) {
            queue.addElement(provev);
            return;
        }
        if (filter.get(5) && ((EventBase) provev).eventPackage == 5)
            queue.addElement(provev);
    }

    protected synchronized void queueEvents(
        ObjectVector objectvector, boolean flag) {
        if (objectvector == null) {
            return;
        }
        else {
            // With flag true the cause is 110 and the meta code 135; with flag false they are 100
            // and 136.
            int i = flag ? 135 : 136;
            int j = flag ? 110 : 100;
            int k = queue.size();
            for (int l = 0; l < objectvector.size(); l++) {
                EventHolder eventholder = (EventHolder) objectvector
                    .elementAt(l);
                Object obj1 = eventholder.getExtra();
                // Ids 1, 2, 3 and 9999 become in-service, out-of-service, shutdown and private
                // events; any other id adds nothing.
                switch (eventholder.getId()) {
                case 1:
                    ProvInServiceEvent provinserviceevent = new ProvInServiceEvent(
                        (ProviderImpl) eventholder.getData(), j, i,
                        obj1);
                    filterEvent(provinserviceevent);
                    break;

                case 2:
                    ProviderOutOfServiceEvent provideroutofserviceevent = new ProviderOutOfServiceEvent(
                        (ProviderImpl) eventholder.getData(), j, i,
                        obj1);
                    filterEvent(provideroutofserviceevent);
                    break;

                case 3:
                    ProvShutdownEvent providershutdownevent2 = new ProvShutdownEvent(
                        (ProviderImpl) eventholder.getData(), j, i,
                        obj1);
                    filterEvent(providershutdownevent2);
                    break;

                case 9999:
                    PrivateProvEvent privateprovevent = new PrivateProvEvent(
                        (ProviderImpl) eventholder.getData(), j, i,
                        obj1);
                    filterEvent(privateprovevent);
                    break;
                }
            }
            if (queue.size() == 0) {
                return;
            }
            else {
                // Marks the first event this call added. For example, with 3 events already queued
                // and 2 added, index 3 gets batchStart.
                if (k < queue.size())
                    ((EventBase) queue.elementAt(k)).batchStart = true;
                if (dispatchThread == null) {
                    dispatchThread = TsapiWorkerThread.runOnPooledThread(
                        this, provider);
                    return;
                }
                else {
                    return;
                }
            }
        }
    }

    public void flush() {
        // lock makes deliveries to the observer happen one at a time. The monitor on this is held
        // only for the swap, so queueing can go on during delivery.
        synchronized (lock) {
            ProvEv aprovev[];
            synchronized (this) {
                aprovev = new ProvEv[queue.size()];
                queue.copyInto(aprovev);
                queue = new TerminalVector();
                // dispatchThread is cleared together with the swap, so events queued after it
                // start a new worker run.
                dispatchThread = null;
            }
            observer.providerChangedEvent(aprovev);
        }
    }

    ProviderImpl provider;
    ProviderObserver observer;
    TerminalVector queue;
    long pendingCount;
    BitSet filter;
    Thread dispatchThread;
    Object lock;
}
