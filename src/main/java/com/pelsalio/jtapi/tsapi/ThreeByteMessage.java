/*
 * Decodes a type-0x74 message whose body is one VersionInfo2, read with VersionInfo2.read into
 * payload. decode creates the message and readFrom drives readBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * Message 116.
 */
final class ThreeByteMessage extends BaseIntMessage
{
   static final int TYPE_CODE = 0x74;

   static ThreeByteMessage decode( InputStream in )
   {
      ThreeByteMessage msg = new ThreeByteMessage();
      msg.readFrom(in);
      return msg;
   }

    VersionInfo2 payload;


    void readBody( InputStream in )
    {
	payload = VersionInfo2.read(in);
    }

   void printBody( PrintStream out )
   {
   }

   int getTypeCode()
   {
      return TYPE_CODE;
   }
}
