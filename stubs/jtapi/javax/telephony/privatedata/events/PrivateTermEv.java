// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.privatedata.events;

import javax.telephony.events.TermEv;

public interface PrivateTermEv extends TermEv {
    int ID = 603;

    Object getPrivateData();
}
