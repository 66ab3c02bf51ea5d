/*
 * Tests address and terminal observers on extensions 1015 to 1017 and split 2001, using one
 * provider shared by the whole class. A second provider is opened where another session has to
 * change the same device. Each test adds observers, changes do-not-disturb, message waiting,
 * forwarding or agent log-on, then waits through StandIn.await for event ids and checks the
 * switch's state in StandIn.control("show"). Removing an observer is checked by waiting for id 100
 * on addresses or 121 on terminals. cleanUp resets all three extensions, so the tests don't depend
 * on their order.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Vector;

import javax.telephony.AddressObserver;
import javax.telephony.InvalidArgumentException;
import javax.telephony.PlatformException;
import javax.telephony.Provider;
import javax.telephony.TerminalObserver;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.ACDAddressObserver;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcenter.AgentTerminalObserver;
import javax.telephony.callcenter.events.ACDAddrEv;
import javax.telephony.callcenter.events.AgentTermEv;
import javax.telephony.callcontrol.CallControlAddress;
import javax.telephony.callcontrol.CallControlAddressObserver;
import javax.telephony.callcontrol.CallControlForwarding;
import javax.telephony.callcontrol.CallControlTerminal;
import javax.telephony.callcontrol.CallControlTerminalObserver;
import javax.telephony.callcontrol.events.CallCtlAddrDoNotDisturbEv;
import javax.telephony.callcontrol.events.CallCtlAddrForwardEv;
import javax.telephony.callcontrol.events.CallCtlTermDoNotDisturbEv;
import javax.telephony.events.AddrEv;
import javax.telephony.events.Ev;
import javax.telephony.events.TermEv;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Address and terminal observers, do-not-disturb, message waiting and forwarding on 1015-1017. */
class AddressTerminalJobsTest {

    /**
     * Opened in open and shut down in close; every test shares it, so any device state a test
     * leaves behind is cleared by cleanUp.
     */
    static Provider provider;

    /** Takes the address and terminal events of every package. */
    static class Observer extends StandIn.Events implements CallControlAddressObserver, ACDAddressObserver,
        CallControlTerminalObserver, AgentTerminalObserver {
        /**
         * Address and terminal batches both go to the one inherited add, so an observer on both
         * keeps a single list in arrival order.
         */
        public void addressChangedEvent(AddrEv[] evs) {
            add(evs);
        }

        public void terminalChangedEvent(TermEv[] evs) {
            add(evs);
        }

        /** The last event of that id, or null. */
        synchronized Ev last(int id) {
            // Searches from the end so a repeated id gives the newest event. The index found in
            // ids is used on events, so both lists must grow in step.
            int i = ids.lastIndexOf(Integer.valueOf(id));
            return i < 0 ? null : (Ev) events.elementAt(i);
        }

        /** Waits for the event of that id after the first n events. */
        void awaitAfter(int n, int id) {
            // Met only when the newest event with that id is at index n or later. For example,
            // with n = 5 and the only match at index 3 it keeps waiting, and an absent id gives
            // -1.
            StandIn.await(() -> {
                synchronized (this) {
                    return ids.lastIndexOf(Integer.valueOf(id)) >= n;
                }
            });
        }
    }

    /** Takes only the core address and terminal events. */
    static class CoreObserver extends StandIn.Events implements AddressObserver, TerminalObserver {
        /**
         * Implements only the core interfaces; observersTakeOnlyTheirEventPackages expects it to
         * get no call control or call center events.
         */
        public void addressChangedEvent(AddrEv[] evs) {
            add(evs);
        }

        public void terminalChangedEvent(TermEv[] evs) {
            add(evs);
        }
    }

    @BeforeAll
    static void open() {
        // Tests that need a second session open their own provider and shut it down in a finally
        // block.
        provider = StandIn.open();
    }

    @AfterAll
    static void close() {
        provider.shutdown();
    }

    @AfterEach
    void cleanUp() throws Exception {
        // Runs after every test, failed ones too, so do-not-disturb, message waiting, forwarding
        // and logged-on agents never carry into the next test.
        for (String ext : new String[] { "1015", "1016", "1017" }) {
            CallControlAddress a = (CallControlAddress) provider.getAddress(ext);
            a.setDoNotDisturb(false);
            a.setMessageWaiting(false);
            a.cancelForwarding();
            AgentTerminal t = (AgentTerminal) provider.getTerminal(ext);
            Agent[] agents = t.getAgents();
            // The loop handles a null agent array as well as an empty one.
            for (int i = 0; agents != null && i < agents.length; i++)
                t.removeAgent(agents[i]);
        }
    }

    /** True when the stand-in's state report has that text. */
    static boolean switchHolds(String text) {
        // A plain substring search on the report, so spacing in the text matters.
        return StandIn.control("show").contains(text);
    }

    @Test
    void addressObserver() throws Exception {
        CallControlAddress address = (CallControlAddress) provider.getAddress("1015");
        Observer a = new Observer(), b = new Observer();
        // The duplicate add of a is expected to be ignored, hence a count of two, not three.
        address.addObserver(a);
        address.addObserver(a);
        address.addObserver(b);
        assertEquals(2, address.getObservers().length);
        address.setDoNotDisturb(true);
        address.setForwarding(new CallControlForwarding[] { new CallControlForwarding("1017") });
        address.setMessageWaiting(true);
        // Each of the three changes should reach a with its own id: 200, 201 and 202.
        StandIn.await(() -> a.has(200) && a.has(201) && a.has(202));
        assertEquals(address, ((AddrEv) a.last(200)).getAddress());

        // Removing a ends its observation with id 100, but b still observes, so 1015 stays in the
        // report.
        address.removeObserver(a);
        a.awaitId(100);
        assertEquals("1015", ((AddrEv) a.last(100)).getAddress().getName());
        assertTrue(switchHolds(":device 1015"));
        // The counts taken before the next change let the test show that b gets a new 200 while a
        // gets nothing more.
        int seen = a.ids.size(), bSeen = b.ids.size();
        address.setDoNotDisturb(false);
        b.awaitAfter(bSeen, 200);
        assertEquals(seen, a.ids.size());
        address.removeObserver(b);
        // With the last observer gone, getObservers gives null rather than an empty array, and
        // 1015 leaves the report.
        assertNull(address.getObservers());
        assertFalse(switchHolds(":device 1015"));
    }

    @Test
    void acdAddressObserver() throws Exception {
        ACDAddress split = (ACDAddress) provider.getAddress("2001");
        Observer a = new Observer();
        split.addObserver(a);
        // A second provider logs the agent on, so a sees a change made by another session on the
        // split it watches.
        Provider other = StandIn.open();
        try {
            AgentTerminal terminal = (AgentTerminal) other.getTerminal("1016");
            Agent agent = terminal.addAgent(other.getAddress("1016"), (ACDAddress) other.getAddress("2001"),
                Agent.READY, "4016", null);
            // ours filters by agent 4016 because the split can carry other agents' events; both
            // 302 and 304 must arrive before 304 is checked.
            StandIn.await(() -> ours(a, 302) != null && ours(a, 304) != null);
            assertEquals("2001", ours(a, 304).getAddress().getName());
            assertEquals("1016", ours(a, 304).getAgent().getAgentAddress().getName());
            terminal.removeAgent(agent);
            StandIn.await(() -> ours(a, 301) != null);
        } finally {
            // Shut down in finally so a failed assertion doesn't leave the second provider open.
            other.shutdown();
        }
        split.removeObserver(a);
        a.awaitId(100);
    }

    @Test
    void terminalObserver() throws Exception {
        AgentTerminal terminal = (AgentTerminal) provider.getTerminal("1016");
        Observer t = new Observer();
        terminal.addObserver(t);
        // Logging on through this provider should give t the 310 and 312 events; 312 carries the
        // agent and the terminal.
        Agent agent = terminal.addAgent(provider.getAddress("1016"), (ACDAddress) provider.getAddress("2001"),
            Agent.READY, "4016", null);
        StandIn.await(() -> t.has(310) && t.has(312));
        AgentTermEv e = (AgentTermEv) t.last(312);
        assertEquals("4016", e.getAgent().getAgentID());
        assertEquals(terminal, e.getTerminal());
        terminal.removeAgent(agent);
        t.awaitId(309);
        ((CallControlTerminal) terminal).setDoNotDisturb(true);
        // 221 is the terminal do-not-disturb event that follows setting it on the same terminal.
        t.awaitId(221);
        terminal.removeObserver(t);
        // Removal gives 121; with no observer left, getObservers is null and 1016 leaves the
        // report.
        t.awaitId(121);
        assertNull(terminal.getObservers());
        assertFalse(switchHolds(":device 1016"));
    }

    @Test
    void observersTakeOnlyTheirEventPackages() throws Exception {
        CallControlAddress address = (CallControlAddress) provider.getAddress("1017");
        CallControlTerminal terminal = (CallControlTerminal) provider.getTerminal("1017");
        CoreObserver core = new CoreObserver();
        Observer all = new Observer();
        // core watches both the address and the terminal of 1017, while all watches only the
        // terminal.
        address.addObserver(core);
        terminal.addObserver(core);
        terminal.addObserver(all);
        // Removing an observer that was never added must not throw or affect the others.
        address.removeObserver(new Observer());
        address.setDoNotDisturb(true);
        // The 221 that all receives shows the do-not-disturb change was reported before core is
        // removed.
        all.awaitId(221);
        address.removeObserver(core);
        terminal.removeObserver(core);
        // core should end with exactly two events, the 100 and 121 from its two removals, and none
        // of the 200 or 221 events from the change.
        StandIn.await(() -> core.ids.size() == 2);
        assertTrue(core.has(100) && core.has(121));
        terminal.removeObserver(all);
    }

    @Test
    void oneObserverOnTwoAddresses() throws Exception {
        CallControlAddress first = (CallControlAddress) provider.getAddress("1015");
        CallControlAddress second = (CallControlAddress) provider.getAddress("1016");
        Observer a = new Observer();
        first.addObserver(a);
        second.addObserver(a);
        // Removing a from one address ends only that observation; the 200 that follows must name
        // 1016.
        first.removeObserver(a);
        a.awaitId(100);
        second.setDoNotDisturb(true);
        a.awaitId(200);
        assertEquals("1016", ((AddrEv) a.last(200)).getAddress().getName());
        first.addObserver(a);
        // seen marks the list size, so awaitAfter skips the earlier 200 from 1016 and waits for
        // the one from 1015.
        int seen = a.ids.size();
        first.setDoNotDisturb(true);
        a.awaitAfter(seen, 200);
        assertEquals("1015", ((AddrEv) a.last(200)).getAddress().getName());
        first.removeObserver(a);
        second.removeObserver(a);
        // The two removals add two 100s after the 200 at index seen or later, so the newest 100
        // must be past seen + 1. For example, with seen = 6: 200 at 6, then 100s at 7 and 8.
        StandIn.await(() -> a.ids.lastIndexOf(Integer.valueOf(100)) > seen + 1);
    }

    @Test
    void doNotDisturb() throws Exception {
        CallControlAddress address = (CallControlAddress) provider.getAddress("1015");
        CallControlTerminal terminal = (CallControlTerminal) provider.getTerminal("1015");
        Observer a = new Observer(), t = new Observer();
        address.addObserver(a);
        terminal.addObserver(t);
        // Setting do-not-disturb on the address must show on the terminal too, and the report must
        // show it as 1015[dnd].
        address.setDoNotDisturb(true);
        assertTrue(address.getDoNotDisturb());
        assertTrue(terminal.getDoNotDisturb());
        assertTrue(switchHolds(" 1015[dnd] "));
        a.awaitId(200);
        t.awaitId(221);
        assertTrue(((CallCtlAddrDoNotDisturbEv) a.last(200)).getDoNotDisturbState());
        assertTrue(((CallCtlTermDoNotDisturbEv) t.last(221)).getDoNotDisturbState());
        int seen = t.ids.size();
        // Clearing it from the terminal must clear the address state at once; awaitAfter skips the
        // earlier true event.
        terminal.setDoNotDisturb(false);
        assertFalse(address.getDoNotDisturb());
        t.awaitAfter(seen, 221);
        assertFalse(((CallCtlTermDoNotDisturbEv) t.last(221)).getDoNotDisturbState());
        address.removeObserver(a);
        terminal.removeObserver(t);
    }

    @Test
    void messageWaiting() throws Exception {
        CallControlAddress address = (CallControlAddress) provider.getAddress("1015");
        Observer a = new Observer();
        address.addObserver(a);
        address.setMessageWaiting(true);
        assertTrue(address.getMessageWaiting());
        assertEquals(LucentAddress.MWI_CTI, ((LucentAddress) address).getMessageWaitingBits());
        assertTrue(switchHolds(" 1015[mwi] "));
        // Delivery is waited for, and the 202 must carry MWI_CTI as its bits.
        StandIn.await(() -> a.last(202) != null
            && ((LucentAddressMsgWaitingEvent) a.last(202)).getMessageWaitingBits() == LucentAddress.MWI_CTI);
        address.setMessageWaiting(false);
        assertFalse(address.getMessageWaiting());
        assertEquals(0, ((LucentAddress) address).getMessageWaitingBits());
        // last(202) can't be null here, because the earlier wait already saw one.
        StandIn.await(() -> !((LucentAddressMsgWaitingEvent) a.last(202)).getMessageWaitingState());
        // one event for each change, with the bits the switch lit
        Vector bits = new Vector();
        // Locked on a so its lists don't change during the walk; index i of a matching id picks
        // its event.
        synchronized (a) {
            for (int i = 0; i < a.ids.size(); i++)
                if (a.ids.elementAt(i).equals(202))
                    bits.addElement(((LucentAddressMsgWaitingEvent) a.events.elementAt(i)).getMessageWaitingBits());
        }
        // The Vector is compared with the List element by element, so the order must be exactly
        // one set and then one clear; a repeated event would lengthen it.
        assertEquals(List.of(LucentAddress.MWI_CTI, 0), bits);
        address.removeObserver(a);
    }

    @Test
    void forwarding() throws Exception {
        CallControlAddress address = (CallControlAddress) provider.getAddress("1015");
        Observer a = new Observer();
        address.addObserver(a);
        // Two rules: unconditional to 1017, and on-busy for internal calls to 1016.
        address.setForwarding(new CallControlForwarding[] { new CallControlForwarding("1017"),
            new CallControlForwarding("1016", CallControlForwarding.FORWARD_ON_BUSY, true) });
        assertTrue(switchHolds(" 1015[fwd {0=1017, 3=1016}] "));
        // getForwarding must return the rules in the order given; the one-argument constructor
        // gives unconditional, and true gives INTERNAL_CALLS.
        CallControlForwarding[] f = address.getForwarding();
        assertEquals(2, f.length);
        assertEquals("1017", f[0].getDestinationAddress());
        assertEquals(CallControlForwarding.FORWARD_UNCONDITIONALLY, f[0].getType());
        assertEquals("1016", f[1].getDestinationAddress());
        assertEquals(CallControlForwarding.FORWARD_ON_BUSY, f[1].getType());
        assertEquals(CallControlForwarding.INTERNAL_CALLS, f[1].getFilter());
        StandIn.await(() -> a.last(201) != null && ((CallCtlAddrForwardEv) a.last(201)).getForwarding().length == 2);
        address.cancelForwarding();
        // After cancelling, getForwarding gives null, not an empty array, and the spaces around "
        // 1015 " rule out a bracketed entry.
        assertNull(address.getForwarding());
        assertTrue(switchHolds(" 1015 "));
        // The forward event after the cancel carries an empty array.
        StandIn.await(() -> ((CallCtlAddrForwardEv) a.last(201)).getForwarding().length == 0);
        address.removeObserver(a);
    }

    @Test
    void forwardingRules() throws Exception {
        CallControlAddress address = (CallControlAddress) provider.getAddress("1016");
        // Four bad rule sets are refused: a null list, a rule for a specific caller, type value 4,
        // and a null destination, which fails with PlatformException instead.
        assertThrows(InvalidArgumentException.class, () -> address.setForwarding(null));
        assertThrows(InvalidArgumentException.class, () -> address.setForwarding(
            new CallControlForwarding[] { new CallControlForwarding("1017", CallControlForwarding.FORWARD_ON_BUSY, "5551234") }));
        assertThrows(InvalidArgumentException.class, () -> address.setForwarding(
            new CallControlForwarding[] { new CallControlForwarding("1017", 4) }));
        assertThrows(PlatformException.class, () -> address.setForwarding(
            new CallControlForwarding[] { new CallControlForwarding(null) }));
        // None of the refused calls may leave forwarding set.
        assertNull(address.getForwarding());

        address.setForwarding(new CallControlForwarding[] { new CallControlForwarding("1017") });
        Provider other = StandIn.open();
        try {
            ((CallControlAddress) other.getAddress("1016")).cancelForwarding();
        } finally {
            other.shutdown();
        }
        // A cancel made by another provider must already show here once that provider has shut
        // down, with no wait.
        assertNull(address.getForwarding());
    }

    /** The ACD address event of that id for the agent 4016, or null. */
    static ACDAddrEv ours(Observer o, int id) {
        // Scans oldest first under o's lock and returns the first match. Every event is cast to
        // AddrEv, but the ACDAddrEv cast and getAgent run only when the id matches, because of &&.
        synchronized (o) {
            for (int i = 0; i < o.events.size(); i++) {
                Object e = o.events.elementAt(i);
                if (((AddrEv) e).getID() == id && "4016".equals(((ACDAddrEv) e).getAgent().getAgentID()))
                    return (ACDAddrEv) e;
            }
        }
        return null;
    }
}
