/*
 * ACS open-stream request, type 1: the constructor stores the nine fields as given, and writeBody
 * encodes each of them, in declaration order, as one item of the body.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class AcsOpenStream extends AbstractBasePacket {

  short kind;
  String name;
  String label;
  byte[] data;
  String tag;
  short flags;
  String address;
  String extra;
  String extraText;

  AcsOpenStream(short kind,
                     String name,
                     String label,
                     byte[] data,
                     String tag,
                     short flags,
                     String address,
                     String extra,
                     String extraText) {
    super();
    this.kind = kind;
    this.name = name;
    this.label = label;
    this.data = data;
    this.tag = tag;
    this.flags = flags;
    this.address = address;
    this.extra = extra;
    this.extraText = extraText;
  }

  /**
   * Items are written back to back in this fixed order, so changing the order changes the bytes
   * sent.
   */
  void writeBody(OutputStream out) {
    ShortCodec.encode(kind, out);
    StringCodec.encode(name, out);
    StringCodec.encode(label, out);
    // A null data array goes out as an empty OCTET STRING, tag 0x04 with length 0.
    ByteArrayCodec.encode(data, out);
    StringCodec.encode(tag, out);
    ShortCodec.encode(flags, out);
    StringCodec.encode(address, out);
    StringCodec.encode(extra, out);
    StringCodec.encode(extraText, out);
  }

  void printBody(PrintStream ps) {
  }

  static final int MSG_TYPE = 1;

  int getType() {
    return MSG_TYPE;
  }

}
