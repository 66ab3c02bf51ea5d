// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public class InvalidPartyException extends Exception {
    private int type;

    public InvalidPartyException(int type) {
        this.type = type;
    }

    public InvalidPartyException(int type, String s) {
        super(s);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
