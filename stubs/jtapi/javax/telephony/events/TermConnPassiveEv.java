// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface TermConnPassiveEv extends TermConnEv {
    int ID = 118;
}
