/*
 * Decodes a type-0x3b message that carries original-call information and an extended device ID. It
 * then promotes the device ID through the provider into a DeviceAddressImpl.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class DeviceInfoMessage3 extends TsapiMessage
{
   static final int TYPE_CODE = 0x3b;

   DeviceInfoMessage3( ProviderImpl p )
   {
      provider = p;
   }

   static DeviceInfoMessage3 decode( InputStream in, ProviderImpl p )
   {
      DeviceInfoMessage3 msg = new DeviceInfoMessage3(p);
      msg.readFrom(in);
      // Runs after readFrom, so device is already filled. A null device leaves deviceAddress null.
      msg.promoteDevice(p);
      return msg;
   }

    OriginalCallInfo originalCallInfo;
    ExtendedDeviceID device;
    DeviceAddressImpl deviceAddress;

    void readBody( InputStream in )
    {
	// Needs provider, which the constructor sets before readFrom runs.
	originalCallInfo = decodeOriginalCall(in,provider);
	device = ExtendedDeviceID.decode(in);
    }

    void promoteDevice( ProviderImpl p )
    {
	if (device != null)
	    deviceAddress = (DeviceAddressImpl) (device.promote(p));
    }

   void printBody( PrintStream out )
   {
   }

   int getTypeCode()
   {
      return TYPE_CODE;
   }
}
