// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

public interface CallCentTrunkInvalidEv extends CallCentTrunkEv {
    int ID = 318;
}
