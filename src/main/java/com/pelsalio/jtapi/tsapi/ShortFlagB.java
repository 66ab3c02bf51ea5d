/*
 * Short codec that defines seven named values, KIND_1 to KIND_7, numbered 1 to 7 in order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ShortFlagB extends ShortCodec
{
	static final short KIND_1 = 0x01;
	static final short KIND_2 = 0x02;                                       
   static final short KIND_3 = 0x03;
   static final short KIND_4 = 0x04;
   static final short KIND_5 = 0x05;
   static final short KIND_6 = 0x06;
   static final short KIND_7 = 0x07;

   static void print( short n, String label, String prefix, PrintStream out )
   {
   	
   }
}
