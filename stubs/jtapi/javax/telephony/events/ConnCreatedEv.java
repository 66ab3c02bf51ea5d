// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ConnCreatedEv extends ConnEv {
    int ID = 106;
}
