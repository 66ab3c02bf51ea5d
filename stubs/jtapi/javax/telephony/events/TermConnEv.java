// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

import javax.telephony.TerminalConnection;

public interface TermConnEv extends CallEv {
    TerminalConnection getTerminalConnection();
}
