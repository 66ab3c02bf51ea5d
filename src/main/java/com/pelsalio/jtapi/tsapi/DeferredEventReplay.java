/*
 * Replays one deferred call event when a result arrives through handle. handle gets or creates the
 * connection core from the router's provider and snapshots its connection and terminal states.
 * With flag false, it sets both states and lets them add events straight into the vector. With
 * flag true, it reconciles the vector instead: it looks for state events already queued for the
 * connection and its terminal side, adds follow-up events where the target state was not yet
 * reached, or else sets the states itself and splices the generated events in near the front.
 * Unless the call is in state 34, handle finishes by calling applyEventState with code 110.
 */
package com.pelsalio.jtapi.tsapi;

final class DeferredEventReplay implements ResultCallback
{

    DeferredEventReplay(CallEventRouter callEventRouter, int cls, int code, ExtendedDeviceID device,
            TsapiDevice callobject, ConnectionID connectionid, CallHandle callhandle, Object obj,
            ExtendedDeviceID calledDevice, ExtendedDeviceID callingDevice, ExtendedDeviceID trunkDevice,
            int primary, int secondary, TsapiDevice extraCallObject)
    {
        provider = callEventRouter;
        eventClass = cls;
        eventCode = code;
        deviceId = device;
        callRef = callobject;
        connectionId = connectionid;
        callInfo = callhandle;
        callObject = obj;
        calledDeviceId = calledDevice;
        callingDeviceId = callingDevice;
        trunkDeviceId = trunkDevice;
        primaryOp = primary;
        secondaryOp = secondary;
        extraRef = extraCallObject;
    }

    public Object handle(boolean flag, ObjectVector objectvector, Object obj)
    {
        boolean primaryFound = false;
        boolean secondaryFound = false;
        // A call already in state 34 is left alone: nothing is created or changed, and null is
        // returned.
        if (callInfo.state == 34)
            return null;
        // The call object given to the constructor wins, and the handler's obj is used only when
        // none was given.
        if (callObject == null)
            callObject = obj;
        // A null vector is replaced with an empty one so the size, insert and fill calls below can
        // run.
        if (objectvector == null)
            objectvector = new ObjectVector();
        TsapiConnectionCore callbase2;
        int i;
        int j;
        if (flag)
        {
            // Only an empty vector is filled from callInfo, and a non-empty one is used as it is.
            if (objectvector.size() == 0)
                callInfo.fill(objectvector);
            // This branch passes null for the vector, while the flag-false branch passes the
            // vector itself.
            callbase2 = provider.provider.getOrCreateConnectionEx(connectionId, callRef, null, extraRef);
            // For a terminal connection with a delegate, the connection state is read from the
            // delegate.
            if (callbase2.isTerminalConnection && callbase2.delegate != null)
                i = callbase2.delegate.getState();
            else
                i = callbase2.connectionState;
            j = callbase2.terminalState;
            TsapiConnectionCore primaryCall = null;
            TsapiConnectionCore secondaryCall = null;
            if (callbase2.isTerminalConnection)
            {
                // With definityG3 set, the connection-state event for a terminal connection is
                // looked for on its delegate rather than on the terminal connection.
                if (callbase2.provider.definityG3 && callbase2.isTerminalConnection)
                    primaryCall = callbase2.delegate;
                else
                    primaryCall = callbase2;
                secondaryCall = callbase2;
            } else
            {
                primaryCall = callbase2;
            }
            int k = 0;
            // Finds the first event with id 6 whose data is the primary core, and the break stops
            // at that match.
            for (; k < objectvector.size(); k++)
            {
                EventHolder eventholder = (EventHolder)objectvector.elementAt(k);
                if (primaryCall == eventholder.getData() && eventholder.getId() == 6)
                {
                    primaryFound = true;
                    // When the target op is 83 and neither the snapshot nor the current state is
                    // 83, events 9 and 26 are added right after the matched event.
                    if (primaryOp == 83 && i != 83)
                    {
                        int callType = primaryCall.isTerminalConnection && primaryCall.delegate != null ? primaryCall.delegate.getState()
                                : primaryCall.connectionState;
                        if (callType != 83)
                        {
                            // For example, with 3 events and the match at k=2, k+1=3 is at least
                            // the size, so the two events are appended.
                            if (k + 1 >= objectvector.size())
                            {
                                objectvector.addElement(new EventHolder(9, primaryCall));
                                objectvector.addElement(new EventHolder(26, primaryCall));
                            } else
                            {
                                objectvector.insertElementAt(new EventHolder(9, primaryCall), k + 1);
                                objectvector.insertElementAt(new EventHolder(26, primaryCall), k + 1);
                            }
                        }
                    }
                    break;
                }
            }

            if (callbase2.isTerminalConnection)
            {
                for (int n = 0; n < objectvector.size(); n++)
                {
                    EventHolder eventholder = (EventHolder)objectvector.elementAt(n);
                    if (secondaryCall == eventholder.getData() && eventholder.getId() == 13)
                    {
                        secondaryFound = true;
                        // Same pattern for the terminal side: a matched id-13 event with target 97
                        // not yet reached gets events 15 and 35 after it.
                        if (secondaryOp == 97 && j != 97 && secondaryCall.terminalState != 97)
                            if (n + 1 >= objectvector.size())
                            {
                                objectvector.addElement(new EventHolder(15, secondaryCall));
                                objectvector.addElement(new EventHolder(35, secondaryCall));
                            } else
                            {
                                objectvector.insertElementAt(new EventHolder(15, secondaryCall), n + 1);
                                objectvector.insertElementAt(new EventHolder(35, secondaryCall), n + 1);
                            }
                        break;
                    }
                }

            }
            // Events not already queued are generated now and inserted after a leading event with id 4
            if (callbase2.isTerminalConnection)
            {
                // Nothing was queued for the connection, so the states are set here with no
                // vector, and the events the core produces are gathered into collected.
                if (!primaryFound)
                {
                    primaryCall.setConnectionState(primaryOp, null);
                    if (!secondaryFound)
                        secondaryCall.setTerminalState(secondaryOp, null);
                    // Collected events go to the front, after a leading id-4 event; for example,
                    // [4, x] with collected [a, b] becomes [4, a, b, x].
                    int pos = 0;
                    ObjectVector collected = new ObjectVector();
                    primaryCall.collectEvents(collected);
                    // When nothing was queued, the collected vector replaces it outright, and that
                    // new vector is what applyEventState receives.
                    if (objectvector.size() == 0)
                        objectvector = collected;
                    else
                    {
                        EventHolder first = (EventHolder)objectvector.elementAt(0);
                        if (first.getId() == 4)
                            pos++;
                        for (int n = 0; n < collected.size(); n++)
                        {
                            objectvector.insertElementAt(collected.elementAt(n), pos);
                            pos++;
                        }

                    }
                } else
                if (!secondaryFound)
                {
                    secondaryCall.setTerminalState(secondaryOp, null);
                    int pos = 0;
                    ObjectVector collected = new ObjectVector();
                    secondaryCall.collectEvents(collected);
                    if (objectvector.size() == 0)
                        objectvector = collected;
                    else
                    {
                        EventHolder first = (EventHolder)objectvector.elementAt(0);
                        if (first.getId() == 4)
                            pos++;
                        for (int n = 0; n < collected.size(); n++)
                        {
                            objectvector.insertElementAt(collected.elementAt(n), pos);
                            pos++;
                        }

                    }
                }
            } else
            if (!primaryFound)
            {
                // For a plain connection, the state is set on the core itself and its generated
                // events are spliced in the same way.
                callbase2.setConnectionState(primaryOp, null);
                int pos = 0;
                ObjectVector collected = new ObjectVector();
                callbase2.collectEvents(collected);
                if (objectvector.size() == 0)
                    objectvector = collected;
                else
                {
                    EventHolder first = (EventHolder)objectvector.elementAt(0);
                    if (first.getId() == 4)
                        pos++;
                    for (int n = 0; n < collected.size(); n++)
                    {
                        objectvector.insertElementAt(collected.elementAt(n), pos);
                        pos++;
                    }

                }
            }
        } else
        {
            // Here the vector goes to getOrCreateConnectionEx and to both setters, and no search
            // for queued events is made.
            callbase2 = provider.provider.getOrCreateConnectionEx(connectionId, callRef, objectvector,
                    extraRef);
            if (callbase2.isTerminalConnection && callbase2.delegate != null)
                i = callbase2.delegate.getState();
            else
                i = callbase2.connectionState;
            j = callbase2.terminalState;
            callbase2.setConnectionState(primaryOp, objectvector);
            callbase2.setTerminalState(secondaryOp, objectvector);
        }
        // i and j are the connection and terminal states captured before setConnectionState and
        // setTerminalState ran.
        provider.applyEventState(eventClass, eventCode, 110, deviceId, callRef, callbase2, callInfo, callObject, calledDeviceId,
                callingDeviceId, trunkDeviceId, primaryOp, i, j, objectvector);
        // Returns the call object, which is the constructor's value or else the handler's obj
        // argument.
        return callObject;
    }

    /**
     * Router whose provider field supplies getOrCreateConnectionEx and which receives the final
     * applyEventState call.
     */
    CallEventRouter provider;
    int eventClass;
    int eventCode;
    ExtendedDeviceID deviceId;
    TsapiDevice callRef;
    ConnectionID connectionId;
    CallHandle callInfo;
    Object callObject;
    ExtendedDeviceID calledDeviceId;
    ExtendedDeviceID callingDeviceId;
    ExtendedDeviceID trunkDeviceId;
    /**
     * Target connection state, where 83 can trigger the extra events 9 and 26.
     */
    int primaryOp;
    /**
     * Target terminal state, where 97 can trigger the extra events 15 and 35.
     */
    int secondaryOp;
    TsapiDevice extraRef;
}
