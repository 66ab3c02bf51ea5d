// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.MethodNotSupportedException;

public interface ACDAddress extends CallCenterAddress {
    Agent[] getLoggedOnAgents() throws MethodNotSupportedException;
    int getNumberQueued() throws MethodNotSupportedException;
}
