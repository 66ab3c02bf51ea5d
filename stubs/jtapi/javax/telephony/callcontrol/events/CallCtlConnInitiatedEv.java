// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

public interface CallCtlConnInitiatedEv extends CallCtlConnEv {
    int ID = 208;
}
