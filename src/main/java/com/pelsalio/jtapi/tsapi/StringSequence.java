/*
 * Decodes a string sent as a SEQUENCE OF integers, one for each character. The inherited loop
 * collects Character objects, which readElements then copies into a char array.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class StringSequence extends SequenceOf {

  char[] chars;

  static String decodeString(InputStream in) {
    StringSequence seq = new StringSequence();
    seq.readElements(in);
    String retValue = null;
    // An empty sequence yields null instead of an empty string.
    if (seq.chars.length > 0) {
      retValue = new String(seq.chars);
    }
    return retValue;
  }

  void readElements(InputStream in) {
    super.readElements(in);
    chars = new char[elements.size()];
    for (int i =0; i < chars.length; i++) {
      chars[i] = ((Character)elements.elementAt(i)).charValue();
    }
  }

  Object readElement(InputStream in) {
    int value = IntCodec.decode(in);
    // The int is narrowed to char and keeps its low 16 bits; for example, 65 becomes 'A' and 65601
    // also becomes 'A'.
    Character character = new Character((char)value);
    return character;
  }

  static void logString(String string, String dir, String type, PrintStream ps) {}
  
}
