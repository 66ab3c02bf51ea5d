// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

import javax.telephony.events.CallEv;

public interface CallObserver {
    void callChangedEvent(CallEv[] eventList);
}
