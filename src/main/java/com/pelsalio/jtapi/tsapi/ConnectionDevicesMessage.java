/*
 * Decodes a type-0x3c message into a connection ID, calling and called extended device IDs and two
 * shorts. decode creates the instance and readFrom drives readBody.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

/**
 * Message 60.
 */
final class ConnectionDevicesMessage extends AbstractDeviceMessage
{
   static final int TYPE_CODE = 0x3c;

   static ConnectionDevicesMessage decode( InputStream in )
   {
      ConnectionDevicesMessage msg = new ConnectionDevicesMessage();
      msg.readFrom(in);
      return msg;
   }


    ConnectionID connectionId;
	ExtendedDeviceID callingDevice;
	ExtendedDeviceID calledDevice;
	short firstShort;
	short secondShort;
	
    /**
     * Fields are read in wire order. Reordering these calls would misalign every field that
     * follows.
     */
    void readBody( InputStream in )
    {
	connectionId = ConnectionID.decode(in);
	callingDevice = ExtendedDeviceID.decode(in);
	calledDevice = ExtendedDeviceID.decode(in);
	firstShort = ShortCodec.decode(in);
	secondShort = ShortCodec.decode(in);
    }

   void printBody( PrintStream out )
   {
   }

   int getTypeCode()
   {
      return TYPE_CODE;
   }
}
