// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

import javax.telephony.Address;
import javax.telephony.Terminal;
import javax.telephony.events.CallEv;

public interface CallCtlCallEv extends CallCtlEv, CallEv {
    Address getCallingAddress();
    Terminal getCallingTerminal();
    Address getCalledAddress();
    Address getLastRedirectedAddress();
}
