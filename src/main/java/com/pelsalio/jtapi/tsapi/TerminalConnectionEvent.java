/*
 * Abstract base for call events that expose a TerminalConnection, wrapped from the connection core
 * given to the constructor.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.TerminalConnection;

abstract class TerminalConnectionEvent extends CallEventBase
{
  TerminalConnection terminalConnection;

  public final TerminalConnection getTerminalConnection()
  {
    return this.terminalConnection;
  }

  TerminalConnectionEvent(TsapiConnectionCore paramCallBase2, int paramInt1, int paramInt2, Object paramObject, int paramInt3) {
    super(paramCallBase2, paramInt1, paramInt2, paramObject, paramInt3);

    // A null core leaves terminalConnection null, so getTerminalConnection then returns null. The
    // four-argument constructor passes 0 as the last int.
    if (paramCallBase2 != null)
    {
      this.terminalConnection = ((TerminalConnection)ObjectWrapper.wrap(paramCallBase2, false));
    }
  }

  TerminalConnectionEvent(TsapiConnectionCore paramCallBase2, int paramInt1, int paramInt2, Object paramObject)
  {
    this(paramCallBase2, paramInt1, paramInt2, paramObject, 0);
  }
}
