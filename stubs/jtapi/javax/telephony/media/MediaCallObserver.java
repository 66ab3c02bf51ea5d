// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.media;

import javax.telephony.CallObserver;

public interface MediaCallObserver extends CallObserver {}
