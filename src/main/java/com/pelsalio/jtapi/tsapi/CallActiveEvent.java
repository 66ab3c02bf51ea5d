/*
 * Implements JTAPI's CallActiveEv with getID fixed at 101, forwarding all constructor arguments
 * unchanged to CallEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.CallActiveEv;

final class CallActiveEvent extends CallEventBase
  implements CallActiveEv
{
  public int getID()
  {
    return 101;
  }

  CallActiveEvent(CallHandle paramCallHandle, int paramInt1, int paramInt2, Object paramObject)
  {
    super(paramCallHandle, paramInt1, paramInt2, paramObject);
  }
}
