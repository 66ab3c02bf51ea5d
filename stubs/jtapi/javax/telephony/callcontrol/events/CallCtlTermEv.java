// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

import javax.telephony.events.TermEv;

public interface CallCtlTermEv extends CallCtlEv, TermEv {}
