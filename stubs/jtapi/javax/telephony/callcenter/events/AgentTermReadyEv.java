// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcenter.events;

public interface AgentTermReadyEv extends AgentTermEv {
    int ID = 312;
}
