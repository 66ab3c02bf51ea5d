/*
 * Int codec for bit flags. FLAG_MIN through FLAG_E are single bits running from bit 31 down to bit
 * 26, and write encodes a value with TYPE_CODE 6.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class FlagMessageB extends IntCodec
{
   static final int FLAG_MIN = 0x80000000;
	static final int FLAG_A	= 0x40000000;
	static final int FLAG_B	= 0x20000000;
   static final int FLAG_C	= 0x10000000;
   static final int FLAG_D	= 0x08000000;
   static final int FLAG_E	= 0x04000000;
   static final int TYPE_CODE = 0x06;

   static void write( int n, OutputStream out )
   {
      encode(n,TYPE_CODE,out);
   }

   static void print( int n, String label, String prefix, PrintStream out )
   {
   	
   }
}
