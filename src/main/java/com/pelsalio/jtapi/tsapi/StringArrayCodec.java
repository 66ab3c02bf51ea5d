/*
 * Reads and writes a sequence of strings through the SequenceOf base. On reading, readElements
 * gathers each element decoded by readElement and then copies them into the strings array. On
 * writing, writeElements is given the array length and calls writeElement for each index.
 */
package com.pelsalio.jtapi.tsapi;

final class StringArrayCodec extends com.pelsalio.jtapi.tsapi.SequenceOf {

    String[] strings;

    StringArrayCodec() {
    }

    StringArrayCodec(String[] v) {
        strings = v;
    }

    void readElements(java.io.InputStream istr) {
        super.readElements(istr);
        // An empty sequence yields a zero-length array, not null.
        strings = new String[this.elements.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = ((String) this.elements.elementAt(i));
        }
    }

    Object readElement(java.io.InputStream istr) {
        return StringCodec.decode(istr);
    }

    void writeElement(int i, java.io.OutputStream ostr) {
        StringCodec.encode(strings[i], ostr);
    }

    static String[] decode(java.io.InputStream istr) {
        StringArrayCodec retval = new StringArrayCodec();
        retval.readElements(istr);
        return retval.strings;
    }

    static void encode(String[] strs, java.io.OutputStream ostr) {
        final StringArrayCodec tmp = new StringArrayCodec(strs);
        // strs.length is read first, so a null array throws NullPointerException before anything
        // is written.
        tmp.writeElements(strs.length, ostr);
    }

    static void dump(String[] v, String pfx, String nodeName, java.io.PrintStream ostr) {
    }
}
