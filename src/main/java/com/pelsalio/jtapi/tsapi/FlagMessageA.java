package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class FlagMessageA extends IntCodec
{
   /**
    * FLAG_MIN is the sign bit alone.
    */
   static final int FLAG_MIN = 0x80000000;
   static final int FLAG_HIGH = 0x40000000;
   static final int TYPE_CODE = 0x02;

   /**
    * Writes the top TYPE_CODE bits of n as a bit string.
    */
   static void write( int n, OutputStream out )
   {
      encode(n,TYPE_CODE,out);
   }

   static void print( int n, String label, String prefix, PrintStream out )
   {
   }
}
