package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnHeldEv;

class TermConnHeldEvent extends CallCtlTermConnEventBase
        implements CallCtlTermConnHeldEv, ITsapiCallInfo
{
  /**
   * Final, so subclasses of this non-final class keep ID 216.
   */
  public final int getID()
  {
    return 216;
  }

  TermConnHeldEvent(CallBase2 paramCallBase2, CallObject paramCallObject1, CallObject paramCallObject2, CallObject paramCallObject3, CallObject paramCallObject4, int paramInt1, int paramInt2, Object paramObject)
  {
    super(paramCallBase2, paramCallObject1, paramCallObject2, paramCallObject3, paramCallObject4, paramInt1, paramInt2, paramObject);
  }
}
