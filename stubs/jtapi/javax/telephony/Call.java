// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

/**
 * Lacks the JTAPI Call's getCapabilities and its other capability queries.
 */
public interface Call {
    int IDLE = 0x20;
    int ACTIVE = 0x21;
    int INVALID = 0x22;

    Connection[] getConnections();
    Provider getProvider();
    int getState();
    Connection[] connect(Terminal origterm, Address origaddr, String dialedDigits)
        throws ResourceUnavailableException, PrivilegeViolationException, InvalidPartyException,
        InvalidArgumentException, InvalidStateException, MethodNotSupportedException;
    void addObserver(CallObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
    CallObserver[] getObservers();
    void removeObserver(CallObserver observer);
}
