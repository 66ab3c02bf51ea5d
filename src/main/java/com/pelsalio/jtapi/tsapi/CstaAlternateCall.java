/*
 * Encodes an alternate-call request under type code 0x01, with two connection IDs written in
 * order, each as a BER SEQUENCE.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class CstaAlternateCall extends AbstractObjectPacket
{
   static final int TYPE_CODE = 0x01;

   ConnectionID first;
   ConnectionID second;

   CstaAlternateCall( ConnectionID c1, ConnectionID c2 )
   {
      first = c1;
      second = c2;
   }
   
   void writeBody(OutputStream out)
   {
      // A null connection is sent as a default-constructed ConnectionID, so the body always holds
      // two SEQUENCEs in the same order.
      ConnectionIdBase id = (first != null)? first : new ConnectionID();
      id.encode(out);
      id = (second != null)? second : new ConnectionID();
      id.encode(out);
   }

   void printBody( PrintStream out )
   {
      
   }

   int getType()
   {
      return TYPE_CODE;
   }
}
