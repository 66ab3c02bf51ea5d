// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.privatedata.events;

import javax.telephony.events.CallEv;

public interface PrivateCallEv extends CallEv {
    int ID = 601;

    Object getPrivateData();
}
