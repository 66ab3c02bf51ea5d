// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter;

import javax.telephony.*;

public interface CallCenterCall extends Call {
    int MIN_RINGS = 2;
    int MAX_RINGS = 15;

    int ANSWERING_TREATMENT_PROVIDER_DEFAULT = 1;
    int ANSWERING_TREATMENT_DROP = 2;
    int ANSWERING_TREATMENT_CONNECT = 3;
    int ANSWERING_TREATMENT_NONE = 4;

    int ENDPOINT_ANY = 1;
    int ENDPOINT_ANSWERING_MACHINE = 2;
    int ENDPOINT_HUMAN_INTERVENTION = 3;

    Connection[] connectPredictive(Terminal originatorTerminal, Address originatorAddress,
        String destination, int connectionState, int maxRings, int treatment, int endpointType)
        throws ResourceUnavailableException, PrivilegeViolationException, InvalidPartyException,
        InvalidArgumentException, InvalidStateException, MethodNotSupportedException;
    CallCenterTrunk[] getTrunks();
}
