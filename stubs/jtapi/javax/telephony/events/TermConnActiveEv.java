// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface TermConnActiveEv extends TermConnEv {
    int ID = 115;
}
