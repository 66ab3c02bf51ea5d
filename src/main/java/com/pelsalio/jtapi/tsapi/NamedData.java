package com.pelsalio.jtapi.tsapi;

final class NamedData extends ConnectionIdBase {

    String name;

    byte[] data;

    NamedData() {
    }

    NamedData(String n, byte[] inData) {
        name = n;
        data = inData;
    }

    /**
     * The name is read before the data, and writeBody writes in the same order; change one and
     * the other must follow, or the fields fall out of step.
     */
    void readBody(java.io.InputStream istr) {
        name = StringCodec.decode(istr);
        data = ByteArrayCodec.decode(istr);
    }

    void writeBody(java.io.OutputStream ostr) {
        StringCodec.encode(name, ostr);
        ByteArrayCodec.encode(data, ostr);
    }

    /**
     * Creates an empty instance and lets readFrom fill it.
     */
    static NamedData decode(java.io.InputStream istr) {
        NamedData retval = new NamedData();
        retval.readFrom(istr);
        return retval;
    }

    static void dump(NamedData v, String pfx, String nodeName, java.io.PrintStream ostr) {
    }
}
