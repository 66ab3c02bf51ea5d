package com.pelsalio.jtapi.tsapi;

import javax.telephony.Call;
import javax.telephony.callcenter.CallCenterTrunk;

/**
 * Trunk view over a TsapiTrunk; equality and hash code both come from that entry.
 */
final class CallCenterTrunkImpl implements CallCenterTrunk
{
   TsapiTrunk trunkState;
   String name;

   public synchronized String getName() {
      return name;
   }

   public synchronized int getState() {
      return trunkState.state;
   }

   public int getType() {
      return trunkState.type;
   }

   /**
    * Returns null when the entry has no call; otherwise returns the wrapped call.
    */
   public Call getCall()
   {
      CallHandle ch = trunkState.call;
      return (ch!=null)? (Call) ObjectWrapper.wrap(ch,false) : null;
   }

   public int hashCode()
   {
      return trunkState.hashCode();
   }

   public boolean equals(Object o) {
      if ( o instanceof CallCenterTrunkImpl )
         return trunkState.equals( ((CallCenterTrunkImpl)o).trunkState );
      return false;
   }

	/**
	 * Looks up the entry by name in the provider and throws TsapiPlatformException when there is
	 * none.
	 */
	CallCenterTrunkImpl( ProviderImpl p, String entry)
	{
		trunkState = p.getTrunk( entry );
		if( null == trunkState )
			throw new TsapiPlatformException( 4, 0, "could not create trunk");

		name = entry;
	}

	/**
	 * The name comes from the entry itself.
	 */
	CallCenterTrunkImpl( TsapiTrunk t )
	{
		trunkState = t;
		name = trunkState.name;
	}
	
	/** Returns the internal rep. of the trunk.
	 
	 * @return TsapiTrunk for this trunk
	 *  
	 */	
	TsapiTrunk getTrunkState()
	{
		return trunkState;
	}
}
