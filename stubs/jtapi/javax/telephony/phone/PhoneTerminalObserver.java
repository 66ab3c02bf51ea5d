// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.phone;

import javax.telephony.TerminalObserver;

public interface PhoneTerminalObserver extends TerminalObserver {}
