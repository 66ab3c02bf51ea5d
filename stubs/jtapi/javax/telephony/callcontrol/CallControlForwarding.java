// Stand-in for the JTAPI API (javax.telephony); not the real library.
package javax.telephony.callcontrol;

public class CallControlForwarding {
    public static final int FORWARD_UNCONDITIONALLY = 0x1;
    public static final int FORWARD_ON_BUSY = 0x2;
    public static final int FORWARD_ON_NOANSWER = 0x3;

    public static final int ALL_CALLS = 0x1;
    public static final int INTERNAL_CALLS = 0x2;
    public static final int EXTERNAL_CALLS = 0x3;
    public static final int SPECIFIC_ADDRESS = 0x4;

    private String destination;
    private int type;
    private int filter;
    private String caller;

    public CallControlForwarding(String destAddress) {
        this(destAddress, FORWARD_UNCONDITIONALLY);
    }

    public CallControlForwarding(String destAddress, int type) {
        this.destination = destAddress;
        this.type = type;
        this.filter = ALL_CALLS;
    }

    public CallControlForwarding(String destAddress, int type, boolean internalCalls) {
        this(destAddress, type);
        this.filter = internalCalls ? INTERNAL_CALLS : EXTERNAL_CALLS;
    }

    public CallControlForwarding(String destAddress, int type, String caller) {
        this(destAddress, type);
        this.filter = SPECIFIC_ADDRESS;
        this.caller = caller;
    }

    public String getDestinationAddress() {
        return destination;
    }

    public int getType() {
        return type;
    }

    public int getFilter() {
        return filter;
    }

    public String getSpecificCaller() {
        return caller;
    }
}
