// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ProvInServiceEv extends ProvEv {
    int ID = 111;
}
