// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

/**
 * Lacks the JTAPI Connection's getCapabilities query.
 */
public interface Connection {
    int IDLE = 0x30;
    int INPROGRESS = 0x31;
    int ALERTING = 0x32;
    int CONNECTED = 0x33;
    int DISCONNECTED = 0x34;
    int FAILED = 0x35;
    int UNKNOWN = 0x36;

    int getState();
    Call getCall();
    Address getAddress();
    TerminalConnection[] getTerminalConnections();
    void disconnect() throws PrivilegeViolationException, ResourceUnavailableException,
        MethodNotSupportedException, InvalidStateException;
}
