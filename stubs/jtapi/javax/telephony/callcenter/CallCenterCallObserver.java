// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.CallObserver;

public interface CallCenterCallObserver extends CallObserver {}
