// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

import javax.telephony.events.TermEv;

public interface TerminalObserver {
    void terminalChangedEvent(TermEv[] eventList);
}
