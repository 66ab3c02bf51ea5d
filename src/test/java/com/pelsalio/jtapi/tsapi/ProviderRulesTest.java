/*
 * Checks rules the provider applies across every feature: how the connection string is parsed,
 * what the domain check admits, how a lost socket shuts the provider down, how a failing reply
 * handler affects event distribution, and how a dropped call stays findable until purged. Each
 * test opens through open, which starts the StandIn server, stores the provider in the field and
 * waits for IN_SERVICE. cleanUp turns domain checking back on, hangs up 1001 and 1002 until the
 * server stops answering "ok", then shuts the provider down.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.events.ProvShutdownEv;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The provider's own rules: connection string, domain check, lost link, event distribution, late events; on 1001-1002. */
class ProviderRulesTest {

    /**
     * Minimal working connection string: the service, then loginID and passwd entries, separated
     * by semicolons.
     */
    static final String PLAIN = StandIn.SERVICE + ";loginID=" + StandIn.LOGIN + ";passwd=" + StandIn.PASSWORD;

    Provider provider;

    @AfterEach
    void cleanUp() {
        // Restored first because the domain test switches checking off on the shared static
        // server, and other tests expect it on.
        StandIn.server.domainChecked(true);
        for (String ext : new String[] { "1001", "1002" })
            while (StandIn.control("hangup " + ext).startsWith("ok"))
                ;
        if (provider != null)
            provider.shutdown();
    }

    void open(String connectionString) {
        StandIn.start();
        provider = new TsapiPeer().getProvider(connectionString);
        StandIn.await(() -> provider.getState() == Provider.IN_SERVICE);
    }

    @Test
    void connectionStringTakesLoginAliasAndLastValue() {
        // "login" stands for loginID, a later key overrides, "x=y=z" gives "y", the rest is ignored
        open(StandIn.SERVICE + ";loginID=nobody;login=" + StandIn.LOGIN + ";noValue;colour=red;passwd=wrong;passwd="
            + StandIn.PASSWORD + "=tail");
        // Reaching TSAPI_IN_SERVICE shows the later entries won. The second passwd entry
        // "PASSWORD=tail" gives PASSWORD, whereas the earlier loginID and passwd values would have
        // failed the login.
        assertEquals(ITsapiProvider.TSAPI_IN_SERVICE, ((ITsapiProvider) provider).getTsapiState());
    }

    @Test
    void domainCheckSparesAllRouteAddressAndCanBeOff() throws Exception {
        open(PLAIN);
        // The all-route address resolves by its name while the domain check is on.
        assertEquals("AllRouteAddress", provider.getAddress("AllRouteAddress").getName());
        provider.shutdown();
        // a switch that does not check the domain: any device is accepted and the list is not read further
        StandIn.server.domainChecked(false);
        open(PLAIN);
        // 9999, refused as outside the domain while checking is on, now resolves both as an
        // address and as a terminal.
        assertEquals("9999", provider.getAddress("9999").getName());
        assertEquals("9999", provider.getTerminal("9999").getName());
        // The lookups of 9999 did not add to getAddresses, which lists only the all-route address.
        assertEquals(Arrays.asList("AllRouteAddress"), ProviderJobsTest.names(provider.getAddresses()));
    }

    @Test
    void lostLinkShutsTheProviderDown() throws Exception {
        open(PLAIN);
        StandIn.Events events = new StandIn.Events();
        provider.addObserver(events);
        TsapiConnection session = ((ProviderBase) provider).providerImpl.protocolSession;
        // Closing only the input side cuts the link under the provider, which must notice it by
        // itself and send ProvShutdownEv.
        session.socket.shutdownInput();
        events.awaitId(ProvShutdownEv.ID);
        assertEquals(Provider.SHUTDOWN, provider.getState());
        StandIn.await(() -> !session.connectionWatcher.isAlive() && !session.eventThread.isAlive());
    }

    @Test
    void distributorKeepsOrderPastAFailingHandler() {
        open(PLAIN);
        TsapiConnection session = ((ProviderBase) provider).providerImpl.protocolSession;
        Vector seen = new Vector();
        // Replies are queued in the order failing, second, first. The recorded order therefore
        // follows the queue rather than creation order, and the failing handler stops neither the
        // later handlers nor the event thread.
        PendingReply failing = session.createPendingRequest(event -> {
            throw new IllegalStateException("a handler that fails (expected in this test)");
        });
        PendingReply first = session.createPendingRequest(event -> seen.addElement("first"));
        PendingReply second = session.createPendingRequest(event -> seen.addElement("second"));
        for (PendingReply pending : new PendingReply[] { failing, second, first }) {
            ShortValueMessage reply = new ShortValueMessage();
            // The reply's value is the pending request's sequence id, which ties each reply to its
            // handler.
            reply.value = pending.sequenceId;
            session.eventDispatcher.queueEvent(new EventMessage(new IntPair(5, 53), reply));
        }
        StandIn.await(() -> seen.size() == 2);
        assertEquals(Arrays.asList("second", "first"), seen);
        assertTrue(session.eventThread.isAlive());
    }

    @Test
    void droppedCallAndConnectionServeLateEventsUntilPurged() throws Exception {
        open(PLAIN);
        ITsapiProviderPrivate priv = (ITsapiProviderPrivate) provider;
        Address address = provider.getAddress("1001");
        Call call = provider.createCall();
        Connection connection = call.connect(provider.getTerminal("1001"), address, "1002")[0];
        int callId = ((ITsapiCallIDPrivate) call).getTsapiCallID();
        ConnectionID connectionId = ((ITsapiConnIDPrivate) connection).getTsapiConnectionID();
        ((CallControlCall) call).drop();
        StandIn.await(() -> call.getState() == Call.INVALID);
        // the dropped call leaves the provider's calls at once, but late events still find it
        Call[] calls = provider.getCalls();
        // getCalls may return null, which also counts as not containing the call.
        assertFalse(calls != null && Arrays.asList(calls).contains(call));
        assertEquals(call, priv.getCall(callId));
        assertEquals(connection, priv.getConnection(connectionId, address));
        ((ProviderBase) provider).providerImpl.auditThread.purge(System.currentTimeMillis() + 1);
        assertNotEquals(call, priv.getCall(callId));
        assertNotEquals(connection, priv.getConnection(connectionId, address));
    }
}
