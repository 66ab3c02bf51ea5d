// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

import javax.telephony.capabilities.*;

/**
 * Lacks JTAPI's getCapabilities and the per-terminal capability getters.
 */
public interface Provider {
    int IN_SERVICE = 0x10;
    int OUT_OF_SERVICE = 0x11;
    int SHUTDOWN = 0x12;

    int getState();
    String getName();
    Call[] getCalls() throws ResourceUnavailableException;
    Address getAddress(String number) throws InvalidArgumentException;
    Address[] getAddresses() throws ResourceUnavailableException;
    Terminal[] getTerminals() throws ResourceUnavailableException;
    Terminal getTerminal(String name) throws InvalidArgumentException;
    void shutdown();
    Call createCall() throws ResourceUnavailableException, InvalidStateException,
        PrivilegeViolationException, MethodNotSupportedException;
    void addObserver(ProviderObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
    ProviderObserver[] getObservers();
    void removeObserver(ProviderObserver observer);
    ProviderCapabilities getProviderCapabilities();
    CallCapabilities getCallCapabilities();
    AddressCapabilities getAddressCapabilities();
    TerminalCapabilities getTerminalCapabilities();
    ConnectionCapabilities getConnectionCapabilities();
    TerminalConnectionCapabilities getTerminalConnectionCapabilities();
}
