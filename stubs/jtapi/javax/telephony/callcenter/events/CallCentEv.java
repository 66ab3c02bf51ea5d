// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.events.Ev;

public interface CallCentEv extends Ev {
    int CAUSE_NO_AVAILABLE_AGENTS = 302;

    int getCallCenterCause();
}
