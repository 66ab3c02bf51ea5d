// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface AddrObservationEndedEv extends AddrEv {
    int ID = 100;
}
