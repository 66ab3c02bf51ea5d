// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.MethodNotSupportedException;
import javax.telephony.ResourceUnavailableException;

public interface RouteAddress extends CallCenterAddress {
    String ALL_ROUTE_ADDRESS = "AllRouteAddress";

    void registerRouteCallback(RouteCallback routeCallback)
        throws ResourceUnavailableException, MethodNotSupportedException;
    void cancelRouteCallback(RouteCallback routeCallback);
    RouteCallback[] getRouteCallback();
    RouteSession[] getActiveRouteSessions();
}
