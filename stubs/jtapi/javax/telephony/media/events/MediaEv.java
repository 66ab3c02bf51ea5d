// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.media.events;

import javax.telephony.events.Ev;

public interface MediaEv extends Ev {}
