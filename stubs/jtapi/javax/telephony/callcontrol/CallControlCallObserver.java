// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

import javax.telephony.CallObserver;

public interface CallControlCallObserver extends CallObserver {}
