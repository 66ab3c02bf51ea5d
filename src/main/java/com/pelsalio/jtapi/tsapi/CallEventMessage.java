/*
 * Decodes a type-64 call event. decode creates an empty message and hands the stream to readFrom,
 * and readBody fills a connection id, four extended device ids, an int cause and two short values,
 * in that order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class CallEventMessage extends AbstractDeviceMessage
{

    CallEventMessage()
    {
    }

    static CallEventMessage decode(InputStream inputstream)
    {
        CallEventMessage calleventmessage = new CallEventMessage();
        calleventmessage.readFrom(inputstream);
        return calleventmessage;
    }

    /**
     * The read sequence is the wire layout, so reordering any line would misassign every field
     * after it.
     */
    void readBody(InputStream inputstream)
    {
        connectionId = ConnectionID.decode(inputstream);
        callingDevice = ExtendedDeviceID.decode(inputstream);
        calledDevice = ExtendedDeviceID.decode(inputstream);
        alertingDevice = ExtendedDeviceID.decode(inputstream);
        redirectDevice = ExtendedDeviceID.decode(inputstream);
        cause = IntCodec.decode(inputstream);
        state = ShortCodec.decode(inputstream);
        reason = ShortCodec.decode(inputstream);
    }

    void printFields(PrintStream printstream)
    {
    }

    int getMessageType()
    {
        return MESSAGE_TYPE;
    }

    ConnectionID connectionId;
    ExtendedDeviceID callingDevice;
    ExtendedDeviceID calledDevice;
    ExtendedDeviceID alertingDevice;
    ExtendedDeviceID redirectDevice;
    int cause;
    short state;
    short reason;
    static final int MESSAGE_TYPE = 64;
}
