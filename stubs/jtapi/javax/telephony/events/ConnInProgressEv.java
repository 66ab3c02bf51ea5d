// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ConnInProgressEv extends ConnEv {
    int ID = 109;
}
