/*
 * Message of type code 50 that stores no fields. Its body goes to SkipCodec.decode and that result
 * is dropped, so printFields has nothing to print.
 */
package com.pelsalio.jtapi.tsapi;

final class FlagMessage extends BaseIntMessage {
    final static int TYPE_CODE = 50;

    static FlagMessage decode(java.io.InputStream istr) {
        FlagMessage retval = new FlagMessage();
        retval.readFrom(istr);
        return retval;
    }

    void readBody(java.io.InputStream istr) {
        SkipCodec.decode(istr);
    }

    void printFields(java.io.PrintStream ostr) {
    }

    int getType() {
        return TYPE_CODE;
    }
}
