// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

import javax.telephony.callcenter.CallCenterTrunk;

public interface CallCentTrunkEv extends CallCentCallEv {
    CallCenterTrunk getTrunk();
}
