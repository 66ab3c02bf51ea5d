/*
 * Encodes a device-list request under type code 126: an int, then a short, written by IntCodec and
 * ShortCodec in that order.
 */
package com.pelsalio.jtapi.tsapi;

final class CstaGetDeviceList extends AbstractObjectPacket {
    final static int TYPE_CODE = 126;

    int intValue;

    short shortValue;

    CstaGetDeviceList(int v1, short v2) {
        intValue = v1;
        shortValue = v2;
    }

    void writeBody(java.io.OutputStream ostr) {
        IntCodec.encode(intValue, ostr);
        ShortCodec.encode(shortValue, ostr);
    }

    void printFields(java.io.PrintStream ostr) {
    }

    int getType() {
        return TYPE_CODE;
    }
}
