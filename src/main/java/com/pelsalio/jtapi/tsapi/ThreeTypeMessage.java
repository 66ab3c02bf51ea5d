package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Message with type code 0x03 whose body is written entirely by SkipCodec.
 */
final class ThreeTypeMessage extends AbstractTccBase
{
   static final int TYPE_CODE = 0x03;


   void encodeTo(OutputStream out)
   {
	  SkipCodec.write(out);
   }

   void printBody( PrintStream out )
   {
   }

   int getTypeCode()
   {
      return TYPE_CODE;
   }
}
