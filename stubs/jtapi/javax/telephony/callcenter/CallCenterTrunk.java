// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.Call;

public interface CallCenterTrunk {
    int INVALID_TRUNK = 0;
    int VALID_TRUNK = 1;

    int INCOMING_TRUNK = 1;
    int OUTGOING_TRUNK = 2;
    int UNKNOWN_TRUNK = 3;

    String getName();
    int getState();
    int getType();
    Call getCall();
}
