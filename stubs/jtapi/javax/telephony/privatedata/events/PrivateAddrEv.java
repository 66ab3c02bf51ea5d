// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.privatedata.events;

import javax.telephony.events.AddrEv;

public interface PrivateAddrEv extends AddrEv {
    int ID = 600;

    Object getPrivateData();
}
