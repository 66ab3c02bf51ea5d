// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.MethodNotSupportedException;
import javax.telephony.Provider;

public interface CallCenterProvider extends Provider {
    RouteAddress[] getRouteableAddresses() throws MethodNotSupportedException;
    ACDAddress[] getACDAddresses() throws MethodNotSupportedException;
    ACDManagerAddress[] getACDManagerAddresses() throws MethodNotSupportedException;
}
