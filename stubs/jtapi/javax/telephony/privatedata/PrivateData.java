// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.privatedata;

public interface PrivateData {
    void setPrivateData(Object data);
    Object getPrivateData();
    Object sendPrivateData(Object data);
}
