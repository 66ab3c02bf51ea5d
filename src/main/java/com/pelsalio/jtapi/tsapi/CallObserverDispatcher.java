/*
 * Collects call events for one CallObserver and hands them over in arrays from a pooled worker.
 * Producers call queueEvents with a list of event holders, or bracket an observation with
 * beginEventBatch and endEventBatch. Each holder becomes a concrete event object, which is
 * appended to pendingEvents only if its eventPackage passes the observer's bit filter; the first
 * event of each call is flagged as a batch start. When events are pending and no run is
 * outstanding, the dispatcher schedules itself through TsapiWorkerThread, and flush swaps out the
 * pending vector and passes a snapshot to callChangedEvent. Producers lock the instance, while
 * flush also holds dispatchLock across delivery, so one dispatcher's deliveries never overlap.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.BitSet;

import javax.telephony.CallObserver;
import javax.telephony.callcenter.CallCenterCallObserver;
import javax.telephony.callcontrol.CallControlCallObserver;
import javax.telephony.events.CallEv;
import javax.telephony.media.MediaCallObserver;

final class CallObserverDispatcher implements EventFlusher {
    /**
     * Owner of callObserverListeners, which this dispatcher joins on construction and leaves when
     * activeEventCount falls to zero. It is also read for the firmware and definityG3 checks that
     * choose the event classes.
     */
    ProviderImpl provider;
    /**
     * Receives every flushed array through callChangedEvent. The interfaces it implements decide
     * which bits of observedEventTypes are set.
     */
    CallObserver observer;
    /**
     * Events awaiting delivery, in the order they were added. The vector is guarded by this
     * instance's monitor, and flush replaces it with a new vector instead of clearing it.
     */
    EventVector2 pendingEvents = new EventVector2();
    /**
     * Number of open batches: beginEventBatch adds one and endEventBatch subtracts one. At zero or
     * below, endEventBatch removes the dispatcher from the provider's list.
     */
    long activeEventCount;
    /**
     * Filter indexed by eventPackage value: addFilteredEvent keeps an event only when the bit for
     * its package is set.
     */
    BitSet observedEventTypes = new BitSet(8);
    /**
     * Non-null from the moment a run is requested until flush swaps the pending vector.
     * queueEvents and endEventBatch schedule only while it is null, and flush resets it, so events
     * added after the swap schedule a new run.
     */
    Thread dispatchThread;
    /**
     * Held by flush for its whole run, including the observer callback. Two flushes of one
     * dispatcher therefore never deliver at once, and because the swap happens under this lock,
     * arrays reach the observer in queue order.
     */
    Object dispatchLock = new Object();

    protected void trace(String message) {
    }

    /**
     * Registers with the provider before any events exist, then builds the filter from the
     * observer's interfaces. For example, an observer implementing only CallObserver gets bits 0
     * and 5, while one that also implements MediaCallObserver gets bits 0, 3 and 5.
     */
    protected CallObserverDispatcher(ProviderImpl provider, CallObserver observer) {
        this.provider = provider;
        this.observer = observer;
        ProviderImpl impl = this.provider;
        // The contains check keeps this instance from appearing twice in the provider's list.
        if (!impl.callObserverListeners.contains(this)) {
            impl.callObserverListeners.addElement(this);
        }
        // One bit per observer interface whose events are delivered
        observedEventTypes.set(0);
        // Bits 1 to 3 follow the observer's interfaces, so events of those packages reach only
        // observers that implement the matching interface.
        if (observer instanceof CallControlCallObserver) {
            observedEventTypes.set(1);
        }
        if (observer instanceof CallCenterCallObserver) {
            observedEventTypes.set(2);
        }
        if (observer instanceof MediaCallObserver) {
            observedEventTypes.set(3);
        }
        // Kinds 0 and 5 are always accepted. Kind 4 is never set, so events whose eventPackage is
        // 4 are always dropped.
        observedEventTypes.set(5);
        queueEvents(null, 0, false);
    }

    protected CallObserver getObserver() {
        return observer;
    }

    /**
     * Opens a batch. Each call must be matched by a later endEventBatch, or activeEventCount never
     * returns to zero and the dispatcher stays in the provider's list.
     */
    protected synchronized void beginEventBatch() {
        activeEventCount++;
    }

    /**
     * Closes a batch: marks the call ended, appends the observation-ended event flagged as a batch
     * start plus an optional private event, deregisters once no batches remain, and schedules
     * delivery. Only a CallHandle target is marked ended and used as the call handle; any other
     * target still becomes the event's source object, with a null call handle.
     */
    protected synchronized void endEventBatch(Object target, boolean endFlag, int cause, Object privateData) {
        int firstIndex;
        activeEventCount--;
        CallHandle callHandle;
        if (target instanceof CallHandle) {
            callHandle = (CallHandle)target;
        } else {
            callHandle = null;
        }
        // setEnded is called only when the handle is not yet ended, so a repeated end leaves the
        // handle unchanged.
        if (callHandle != null && !callHandle.isEnded()) {
            callHandle.setEnded(true);
        }
        // Records where this call's events begin, so the first one can be flagged as a batch
        // start.
        firstIndex = pendingEvents.size();
        addFilteredEvent(new CallObservationEndedEvent(callHandle, target, endFlag, cause, privateData));
        ((CallEventBase)pendingEvents.elementAt(firstIndex)).batchStart = true;
        // The private event carries the fixed event type 136. It is added only when both a call
        // handle and private data are present.
        if (callHandle != null && privateData != null) {
            addFilteredEvent(new PrivateCallEventImpl(callHandle, cause, 136, privateData));
        }
        // A surplus endEventBatch that drives the count below zero still removes the dispatcher.
        // The events just appended are still delivered, because scheduling follows.
        if (activeEventCount <= 0L) {
            provider.callObserverListeners.removeElement(this);
        }
        // Passes this dispatcher, as an EventFlusher, to a pooled worker only when no run is
        // outstanding. dispatchThread stays set until flush resets it.
        if (dispatchThread == null) {
            dispatchThread = TsapiWorkerThread.runOnPooledThread(this, provider);
        }
    }

    /**
     * Each event is kept only if its eventPackage matches a set bit. Types other than 0, 1, 2, 3
     * and 5 are silently discarded.
     */
    void addFilteredEvent(CallEv callEvent) {
        // Each branch needs both the bit and an exact package match, so the order of the tests has
        // no effect. An event matching no branch is dropped without any error.
        if (observedEventTypes.get(0) && ((CallEventBase)callEvent).eventPackage == 0) {
            pendingEvents.addElement(callEvent);
        } else if (observedEventTypes.get(1) && ((CallEventBase)callEvent).eventPackage == 1) {
            pendingEvents.addElement(callEvent);
        } else if (observedEventTypes.get(2) && ((CallEventBase)callEvent).eventPackage == 2) {
            pendingEvents.addElement(callEvent);
        } else if (observedEventTypes.get(3) && ((CallEventBase)callEvent).eventPackage == 3) {
            pendingEvents.addElement(callEvent);
        } else if (observedEventTypes.get(5) && ((CallEventBase)callEvent).eventPackage == 5) {
            pendingEvents.addElement(callEvent);
        }
    }

    // Derives the meta event code of a batch from its cause and event ids
    int mapEventType(int cause, ObjectVector events) {
        // Causes 207 and 212 map straight to 133 and 134, whatever the events. Any other cause,
        // including 0, falls to the default branch, which scans the holder ids.
        switch (cause) {
            default:
                boolean hasConnCreated = false;
                boolean hasConnDisconnected = false;
                boolean hasDtmf = false;
                // Ids 4 and 5 return at once, so whichever of them comes first in the list wins,
                // even over flags set earlier. For example, ids 10 then 4 give 128, not 131.
                for (int index = 0; index < events.size(); index++) {
                    switch (((EventHolder)events.elementAt(index)).getId()) {
                        case 4: 
                            return 128;

                        case 6:
                            hasConnCreated = true;
                            break;

                        case 10: 
                            hasConnDisconnected = true;
                            break;

                        case 57: 
                            hasDtmf = true;
                            break;

                        case 5:
                            return 132;
                    }
                }

                // With no 4 or 5 in the list, the flags rank 6 above 10 above 57. So ids 57 and 10
                // give 131, ids 6 and 10 give 130, and an empty list or one with only other ids
                // gives 129.
                if (hasConnCreated) {
                    return 130;
                }
                if (hasConnDisconnected) {
                    return 131;
                }
                if (hasDtmf) {
                    return 136;
                } else {
                    return 129;
                }

            case 207: 
                return 133;

            case 212: 
                return 134;
        }
    }

    /**
     * Turns one list of event holders into events and appends them to pendingEvents. A null list
     * returns before anything else. When snapshot is true the event type is 135; otherwise
     * mapEventType derives it from the cause and ids, and that single type is stamped on every
     * event built in this call.
     */
    protected synchronized void queueEvents(ObjectVector events, int cause, boolean snapshot) {
        if (events == null) {
            return;
        }
        int eventType;
        if (snapshot) {
            eventType = 135;
        } else {
            eventType = mapEventType(cause, events);
        }
        // Events left pending by earlier calls sit before firstIndex and are not flagged again.
        int firstIndex = pendingEvents.size();
        Object unusedSource = null;
        // These three keep the most recent data of each kind across iterations, so a holder can
        // use a call handle, trunk or connection supplied by an earlier holder in the same list.
        // All three start null on every call.
        CallHandle callHandle = null;
        TsapiConnectionCore callbase = null;
        TsapiTrunk entry = null;
        Object unusedExtra = null;
        for (int index = 0; index < events.size(); index++) {
            EventHolder holder = (EventHolder)events.elementAt(index);
            if (holder.getData() instanceof CallHandle) {
                callHandle = (CallHandle)holder.getData();
            } else if (holder.getData() instanceof TsapiTrunk) {
                entry = (TsapiTrunk)holder.getData();
            } else {
                // Any data that is neither a CallHandle nor a TsapiTrunk is cast to
                // TsapiConnectionCore. Null data therefore sets callbase to null.
                callbase = (TsapiConnectionCore)holder.getData();
            }
            // The holder's extra object is passed unchanged as privateData into the event built
            // from that holder.
            Object privateData = holder.getExtra();
            // Ids without a case add no event, but their holder's data has already updated the
            // tracked references above.
            switch (holder.getId()) {
                default:
                    break;

                case 4:
                    // If no holder so far in this list carried a CallHandle, the event is built
                    // with a null call handle.
                    addFilteredEvent(new CallActiveEvent(callHandle, cause, eventType, privateData));
                    break;

                case 5:
                    addFilteredEvent(new CallInvalidEvent(callHandle, cause, eventType, privateData));
                    break;

                // Ids 6 to 18 pass callbase as it stands and do not read its call, so they also
                // accept a null connection.
                case 6:
                    addFilteredEvent(new ConnCreatedEventImpl(callbase, cause, eventType, privateData));
                    break;

                case 7:
                    addFilteredEvent(new ConnectionConnectedEventImpl(callbase, cause, eventType, privateData));
                    break;

                case 8:
                    addFilteredEvent(new ConnInProgressEventImpl(callbase, cause, eventType, privateData));
                    break;

                case 9:
                    addFilteredEvent(new ConnAlertingEventImpl(callbase, cause, eventType, privateData));
                    break;

                case 10:
                    addFilteredEvent(new ConnDisconnectedEventImpl(callbase, cause, eventType, privateData));
                    break;

                case 11:
                    addFilteredEvent(new ConnectionFailedEvent(callbase, cause, eventType, privateData));
                    break;

                case 12:
                    addFilteredEvent(new ConnectionUnknownEvent(callbase, cause, eventType, privateData));
                    break;

                case 13:
                    addFilteredEvent(new TerminalConnectionCreatedEvent(callbase, cause, eventType, privateData));
                    break;

                case 14:
                    addFilteredEvent(new TermConnActiveEvent(callbase, cause, eventType, privateData));
                    break;

                case 15:
                    addFilteredEvent(new TermConnRingingEventImpl(callbase, cause, eventType, privateData));
                    break;

                case 16:
                    addFilteredEvent(new TermConnPassiveEventImpl(callbase, cause, eventType, privateData));
                    break;

                case 17:
                    addFilteredEvent(new TermConnDroppedEvent(callbase, cause, eventType, privateData));
                    break;

                case 18:
                    addFilteredEvent(new TermConnUnknownEventImpl(callbase, cause, eventType, privateData));
                    break;

                // Ids 19 to 36 and 56 read four addresses from callbase.call, so they need a
                // non-null callbase whose call is non-null. The firmware check comes first: when
                // it and definityG3 both hold, the V5 class is built; definityG3 alone gives the
                // non-V5 class, and neither gives the generic class.
                case 19:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnOfferedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnOfferedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new CallOfferedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 20:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnDialingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnDialingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new ConnDialingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 21:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnEstablishedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnEstablishedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new CallConnEstablishedEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 22:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnNetworkReachedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnNetworkReachedEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new NetworkReachedEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 23:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnNetworkAlertingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnNetworkAlertingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new NetworkAlertingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 24:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnInitiatedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnInitiatedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new ConnInitiatedEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 25:
                    if (provider.hasFirmwareFeature()) {
                        TsapiDevice callingAddress = callbase.call.callingAddress;
                        TsapiDevice callingTerminal = callbase.call.callingTerminal;
                        TsapiDevice calledAddress = callbase.call.calledAddress;
                        TsapiDevice lastRedirectedAddress = callbase.call.lastRedirectedAddress;
                        // The queue count comes from the connection's own device, not from any of
                        // the call's addresses.
                        TsapiDevice queueDevice = callbase.device;
                        // The queue count is refreshed before the event is built, so the event
                        // carries the current queue count.
                        queueDevice.updateNumberQueued();
                        addFilteredEvent(new LucentV5ConnQueuedEvent(callbase, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, queueDevice.queueCount, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        TsapiDevice callingAddress = callbase.call.callingAddress;
                        TsapiDevice callingTerminal = callbase.call.callingTerminal;
                        TsapiDevice calledAddress = callbase.call.calledAddress;
                        TsapiDevice lastRedirectedAddress = callbase.call.lastRedirectedAddress;
                        TsapiDevice queueDevice = callbase.device;
                        queueDevice.updateNumberQueued();
                        addFilteredEvent(new LucentConnQueuedEvent(callbase, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, queueDevice.queueCount, cause, eventType, privateData));
                    } else {
                        TsapiDevice callingAddress = callbase.call.callingAddress;
                        TsapiDevice callingTerminal = callbase.call.callingTerminal;
                        TsapiDevice calledAddress = callbase.call.calledAddress;
                        TsapiDevice lastRedirectedAddress = callbase.call.lastRedirectedAddress;
                        TsapiDevice queueDevice = callbase.device;
                        queueDevice.updateNumberQueued();
                        addFilteredEvent(new ConnQueuedEventImpl(callbase, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, queueDevice.queueCount, cause, eventType, privateData));
                    }
                    break;

                case 26:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnAlertingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnAlertingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new ConnAlertingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 27:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnDisconnectedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnDisconnectedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new ConnDisconnectedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 28:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnFailedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnFailedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new ConnFailedEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 29:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5ConnUnknownEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentConnUnknownEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new CallCtlConnUnknownEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 30:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5TermConnTalkingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentTermConnTalkingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new TermConnTalkingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 31:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5TermConnHeldEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentTermConnHeldEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new TermConnHeldEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 32:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5TermConnBridgedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentTermConnBridgedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new CallCtlTermConnBridgedEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 33:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5TermConnInUseEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentTermConnInUseEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new TermConnInUseEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 34:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5TermConnDroppedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentTermConnDroppedEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new TermConnDroppedEventImpl(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 35:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5TermConnRingingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentTermConnRingingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new TermConnRingingEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 36:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5TermConnUnknownEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentTermConnUnknownEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new TermConnUnknownEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                case 54:
                    // Cases 54 and 55 take their addresses from the registered entry's call, not
                    // from callbase.call.
                    addFilteredEvent(new TrunkValidEvent(entry, entry.call.callingAddress, entry.call.callingTerminal, entry.call.calledAddress, entry.call.lastRedirectedAddress, cause, eventType, privateData));
                    break;

                // Like id 54, this needs a TsapiTrunk from this holder or an earlier one in the
                // list, because entry.call is read.
                case 55:
                    addFilteredEvent(new TrunkInvalidEvent(entry, entry.call.callingAddress, entry.call.callingTerminal, entry.call.calledAddress, entry.call.lastRedirectedAddress, cause, eventType, privateData));
                    break;

                case 56:
                    if (provider.hasFirmwareFeature()) {
                        addFilteredEvent(new LucentV5CallCenterConnInProgressEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else if (provider.definityG3) {
                        addFilteredEvent(new LucentCallCenterConnInProgressEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    } else {
                        addFilteredEvent(new CallCenterConnInProgressEvent(callbase, callbase.call.callingAddress, callbase.call.callingTerminal, callbase.call.calledAddress, callbase.call.lastRedirectedAddress, cause, eventType, privateData));
                    }
                    break;

                // Wraps the private data in a PrivateCallEventImpl for the tracked call handle. It
                // uses this call's event type, not the fixed 136 that endEventBatch uses.
                case 9999: 
                    addFilteredEvent(new PrivateCallEventImpl(callHandle, cause, eventType, privateData));
                    break;

                case 57:
                    // One event per received digit
                    String digits = callHandle.dtmfDigits;
                    // Digits come from the call handle, not the holder. Digits "12#" add three
                    // DtmfEvents, and an empty string adds none.
                    for (int digitIndex = 0; digitIndex < digits.length(); digitIndex++) {
                        addFilteredEvent(new DtmfEvent(callHandle, digits.charAt(digitIndex), cause, eventType, privateData));
                    }

                    break;
            }
        }

        // When nothing is pending at all, no run is scheduled. Events left by earlier calls still
        // lead to scheduling, even if this call added none.
        if (pendingEvents.size() == 0) {
            return;
        }
        // The flag is set only when this call kept at least one event. A call whose events were
        // all filtered out leaves earlier flags as they are.
        if (firstIndex < pendingEvents.size()) {
            CallEventBase firstEvent = (CallEventBase)pendingEvents.elementAt(firstIndex);
            firstEvent.batchStart = true;
        }
        // Schedules only when no run is outstanding. An outstanding run has not yet swapped the
        // vector, since dispatchThread is reset in the same locked block as the swap, so it will
        // pick these events up.
        if (dispatchThread == null) {
            dispatchThread = TsapiWorkerThread.runOnPooledThread(this, provider);
        }
    }

    /**
     * Delivers everything pending as one array. The copy and swap happen under the instance lock,
     * so producers never see a half-copied vector. The callback runs outside that lock, so
     * producers can keep queueing while the observer works, and events queued during the callback
     * schedule another run.
     */
    public void flush() {
        synchronized (dispatchLock) {
            Object unusedRef = null;
            CallEv[] events;
            synchronized (this) {
                // The array is sized inside the same lock as the copy, so copyInto fills it
                // exactly. With nothing pending, the observer receives an empty array.
                events = new CallEv[pendingEvents.size()];
                pendingEvents.copyInto(events);
                // Events added after this point go to the new vector and wait for the next run.
                pendingEvents = new EventVector2();
                dispatchThread = null;
            }
            // Any exception thrown by the observer leaves flush after dispatchLock is released. By
            // then the events have already been taken out of pendingEvents.
            observer.callChangedEvent(events);
        }
    }
}
