// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.privatedata.capabilities;

public interface PrivateDataCapabilities {
    boolean canSetPrivateData();
    boolean canGetPrivateData();
    boolean canSendPrivateData();
}
