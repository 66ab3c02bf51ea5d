// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.events;

public interface ProvShutdownEv extends ProvEv {
    int ID = 114;
}
