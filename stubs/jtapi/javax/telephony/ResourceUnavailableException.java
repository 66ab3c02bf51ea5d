// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

public class ResourceUnavailableException extends Exception {
    private int type;

    public ResourceUnavailableException(int type) {
        this.type = type;
    }

    public ResourceUnavailableException(int type, String s) {
        super(s);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
