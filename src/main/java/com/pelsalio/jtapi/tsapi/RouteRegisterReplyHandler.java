/*
 * Takes a reply event and, when its data is an IntPacket2, stores that packet's value3 as the
 * target device's routeRegisterId; a null message or other data changes nothing.
 */
package com.pelsalio.jtapi.tsapi;

final class RouteRegisterReplyHandler implements EventHandler {

    public void handleEvent(EventMessage inMessage) {
        if (inMessage == null || !(inMessage.data instanceof IntPacket2))
            return;
        IntPacket2 intpacket = (IntPacket2) inMessage.data;
        target.routeRegisterId = intpacket.value3;
    }

    RouteRegisterReplyHandler(TsapiDevice callobject) {
        target = callobject;
    }

    TsapiDevice target;
}
