// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface CallInvalidEv extends CallEv {
    int ID = 102;
}
