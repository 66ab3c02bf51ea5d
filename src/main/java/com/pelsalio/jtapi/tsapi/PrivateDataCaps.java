/*
 * Reports fixed private-data capabilities: setting, getting and sending always return true. None
 * of the three methods consults the stored ApiCapabilities reference.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.privatedata.capabilities.PrivateDataCapabilities;

class PrivateDataCaps implements PrivateDataCapabilities
{
   ApiCapabilities provider;

   PrivateDataCaps(ApiCapabilities set)
   {
      provider = set;
   }

   public boolean canSetPrivateData()
   {
      return true;
   }

   public boolean canGetPrivateData()
   {
      return true;
   }

   public boolean canSendPrivateData()
   {
      return true;
   }
}
