/*
 * Wraps the device of an address event and passes the cause, meta code, private data and event
 * package on to EventBase.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.privatedata.events.PrivateAddrEv;

/**
 * Base of address events. address wraps the TsapiDevice and stays null when none is given.
 */
abstract class AddressEventBase extends EventBase
  implements PrivateAddrEv
{
  Address address;

  public abstract int getID();

  public final Address getAddress()
  {
    return this.address;
  }

  /**
   * The last argument is the event package; AddressEventDispatcher.enqueue drops any event whose
   * package its observer has not enabled.
   */
  AddressEventBase(TsapiDevice paramCallObject, int paramInt1, int paramInt2, Object paramObject, int paramInt3) {
    super(paramInt1, paramInt2, paramObject, paramInt3);
    if (paramCallObject != null)
    {
      this.address = ((Address)ObjectWrapper.wrap(paramCallObject, true));
    }
  }

  /**
   * Package 0 is the core package, which every dispatcher enables.
   */
  AddressEventBase(TsapiDevice paramCallObject, int paramInt1, int paramInt2, Object paramObject)
  {
    this(paramCallObject, paramInt1, paramInt2, paramObject, 0);
  }
}
