// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public class PlatformException extends RuntimeException {
    public PlatformException() {
    }

    public PlatformException(String s) {
        super(s);
    }
}
