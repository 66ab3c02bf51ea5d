// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

import javax.telephony.*;

public interface CallControlCall extends Call {
    Address getCallingAddress();
    Terminal getCallingTerminal();
    Address getCalledAddress();
    Address getLastRedirectedAddress();
    void drop() throws PrivilegeViolationException, ResourceUnavailableException,
        MethodNotSupportedException, InvalidStateException;
    Connection consult(TerminalConnection termconn, String address)
        throws InvalidStateException, InvalidArgumentException, MethodNotSupportedException,
        ResourceUnavailableException, PrivilegeViolationException, InvalidPartyException;
    void transfer(Call otherCall) throws InvalidArgumentException, InvalidStateException,
        InvalidPartyException, MethodNotSupportedException, PrivilegeViolationException,
        ResourceUnavailableException;
    Connection transfer(String address) throws InvalidArgumentException, InvalidStateException,
        InvalidPartyException, MethodNotSupportedException, PrivilegeViolationException,
        ResourceUnavailableException;
    void conference(Call otherCall) throws InvalidStateException, InvalidArgumentException,
        MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
    void setTransferController(TerminalConnection termconn) throws InvalidArgumentException,
        InvalidStateException, MethodNotSupportedException, ResourceUnavailableException;
    TerminalConnection getTransferController();
    void setConferenceController(TerminalConnection termconn) throws InvalidArgumentException,
        InvalidStateException, MethodNotSupportedException, ResourceUnavailableException;
    TerminalConnection getConferenceController();
}
