// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol.events;

public interface CallCtlConnEstablishedEv extends CallCtlConnEv {
    int ID = 206;
}
