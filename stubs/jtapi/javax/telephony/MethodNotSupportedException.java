// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public class MethodNotSupportedException extends Exception {
    public MethodNotSupportedException() {
    }

    public MethodNotSupportedException(String s) {
        super(s);
    }
}
