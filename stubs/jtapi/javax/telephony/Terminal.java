// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

/**
 * Lacks the JTAPI Terminal's getCapabilities and its other capability queries.
 */
public interface Terminal {
    String getName();
    Provider getProvider();
    Address[] getAddresses();
    TerminalConnection[] getTerminalConnections();
    void addObserver(TerminalObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
    TerminalObserver[] getObservers();
    void removeObserver(TerminalObserver observer);
    void addCallObserver(CallObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
    CallObserver[] getCallObservers();
    void removeCallObserver(CallObserver observer);
}
