/*
 * Implements JTAPI's ACDAddrBusyEv with getID fixed at 300, and the constructor forwards device,
 * agent, two ints and an object unchanged to ACDAddressEventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.events.ACDAddrBusyEv;

final class AddressBusyEvent extends ACDAddressEventBase
  implements ACDAddrBusyEv
{
  public int getID()
  {
    return 300;
  }

  AddressBusyEvent(TsapiDevice paramCallObject, TsapiAgent paramTsapiAgent, int paramInt1, int paramInt2, Object paramObject)
  {
    super(paramCallObject, paramTsapiAgent, paramInt1, paramInt2, paramObject);
  }
}
