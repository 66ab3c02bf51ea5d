// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ConnUnknownEv extends ConnEv {
    int ID = 110;
}
