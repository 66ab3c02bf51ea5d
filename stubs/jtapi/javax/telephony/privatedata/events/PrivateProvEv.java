// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.privatedata.events;

import javax.telephony.events.ProvEv;

public interface PrivateProvEv extends ProvEv {
    int ID = 602;

    Object getPrivateData();
}
