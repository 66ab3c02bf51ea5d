/*
 * Byte-array stream that assembles ints and shorts from their least significant byte first.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

final class LittleEndianInputStream extends ByteArrayInputStream {

    LittleEndianInputStream(byte abyte0[]) {
        super(abyte0);
    }

    int readLittleInt()
        throws IOException {
        int i = read();
        int j = read();
        int k = read();
        int l = read();
        // read() gives -1 past the end and 0 to 255 otherwise, so the OR is negative only when a
        // byte is missing; bytes read before that stay consumed. Example: 01 02 00 00 yields 513.
        if ((i | j | k | l) < 0)
            throw new EOFException();
        else
            return (l << 24) + (k << 16) + (j << 8) + i;
    }

    short readLittleShort()
        throws IOException {
        int i = read();
        int j = read();
        if ((i | j) < 0)
            throw new EOFException();
        else
            return (short) ((j << 8) + i);
    }
}
