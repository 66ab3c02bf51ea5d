// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.events.ConnEv;

public interface CallCentConnEv extends CallCentCallEv, ConnEv {}
