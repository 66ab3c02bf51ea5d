/*
 * Places one call between two extensions through a TSAPI provider. It logs on, waits for service,
 * watches both terminals with one shared printing observer, dials, answers once the far end rings,
 * then drops the call and shuts down.
 */
import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.JtapiPeer;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.events.CallEv;

import com.pelsalio.jtapi.tsapi.TsapiPeer;

/**
 * Example application: lists the services, opens a provider, makes a call from one extension to
 * another, answers it, drops it and shuts down, printing every event its call observer receives.
 * Arguments: [service [login password [from to]]].
 */
public class CallDemo {

    public static void main(String[] args) throws Exception {
        // Login and password are read only when both are given; with exactly two arguments the
        // second is ignored and the defaults apply.
        String login = args.length > 2 ? args[1] : "user";
        String password = args.length > 2 ? args[2] : "secret";
        // From and to are likewise taken only as a pair, when five arguments are present.
        String from = args.length > 4 ? args[3] : "1001";
        String to = args.length > 4 ? args[4] : "1002";

        JtapiPeer peer = new TsapiPeer();
        String[] services = peer.getServices();
        for (String s : services)
            System.out.println("service: " + s);
        // With no argument the first listed service is used, which throws if the peer lists none.
        String service = args.length > 0 ? args[0] : services[0];

        Provider provider = peer.getProvider(service + ";loginID=" + login + ";passwd=" + password);
        // Polls every 50 ms with no time limit.
        while (provider.getState() != Provider.IN_SERVICE)
            Thread.sleep(50);
        System.out.println("provider in service");

        CallObserver observer = events -> {
            for (CallEv ev : events)
                System.out.println("event " + ev.getID() + " " + ev.getClass().getSimpleName()
                    + " cause " + ev.getCause());
        };
        Terminal terminal = provider.getTerminal(from);
        Address address = provider.getAddress(from);
        terminal.addCallObserver(observer);
        provider.getTerminal(to).addCallObserver(observer);

        Call call = provider.createCall();
        // In JTAPI the first connection is the calling end and the second the called end, which
        // the ring check below reads.
        Connection[] connections = call.connect(terminal, address, to);
        System.out.println("connected " + from + " to " + to + ": " + connections.length + " connections");

        TerminalConnection ringing = null;
        while (ringing == null) {
            Thread.sleep(50);
            // Terminal connections can be missing until the switch reports the far end, hence the
            // null and length checks.
            TerminalConnection[] tcs = connections[1].getTerminalConnections();
            if (tcs != null && tcs.length > 0 && tcs[0].getState() == TerminalConnection.RINGING)
                ringing = tcs[0];
        }
        ringing.answer();
        System.out.println("answered at " + to);
        Thread.sleep(500);

        ((CallControlCall) call).drop();
        System.out.println("call dropped");
        Thread.sleep(500);
        provider.shutdown();
        System.out.println("provider shut down");
    }
}
