package com.pelsalio.jtapi.tsapi;

final class CallMonitorStartCompletion implements ResultCallback {

    /**
     * Completes a call monitor's start once the call snapshot has been taken: records the monitor's
     * cross-reference id (state) on the call and routes its events to the call; when the snapshot
     * failed, the call's observation ends with cause 107. Nothing is done once the call has no
     * observer of its own any more (its monitor was stopped meanwhile).
     */
    public Object handle(boolean flag, ObjectVector objectvector,
        Object obj) {
        if (!connection.hasOwnObservers())
            return null;
        connection.monitorCrossRefId = state;
        connection.provider.putPendingObject(state, connection);
        if (!flag)
            connection.deliverPrivateData(107, null, 0);
        return null;
    }

    CallMonitorStartCompletion(CallHandle connection1, int i) {
        connection = connection1;
        state = i;
    }

    CallHandle connection;
    int state;
}
