// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.Address;
import javax.telephony.Terminal;

public interface RouteEvent extends RouteSessionEvent {
    int SELECT_ROUTE_NORMAL = 0x1;
    int SELECT_ROUTE_LEAST_COST = 0x2;
    int SELECT_ROUTE_EMERGENCY = 0x3;
    int SELECT_ROUTE_ACD = 0x4;
    int SELECT_ROUTE_USER_DEFINED = 0x5;

    Address getCurrentRouteAddress();
    Address getCallingAddress();
    Terminal getCallingTerminal();
    int getRouteSelectAlgorithm();
    String getSetupInformation();
}
