// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface TermConnDroppedEv extends TermConnEv {
    int ID = 117;
}
