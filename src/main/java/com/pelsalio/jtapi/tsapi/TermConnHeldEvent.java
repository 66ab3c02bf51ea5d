/*
 * Implements JTAPI's CallCtlTermConnHeldEv and ITsapiCallInfo with a final getID of 216. The
 * constructor forwards the connection core, four devices, two ints and an object unchanged to
 * CallCtlTermConnEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcontrol.events.CallCtlTermConnHeldEv;

class TermConnHeldEvent extends CallCtlTermConnEventBase
        implements CallCtlTermConnHeldEv, ITsapiCallInfo
{
  public final int getID()
  {
    return 216;
  }

  TermConnHeldEvent(TsapiConnectionCore paramCallBase2, TsapiDevice paramCallObject1, TsapiDevice paramCallObject2, TsapiDevice paramCallObject3, TsapiDevice paramCallObject4, int paramInt1, int paramInt2, Object paramObject)
  {
    super(paramCallBase2, paramCallObject1, paramCallObject2, paramCallObject3, paramCallObject4, paramInt1, paramInt2, paramObject);
  }
}
