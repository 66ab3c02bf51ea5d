package com.pelsalio.jtapi.tsapi;

import javax.telephony.privatedata.capabilities.PrivateDataCapabilities;

class PrivateDataCaps implements PrivateDataCapabilities
{
   CounterSet provider;

   PrivateDataCaps(CounterSet set)
   {
      provider = set;
   }

   /**
    * All three capabilities return true whatever provider set is stored.
    */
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
