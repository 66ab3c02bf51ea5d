// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public class PrivilegeViolationException extends Exception {
    private int type;

    public PrivilegeViolationException(int type) {
        this.type = type;
    }

    public PrivilegeViolationException(int type, String s) {
        super(s);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
