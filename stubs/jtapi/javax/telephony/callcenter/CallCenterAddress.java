// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.Address;

public interface CallCenterAddress extends Address {}
