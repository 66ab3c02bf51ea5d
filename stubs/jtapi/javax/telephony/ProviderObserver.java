// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

import javax.telephony.events.ProvEv;

public interface ProviderObserver {
    void providerChangedEvent(ProvEv[] eventList);
}
