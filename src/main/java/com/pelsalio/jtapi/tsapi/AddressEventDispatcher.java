package com.pelsalio.jtapi.tsapi;

import java.util.BitSet;

import javax.telephony.AddressObserver;
import javax.telephony.callcenter.ACDAddressObserver;
import javax.telephony.callcontrol.CallControlAddressObserver;
import javax.telephony.events.AddrEv;

/**
 * A callback handler for Address Events.
 */
final class AddressEventDispatcher implements EventFlusher
{
    ProviderImpl    provider;
    AddressObserver observer;
    // the unflushed event queue.
    EventVector2    pendingEvents = new EventVector2();
    // identifies when all refs are gone.
    long         refCount;
    // event packages the observer accepts
    BitSet       enabledFlags = new BitSet(8);
    // event flusher/notifier
    Thread       notifier;
    // synchronizer for flush
    Object       flushLock = new Object();

    /**
     * Registers with the provider at most once, then enables event packages by the observer's
     * interfaces.
     */
    AddressEventDispatcher(ProviderImpl provider, AddressObserver observer)
    {
        this.provider = provider;
        this.observer = observer;

        provider.addCallbackObject(this);

        // core package is always enabled
        enabledFlags.set(0);

        if (observer instanceof CallControlAddressObserver)
            enabledFlags.set(1);

        if (observer instanceof ACDAddressObserver)
            enabledFlags.set(2);

        // private events
        enabledFlags.set(5);
    }

    AddressObserver getObserver() { return observer; }

    synchronized void addRef() { refCount++; }

    /**
     * Ends one observation reference: queues the observation-ended event, as the start of a batch,
     * and the final private data if any. At zero references the dispatcher leaves the provider's
     * list; events already queued are still flushed.
     */
    synchronized void queueEventPair(TsapiDevice o, int cause, Object privateData)
    {
        refCount--;

        int npEvents = pendingEvents.size();

        enqueue(new AddressObservationEndedEvent(o, cause, privateData));

        ((EventBase)pendingEvents.elementAt(npEvents)).batchStart = true;

        if (privateData != null)
            enqueue(new PrivateAddrEventImpl(o, cause, 136, privateData));

        if (refCount <= 0)
            provider.removeCallbackObject(this);

        if (notifier == null)
            notifier = TsapiWorkerThread.runOnPooledThread(this, provider);
    }

    /**
     * Keeps an event only if its package is enabled; any other is silently discarded.
     */
    void enqueue(AddrEv event)
    {
        if (enabledFlags.get(((EventBase)event).eventPackage))
            pendingEvents.addElement(event);
    }

    /**
     * Turns one batch of EventHolders into address events and schedules delivery. A failed
     * (snapshot) batch gives meta code 135 and cause 110; otherwise 136 and 100.
     */
    synchronized void queueEvents(ObjectVector holders, boolean failed)
    {
        // A null list queues nothing and schedules no flush.
        if (holders == null)
            return;

        int cause;
        int meta;

        if (failed) {
            meta  = 135;
            cause = 110;
        }
        else {
            meta  = 136;
            cause = 100;
        }

        int npEvents = pendingEvents.size();

        // the device and agent carry over to entries that name none
        TsapiDevice o = null;
        TsapiAgent agent = null;

        for (int i = 0; i < holders.size(); i++) {

            EventHolder holder = (EventHolder)holders.elementAt(i);

            Object data = holder.getData();

            // An agent entry names its device through the holder, else its ACD device.
            if (data instanceof TsapiDevice)
                o = (TsapiDevice)data;
            else if (data instanceof TsapiAgent) {
                agent = (TsapiAgent)data;
                o = holder.getCall() != null ? holder.getCall() : agent.acdDevice;
            }

            Object e = holder.getExtra();

            switch (holder.getId()) {

            case 37:
                enqueue(new AddressDoNotDisturbEvent(o, cause, meta, e));
                break;

            case 38:
                enqueue(new AddressForwardEvent(o, cause, meta, e));
                break;

            case 39:
                enqueue(new AddressMsgWaitingEvent(o, cause, meta, e));
                break;

            case 40:
                enqueue(new AddressLoggedOnEvent(o, agent, cause, meta, e));
                break;

            case 41:
                enqueue(new AddressLoggedOffEvent(o, agent, cause, meta, e));
                break;

            case 42:
                enqueue(new AddressReadyEventImpl(o, agent, cause, meta, e));
                break;

            case 43:
                enqueue(new ACDAddressNotReadyEvent(o, agent, cause, meta, e));
                break;

            case 44:
                enqueue(new AddressWorkReadyEvent(o, agent, cause, meta, e));
                break;

            case 45:
                enqueue(new AddressWorkNotReadyEvent(o, agent, cause, meta, e));
                break;

            case 46:
                enqueue(new AddressBusyEvent(o, agent, cause, meta, e));
                break;

            case 9999:
                enqueue(new PrivateAddrEventImpl(o, cause, meta, e));
                break;

            // Unknown ids add nothing.
            default:
                break;
            }
        }

        if (pendingEvents.size() == 0)
            return;

        // Marks the first event added by this call as the start of a batch.
        if (npEvents < pendingEvents.size())
            ((EventBase)pendingEvents.elementAt(npEvents)).batchStart = true;

        if (notifier == null)
            notifier = TsapiWorkerThread.runOnPooledThread(this, provider);
    }

    public void flush()
    {
        // Only one flush runs at a time, so batches reach the observer in queue order.
        synchronized (flushLock) {

            AddrEv events[];

            // The queue is swapped under the dispatcher lock, so no event is lost or delivered
            // twice.
            synchronized (this) {
                events = new AddrEv[pendingEvents.size()];
                pendingEvents.copyInto(events);
                pendingEvents = new EventVector2();
                notifier = null;
            }

            // The observer runs outside the dispatcher lock, so producers can keep queuing.
            observer.addressChangedEvent(events);
        }
    }
}
