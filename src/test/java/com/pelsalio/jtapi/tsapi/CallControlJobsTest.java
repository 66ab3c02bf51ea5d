/*
 * Tests the core and call-control behaviour of the provider: making, answering, dropping and
 * disconnecting calls, hold and retrieve, adding and removing call observers, and predictive
 * dialing. Each test opens a provider with StandIn.open, acts as the far party through
 * StandIn.control commands such as "answer", "ring" and "show", and uses StandIn.await to poll
 * until asynchronous state or events arrive. CallEvents records every delivered event; its core
 * view keeps only IDs below 200 so exact event sequences can be compared, and last finds the
 * newest event of an ID, optionally for one connection. cleanUp hangs up extensions 1003-1008 and
 * shuts the provider down after every test, so tests assume those lines start idle.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidPartyException;
import javax.telephony.InvalidStateException;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.CallCenterCall;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.callcontrol.CallControlCallObserver;
import javax.telephony.callcontrol.CallControlConnection;
import javax.telephony.callcontrol.CallControlTerminalConnection;
import javax.telephony.callcontrol.events.CallCtlConnDisconnectedEv;
import javax.telephony.callcontrol.events.CallCtlConnEstablishedEv;
import javax.telephony.callcontrol.events.CallCtlTermConnHeldEv;
import javax.telephony.callcontrol.events.CallCtlTermConnTalkingEv;
import javax.telephony.events.CallActiveEv;
import javax.telephony.events.CallEv;
import javax.telephony.events.CallInvalidEv;
import javax.telephony.events.CallObservationEndedEv;
import javax.telephony.events.ConnAlertingEv;
import javax.telephony.events.ConnConnectedEv;
import javax.telephony.events.ConnCreatedEv;
import javax.telephony.events.ConnEv;
import javax.telephony.events.Ev;
import javax.telephony.events.TermConnActiveEv;
import javax.telephony.events.TermConnCreatedEv;
import javax.telephony.events.TermConnRingingEv;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Make, predictive, answer, drop, disconnect, hold and observe calls, on 1003-1008. */
class CallControlJobsTest {

    /**
     * Assigned by each test and shut down in cleanUp; null when a test fails before opening.
     */
    Provider provider;

    @AfterEach
    void cleanUp() {
        for (int i = 1003; i <= 1008; i++)
            StandIn.control("hangup " + i);
        if (provider != null)
            provider.shutdown();
    }

    /** Records the call events an observer receives, in order. */
    static class CallEvents extends StandIn.Events implements CallControlCallObserver {
        /**
         * The only callback; all events are stored through the inherited add so ids and events
         * stay parallel.
         */
        public void callChangedEvent(CallEv[] evs) {
            add(evs);
        }

        /** The core event IDs (below 200) received so far. */
        synchronized List core() {
            // Keeps arrival order, so a caller can compare the whole sequence with an expected
            // list, and unboxes each ID for the 200 cut-off.
            Vector list = new Vector();
            for (int i = 0; i < ids.size(); i++)
                if (((Integer) ids.get(i)) < 200)
                    list.add(ids.get(i));
            return list;
        }

        synchronized int count(int id) {
            // id is autoboxed and matched by Integer.equals, so one event ID can be counted
            // against the stored Integers.
            return Collections.frequency(ids, id);
        }

        synchronized CallEv last(int id) {
            // Passes no connection, so the event type is not cast to ConnEv.
            return last(id, null);
        }

        /** The last event with the id, for the connection when one is given. */
        synchronized CallEv last(int id, Connection c) {
            // Walks backward so the newest match wins. The ConnEv cast happens only when a
            // connection is given, so callers pass a connection only with connection event IDs. It
            // returns null when nothing matches, which the await predicates use as "not yet".
            for (int i = events.size() - 1; i >= 0; i--)
                if (((Ev) events.get(i)).getID() == id && (c == null || ((ConnEv) events.get(i)).getConnection().equals(c)))
                    return (CallEv) events.get(i);
            return null;
        }
    }

    /** Makes a call from one extension to another and waits until the called one rings. */
    Connection[] call(String from, String to) throws Exception {
        // Returns the connections as [caller, called], as the tests index them, and only after the
        // called side is alerting, so callers can act on both at once.
        Call call = provider.createCall();
        Connection[] c = call.connect(provider.getTerminal(from), provider.getAddress(from), to);
        StandIn.await(() -> c[1].getState() == Connection.ALERTING);
        return c;
    }

    @Test
    void makesCall() throws Exception {
        provider = StandIn.open();
        CallEvents events = new CallEvents();
        Terminal terminal = provider.getTerminal("1003");
        terminal.addCallObserver(events);
        Call call = provider.createCall();
        Connection[] c = call.connect(terminal, provider.getAddress("1003"), "1004");
        // connect returns the originating and destination connections in that order.
        assertEquals(2, c.length);
        assertEquals("1003", c[0].getAddress().getName());
        assertEquals("1004", c[1].getAddress().getName());
        // The call is ACTIVE as soon as connect returns, while the connection states are still
        // polled below.
        assertEquals(Call.ACTIVE, call.getState());
        StandIn.await(() -> c[0].getState() == Connection.CONNECTED && c[1].getState() == Connection.ALERTING);
        assertEquals(CallControlConnection.ESTABLISHED, ((CallControlConnection) c[0]).getCallControlState());
        assertEquals(TerminalConnection.RINGING, c[1].getTerminalConnections()[0].getState());
        StandIn.control("answer 1004");
        StandIn.await(() -> c[1].getState() == Connection.CONNECTED);
        events.awaitId(TermConnActiveEv.ID);
        // Waits for exactly eleven core events before comparing order: call active, two created
        // connection and terminal-connection pairs, the caller connected and active, the called
        // side alerting and ringing, then connected and active after the answer.
        StandIn.await(() -> events.core().size() == 11);
        assertEquals(Arrays.asList(CallActiveEv.ID, ConnCreatedEv.ID, TermConnCreatedEv.ID, ConnCreatedEv.ID,
            TermConnCreatedEv.ID, ConnConnectedEv.ID, TermConnActiveEv.ID, ConnAlertingEv.ID, TermConnRingingEv.ID,
            ConnConnectedEv.ID, TermConnActiveEv.ID), events.core());
        assertEquals(Arrays.asList(c), Arrays.asList(call.getConnections()));
        assertEquals("1003", ((CallControlCall) call).getCallingAddress().getName());
        assertEquals("1004", ((CallControlCall) call).getCalledAddress().getName());

        // A second connect on a call that is already active is refused by state.
        assertThrows(InvalidStateException.class, () -> call.connect(terminal, provider.getAddress("1003"), "1005"));
        Call other = provider.createCall();
        // Terminal 1005 is not a terminal of address 1003, so the arguments are rejected.
        assertThrows(InvalidArgumentException.class,
            () -> other.connect(provider.getTerminal("1005"), provider.getAddress("1003"), "1004"));
        // A null terminal with a null destination is refused as a party error, and the failed
        // attempts leave the call IDLE.
        assertThrows(InvalidPartyException.class, () -> other.connect(null, provider.getAddress("1005"), null));
        assertEquals(Call.IDLE, other.getState());
    }

    @Test
    void answersIncomingCall() throws Exception {
        provider = StandIn.open();
        CallEvents events = new CallEvents();
        Terminal terminal = provider.getTerminal("1005");
        terminal.addCallObserver(events);
        // Simulates an outside number ringing 1005; the ringing terminal connection is then found
        // through the terminal, not through a returned array.
        StandIn.control("ring 1005 5551234");
        events.awaitId(TermConnRingingEv.ID);
        TerminalConnection tc = terminal.getTerminalConnections()[0];
        assertEquals(TerminalConnection.RINGING, tc.getState());
        assertEquals("5551234", ((CallControlCall) tc.getConnection().getCall()).getCallingAddress().getName());
        tc.answer();
        // The answer is polled for, so the talking state arrives after answer returns.
        StandIn.await(() -> ((CallControlTerminalConnection) tc).getCallControlState() == CallControlTerminalConnection.TALKING);
        assertEquals(CallControlConnection.ESTABLISHED, ((CallControlConnection) tc.getConnection()).getCallControlState());
        events.awaitId(CallCtlTermConnTalkingEv.ID);
        // Answering an already talking terminal connection is refused.
        assertThrows(InvalidStateException.class, tc::answer);
        Address outside = ((CallControlCall) tc.getConnection().getCall()).getCallingAddress();
        // The outside calling address cannot originate a new call.
        assertThrows(InvalidPartyException.class, () -> provider.createCall().connect(null, outside, "1006"));
    }

    @Test
    void dropsCall() throws Exception {
        provider = StandIn.open();
        Connection[] c = call("1003", "1004");
        Call call = c[0].getCall();
        CallEvents events = new CallEvents();
        // Observer added after the call is already alerting, so its record starts from that point.
        call.addObserver(events);
        ((CallControlCall) call).drop();
        events.awaitId(CallObservationEndedEv.ID);
        assertEquals(Call.INVALID, call.getState());
        assertEquals(Connection.DISCONNECTED, c[0].getState());
        assertEquals(Connection.DISCONNECTED, c[1].getState());
        assertTrue(events.has(CallInvalidEv.ID));
        // The switch no longer lists 1003 in any call.
        assertFalse(StandIn.control("show").contains("1003="));
        // Dropping a call that was never connected is refused.
        assertThrows(InvalidStateException.class, () -> ((CallControlCall) provider.createCall()).drop());
    }

    @Test
    void disconnectsOneParty() throws Exception {
        provider = StandIn.open();
        CallEvents events = new CallEvents();
        provider.getAddress("1004").addCallObserver(events);
        Connection[] c = call("1003", "1004");
        // Disconnects the called side while it is still alerting; with only the caller left, the
        // call goes invalid.
        c[1].disconnect();
        StandIn.await(() -> c[1].getState() == Connection.DISCONNECTED);
        events.awaitId(CallInvalidEv.ID);
        // Disconnecting an already disconnected connection is refused.
        assertThrows(InvalidStateException.class, c[1]::disconnect);

        Connection[] d = call("1003", "1004");
        ((LucentConnection) d[0]).disconnect(LucentConnection.DR_NONE, new UserToUserInfo("bye"));
        StandIn.await(() -> d[0].getState() == Connection.DISCONNECTED);
        StandIn.await(() -> events.last(CallCtlConnDisconnectedEv.ID, d[0]) != null);
        LucentCallInfo info = (LucentCallInfo) events.last(CallCtlConnDisconnectedEv.ID, d[0]);
        // The user-to-user info is polled for because it may be attached to the event after the
        // event itself is visible.
        StandIn.await(() -> info.getUserToUserInfo() != null);
        assertEquals("bye", info.getUserToUserInfo().getString());

        Connection[] e = call("1003", "1004");
        StandIn.control("answer 1004");
        StandIn.await(() -> e[1].getState() == Connection.CONNECTED);
        ((LucentTerminalConnection) e[1].getTerminalConnections()[0]).leave(LucentTerminalConnection.DR_NONE,
            new UserToUserInfo("left"));
        StandIn.await(() -> e[1].getState() == Connection.DISCONNECTED);
        StandIn.await(() -> {
            LucentCallInfo left = (LucentCallInfo) events.last(CallCtlConnDisconnectedEv.ID);
            return left.getUserToUserInfo() != null && "left".equals(left.getUserToUserInfo().getString());
        });

        // unobserved: the far end leaves, the switch clears the call, so do its connections here
        Connection[] u = call("1005", "1006");
        StandIn.control("answer 1006");
        StandIn.await(() -> u[1].getState() == Connection.CONNECTED);
        TerminalConnection ut = u[0].getTerminalConnections()[0];
        u[1].disconnect();
        // Checked with no await: the unobserved call must already be invalid and its local objects
        // dropped when disconnect returns.
        assertEquals(Call.INVALID, u[0].getCall().getState());
        assertEquals(Connection.DISCONNECTED, u[0].getState());
        assertEquals(TerminalConnection.DROPPED, ut.getState());
        assertNull(provider.getAddress("1005").getConnections());
    }

    @Test
    void holdsAndRetrieves() throws Exception {
        provider = StandIn.open();
        CallEvents events = new CallEvents();
        provider.getTerminal("1003").addCallObserver(events);
        Connection[] c = call("1003", "1004");
        CallControlTerminalConnection ringing = (CallControlTerminalConnection) c[1].getTerminalConnections()[0];
        // Hold needs a talking terminal connection; a ringing one is refused.
        assertThrows(InvalidStateException.class, ringing::hold);
        StandIn.control("answer 1004");
        StandIn.await(() -> c[1].getState() == Connection.CONNECTED);
        CallControlTerminalConnection tc = (CallControlTerminalConnection) c[0].getTerminalConnections()[0];
        // Unhold on a connection that is not held is refused.
        assertThrows(InvalidStateException.class, tc::unhold);
        tc.hold();
        StandIn.await(() -> tc.getCallControlState() == CallControlTerminalConnection.HELD);
        events.awaitId(CallCtlTermConnHeldEv.ID);
        // While held, the core state stays ACTIVE; only the call-control state shows HELD.
        assertEquals(TerminalConnection.ACTIVE, tc.getState());
        tc.unhold();
        StandIn.await(() -> tc.getCallControlState() == CallControlTerminalConnection.TALKING);
        // After unhold the switch again reports both parties connected.
        assertTrue(StandIn.control("show").contains("1003=connected 1004=connected"));
    }

    @Test
    void observesCall() throws Exception {
        provider = StandIn.open();
        CallEvents events = new CallEvents();
        Call call = provider.createCall();
        // Observer attached to an idle call before connect, so it sees the call from its first
        // event.
        call.addObserver(events);
        assertEquals(Arrays.asList(events), Arrays.asList(call.getObservers()));
        Connection[] c = call.connect(provider.getTerminal("1003"), provider.getAddress("1003"), "1004");
        StandIn.control("answer 1004");
        events.awaitId(CallCtlConnEstablishedEv.ID);
        StandIn.await(() -> c[1].getState() == Connection.CONNECTED);
        assertEquals(CallActiveEv.ID, events.core().get(0));
        // The established event also carries call info, and its UCID must equal the one the call
        // itself reports.
        LucentV5CallInfo info = (LucentV5CallInfo) events.last(CallCtlConnEstablishedEv.ID);
        assertNotNull(info.getUCID());
        assertEquals(((LucentV5CallInfo) call).getUCID(), info.getUCID());
        // The pattern is built from the call's TSAPI ID with a word boundary, so an ID such as 12
        // does not match #123 in the show text.
        Pattern monitor = Pattern.compile(":call #" + ((ITsapiCallIDPrivate) call).getTsapiCallID() + "\\b");
        assertTrue(monitor.matcher(StandIn.control("show")).find());

        // Added while the call is already up, through both an address and a terminal; it receives
        // snapshot events marked CAUSE_SNAPSHOT.
        CallEvents late = new CallEvents();
        provider.getAddress("1004").addCallObserver(late);
        provider.getTerminal("1003").addCallObserver(late);
        late.awaitId(TermConnActiveEv.ID);
        assertEquals(Ev.CAUSE_SNAPSHOT, late.last(CallActiveEv.ID).getCause());

        // Removing the first observer ends its observation, leaves only late on the call, and the
        // monitor line for the call then disappears from show.
        call.removeObserver(events);
        events.awaitId(CallObservationEndedEv.ID);
        assertEquals(Arrays.asList(late), Arrays.asList(call.getObservers()));
        StandIn.await(() -> !monitor.matcher(StandIn.control("show")).find());
        // late was registered twice, yet after both removals it gets exactly one observation-ended
        // event and, below, exactly one CallActiveEv, so the snapshot was not repeated for the
        // second registration.
        provider.getAddress("1004").removeCallObserver(late);
        provider.getTerminal("1003").removeCallObserver(late);
        late.awaitId(CallObservationEndedEv.ID);
        assertNotNull(((CallObservationEndedEv) late.last(CallObservationEndedEv.ID)).getCall());
        assertEquals(1, late.count(CallObservationEndedEv.ID));
        assertNull(call.getObservers());
        assertFalse(StandIn.control("show").contains(":calls-via 100"));
        assertEquals(1, late.count(CallActiveEv.ID));
        // Ending observation must not invalidate the still-connected call for either observer.
        assertFalse(events.has(CallInvalidEv.ID) || late.has(CallInvalidEv.ID));

        // an address observer joins a call as it comes: it is read in full, the caller connected
        CallEvents at = new CallEvents();
        provider.getAddress("1006").addCallObserver(at);
        Connection[] m = call("1005", "1006");
        // Waits for the caller's connected event specifically, tied to m[0] through last with a
        // connection.
        StandIn.await(() -> at.last(ConnConnectedEv.ID, m[0]) != null);
        assertEquals(Connection.CONNECTED, m[0].getState());
    }

    @Test
    void makesPredictiveCall() throws Exception {
        provider = StandIn.open();
        CallEvents events = new CallEvents();
        CallCenterCall call = (CallCenterCall) provider.createCall();
        call.addObserver(events);
        // No originating terminal; arguments are originator 1007, destination 1008, allocate when
        // the called party is CONNECTED, 3 rings, drop on answering treatment, any endpoint.
        Connection[] c = call.connectPredictive(null, provider.getAddress("1007"), "1008", Connection.CONNECTED, 3,
            CallCenterCall.ANSWERING_TREATMENT_DROP, CallCenterCall.ENDPOINT_ANY);
        assertEquals(2, c.length);
        assertEquals("1008", c[1].getAddress().getName());
        StandIn.await(() -> c[1].getState() == Connection.ALERTING);
        // The originator stays IDLE while only the called party is alerting.
        assertEquals(Connection.IDLE, c[0].getState());
        // The show text records the predictive request with the arguments the switch received.
        assertTrue(StandIn.control("show").contains(" predictive allocation 1 priority false rings 3 treatment 2 route null uui null]"));
        StandIn.control("answer 1008");
        // With CONNECTED allocation, 1007 is rung only after 1008 answers.
        StandIn.await(() -> c[0].getState() == Connection.ALERTING);
        StandIn.control("answer 1007");
        StandIn.await(() -> c[0].getState() == Connection.CONNECTED && c[1].getState() == Connection.CONNECTED);
        // A call that already has connections cannot be reused for another predictive connect.
        assertThrows(InvalidStateException.class, () -> call.connectPredictive(null, provider.getAddress("1007"), "1008",
            Connection.CONNECTED, 0, CallCenterCall.ANSWERING_TREATMENT_NONE, CallCenterCall.ENDPOINT_ANY));

        // allocated when the called party alerts: the originator rings at once
        Connection[] d = ((CallCenterCall) provider.createCall()).connectPredictive(null, provider.getAddress("1005"), "1006",
            Connection.ALERTING, 0, CallCenterCall.ANSWERING_TREATMENT_NONE, CallCenterCall.ENDPOINT_ANY);
        // With ALERTING allocation both sides ring at the same time.
        StandIn.await(() -> d[0].getState() == Connection.ALERTING && d[1].getState() == Connection.ALERTING);
    }
}
