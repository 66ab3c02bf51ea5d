// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.MethodNotSupportedException;

public interface ACDManagerAddress extends CallCenterAddress {
    ACDAddress[] getACDAddresses() throws MethodNotSupportedException;
}
