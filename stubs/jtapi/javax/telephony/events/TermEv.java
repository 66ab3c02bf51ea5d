// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

import javax.telephony.Terminal;

public interface TermEv extends Ev {
    Terminal getTerminal();
}
