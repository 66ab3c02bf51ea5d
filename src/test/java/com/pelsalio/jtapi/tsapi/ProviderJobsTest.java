/*
 * Runs a provider against the StandIn server and checks what the provider reports, using the
 * server's text control channel ("hangup", "ring", "show") to drive and inspect the switch. Each
 * test keeps the provider it opens in the provider field. cleanUp then hangs up 1001 and 1002
 * until the server stops answering "ok" and shuts that provider down, so the next test starts
 * without leftover calls. names turns device arrays into name lists, and closedStreams reads the
 * server's closed-stream count out of its show line. The tests cover service listing, vendor
 * pairs, refused logins, observer events, shutdown, capabilities, device lookups and call lookups.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.events.ProvInServiceEv;
import javax.telephony.events.ProvObservationEndedEv;
import javax.telephony.events.ProvShutdownEv;
import javax.telephony.privatedata.events.PrivateProvEv;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Services, open, provider observer, shutdown, capabilities, devices and calls, on 1001-1002. */
class ProviderJobsTest {

    /**
     * Null when a test never opens a provider, in which case cleanUp skips the shutdown.
     */
    Provider provider;

    @AfterEach
    void cleanUp() {
        // Each hangup is repeated while the reply starts with "ok", so calls a failed test left on
        // these extensions are cleared before the next test.
        for (String ext : new String[] { "1001", "1002" })
            while (StandIn.control("hangup " + ext).startsWith("ok"))
                ;
        if (provider != null)
            provider.shutdown();
    }

    /**
     * Keeps the array's order. Addresses give their address name, and every other element is cast
     * to Terminal. A null array gives an empty list, because the loop condition checks for null
     * before reading the length.
     */
    static List names(Object[] objects) {
        Vector names = new Vector();
        for (int i = 0; objects != null && i < objects.length; i++)
            names.addElement(objects[i] instanceof Address ? ((Address) objects[i]).getName() : ((Terminal) objects[i]).getName());
        return names;
    }

    static int closedStreams() {
        String show = StandIn.control("show");
        // Keeps only the digits between "; streams closed " and the next ";". For example, a reply
        // containing "; streams closed 3;" gives 3. If the pattern does not match, replaceFirst
        // leaves the whole reply unchanged and parseInt throws NumberFormatException.
        return Integer.parseInt(show.replaceFirst(".*; streams closed (\\d+);.*", "$1"));
    }

    @Test
    void listsServices() {
        StandIn.start();
        String[] services = new TsapiPeer().getServices();
        Arrays.sort(services);
        // Sorting first makes the check independent of the order the peer returns services in, and
        // expects exactly the two StandIn services.
        assertEquals(Arrays.asList(StandIn.OLD_SERVICE, StandIn.SERVICE), Arrays.asList(services));
        // serverList is static and shared by every peer, so it is restored in finally; otherwise
        // later tests would search only the single entry set here.
        Vector saved = TsapiConnection.serverList;
        try {
            // A lone server entry at the loopback host where no service is expected; getServices
            // must then return an empty array rather than throw.
            NamedIntPair nowhere = new NamedIntPair();
            nowhere.name = "127.0.0.1";
            nowhere.value = 1;
            TsapiConnection.serverList = new Vector();
            TsapiConnection.serverList.addElement(nowhere);
            assertEquals(0, new TsapiPeer().getServices().length);
        } finally {
            TsapiConnection.serverList = saved;
        }
    }

    @Test
    void opensWithVendorPairs() {
        StandIn.start();
        TsapiPeer peer = new TsapiPeer();
        // Pairs added before getProvider show up in the server's open line after the private data
        // string as alpha#1#beta#2, in the order they were added.
        peer.addVendor("alpha", "1");
        peer.addVendor("beta", "2");
        provider = peer.getProvider(StandIn.SERVICE + ";loginID=" + StandIn.LOGIN + ";passwd=" + StandIn.PASSWORD);
        StandIn.await(() -> provider.getState() == Provider.IN_SERVICE);
        assertEquals(ITsapiProvider.TSAPI_IN_SERVICE, ((ITsapiProvider) provider).getTsapiState());
        assertTrue(StandIn.control("show").endsWith("; open private AT&T Definity G3#4-5#alpha#1#beta#2"), StandIn.control("show"));
        provider.shutdown();
        // A second open on the same peer sends no pairs, so the pairs apply only to the open that
        // followed addVendor.
        provider = peer.getProvider(StandIn.SERVICE + ";loginID=" + StandIn.LOGIN + ";passwd=" + StandIn.PASSWORD);
        StandIn.await(() -> provider.getState() == Provider.IN_SERVICE);
        assertTrue(StandIn.control("show").endsWith("; open private AT&T Definity G3#4-5"));
    }

    @Test
    void refusesWrongPasswordAndUnknownService() {
        StandIn.start();
        // A wrong password and an unknown service both surface from getProvider as
        // TsapiPlatformException, but with different messages.
        TsapiPlatformException e = assertThrows(TsapiPlatformException.class,
            () -> new TsapiPeer().getProvider(StandIn.SERVICE + ";loginID=" + StandIn.LOGIN + ";passwd=wrong"));
        assertEquals("initialization failed", e.getMessage());
        e = assertThrows(TsapiPlatformException.class,
            () -> new TsapiPeer().getProvider("NO#SUCH#SERVICE;loginID=" + StandIn.LOGIN + ";passwd=" + StandIn.PASSWORD));
        assertEquals("server not found", e.getMessage());
    }

    @Test
    void observesProviderState() throws Exception {
        provider = StandIn.open();
        StandIn.Events events = new StandIn.Events(), other = new StandIn.Events();
        provider.addObserver(events);
        // Adding the same observer a second time does not register it twice, as the getObservers
        // comparison shows.
        provider.addObserver(events);
        provider.addObserver(other);
        // The provider is already in service, so a newly added observer is sent ProvInServiceEv.
        events.awaitId(ProvInServiceEv.ID);
        assertEquals(Arrays.asList(events, other), Arrays.asList(provider.getObservers()));
        provider.removeObserver(other);
        // A removed observer is sent ProvObservationEndedEv and drops out of getObservers.
        other.awaitId(ProvObservationEndedEv.ID);
        assertEquals(Arrays.asList(events), Arrays.asList(provider.getObservers()));
        provider.shutdown();
        events.awaitId(ProvObservationEndedEv.ID);
        // Each core provider event is followed by a PrivateProvEv carrying the matching TSAPI
        // state event (in service, then shutdown), and ProvObservationEndedEv comes last.
        assertEquals(Arrays.asList(ProvInServiceEv.ID, PrivateProvEv.ID, ProvShutdownEv.ID, PrivateProvEv.ID,
            ProvObservationEndedEv.ID), events.ids);
        assertTrue(((PrivateProvEv) events.events.get(1)).getPrivateData() instanceof ITsapiProviderTsapiInServiceEvent);
        assertTrue(((PrivateProvEv) events.events.get(3)).getPrivateData() instanceof ITsapiProviderTsapiShutdownEvent);
        // After shutdown getObservers returns null, not an empty array.
        assertNull(provider.getObservers());
    }

    @Test
    void shutsDown() throws Exception {
        provider = StandIn.open();
        // The session is captured while the provider is open, because its threads and socket are
        // checked after shutdown.
        ProviderImpl impl = ((ProviderBase) provider).providerImpl;
        TsapiConnection session = impl.protocolSession;
        Call call = provider.createCall();
        // The count is read before shutdown so the wait below can expect exactly one more closed
        // stream.
        int closed = closedStreams();
        provider.shutdown();
        // The state changes by the time shutdown returns, while the session threads and the
        // server-side stream close later and are awaited.
        assertEquals(Provider.SHUTDOWN, provider.getState());
        assertEquals(ITsapiProvider.TSAPI_SHUTDOWN, ((ITsapiProvider) provider).getTsapiState());
        StandIn.await(() -> !session.connectionWatcher.isAlive() && !session.eventThread.isAlive());
        assertTrue(session.socket.isClosed());
        StandIn.await(() -> closedStreams() == closed + 1);
        // A call created before shutdown can no longer connect.
        TsapiPlatformException e = assertThrows(TsapiPlatformException.class,
            () -> call.connect(provider.getTerminal("1001"), provider.getAddress("1001"), "1002"));
        assertEquals("provider not in service", e.getMessage());
    }

    @Test
    void readsVendorAndCapabilities() throws Exception {
        provider = StandIn.open();
        ITsapiProvider p = (ITsapiProvider) provider;
        assertEquals("AT&T Definity G3", p.getVendor());
        assertEquals('5', p.getVendorVersion()[1]);
        assertTrue(provider.getProviderCapabilities().isObservable());
        assertTrue(provider.getCallCapabilities().canConnect());
        assertTrue(provider.getCallCapabilities().isObservable());
        assertTrue(provider.getAddressCapabilities().isObservable());
        assertTrue(provider.getTerminalCapabilities().isObservable());
        assertTrue(provider.getConnectionCapabilities().canDisconnect());
        assertTrue(provider.getTerminalConnectionCapabilities().canAnswer());
        // updateAddresses rereads the device list; with nothing changed on the switch the count
        // must not change.
        int before = provider.getAddresses().length;
        p.updateAddresses();
        assertEquals(before, provider.getAddresses().length);
    }

    @Test
    void listsAndLooksUpDevices() throws Exception {
        provider = StandIn.open();
        ITsapiProvider p = (ITsapiProvider) provider;
        List addresses = names(provider.getAddresses());
        // The five names beyond the extensions match the lists checked below: 2000 and 2001 (ACD),
        // 3000 and 3001 (ACD manager and routeable), and AllRouteAddress.
        assertEquals(StandIn.EXTENSIONS.length + 5, addresses.size());
        assertTrue(addresses.containsAll(Arrays.asList("1001", "1030", "2000", "3001", "AllRouteAddress")));
        assertEquals(Arrays.asList(StandIn.EXTENSIONS), names(provider.getTerminals()));
        // Repeated lookups of one name give equal objects.
        assertEquals(provider.getAddress("1001"), provider.getAddress("1001"));
        assertEquals(provider.getTerminal("1001"), provider.getTerminal("1001"));
        assertEquals("not in provider's domain",
            assertThrows(TsapiInvalidArgumentException.class, () -> provider.getAddress("9999")).getMessage());
        assertThrows(TsapiInvalidArgumentException.class, () -> provider.getTerminal("9999"));
        // a split and the all-route address are addresses only, as getTerminals lists them
        assertThrows(TsapiInvalidArgumentException.class, () -> provider.getTerminal("2000"));
        assertThrows(TsapiInvalidArgumentException.class, () -> provider.getTerminal("AllRouteAddress"));
        assertEquals(Arrays.asList("3000", "3001", "AllRouteAddress"), names(p.getRouteableAddresses()));
        assertEquals(Arrays.asList("2000", "2001"), names(p.getACDAddresses()));
        assertEquals(Arrays.asList("3000", "3001"), names(p.getACDManagerAddresses()));
        ITsapiProviderPrivate priv = (ITsapiProviderPrivate) provider;
        // An ExtendedDeviceID built from the name, with both short fields zero, resolves to the
        // same objects as the plain name lookup.
        assertEquals(provider.getAddress("1001"), priv.getAddress(new ExtendedDeviceID("1001", (short) 0, (short) 0)));
        assertEquals(provider.getTerminal("1001"), priv.getTerminal(new ExtendedDeviceID("1001", (short) 0, (short) 0)));
        // getDirectoryName returns the name the switch holds for each device.
        assertEquals("Ann Lee", ((LucentAddress) provider.getAddress("1001")).getDirectoryName());
        assertEquals("Bo Chen", ((LucentTerminal) provider.getTerminal("1002")).getDirectoryName());
    }

    @Test
    void listsCalls() throws Exception {
        provider = StandIn.open();
        Call call = provider.createCall();
        call.connect(provider.getTerminal("1001"), provider.getAddress("1001"), "1002");
        assertTrue(Arrays.asList(provider.getCalls()).contains(call));
        ITsapiProviderPrivate priv = (ITsapiProviderPrivate) provider;
        // The reply is "ok call " followed by the call id. The ringing call appears in getCalls
        // even though this provider never created it.
        int ringing = Integer.parseInt(StandIn.control("ring 1002 5551234").substring("ok call ".length()));
        Call[] calls = provider.getCalls();
        assertTrue(Arrays.asList(calls).contains(priv.getCall(ringing)));
        // Looking up the provider's own call by its TSAPI call id returns that same call object.
        assertEquals(call, priv.getCall(((ITsapiCallIDPrivate) call).getTsapiCallID()));
        // The first connection on 1001 is the local end of the connect above.
        Connection connection = provider.getAddress("1001").getConnections()[0];
        ConnectionID id = ((ITsapiConnIDPrivate) connection).getTsapiConnectionID();
        // The same connection id paired with an address, or with a terminal, returns the existing
        // connection or terminal connection.
        assertEquals(connection, priv.getConnection(id, provider.getAddress("1001")));
        TerminalConnection tc = connection.getTerminalConnections()[0];
        assertEquals(tc, priv.getTerminalConnection(id, provider.getTerminal("1001")));

        // both hung up, nothing observed: the switch has no call left, nor has the provider
        StandIn.control("hangup 1001");
        StandIn.control("hangup 5551234");
        // With nothing observing, hang-ups clear the provider's records, and empty results come
        // back as null rather than as empty arrays.
        assertNull(provider.getAddress("1001").getConnections());
        assertNull(provider.getCalls());
        // An unknown call id yields a call in INVALID state instead of an exception, and that
        // lookup leaves getCalls still null.
        assertEquals(Call.INVALID, priv.getCall(99999).getState());
        assertNull(provider.getCalls());
    }
}
