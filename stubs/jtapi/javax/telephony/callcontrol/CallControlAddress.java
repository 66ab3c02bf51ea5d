// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

import javax.telephony.*;

public interface CallControlAddress extends Address {
    void setForwarding(CallControlForwarding[] instructions)
        throws MethodNotSupportedException, InvalidStateException, InvalidArgumentException;
    CallControlForwarding[] getForwarding() throws MethodNotSupportedException;
    void cancelForwarding() throws MethodNotSupportedException, InvalidStateException;
    boolean getDoNotDisturb() throws MethodNotSupportedException;
    void setDoNotDisturb(boolean enable) throws MethodNotSupportedException, InvalidStateException;
    boolean getMessageWaiting() throws MethodNotSupportedException;
    void setMessageWaiting(boolean enable) throws MethodNotSupportedException, InvalidStateException;
}
