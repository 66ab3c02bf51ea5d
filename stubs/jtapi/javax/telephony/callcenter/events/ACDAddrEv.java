// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.callcenter.Agent;
import javax.telephony.events.AddrEv;

public interface ACDAddrEv extends CallCentEv, AddrEv {
    Agent getAgent();
}
