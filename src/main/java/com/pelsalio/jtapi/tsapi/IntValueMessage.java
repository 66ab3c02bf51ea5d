/*
 * Decodes a type-0x52 event whose body is a single int, read with IntCodec into value. decode
 * builds the event and readFrom calls readBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class IntValueMessage extends AbstractTelephonyEvent
{
   static final int TYPE_CODE = 0x52;
   static IntValueMessage decode( InputStream in )
   {
      IntValueMessage msg = new IntValueMessage();
      msg.readFrom(in);
      return msg;
   }

    int value;

    void readBody( InputStream in )
    {
	value = IntCodec.decode(in);
    }

   void printBody( PrintStream out )
   {
   }

   int getTypeCode()
   {
      return TYPE_CODE;
   }
}
