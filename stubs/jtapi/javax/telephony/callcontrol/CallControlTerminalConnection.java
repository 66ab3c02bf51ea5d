// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

import javax.telephony.*;

public interface CallControlTerminalConnection extends TerminalConnection {
    int IDLE = 0x60;
    int RINGING = 0x61;
    int TALKING = 0x62;
    int HELD = 0x63;
    int BRIDGED = 0x64;
    int INUSE = 0x65;
    int DROPPED = 0x66;
    int UNKNOWN = 0x67;

    int getCallControlState();
    void hold() throws InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
    void unhold() throws InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
    void join() throws InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
    void leave() throws InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
}
