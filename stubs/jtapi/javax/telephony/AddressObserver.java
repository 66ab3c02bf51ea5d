// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

import javax.telephony.events.AddrEv;

public interface AddressObserver {
    void addressChangedEvent(AddrEv[] eventList);
}
