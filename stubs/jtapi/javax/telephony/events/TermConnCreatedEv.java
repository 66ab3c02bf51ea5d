// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface TermConnCreatedEv extends TermConnEv {
    int ID = 116;
}
