/*
 * Call object over CallBase, created from a provider with call ID 0, from a connection ID or call
 * ID, or from an existing CallHandle.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * This class implements the Call interface.
 */
class CallImpl extends CallBase implements LucentV5Call
{
	public boolean equals( Object o )
	{
		if ( o instanceof CallImpl )
		{
			CallHandle ch = callHandle;
			// Equals follows one replacement step and keeps the result in callHandle. The other
			// call's handle is compared without that step.
			if ( ch.replacement != null )
				ch = ch.replacement;
			callHandle = ch;
			return ch.equals( ( (CallImpl) o ).callHandle );
		}
		else
			return false;
	}
	
	protected void finalize()
	{
		super.finalize();
	}
	

  
  CallImpl(ProviderBase pi)
  {
    super( pi, 0x00000000 );
  }
  
  CallImpl(ProviderBase pi, ConnectionID connId)
  {
    super( pi, connId );
  }
  
  CallImpl(ProviderBase pi, int callId)
  {
    super( pi, callId );
  }
  
  CallImpl(ProviderImpl pi, ConnectionID connID)
  {
    super(pi, connID);
  }
  
  CallImpl(CallHandle ch)
  {
     super(ch);
  }
  
}
