// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.media.events;

import javax.telephony.events.TermConnEv;

public interface MediaTermConnEv extends MediaCallEv, TermConnEv {}
