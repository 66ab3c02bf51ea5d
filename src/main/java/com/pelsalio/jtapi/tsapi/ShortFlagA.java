/*
 * Short codec that names two values, FLAG_MIN as 0 and FLAG_SET as 1.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

final class ShortFlagA extends ShortCodec
{
   static final short FLAG_MIN = 0x00;
	static final short FLAG_SET = 0x01;

   static void print( short n, String label, String prefix, PrintStream out )
   {
   	
   }
}
