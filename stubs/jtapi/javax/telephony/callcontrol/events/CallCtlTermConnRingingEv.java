// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

public interface CallCtlTermConnRingingEv extends CallCtlTermConnEv {
    int ID = 218;
}
