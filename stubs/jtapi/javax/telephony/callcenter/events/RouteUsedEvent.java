// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.Address;
import javax.telephony.Terminal;

public interface RouteUsedEvent extends RouteSessionEvent {
    Address getRouteUsed();
    Terminal getCallingTerminal();
    Address getCallingAddress();
    boolean getDomain();
}
