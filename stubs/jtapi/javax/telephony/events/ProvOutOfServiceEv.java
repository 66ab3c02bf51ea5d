// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ProvOutOfServiceEv extends ProvEv {
    int ID = 113;
}
