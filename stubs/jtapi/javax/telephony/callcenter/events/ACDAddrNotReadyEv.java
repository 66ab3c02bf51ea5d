// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

public interface ACDAddrNotReadyEv extends ACDAddrEv {
    int ID = 303;
}
