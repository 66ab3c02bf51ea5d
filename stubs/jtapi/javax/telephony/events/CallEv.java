// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

import javax.telephony.Call;

public interface CallEv extends Ev {
    Call getCall();
}
