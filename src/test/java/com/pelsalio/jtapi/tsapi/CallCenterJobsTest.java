/*
 * Tests the call-center side of the provider: agent log-in, state changes and log-out, how agent
 * state is read, refused requests, split queue tracking, and trunk reporting on incoming calls.
 * Each test calls open, drives outside parties with StandIn.control commands (ring, queue, hangup)
 * and checks both the JTAPI objects and the text that StandIn.control("show") returns. Observer
 * gathers address, terminal and call events into the lists it inherits from StandIn.Events, so a
 * test can wait on an event ID and then inspect what came before it. cleanUp runs after every
 * test, so each test may assume extensions 1018-1021 start with no calls and no agents.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.Provider;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.ACDAddressObserver;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcenter.AgentTerminalObserver;
import javax.telephony.callcenter.CallCenterCall;
import javax.telephony.callcenter.CallCenterCallObserver;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcenter.events.*;
import javax.telephony.events.AddrEv;
import javax.telephony.events.CallEv;
import javax.telephony.events.TermEv;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Call center jobs: agents at extensions 1018-1021 on split 2000. */
class CallCenterJobsTest {

    /**
     * One listener that can be registered as an ACD address, agent terminal or call-center call
     * observer; every callback funnels into the inherited add, so events of all three kinds share
     * one ordered record.
     */
    static class Observer extends StandIn.Events implements ACDAddressObserver, AgentTerminalObserver, CallCenterCallObserver {
        public void callChangedEvent(CallEv[] evs) {
            add(evs);
        }

        public void addressChangedEvent(AddrEv[] evs) {
            add(evs);
        }

        public void terminalChangedEvent(TermEv[] evs) {
            add(evs);
        }

        /**
         * Looks up the latest index of the ID in ids and reads events at that same index, so it
         * relies on the two lists growing in step. When the ID was never recorded, lastIndexOf
         * gives -1 and elementAt throws; callers await the ID first. The cast means it is meant
         * only for trunk event IDs.
         */
        synchronized CallCentTrunkEv last(int id) {
            return (CallCentTrunkEv) events.elementAt(ids.lastIndexOf(Integer.valueOf(id)));
        }

        /**
         * Counts repeats rather than testing presence; the state-change test waits for the second
         * ACDAddrReadyEv, one from setState(READY) and one from setState(READY, MODE_AUTO_IN).
         */
        synchronized int count(int id) {
            int n = 0;
            for (int i = 0; i < ids.size(); i++)
                if (((Integer) ids.elementAt(i)).intValue() == id)
                    n++;
            return n;
        }
    }

    /**
     * Set by open and shut down by cleanUp; a second provider opened inside a test is not stored
     * here and must be shut down by that test.
     */
    Provider provider;

    void open(String service) {
        provider = StandIn.open(service);
    }

    /**
     * Casts, so it assumes the provider hands back an AgentTerminal for each extension used here.
     */
    AgentTerminal terminal(String ext) throws Exception {
        return (AgentTerminal) provider.getTerminal(ext);
    }

    /**
     * Every test uses address 2000 as the ACD split.
     */
    ACDAddress split() throws Exception {
        return (ACDAddress) provider.getAddress("2000");
    }

    @AfterEach
    void cleanUp() throws Exception {
        for (int ext = 1018; ext <= 1021; ext++) {
            // Repeats "hangup 555" + ext, for example "hangup 5551018", until the reply no longer
            // starts with "ok", so several calls from that number are all cleared.
            while (StandIn.control("hangup 555" + ext).startsWith("ok"))
                ;
            // continue rather than break, so the hangups still run for later extensions when no
            // provider was opened or it is out of service.
            if (provider == null || provider.getState() != Provider.IN_SERVICE)
                continue;
            Agent[] agents = terminal(String.valueOf(ext)).getAgents();
            // getAgents may return null when no agent is logged on, hence the null check in the
            // loop condition.
            for (int i = 0; agents != null && i < agents.length; i++)
                try {
                    terminal(String.valueOf(ext)).removeAgent(agents[i]);
                } catch (Exception e) {
                    // not logged in at the switch
                }
        }
        if (provider != null)
            provider.shutdown();
    }

    /** AgentTerminal.addAgent logs the agent in and puts it in the state asked for. */
    @Test
    void agentLogsIn() throws Exception {
        open(StandIn.SERVICE);
        AgentTerminal terminal = terminal("1018");
        ACDAddress split = split();
        Observer onTerminal = new Observer(), onSplit = new Observer();
        terminal.addObserver(onTerminal);
        split.addObserver(onSplit);

        // Arguments are the agent's own address, the split, the initial state, the agent ID and a
        // password.
        Agent agent = terminal.addAgent(provider.getAddress("1018"), split, Agent.READY, "5018", "pw");
        assertEquals(Agent.READY, agent.getState());
        assertEquals("5018", agent.getAgentID());
        assertEquals("2000", agent.getACDAddress().getName());
        assertEquals("1018", agent.getAgentTerminal().getName());
        // The two ready events are awaited first so that the logged-on checks after them run once
        // delivery has progressed past those events.
        onTerminal.awaitId(AgentTermReadyEv.ID);
        onSplit.awaitId(ACDAddrReadyEv.ID);
        assertTrue(onTerminal.has(AgentTermLoggedOnEv.ID) && onSplit.has(ACDAddrLoggedOnEv.ID));
        // The show text lists agents as agentID@extension/split=state.
        assertTrue(StandIn.control("show").contains("5018@1018/2000=ready"));
    }

    /** LucentV5Terminal.addAgent (with a reason code) and LucentTerminal.addAgent with a work mode. */
    @Test
    void lucentAgentLogsInWithMode() throws Exception {
        open(StandIn.SERVICE);
        LucentV5Terminal terminal = (LucentV5Terminal) terminal("1019");
        // This overload also carries the work mode and a reason code, here 7, before the state, ID
        // and null password.
        LucentAgent agent = (LucentAgent) terminal.addAgent((LucentAddress) provider.getAddress("1019"), split(),
            LucentAgent.MODE_AUTO_IN, 7, Agent.NOT_READY, "5019", null);
        assertEquals(Agent.NOT_READY, agent.getStateInfo().state);
        assertTrue(StandIn.control("show").contains("5019@1019/2000=not-ready"));

        // The plain LucentTerminal overload takes a work mode but no reason code.
        LucentAgent other = (LucentAgent) ((LucentTerminal) terminal("1020")).addAgent(
            (LucentAddress) provider.getAddress("1020"), split(), LucentAgent.MODE_MANUAL_IN, Agent.READY, "5020", null);
        assertEquals(Agent.READY, other.getState());
        assertEquals(LucentAgent.MODE_MANUAL_IN, other.getStateInfo().workMode);
    }

    /** Agent.setState and LucentAgent.setState move the agent; AgentTerminal.removeAgent logs it out. */
    @Test
    void agentChangesStateAndLogsOut() throws Exception {
        open(StandIn.SERVICE);
        AgentTerminal terminal = terminal("1018");
        ACDAddress split = split();
        Observer onSplit = new Observer();
        split.addObserver(onSplit);
        Agent agent = terminal.addAgent(provider.getAddress("1018"), split, Agent.NOT_READY, "5018", null);
        agent.setState(Agent.READY);
        assertTrue(StandIn.control("show").contains("5018@1018/2000=ready"));
        agent.setState(Agent.WORK_NOT_READY);
        assertTrue(StandIn.control("show").contains("5018@1018/2000=work-not-ready"));
        ((LucentAgent) agent).setState(Agent.WORK_READY, LucentAgent.MODE_NONE);
        assertEquals(Agent.WORK_READY, agent.getState());
        assertTrue(StandIn.control("show").contains("5018@1018/2000=work-ready"));
        ((LucentAgent) agent).setState(Agent.READY, LucentAgent.MODE_AUTO_IN);
        assertEquals(LucentAgent.MODE_AUTO_IN, ((LucentAgent) agent).getStateInfo().workMode);
        // Two ready events on the split: one from setState(READY) above and one from the work-mode
        // setState(READY, MODE_AUTO_IN).
        StandIn.await(() -> onSplit.count(ACDAddrReadyEv.ID) == 2);
        assertTrue(onSplit.has(ACDAddrNotReadyEv.ID) && onSplit.has(ACDAddrWorkNotReadyEv.ID)
            && onSplit.has(ACDAddrWorkReadyEv.ID));

        terminal.removeAgent(agent);
        // Once logged out, the split and terminal report null rather than empty arrays.
        assertEquals(Agent.LOG_OUT, agent.getState());
        onSplit.awaitId(ACDAddrLoggedOffEv.ID);
        assertNull(terminal.getAgents());
        assertNull(split.getLoggedOnAgents());
        assertFalse(StandIn.control("show").contains("5018@"));
    }

    /** Agent.getState and LucentAgent.getStateInfo ask the switch unless it pushes an observed agent's state. */
    @Test
    void agentStateIsReadFromTheSwitch() throws Exception {
        open(StandIn.SERVICE);
        LucentAgent agent = (LucentAgent) ((LucentTerminal) terminal("1019")).addAgent(
            (LucentAddress) provider.getAddress("1019"), split(), LucentAgent.MODE_MANUAL_IN, Agent.READY, "5019", null);
        // An outside call ringing at 1019 makes the ready agent BUSY, which getState must see
        // without any observer registered.
        StandIn.control("ring 1019 5551019");
        assertEquals(Agent.BUSY, agent.getState());
        LucentAgentStateInfo info = agent.getStateInfo();
        assertTrue(info instanceof LucentV5AgentStateInfo);
        assertEquals(LucentAgent.MODE_MANUAL_IN, info.workMode);
        StandIn.control("hangup 5551019");
        assertEquals(Agent.READY, agent.getState());
        // observed through its split, too: the switch says it does not push the agent state
        split().addObserver(new Observer());
        StandIn.control("ring 1019 5551019");
        assertEquals(Agent.BUSY, agent.getState());

        // The provider opened with OLD_SERVICE yields plain LucentAgentStateInfo, not the V5
        // subclass, and is shut down in finally because cleanUp only knows the main provider.
        Provider old = StandIn.open(StandIn.OLD_SERVICE);
        try {
            AgentTerminal terminal = (AgentTerminal) old.getTerminal("1019");
            Agent oldAgent = terminal.addAgent(old.getAddress("1019"), (ACDAddress) old.getAddress("2000"),
                Agent.WORK_NOT_READY, "5019", null);
            info = ((LucentAgent) oldAgent).getStateInfo();
            assertFalse(info instanceof LucentV5AgentStateInfo);
            assertEquals(Agent.WORK_NOT_READY, info.state);
            terminal.removeAgent(oldAgent);
        } finally {
            old.shutdown();
        }
    }

    /** Agent log-in and state error paths: unknown state, agent already logged in, wrong terminal, a refused login. */
    @Test
    void agentRequestsTheCodeRefuses() throws Exception {
        open(StandIn.SERVICE);
        AgentTerminal terminal = terminal("1018"), other = terminal("1019");
        Agent agent = terminal.addAgent(provider.getAddress("1018"), split(), Agent.READY, "5018", null);
        // BUSY is not accepted by setState.
        assertThrows(InvalidArgumentException.class, () -> agent.setState(Agent.BUSY));
        // Logging the same agent in again on the same terminal is a state error and leaves the
        // first login untouched, as the next two checks confirm.
        assertThrows(InvalidStateException.class,
            () -> terminal.addAgent(provider.getAddress("1018"), split(), Agent.READY, "5018", null));
        assertEquals(Agent.READY, agent.getState());
        assertEquals(1, terminal.getAgents().length);
        // An agent can only be removed through the terminal it logged in on.
        assertThrows(InvalidArgumentException.class, () -> other.removeAgent(agent));
        // The address 1018 does not belong to terminal 1019.
        assertThrows(InvalidArgumentException.class,
            () -> other.addAgent(provider.getAddress("1018"), split(), Agent.READY, "5019", null));
        // Using 1020 as the ACD address reaches the switch and comes back as
        // TsapiPlatformException rather than an argument error.
        assertThrows(TsapiPlatformException.class, () -> other.addAgent(provider.getAddress("1019"),
            (ACDAddress) provider.getAddress("1020"), Agent.READY, "5019", null));
        // 99 is not a known agent state.
        assertThrows(InvalidArgumentException.class,
            () -> other.addAgent(provider.getAddress("1019"), split(), 99, "5019", null));
        assertNull(other.getAgents());
        assertFalse(StandIn.control("show").contains("5019@"));
    }

    /** The split's logged-on agents and number queued follow the switch's events. */
    @Test
    void splitFollowsAgentsAndQueue() throws Exception {
        open(StandIn.SERVICE);
        ACDAddress split = split();
        Observer onSplit = new Observer();
        split.addObserver(onSplit);
        // Registered as a call observer too, so queued calls are monitored through the split.
        split.addCallObserver(onSplit);
        AgentTerminal t20 = terminal("1020"), t21 = terminal("1021");
        Agent a20 = t20.addAgent(provider.getAddress("1020"), split, Agent.NOT_READY, "5020", null);
        Agent a21 = t21.addAgent(provider.getAddress("1021"), split, Agent.NOT_READY, "5021", null);
        assertEquals(2, split.getLoggedOnAgents().length);
        StandIn.control("queue 2000 5551020");
        StandIn.control("queue 2000 5551021");
        // Number queued is polled because the queued calls are reported asynchronously.
        StandIn.await(() -> split.getNumberQueued() == 2);
        // an agent that becomes ready takes one of them from the queue
        a20.setState(Agent.READY);
        // Checked without waiting: the count has already dropped by the time setState returns.
        assertEquals(1, split.getNumberQueued());
        assertEquals(1, t20.getAgents().length);
        assertEquals(a20, t20.getAgents()[0]);
        t21.removeAgent(a21);
        assertEquals(1, split.getLoggedOnAgents().length);
    }

    /** A call that comes in over a trunk lists it; the trunk turns invalid when the call ends. */
    @Test
    void callComesInOverTrunk() throws Exception {
        open(StandIn.SERVICE);
        Observer calls = new Observer();
        provider.getAddress("1020").addCallObserver(calls);
        // The ring command names trunk group 12, member 7, which the trunk reports as the name
        // "12:7".
        StandIn.control("ring 1020 5551020 trunk 12 7");
        calls.awaitId(CallCentTrunkValidEv.ID);
        // The call is taken from the first recorded event, since every event in this observer
        // belongs to that one call.
        CallCenterCall call = (CallCenterCall) ((CallEv) calls.events.elementAt(0)).getCall();
        CallCenterTrunk[] trunks = call.getTrunks();
        assertEquals(1, trunks.length);
        assertEquals("12:7", trunks[0].getName());
        assertEquals(CallCenterTrunk.INCOMING_TRUNK, trunks[0].getType());
        assertEquals(CallCenterTrunk.VALID_TRUNK, trunks[0].getState());
        assertEquals(call, trunks[0].getCall());
        // The trunk in the event is the same object the call lists.
        assertEquals(trunks[0], calls.last(CallCentTrunkValidEv.ID).getTrunk());
        StandIn.control("hangup 5551020");
        calls.awaitId(CallCentTrunkInvalidEv.ID);
        // The trunk object kept from before the hangup changes state; no new trunk is handed out.
        assertEquals(CallCenterTrunk.INVALID_TRUNK, trunks[0].getState());
        assertEquals(trunks[0], calls.last(CallCentTrunkInvalidEv.ID).getTrunk());
    }
}
