// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

public interface CallCentConnInProgressEv extends CallCentConnEv {
    int ID = 319;
}
