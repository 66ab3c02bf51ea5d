// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface TermConnRingingEv extends TermConnEv {
    int ID = 119;
}
