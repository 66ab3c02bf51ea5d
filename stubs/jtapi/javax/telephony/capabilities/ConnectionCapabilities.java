// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.capabilities;

public interface ConnectionCapabilities {
    boolean canDisconnect();
}
