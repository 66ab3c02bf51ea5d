package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class OriginateReplyHandler implements EventHandler {

    TsapiDevice device;
    String deviceName;
    CallHandle target;
    int eventId;
    ConnectionID connectionId;

    OriginateReplyHandler(CallHandle theTarget, TsapiDevice obj, String deviceStr, int evt) {
        target = theTarget;
        device = obj;
        deviceName = deviceStr;
        eventId = evt;
    }

    // Fills in the target from the matching connection event: call id, text, calling and called
    // device.
    public void handleEvent(EventMessage impl) {
        // Ignores null events, events whose class is not 5, and events whose type is not the
        // awaited eventId.
        if (impl == null) {
            return;
        }

        if (impl.header.first != 5) {
            return;
        }

        if (impl.header.second != eventId) {
            return;
        }

        // Private data goes to the target even when the switch below finds no text in it.
        target.privateData = impl.privateData;

        // Each awaited event carries its connection id in a different message type and its text in
        // a different private-data type. The text replaces target.ucid only when it is
        // non-null.
        switch (eventId) {
        case 14:
            connectionId = ((ConnectionIdMessage4) impl.data).connectionId;
            if ((target.privateData != null) && (target.privateData instanceof ServiceMessage2)) {
                String textString = ((ServiceMessage2) target.privateData).value;
                if (textString != null) {
                    target.ucid = textString;
                }
            }
            break;

        case 24:
            connectionId = ((ConnectionIdMessage2) impl.data).connectionId;

            if ((target.privateData != null) && (target.privateData instanceof StringDataMessage)) {
                String textString = ((StringDataMessage) target.privateData).text;
                if (textString != null) {
                    target.ucid = textString;
                }
            }
            break;

        case 26:
            connectionId = ((ConnectionMessage) impl.data).connectionId;
            if ((target.privateData != null) && (target.privateData instanceof ServiceMessage)) {
                String textString = ((ServiceMessage) target.privateData).text;
                if (textString != null) {
                    target.ucid = textString;
                }
            }
            break;

        default:
            break;
        }

        // The call id comes from the connection id set in one of the cases above.
        target.setCallId(connectionId.callID);
        target.setCallingDevice(device);
        ProviderImpl pimpl = target.provider;

        // The device is found or created from the name, with both short fields zero. A null name
        // leaves target.calledAddress unchanged.
        TsapiDevice obj = deviceName == null ? null : pimpl.getOrCreateDevice(new ExtendedDeviceID(deviceName, (short) 0, (short) 0));

        if (obj != null)
            target.calledAddress = obj;

        // The call's two connections exist before the switch's events for them: the originating
        // one under the reply's id, the called one under the id of the called device; their
        // creation goes to the call's observers first.
        ObjectVector events = new ObjectVector();
        pimpl.getOrCreateConnectionEx(connectionId, device, events, device);
        if (obj != null)
            pimpl.getOrCreateConnectionEx(new ConnectionID(connectionId.callID, deviceName, (short) 0), obj, events, obj);
        Vector observers = pimpl.getOrCreateCall(connectionId.callID).getObservers();
        for (int i = 0; i < observers.size(); i++)
            ((CallObserverDispatcher) observers.elementAt(i)).queueEvents(events, 100, false);
    }
}
