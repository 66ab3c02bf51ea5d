/*
 * Buffers terminal events for one TerminalObserver and delivers them in batches. processEvents
 * turns event holders into typed events, enqueue keeps only those whose package bit is set, and
 * the first event added by each call is flagged as a batch start. A pooled worker is started when
 * none is pending; flush swaps out the queue under the object lock and hands the array to the
 * observer under flushLock. queueEventPair adds the observation-ended events, drops one reference
 * and unregisters from the provider once the count reaches zero.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.BitSet;

import javax.telephony.TerminalObserver;
import javax.telephony.callcenter.AgentTerminalObserver;
import javax.telephony.callcontrol.CallControlTerminalObserver;
import javax.telephony.events.TermEv;
import javax.telephony.phone.PhoneTerminalObserver;

/**
 * A callback handler for Terminal Events.
 */
final class TerminalEventDispatcher implements EventFlusher
{
    /**
     * Provider whose terminalListeners list holds this dispatcher and which is passed when
     * starting the worker.
     */
    ProviderImpl     provider;
    /**
     * Receives every flushed batch; its interfaces decide which package bits the constructor
     * enables.
     */
    TerminalObserver observer;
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

    protected void trace(String s)
    {
    }

    /**
     * Registers with the provider, then sets bits 0 and 5 always and 1, 2 and 4 by observer type;
     * bit 3 is never set, and enqueue has no branch for package 3.
     */
    protected TerminalEventDispatcher(ProviderImpl provider,
                                      TerminalObserver observer)
    {
        this.provider = provider;
        this.observer = observer;

        ProviderImpl p = this.provider;

        // Adds this dispatcher only if an equal entry is not already listed.
        if (!p.terminalListeners.contains(this)) {
            p.terminalListeners.addElement(this);
        }

        // core package is always enabled
        enabledFlags.set(0);

        // mark the enabled proxy types
        if (this.observer instanceof CallControlTerminalObserver)
            enabledFlags.set(1);

        if (this.observer instanceof AgentTerminalObserver)
            enabledFlags.set(2);

        if (this.observer instanceof PhoneTerminalObserver)
            enabledFlags.set(4);

        // private events
        enabledFlags.set(5);

        // With a null list processEvents returns at once, so this call queues nothing and starts
        // no worker.
        processEvents(null, false);
    }

    protected TerminalObserver getObserver() { return observer; }

    /**
     * queueEventPair undoes one addRef; when the count falls to zero or below, the dispatcher
     * unregisters from the provider.
     */
    protected synchronized void addRef() { refCount++; }

    protected synchronized void queueEventPair(TsapiDevice ro,
                                               int loc,
                                               Object cause)
    {
        refCount--;

        // Queue size before adding, so the index of the first event added by this call is known.
        int npEvents = pendingEvents.size();

        // The event at index npEvents, the first added by this call, is flagged as a batch start.
        enqueue(new TermObservationEndedEventImpl(ro, loc, cause));

        ((EventBase)
         pendingEvents.elementAt(npEvents)).batchStart = true;

        // publish final private
        if (cause != null)
            enqueue(new PrivateTermEventImpl(ro, loc,
                                            136,
                                            cause));

        // Zero or below both unregister, so calls past the last addRef still remove it; events
        // already queued are still delivered by the worker.
        if (refCount <= 0) {
            provider.terminalListeners.removeElement(this);
        }

        // A worker starts only when none is pending; flush clears notifier, so the next queueing
        // after a flush starts another.
        if (notifier == null)
            notifier = TsapiWorkerThread.runOnPooledThread(this, provider);
    }

    /**
     * Keeps an event only if its package bit is set; any other is silently discarded. The event
     * must be an EventBase.
     */
    void enqueue(TermEv event)
    {
        // Both callers shown hold this object's lock, which guards pendingEvents against the swap
        // in flush.
        if (enabledFlags.get(0)
            && ((EventBase)event).eventPackage == 0)
            pendingEvents.addElement(event);
        else if (enabledFlags.get(1)
            && ((EventBase)event).eventPackage == 1)
            pendingEvents.addElement(event);
        else if (enabledFlags.get(2)
            && ((EventBase)event).eventPackage == 2)
            pendingEvents.addElement(event);
        else if (enabledFlags.get(4)
            && ((EventBase)event).eventPackage == 4)
            pendingEvents.addElement(event);
        else if (enabledFlags.get(5)
            && ((EventBase)event).eventPackage == 5)
            pendingEvents.addElement(event);
    }

    /**
     * Converts EventHolder entries into terminal events; failed selects the pair passed to every
     * event, 135 and 110 when true, 136 and 100 otherwise.
     */
    protected synchronized void processEvents(ObjectVector boxed,
                                                  boolean     failed)
    {
        // An empty list still reaches the checks below, so earlier pending events can start a
        // worker even when nothing new is added.
        if (boxed == null) {
            return;
        }

        int       cause;
        int       loc;

        if (failed) {
            loc   = 135;
            cause = 110;
        }
        else {
            loc   = 136;
            cause = 100;
        }

        // Queue size before this call, so the first event it adds can be flagged as a batch start.
        int npEvents = pendingEvents.size();

        // the source object carries over to entries that name none
        TsapiDevice    o = null;
        // Agent from the latest agent entry; it also carries over, so entries [agent A on device
        // D1, device D2, id 47] build an event with D2 and A.
        TsapiAgent    politicians = null;

        for (int i = 0, k = 1; i < boxed.size(); i++, k++) {

            Object        e;

            EventHolder   eref = (EventHolder) boxed.elementAt(i);

            Object name = eref.getData();

            // An agent entry also sets the device to the agent's own device; data of any other
            // type leaves both unchanged.
            if (name instanceof TsapiDevice)
                o = (TsapiDevice)name;
            else
                if (name instanceof TsapiAgent) {
                    politicians = (TsapiAgent)name;
                    o   = politicians.agentDevice;
                }

            // Extra data goes unchanged into the event as its last argument.
            e = eref.getExtra();

            if (i == 1)
                k = 0;

            // Ids 47 to 53 build agent terminal events, 58 a do-not-disturb event and 9999 a
            // private event; any other id adds nothing.
            switch(eref.getId()) {

            case 47:

                enqueue(new AgentTermLoggedOnEventImpl(
                                      o, politicians, cause, loc, e));
                break;

            case 48:

                enqueue(new AgentLoggedOffEvent(
                                      o, politicians, cause, loc, e));
                break;

            case 49:

                enqueue(new AgentTermReadyEventImpl(
                                      o, politicians, cause, loc, e));
                break;

            case 50:

                enqueue(new AgentTermNotReadyEventImpl(
                                      o, politicians, cause, loc, e));
                break;

            case 51:

                enqueue(new AgentTermWorkReadyEventImpl(
                                      o, politicians, cause, loc, e));
                break;

            case 52:

                enqueue(new AgentWorkNotReadyEvent(
                                      o, politicians, cause, loc, e));
                break;

            case 53:

                enqueue(new AgentTermBusyEventImpl(
                                      o, politicians, cause, loc, e));
                break;

            // Reads the device's current doNotDisturb value, so a device must have been seen by
            // this or an earlier entry; with none, o is null and this dereference throws.
            case 58:

                enqueue(new DoNotDisturbEventImpl(
                                      o, o.doNotDisturb, cause, loc, e));
                break;

            case 9999:

                enqueue(new PrivateTermEventImpl(
                                      o, cause, loc, e));
                break;

            default:

                break;
            }
        }

        // Nothing pending at all means no batch flag and no worker.
        if (pendingEvents.size() == 0)
            return;

        // Flags only when this call added something; events left from earlier calls keep their own
        // flags.
        if (npEvents < pendingEvents.size())
            ((EventBase)pendingEvents.elementAt(npEvents)).batchStart = true;

        if (notifier == null)
            notifier = TsapiWorkerThread.runOnPooledThread(this, provider);
    }

    /**
     * flushLock serializes whole flushes so batches reach the observer one at a time in queue
     * order, while the object lock is held only for the swap.
     */
    public void flush()
    {
        synchronized(flushLock) {

            TermEv efarray[];

            synchronized(this) {

                // copy the pending queue
                efarray = new TermEv[pendingEvents.size()];

                // Copying and then replacing the vector under the lock sends events queued during
                // delivery to the new vector, and clearing notifier lets the next queueing start a
                // new worker.
                pendingEvents.copyInto(efarray);

                // create a new pending queue
                pendingEvents = new EventVector2();

                // and forget the existing notifier
                notifier = null;
            }

            // Called outside the object lock, so other threads can keep queueing while the
            // observer runs; an empty array is passed when nothing was pending.
            observer.terminalChangedEvent(efarray);
        }
    }
	
}
