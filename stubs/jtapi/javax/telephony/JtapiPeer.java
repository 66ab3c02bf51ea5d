// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public interface JtapiPeer {
    String getName();
    String[] getServices();
    Provider getProvider(String providerString) throws ProviderUnavailableException;
}
