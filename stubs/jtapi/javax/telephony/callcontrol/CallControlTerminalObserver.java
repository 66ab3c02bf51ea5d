// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

import javax.telephony.TerminalObserver;

public interface CallControlTerminalObserver extends TerminalObserver {}
