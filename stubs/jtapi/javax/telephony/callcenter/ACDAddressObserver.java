// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.AddressObserver;

public interface ACDAddressObserver extends AddressObserver {}
