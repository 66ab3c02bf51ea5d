package com.pelsalio.jtapi.tsapi;

final class ConnectionStateAction implements ResultCallback {

    /**
     * Sets the state, detaches the connection from its call under the call's lock, and sends event
     * 107 only when flag is false.
     */
    public Object handle(boolean flag, ObjectVector objectvector,
        Object obj) {
        connection.state = state;
        connection.registry.putPendingObject(state, connection);
        if (connection.call != null) {
            CallObject call = connection.call;
            CallHandle connection1 = connection;
            call.lock();
            call.connections.removeElement(connection1);
            call.unlock();
            connection.call = null;
        }
        if (!flag)
            connection.sendEvent(107, null, 0);
        return null;
    }

    ConnectionStateAction(CallHandle connection1, int i) {
        connection = connection1;
        state = i;
    }

    CallHandle connection;
    int state;
}
