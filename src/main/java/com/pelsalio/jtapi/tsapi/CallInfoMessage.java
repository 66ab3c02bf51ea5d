/*
 * Decodes a type-42 message. readFrom fills the trunk group, lookahead, user-entered code and
 * user-to-user fields, then promoteTrunk turns a present trunk group into a trunk object looked up
 * through the provider.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

class CallInfoMessage extends TsapiMessage
{
   static final int TYPE_CODE = 42;

   CallInfoMessage( ProviderImpl p )
   {
      provider = p;
   }

   static CallInfoMessage decode( InputStream in, ProviderImpl p )
   {
      CallInfoMessage msg = new CallInfoMessage(p);
      msg.readFrom(in);
      // Must run after readFrom, because it reads the trunkGroup field that readFrom fills.
      msg.promoteTrunk(p);
      return msg;
   }

    String trunkGroup;
    LookaheadInfo lookaheadInfo;
    UserEnteredCode userEnteredCode;
    UserToUserInfo userInfo;
    CallCenterTrunkImpl trunk;

    void readBody( InputStream in )
    {
	trunkGroup = StringCodec.decode(in);
	lookaheadInfo = decodeLookahead(in,provider);
	userEnteredCode = UserEnteredCode.decode(in,provider);
	userInfo = UserToUserInfo.decode(in,provider);
    }

    void promoteTrunk( ProviderImpl p )
    {
	if (trunkGroup != null)
	{
	    // The member is always 0, so group "17" looks up entry "17:0". An unknown entry throws
	    // TsapiPlatformException.
	    String p_address = trunkGroup + ":0";
	    trunk = new CallCenterTrunkImpl(p,p_address);
	}
    }

   void printBody( PrintStream out )
   {
   }

   int getTypeCode()
   {
      return TYPE_CODE;
   }
}
