// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

import javax.telephony.events.AddrEv;

public interface CallCtlAddrEv extends CallCtlEv, AddrEv {}
