// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.MethodNotSupportedException;

public interface RouteSession {
    int ROUTE = 1;
    int ROUTE_USED = 2;
    int ROUTE_END = 3;
    int RE_ROUTE = 4;
    int ROUTE_CALLBACK_ENDED = 5;

    int ERROR_UNKNOWN = 1;
    int ERROR_RESOURCE_BUSY = 2;
    int ERROR_RESOURCE_OUT_OF_SERVICE = 3;

    int CAUSE_NO_ERROR = 0x100;
    int CAUSE_PARAMETER_NOT_SUPPORTED = 0x101;
    int CAUSE_INVALID_DESTINATION = 0x102;
    int CAUSE_ROUTING_TIMER_EXPIRED = 0x103;
    int CAUSE_UNSPECIFIED_ERROR = 0x104;

    RouteAddress getRouteAddress();
    void selectRoute(String[] routeSelected) throws MethodNotSupportedException;
    void endRoute(int errorValue);
    int getState();
    int getCause();
}
