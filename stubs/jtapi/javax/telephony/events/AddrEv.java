// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

import javax.telephony.Address;

public interface AddrEv extends Ev {
    Address getAddress();
}
