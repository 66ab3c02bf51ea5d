// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

import javax.telephony.*;

public interface CallControlTerminal extends Terminal {
    boolean getDoNotDisturb() throws MethodNotSupportedException;
    void setDoNotDisturb(boolean enable) throws MethodNotSupportedException, InvalidStateException;
    TerminalConnection pickup(Connection pickConnection, Address terminalAddress)
        throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
    TerminalConnection pickup(TerminalConnection pickTermConn, Address terminalAddress)
        throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
    TerminalConnection pickup(Address pickAddress, Address terminalAddress)
        throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
    TerminalConnection pickupFromGroup(String pickupGroup, Address terminalAddress)
        throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
    TerminalConnection pickupFromGroup(Address terminalAddress)
        throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException,
        PrivilegeViolationException, ResourceUnavailableException;
}
