// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ConnAlertingEv extends ConnEv {
    int ID = 104;
}
