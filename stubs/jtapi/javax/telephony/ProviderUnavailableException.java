// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public class ProviderUnavailableException extends RuntimeException {
    private int cause;

    public ProviderUnavailableException() {
    }

    public ProviderUnavailableException(String s) {
        super(s);
    }

    public ProviderUnavailableException(int cause, String s) {
        super(s);
        this.cause = cause;
    }

    public int getReason() {
        return cause;
    }
}
