// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ConnFailedEv extends ConnEv {
    int ID = 108;
}
