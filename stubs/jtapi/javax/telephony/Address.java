// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

/**
 * Lacks the JTAPI Address's getCapabilities and its other capability queries.
 */
public interface Address {
    String getName();
    Provider getProvider();
    Terminal[] getTerminals();
    Connection[] getConnections();
    void addObserver(AddressObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
    AddressObserver[] getObservers();
    void removeObserver(AddressObserver observer);
    void addCallObserver(CallObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
    CallObserver[] getCallObservers();
    void removeCallObserver(CallObserver observer);
}
