// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface CallObservationEndedEv extends CallEv {
    int ID = 103;

    Object getEndedObject();
}
