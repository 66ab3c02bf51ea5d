// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.events.CallEv;

public interface CallCentCallEv extends CallCentEv, CallEv {}
