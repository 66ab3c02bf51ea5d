/*
 * ACS close-stream request, type 3: its body is what SkipCodec.encode writes, and printing shows
 * nothing.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class AcsCloseStream extends AbstractBasePacket
{
   static final int TYPE_CODE = 0x03;


   void writeBody(OutputStream out)
   {
	  SkipCodec.encode(out);
   }

   void printBody( PrintStream out )
   {
   }

   int getType()
   {
      return TYPE_CODE;
   }
}
