/*
 * Decodes a type-0x19 message whose body is six ints, read in sequence into first through sixth.
 * The constructor stores the provider before readFrom runs.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class CountersMessage extends TsapiMessage
{
   static final int TYPE_CODE = 0x19;
   
   CountersMessage( ProviderImpl p )
   {
      provider = p;
   }

   static CountersMessage decode( InputStream in, ProviderImpl p )
   {
      CountersMessage msg = new CountersMessage(p);
      msg.readFrom(in);
      return msg;
   }



    int first;
	int second;
	int third;
	int fourth;
	int fifth;
	int sixth;

    /**
     * Order matters, because each IntCodec.decode consumes the next int from the stream.
     */
    void readBody( InputStream in )
    {
	first = IntCodec.decode(in);
	second = IntCodec.decode(in);
	third = IntCodec.decode(in);
	fourth = IntCodec.decode(in);
	fifth = IntCodec.decode(in);
	sixth = IntCodec.decode(in);
    }

   void printBody( PrintStream out )
   {
   }

   int getTypeCode()
   {
      return TYPE_CODE;
   }
}
