package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class DataRequestMessage extends AbstractTccBase {

  short kind;
  String name;
  String label;
  byte[] data;
  String tag;
  short flags;
  String address;
  String extra;
  String extraText;

  /**
   * Stores the data array reference as given. Any change to that array before encoding is sent.
   */
  DataRequestMessage(short kind,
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
   * The field order here is the wire order, and reordering it breaks decoding at the receiver.
   * Null values are left to the codecs.
   */
  void encodeBody(OutputStream out) {
    ShortCodec.writeShort(kind, out);
    StringCodec.writeString(name, out);
    StringCodec.writeString(label, out);
    ByteArrayCodec.writeBytes(data, out);
    StringCodec.writeString(tag, out);
    ShortCodec.writeShort(flags, out);
    StringCodec.writeString(address, out);
    StringCodec.writeString(extra, out);
    StringCodec.writeString(extraText, out);
  }

  void printBody(PrintStream ps) {
  }

  static final int MSG_TYPE = 1;

  int getMessageType() {
    return MSG_TYPE;
  }

}
