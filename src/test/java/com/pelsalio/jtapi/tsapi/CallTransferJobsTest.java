/*
 * Tests consultation, transfer with a controller and blind, conference, adding a party, redirect
 * and pickup through JTAPI call control, against a provider opened with StandIn and extensions
 * 1009-1014. Calls are built by talk and consult, which start a call, wait with StandIn.await
 * until the far end rings, answer it with a StandIn.control text command, and wait again until it
 * is connected. CallControlJobsTest.CallEvents observers record events, and got searches them for
 * an id, cause and address; tests poll got through StandIn.await because events arrive after the
 * call returns. After each test, cleanUp hangs up every extension in the range and shuts the
 * provider down, so no call carries over into the next test.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidPartyException;
import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.Provider;
import javax.telephony.TerminalConnection;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.callcontrol.CallControlConnection;
import javax.telephony.callcontrol.CallControlTerminal;
import javax.telephony.callcontrol.CallControlTerminalConnection;
import javax.telephony.callcontrol.events.CallCtlConnDisconnectedEv;
import javax.telephony.callcontrol.events.CallCtlEv;
import javax.telephony.callcontrol.events.CallCtlTermConnTalkingEv;
import javax.telephony.events.CallInvalidEv;
import javax.telephony.events.CallObservationEndedEv;
import javax.telephony.events.ConnCreatedEv;
import javax.telephony.events.ConnEv;
import javax.telephony.events.Ev;
import javax.telephony.events.TermConnEv;
import javax.telephony.events.TermConnRingingEv;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Consult, transfer, conference, add party, redirect and pickup, on 1009-1014. */
class CallTransferJobsTest {

    /**
     * Set by each test when it opens the provider and shut down in cleanUp; it stays null if a
     * test fails before opening one.
     */
    Provider provider;

    @AfterEach
    void cleanUp() {
        // An extension can be in more than one call at once, such as a held call and a
        // consultation call, so hangup is repeated until the reply no longer starts with "ok".
        for (int i = 1009; i <= 1014; i++)
            while (StandIn.control("hangup " + i).startsWith("ok"))
                ;
        // Guards the case where StandIn.open threw or never ran, which would otherwise turn a test
        // failure into a NullPointerException here.
        if (provider != null)
            provider.shutdown();
    }

    /** The names of the addresses of connections. */
    static List names(Connection[] c) {
        // A Vector is used so that the result equals Arrays.asList of the same names in the same
        // order; a null array gives an empty list.
        Vector list = new Vector();
        for (int i = 0; c != null && i < c.length; i++)
            list.add(c[i].getAddress().getName());
        return list;
    }

    /**
     * Only the first terminal connection is read, and the casts require call-control objects, so
     * any other connection throws ClassCastException.
     */
    static CallControlTerminalConnection tc(Connection c) {
        return (CallControlTerminalConnection) c.getTerminalConnections()[0];
    }

    /** Whether an observer received an event with the id and cause (for the connection or terminal connection at address). */
    static boolean got(CallControlJobsTest.CallEvents events, int id, int cause, String address) {
        // Locks the observer while iterating its event list, because events can still be added
        // during the scan.
        synchronized (events) {
            // A null address matches any event. Otherwise the name compared is the connection's
            // address for a ConnEv and the terminal's name for any other event, so with an address
            // given the id must be that of a connection or terminal-connection event. For example,
            // got(events, ConnCreatedEv.ID, CAUSE_TRANSFER, "1010") holds once a created event
            // with the transfer cause for 1010's connection has been recorded.
            for (Object o : events.events)
                if (((Ev) o).getID() == id && ((Ev) o).getCause() == cause
                    && (address == null || address.equals(o instanceof ConnEv ? ((ConnEv) o).getConnection().getAddress().getName()
                        : ((TermConnEv) o).getTerminalConnection().getTerminal().getName())))
                    return true;
        }
        // False only means the event has not arrived yet, which is why callers wrap got in
        // StandIn.await.
        return false;
    }

    /** A call from one extension to another, answered. */
    Connection[] talk(String from, String to) throws Exception {
        // connect returns the originating connection at index 0 and the destination at index 1,
        // which is the connection the rest of this method waits on.
        Connection[] c = provider.createCall().connect(provider.getTerminal(from), provider.getAddress(from), to);
        // The answer command is sent only after the destination rings, and the method returns only
        // once it is connected.
        StandIn.await(() -> c[1].getState() == Connection.ALERTING);
        StandIn.control("answer " + to);
        StandIn.await(() -> c[1].getState() == Connection.CONNECTED);
        return c;
    }

    /** A consultation call from the extension of the active call c[0] to another, answered. */
    Connection consult(CallControlCall consult, Connection[] c, String to) throws Exception {
        // consult places c[0]'s terminal connection on hold and dials the target on the new call.
        // The wait below requires both of those to have happened before answering.
        Connection d = consult.consult(tc(c[0]), to);
        StandIn.await(() -> tc(c[0]).getCallControlState() == CallControlTerminalConnection.HELD
            && d.getState() == Connection.ALERTING);
        StandIn.control("answer " + to);
        StandIn.await(() -> d.getState() == Connection.CONNECTED);
        return d;
    }

    @Test
    void consultsAndTransfers() throws Exception {
        provider = StandIn.open();
        // from the consultation call, the held call not observed (then alone observed): the controller leaves
        for (boolean observed : new boolean[] { false, true }) {
            // 1012 calls 1013, then consults 1014 and transfers, with 1012 as the controller on
            // the consultation call.
            Connection[] h = talk("1012", "1013");
            // The first pass leaves the held call without an observer; the second adds one, so
            // transfer is checked both ways.
            if (observed)
                h[0].getCall().addObserver(new CallControlJobsTest.CallEvents());
            CallControlCall k = (CallControlCall) provider.createCall();
            consult(k, h, "1014");
            // Index 0 of the consultation call is the consulting extension, 1012, whose terminal
            // connection becomes the transfer controller.
            Connection mine = k.getConnections()[0];
            k.setTransferController(tc(mine));
            // The held call's remaining party, 1013, joins the consultation call. 1012 leaves,
            // which leaves 1014 and 1013 in that order.
            k.transfer(h[0].getCall());
            StandIn.await(() -> mine.getState() == Connection.DISCONNECTED);
            assertEquals(Call.ACTIVE, k.getState());
            assertEquals(Arrays.asList("1014", "1013"), names(k.getConnections()));
            // Ending 1013's call frees 1012 to 1014 for the second pass.
            StandIn.control("hangup 1013");
        }
        Connection[] c = talk("1009", "1010");
        Call call = c[0].getCall();
        CallControlJobsTest.CallEvents events = new CallControlJobsTest.CallEvents();
        call.addObserver(events);
        CallControlCall consult = (CallControlCall) provider.createCall();
        CallControlJobsTest.CallEvents consultEvents = new CallControlJobsTest.CallEvents();
        consult.addObserver(consultEvents);
        Connection d = consult(consult, c, "1011");
        assertEquals("1011", d.getAddress().getName());
        Connection controller = consult.getConnections()[0];
        assertEquals(Arrays.asList("1009", "1011"), names(consult.getConnections()));
        // The controller talks on the consultation call while its terminal connection on the first
        // call is held, and the show output confirms this on the switch side.
        assertEquals(CallControlTerminalConnection.TALKING, tc(controller).getCallControlState());
        assertTrue(StandIn.control("show").contains("1009=held 1010=connected"));
        // While c[0] is held, a second consultation is refused both on the already used
        // consultation call and on a brand-new call.
        assertThrows(InvalidStateException.class, () -> consult.consult(tc(c[0]), "1012"));
        assertThrows(InvalidStateException.class, () -> ((CallControlCall) provider.createCall()).consult(tc(c[0]), "1012"));
        // c[0] belongs to the other call, so it cannot be the transfer controller of the
        // consultation call.
        assertThrows(InvalidArgumentException.class, () -> consult.setTransferController(tc(c[0])));

        // transferred from the consultation call: it stays, the held call's parties join it
        consult.setTransferController(tc(controller));
        assertEquals(tc(controller), consult.getTransferController());
        consult.transfer(call);
        StandIn.await(() -> controller.getState() == Connection.DISCONNECTED && c[0].getState() == Connection.DISCONNECTED);
        assertEquals(Call.ACTIVE, consult.getState());
        Connection[] e = consult.getConnections();
        // The surviving consultation party comes first, followed by the transferred party from the
        // held call.
        assertEquals(Arrays.asList("1011", "1010"), names(e));
        assertEquals(CallControlTerminalConnection.TALKING, tc(e[1]).getCallControlState());
        // The consultation observer sees 1009 drop with the transfer cause. The held call's
        // observer sees 1010 created and its own call become invalid, after which both observers
        // are registered on the surviving call.
        StandIn.await(() -> got(consultEvents, CallCtlConnDisconnectedEv.ID, CallCtlEv.CAUSE_TRANSFER, "1009"));
        StandIn.await(() -> got(events, ConnCreatedEv.ID, CallCtlEv.CAUSE_TRANSFER, "1010"));
        assertTrue(got(events, CallInvalidEv.ID, CallCtlEv.CAUSE_TRANSFER, null));
        assertEquals(new HashSet(Arrays.asList(events, consultEvents)), new HashSet(Arrays.asList(consult.getObservers())));
        assertTrue(StandIn.control("show").matches(".*#\\d+\\[1010=connected 1011=connected .*"));

        // a blind transfer by 1010 to 1012: the consultation call is made and transferred at once
        consult.setTransferController(tc(e[1]));
        // In a blind transfer, transfer(String) dials the target and transfers at once, returning
        // the new connection to 1012 while the controller 1010 drops.
        Connection f = consult.transfer("1012");
        assertEquals("1012", f.getAddress().getName());
        StandIn.await(() -> e[1].getState() == Connection.DISCONNECTED && f.getState() == Connection.ALERTING);
        assertEquals(Arrays.asList("1011", "1012"), names(consult.getConnections()));

        Connection[] g = talk("1013", "1014");
        // Transferring an unrelated call g is refused with InvalidStateException.
        assertThrows(InvalidStateException.class, () -> consult.transfer(g[0].getCall()));
    }

    @Test
    void conferencesAndDropsOneParty() throws Exception {
        provider = StandIn.open();
        Connection[] c = talk("1009", "1010");
        CallControlCall call = (CallControlCall) c[0].getCall();
        CallControlJobsTest.CallEvents events = new CallControlJobsTest.CallEvents();
        call.addObserver(events);
        CallControlCall consult = (CallControlCall) provider.createCall();
        CallControlJobsTest.CallEvents consultEvents = new CallControlJobsTest.CallEvents();
        consult.addObserver(consultEvents);
        consult(consult, c, "1011");
        // The conference controller must be a terminal connection of this call, so one from the
        // consultation call is rejected.
        assertThrows(InvalidArgumentException.class, () -> call.setConferenceController(tc(consult.getConnections()[0])));

        // conferenced from the held call: it stays, its held controller talks again
        call.setConferenceController(tc(c[0]));
        // Conferencing from the held call keeps that call and brings 1011 into it; the
        // consultation call becomes invalid.
        call.conference(consult);
        Connection[] all = call.getConnections();
        assertEquals(Arrays.asList("1009", "1010", "1011"), names(all));
        // x is a fresh variable on each pass, so each lambda waits for its own connection to reach
        // TALKING.
        for (Connection x : all)
            StandIn.await(() -> tc(x).getCallControlState() == CallControlTerminalConnection.TALKING);
        StandIn.await(() -> got(events, CallCtlTermConnTalkingEv.ID, CallCtlEv.CAUSE_CONFERENCE, "1009"));
        assertTrue(got(events, ConnCreatedEv.ID, CallCtlEv.CAUSE_CONFERENCE, "1011"));
        StandIn.await(() -> got(consultEvents, CallInvalidEv.ID, CallCtlEv.CAUSE_CONFERENCE, null));
        assertEquals(new HashSet(Arrays.asList(events, consultEvents)), new HashSet(Arrays.asList(call.getObservers())));
        assertTrue(StandIn.control("show").matches(".*#\\d+\\[1009=connected 1010=connected 1011=connected .*"));
        // The consultation call is already invalid, so a second conference is refused.
        assertThrows(InvalidStateException.class, () -> call.conference(consult));

        // one of three parties leaves; the other two keep talking
        all[2].disconnect();
        StandIn.await(() -> all[2].getState() == Connection.DISCONNECTED);
        assertEquals(Call.ACTIVE, call.getState());
        assertEquals(Arrays.asList("1009", "1010"), names(call.getConnections()));
        assertEquals(Connection.CONNECTED, all[1].getState());
        // In the show output, "ucid" directly follows the last connection, so this pattern proves
        // no third party remains on the switch.
        assertTrue(StandIn.control("show").matches(".*#\\d+\\[1009=connected 1010=connected ucid.*"));
    }

    @Test
    void addsParty() throws Exception {
        provider = StandIn.open();
        Connection[] c = talk("1012", "1013");
        LucentV5Call call = (LucentV5Call) c[0].getCall();
        CallControlJobsTest.CallEvents events = new CallControlJobsTest.CallEvents();
        call.addObserver(events);
        // addParty returns the new connection. With the call answered it reaches CONNECTED and
        // TALKING, joining as a third party with the conference cause.
        Connection added = call.addParty("1014", false);
        assertEquals("1014", added.getAddress().getName());
        StandIn.await(() -> added.getState() == Connection.CONNECTED);
        assertEquals(CallControlTerminalConnection.TALKING, tc(added).getCallControlState());
        assertEquals(Arrays.asList("1012", "1013", "1014"), names(call.getConnections()));
        StandIn.await(() -> got(events, ConnCreatedEv.ID, CallCtlEv.CAUSE_CONFERENCE, "1014"));
        // Only the first connection event recorded for the added party is checked, and it must be
        // the created event; break stops the loop after that first match.
        synchronized (events) {
            for (Object o : events.events)
                if (o instanceof ConnEv && ((ConnEv) o).getConnection().equals(added)) {
                    assertEquals(ConnCreatedEv.ID, ((Ev) o).getID());
                    break;
                }
        }
        // 1013 is already in the call, so adding it again is refused, while the outside number
        // 5551234 is refused as a party.
        assertThrows(InvalidStateException.class, () -> call.addParty("1013", false));
        assertThrows(InvalidPartyException.class, () -> call.addParty("5551234", false));

        // the added party hangs up; the call goes on
        StandIn.control("hangup 1014");
        StandIn.await(() -> added.getState() == Connection.DISCONNECTED);
        assertEquals(Arrays.asList("1012", "1013"), names(call.getConnections()));
        assertEquals(Call.ACTIVE, call.getState());

        // A provider on OLD_SERVICE does not support addParty. It is shut down in finally because
        // cleanUp only shuts down the provider field.
        Provider old = StandIn.open(StandIn.OLD_SERVICE);
        try {
            assertThrows(MethodNotSupportedException.class, () -> ((LucentV5Call) old.createCall()).addParty("1014", false));
        } finally {
            old.shutdown();
        }
    }

    @Test
    void redirects() throws Exception {
        provider = StandIn.open();
        CallControlJobsTest.CallEvents events = new CallControlJobsTest.CallEvents();
        provider.getAddress("1009").addCallObserver(events);
        Call call = provider.createCall();
        Connection[] c = call.connect(provider.getTerminal("1009"), provider.getAddress("1009"), "1010");
        StandIn.await(() -> c[1].getState() == Connection.ALERTING);
        // The originating side cannot be redirected, and a null destination is an invalid party.
        assertThrows(InvalidStateException.class, () -> ((CallControlConnection) c[0]).redirect("1011"));
        assertThrows(InvalidPartyException.class, () -> ((CallControlConnection) c[1]).redirect(null));
        // The state and connection-list assertions that follow need no await: the redirect has
        // already dropped 1010 and made 1011 alert by the time it returns.
        Connection r = ((CallControlConnection) c[1]).redirect("1011");
        assertEquals("1011", r.getAddress().getName());
        assertEquals(Connection.ALERTING, r.getState());
        assertEquals(Connection.DISCONNECTED, c[1].getState());
        assertEquals(Arrays.asList("1009", "1011"), names(call.getConnections()));
        assertEquals("1010", ((CallControlCall) call).getLastRedirectedAddress().getName());
        StandIn.await(() -> got(events, CallCtlConnDisconnectedEv.ID, CallCtlEv.CAUSE_REDIRECTED, "1010"));
        StandIn.control("answer 1011");
        StandIn.await(() -> r.getState() == Connection.CONNECTED);

        // the observed address is left: its observer ends, the call goes on without it
        CallControlJobsTest.CallEvents gone = new CallControlJobsTest.CallEvents();
        provider.getAddress("1012").addCallObserver(gone);
        StandIn.control("ring 1012 5551234");
        gone.awaitId(TermConnRingingEv.ID);
        Connection s = ((CallControlConnection) provider.getAddress("1012").getConnections()[0]).redirect("1013");
        gone.awaitId(CallObservationEndedEv.ID);
        StandIn.control("answer 1013");
        StandIn.await(() -> s.getState() == Connection.CONNECTED);
    }

    @Test
    void picksUp() throws Exception {
        provider = StandIn.open();
        CallControlJobsTest.CallEvents events = new CallControlJobsTest.CallEvents();
        provider.getAddress("1012").addCallObserver(events);
        CallControlTerminal terminal = (CallControlTerminal) provider.getTerminal("1013");
        // With nothing ringing at 1012, pickup fails, and with nothing alerting, the group pickup
        // fails too.
        assertThrows(InvalidArgumentException.class, () -> terminal.pickup(provider.getAddress("1012"), provider.getAddress("1013")));
        assertThrows(InvalidStateException.class, () -> terminal.pickupFromGroup(provider.getAddress("1013")));
        StandIn.control("ring 1012 5551234");
        events.awaitId(TermConnRingingEv.ID);
        // The pickup target address must belong to the picking terminal, so 1014 is rejected for
        // terminal 1013.
        assertThrows(InvalidArgumentException.class, () -> terminal.pickup(provider.getAddress("1012"), provider.getAddress("1014")));
        TerminalConnection tc = terminal.pickup(provider.getAddress("1012"), provider.getAddress("1013"));
        assertEquals("1013", tc.getTerminal().getName());
        assertEquals(CallControlTerminalConnection.TALKING, ((CallControlTerminalConnection) tc).getCallControlState());
        Call call = tc.getConnection().getCall();
        // After pickup, the call holds the outside caller and 1013; 1012 drops with the
        // call-pickup cause.
        assertEquals(Arrays.asList("5551234", "1013"), names(call.getConnections()));
        StandIn.await(() -> got(events, CallCtlConnDisconnectedEv.ID, CallCtlEv.CAUSE_CALL_PICKUP, "1012"));
        // An answered connection can no longer be picked up.
        assertThrows(InvalidStateException.class, () -> terminal.pickup(tc.getConnection(), provider.getAddress("1013")));

        StandIn.control("ring 1014 5550000");
        // No observer watches 1014, so its ringing is confirmed through the show output.
        StandIn.await(() -> StandIn.control("show").contains("1014=alerting"));
        TerminalConnection group = terminal.pickupFromGroup(provider.getAddress("1013"));
        assertEquals(CallControlTerminalConnection.TALKING, ((CallControlTerminalConnection) group).getCallControlState());
        // A HashSet is used because the order of the picked-up call's connections is not checked.
        assertEquals(new HashSet(Arrays.asList("5550000", "1013")), new HashSet(names(group.getConnection().getCall().getConnections())));
        assertTrue(StandIn.control("show").matches(".*\\[5550000=connected 1013=connected .*"));

        // a call that went from an unobserved address is not picked up
        StandIn.control("ring 1014 5557777");
        assertEquals(1, provider.getAddress("1014").getConnections().length);
        // Ending the first outside call leaves 5558888 as the only call for 1012's pickup to find.
        StandIn.control("hangup 5557777");
        StandIn.control("ring 1014 5558888");
        ((CallControlTerminal) provider.getTerminal("1012")).pickup(provider.getAddress("1014"), provider.getAddress("1012"));
        assertTrue(StandIn.control("show").contains("[5558888=connected 1012=connected "));
    }
}
