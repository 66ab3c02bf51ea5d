/*
 * Base for BER SEQUENCE OF codecs. Decoding checks the 0x30 tag, reads the length, copies exactly
 * that many bytes and calls readElement until they are used up. Encoding buffers every element
 * first, because the length must be written before the contents. The default readElement returns
 * null and the default writeElement writes nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

abstract class SequenceOf extends BerCodec {

  Vector elements = new Vector();

  void readElements(InputStream in) {
    try {
      int tag = in.read();
      if (tag != 0x30) {
        throw new TsapiPlatformException(ITsapiException.INTERNAL, 0,
                                         "Decoder: expected SEQUENCE tag");
      }
      int len = decodeLength(in);
      byte[] buf = readContents(in, len);
      ByteArrayInputStream seqIn = new ByteArrayInputStream(buf);
      // Results are appended to the existing elements vector, so a second call adds to what is
      // already there.
      while (seqIn.available() > 0) {
        elements.addElement(readElement(seqIn));
      }
    }
    catch (IOException ex) {
      // An IOException, including a short stream from readContents, surfaces as an INTERNAL
      // platform exception.
      throw new TsapiPlatformException(ITsapiException.INTERNAL, 0,
                                       "Decoder: SEQUENCE OF got unexpected EOF");
    }
  }

  private static byte[] readContents(InputStream in, int len) throws IOException {
    if (len < 0) {
      throw new IOException("invalid length");
    }
    // Reads are capped at 8192 bytes, so a large declared length is not allocated before the data
    // arrives; for example, len 20000 is read as 8192, 8192 and 3616.
    byte[] chunk = new byte[Math.min(len, 8192)];
    ByteArrayOutputStream contents = new ByteArrayOutputStream(chunk.length);
    int remaining = len;
    while (remaining > 0) {
      int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
      if (n < 0) {
        throw new IOException("unexpected end of stream");
      }
      contents.write(chunk, 0, n);
      remaining -= n;
    }
    return contents.toByteArray();
  }

  Object readElement(InputStream in) {
    return null;
  }

  void writeElements(int noe, OutputStream out) {
    try {
      ByteArrayOutputStream tmpOut = new ByteArrayOutputStream();
      for (int i = 0; i < noe; i++) {
        writeElement(i, tmpOut);
      }
      out.write(0x30);
      // The length is the buffered byte count, so a zero count gives the tag followed by a zero
      // length.
      encodeLength(out, tmpOut.size());
      tmpOut.writeTo(out);
    }
    catch (IOException ex) {
      throw new TsapiPlatformException(ITsapiException.INTERNAL, 0,
                                       "Encoder: SEQUENCE OF got unexpected IO error");
    }
  }

  void writeElement(int index, OutputStream out) {
  }
  
}
