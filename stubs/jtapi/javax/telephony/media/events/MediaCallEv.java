// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.media.events;

import javax.telephony.events.CallEv;

public interface MediaCallEv extends MediaEv, CallEv {}
