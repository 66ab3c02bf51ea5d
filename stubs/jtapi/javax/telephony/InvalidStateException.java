// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony;

/**
 * Unlike JTAPI, this stub defines no object-type constants such as PROVIDER_OBJECT.
 */
public class InvalidStateException extends Exception {
    private Object object;
    private int type;
    private int state;

    public InvalidStateException(Object object, int type, int state) {
        this.object = object;
        this.type = type;
        this.state = state;
    }

    public InvalidStateException(Object object, int type, int state, String s) {
        super(s);
        this.object = object;
        this.type = type;
        this.state = state;
    }

    public Object getObject() {
        return object;
    }

    public int getObjectType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
