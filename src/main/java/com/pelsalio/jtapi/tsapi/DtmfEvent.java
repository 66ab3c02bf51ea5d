package com.pelsalio.jtapi.tsapi;

import javax.telephony.TerminalConnection;
import javax.telephony.media.events.MediaTermConnDtmfEv;

/**
 * Carries one DTMF digit, which is fixed at construction.
 */
final class DtmfEvent extends CallEventBase implements MediaTermConnDtmfEv {

  char digit;

  /**
   * Identify the type of event.
   *
   * @return the event ID.
   */
  public int getID() {
    // Fixed event ID 401.
    return 401;
  }
    
  /**
   * Returns the DTMF digit of this event.
   *
   * @return  DTMF digit generated at Terminal.
   */

  public char getDtmfDigit()
  {
    return digit;
  }

  public TerminalConnection getTerminalConnection() {
    return null;
  }

  DtmfEvent(CallHandle callHandle, char digit, int metaEventCause, int metaEventCode, Object source)
  {
    super(callHandle,metaEventCause,metaEventCode,source,3);
    this.digit = digit;
  }

}
