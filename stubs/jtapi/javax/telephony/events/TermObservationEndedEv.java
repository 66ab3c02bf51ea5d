// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface TermObservationEndedEv extends TermEv {
    int ID = 121;
}
