// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.TerminalObserver;

public interface AgentTerminalObserver extends TerminalObserver {}
