// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

import javax.telephony.Provider;

public interface ProvEv extends Ev {
    Provider getProvider();
}
