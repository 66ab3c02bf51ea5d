// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface CallActiveEv extends CallEv {
    int ID = 101;
}
