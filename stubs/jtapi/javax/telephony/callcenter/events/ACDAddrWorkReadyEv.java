// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

public interface ACDAddrWorkReadyEv extends ACDAddrEv {
    int ID = 307;
}
