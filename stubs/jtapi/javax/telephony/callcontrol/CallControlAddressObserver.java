// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

import javax.telephony.AddressObserver;

public interface CallControlAddressObserver extends AddressObserver {}
