// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException() {
    }

    public InvalidArgumentException(String s) {
        super(s);
    }
}
