// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

public interface CallCtlTermDoNotDisturbEv extends CallCtlTermEv {
    int ID = 221;

    boolean getDoNotDisturbState();
}
