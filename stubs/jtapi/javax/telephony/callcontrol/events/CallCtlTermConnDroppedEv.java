// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

public interface CallCtlTermConnDroppedEv extends CallCtlTermConnEv {
    int ID = 215;
}
