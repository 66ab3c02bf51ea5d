/*
 * Tests provider extensions beyond core JTAPI: call information carried in private data on calls
 * and route sessions, escape and send-private requests, switch queries, advice-of-charge events,
 * DTMF in both directions, bill rate and listen-hold. Every provider is opened through open, which
 * records it so that cleanUp can turn advice of charge off where supported, shut each one down,
 * and then hang up extensions 1025-1030 on both StandIn servers. Calls are rung or connected with
 * StandIn control commands, and Calls observers gather their events, which of filters by id.
 * Providers on StandIn.OLD_SERVICE exercise the version-4 private data, where the V5 information
 * is absent or the method is unsupported.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcenter.RouteCallback;
import javax.telephony.callcenter.RouteSession;
import javax.telephony.callcenter.events.ReRouteEvent;
import javax.telephony.callcenter.events.RouteCallbackEndedEvent;
import javax.telephony.callcenter.events.RouteEndEvent;
import javax.telephony.callcenter.events.RouteEvent;
import javax.telephony.callcenter.events.RouteUsedEvent;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.events.CallEv;
import javax.telephony.events.ConnAlertingEv;
import javax.telephony.events.TermConnActiveEv;
import javax.telephony.media.MediaCallObserver;
import javax.telephony.media.MediaTerminalConnection;
import javax.telephony.media.events.MediaTermConnDtmfEv;
import javax.telephony.privatedata.PrivateData;
import javax.telephony.privatedata.capabilities.PrivateDataCapabilities;
import javax.telephony.privatedata.events.PrivateCallEv;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Lucent call information, private data, switch queries, advice of charge, DTMF, bill rate and selective listening. */
class LucentJobsTest {

    /**
     * The outside number that rings extensions; advice-of-charge events report it as the called
     * address.
     */
    static final String CALLER = "5551234";
    /** Vendor private data of a trunk group query (type 26) for group 7: 02 00 1A 00 SEQ{IA5 "7"}. */
    static final byte[] TRUNK_QUERY = { 2, 0, 26, 0, 0x30, 3, 0x16, 1, '7' };

    /**
     * Holds every provider opened, several per test in some cases, so that cleanUp can shut all of
     * them down.
     */
    final Vector providers = new Vector();
    /**
     * Set only by the routing test, which assigns routeAddress before routeCallback; cleanUp
     * therefore tests just the callback for null.
     */
    RouteAddress routeAddress;
    RouteCallback routeCallback;

    /**
     * Being a MediaCallObserver is what makes the provider deliver DTMF events to it, which the
     * DTMF test checks against a plain CallObserver.
     */
    static class Calls extends StandIn.Events implements MediaCallObserver {
        public void callChangedEvent(CallEv[] evs) {
            add(evs);
        }

        /**
         * Returns a new Vector of the matching events in arrival order, copied under the
         * observer's lock, so events that arrive later do not change a list already returned.
         */
        synchronized Vector of(int id) {
            Vector list = new Vector();
            for (int i = 0; i < events.size(); i++)
                if (((CallEv) events.elementAt(i)).getID() == id)
                    list.addElement(events.elementAt(i));
            return list;
        }
    }

    Provider open(String service) {
        Provider provider = StandIn.open(service);
        providers.addElement(provider);
        return provider;
    }

    @AfterEach
    void cleanUp() throws Exception {
        if (routeCallback != null)
            routeAddress.cancelRouteCallback(routeCallback);
        for (int i = 0; i < providers.size(); i++) {
            Provider provider = (Provider) providers.elementAt(i);
            // Advice of charge is turned off only for in-service V5 providers whose implementation
            // reports hasFirmwareFeature; the old service throws TsapiMethodNotSupportedException
            // for setAdviceOfCharge.
            if (provider.getState() == Provider.IN_SERVICE && provider instanceof LucentV5Provider
                && ((ProviderBase) provider).providerImpl.hasFirmwareFeature())
                ((LucentV5Provider) provider).setAdviceOfCharge(false);
            provider.shutdown();
        }
        // Each extension is hung up on both servers, because tests also ring through the old
        // server. Hangup repeats while the reply is exactly "ok".
        for (int ext = 1025; ext <= 1030; ext++) {
            while (StandIn.control("hangup " + ext).equals("ok"))
                ;
            while (StandIn.oldServer.control("hangup " + ext).equals("ok"))
                ;
        }
    }

    /** Rings ext from outside with the given options, watched by a call observer on its address. */
    Calls ring(Provider provider, String ext, String options) throws Exception {
        // The observer is added before the ring command so the alerting event cannot be missed.
        // For example, ring(p, "1025", "trunk 7 12") sends "ring 1025 5551234 trunk 7 12", to
        // oldServer when the provider's name starts with OLD_SERVICE.
        Calls calls = new Calls();
        provider.getAddress(ext).addCallObserver(calls);
        String control = "ring " + ext + " " + CALLER + " " + options;
        assertTrue((provider.getName().startsWith(StandIn.OLD_SERVICE) ? StandIn.oldServer.control(control) : StandIn.control(control))
            .startsWith("ok call"));
        calls.awaitId(ConnAlertingEv.ID);
        return calls;
    }

    /** A call from one extension to another, answered; the observer watches the calling address. */
    Call connected(Provider provider, String from, String to, Calls calls) throws Exception {
        // The observer watches the calling address, and two TermConnActiveEv events mean both
        // parties' terminal connections are active.
        Address address = provider.getAddress(from);
        address.addCallObserver(calls);
        Call call = provider.createCall();
        call.connect(provider.getTerminal(from), address, to);
        // The answer goes only to StandIn.control, so this helper works only with providers on
        // SERVICE.
        assertEquals("ok", StandIn.control("answer " + to));
        StandIn.await(() -> calls.of(TermConnActiveEv.ID).size() == 2);
        return call;
    }

    static Call callOf(Calls calls) {
        // Reads the call from the most recent event. Callers use it right after an await, when the
        // observed call's events are the newest.
        return ((CallEv) calls.events.lastElement()).getCall();
    }

    /** The stand-in's lookahead information: interflow type 2, priority 4, waiting 1:05:30, from the given VDN. */
    static void assertLookahead(String vdn, LookaheadInfo info) {
        // Minutes and seconds are not zero-padded, so a waiting time of 1:05:30 compares as
        // "1:5:30"; the full expected string is "3000 2 4 1:5:30".
        assertEquals(vdn + " 2 4 1:5:30", info.getSourceVDN().getName() + " " + info.getLookaheadType() + " " + info.getPriority()
            + " " + info.getHours() + ":" + info.getMinutes() + ":" + info.getSeconds());
    }

    @Test
    void callInformationOnCallsAndRouteSessions() throws Exception {
        Provider provider = open(StandIn.SERVICE);
        // The ring options set the trunk group and member, user-to-user info, UCID, entered digits
        // and the VDN for lookahead. The trunk then reads back as "7:12".
        Calls calls = ring(provider, "1025", "trunk 7 12 uui hello ucid 00001000420000000099 digits 4711 lookahead 3000");
        LucentV5Call call = (LucentV5Call) callOf(calls);
        assertEquals("00001000420000000099", call.getUCID());
        assertEquals("hello", call.getUserToUserInfo().getString());
        assertEquals("4711", call.getUserEnteredCode().getDigits());
        assertEquals("7:12", call.getTrunk().getName());
        assertTrue(call.canSetBillRate());
        // Without an originator option, the call reports no originator type and -1.
        assertFalse(call.hasCallOriginatorType());
        assertEquals(-1, call.getCallOriginatorType());
        assertLookahead("3000", call.getLookaheadInfo());
        assertEquals(OriginalCallInfo.OR_NONE, call.getOriginalCallInfo().getReason());
        assertTrue(call.getOriginalCallInfo() instanceof V5OriginalCallInfo);

        routeAddress = (RouteAddress) provider.getAddress("3001");
        final Vector sessions = new Vector();
        // Only routeEvent does anything: it records each route session so that the test can wait
        // for the offered call.
        routeCallback = new RouteCallback() {
            public void routeEvent(RouteEvent event) {
                sessions.addElement(event.getRouteSession());
            }

            public void reRouteEvent(ReRouteEvent event) {
            }

            public void routeUsedEvent(RouteUsedEvent event) {
            }

            public void routeEndEvent(RouteEndEvent event) {
            }

            public void routeCallbackEndedEvent(RouteCallbackEndedEvent event) {
            }
        };
        routeAddress.registerRouteCallback(routeCallback);
        // The offer to route address 3001 adds originator type 7, which the session reports
        // alongside the other call information.
        assertTrue(StandIn.control("offer 3001 5550001 trunk 8 3 uui hi ucid 00001000430000000099 digits 12 lookahead 3000 originator 7").startsWith("ok call"));
        StandIn.await(() -> sessions.size() == 1);
        LucentV5CallInfo session = (LucentV5CallInfo) sessions.elementAt(0);
        assertEquals("00001000430000000099", session.getUCID());
        assertEquals("hi", session.getUserToUserInfo().getString());
        assertEquals("12", session.getUserEnteredCode().getDigits());
        assertEquals("8:0", session.getTrunk().getName());
        assertTrue(session.hasCallOriginatorType());
        assertEquals(7, session.getCallOriginatorType());
        assertLookahead("3000", session.getLookaheadInfo());
        // routed on, the call arrives with the VDN as its distributing address and the originator type
        Calls routed = new Calls();
        provider.getAddress("1030").addCallObserver(routed);
        ((RouteSession) session).selectRoute(new String[] { "1030" });
        routed.awaitId(ConnAlertingEv.ID);
        assertEquals("3001", ((LucentCall) callOf(routed)).getDistributingAddress().getName());
        assertEquals("00001000430000000099", ((LucentV5Call) callOf(routed)).getUCID());
        assertEquals(7, ((LucentV5Call) callOf(routed)).getCallOriginatorType());

        // the older private data (version 4) carries the same information without the V5 part
        Calls old = ring(open(StandIn.OLD_SERVICE), "1025", "trunk 9 1 uui again digits 5");
        LucentV5Call oldCall = (LucentV5Call) callOf(old);
        assertEquals("again", oldCall.getUserToUserInfo().getString());
        assertEquals("5", oldCall.getUserEnteredCode().getDigits());
        assertEquals("9:1", oldCall.getTrunk().getName());
        assertNull(oldCall.getUCID());
        assertNull(oldCall.getLookaheadInfo());
        assertFalse(oldCall.getOriginalCallInfo() instanceof V5OriginalCallInfo);
    }

    @Test
    void privateDataGoesThroughEscapeAndSendPrivate() throws Exception {
        Provider provider = open(StandIn.SERVICE);
        assertTrue(((PrivateDataCapabilities) provider.getProviderCapabilities()).canSendPrivateData());
        assertTrue(((PrivateDataCapabilities) provider.getCallCapabilities()).canSetPrivateData());
        assertTrue(((PrivateDataCapabilities) provider.getTerminalConnectionCapabilities()).canGetPrivateData());

        // The two-argument constructor with true makes an escape request that returns a reply,
        // here an IntPairMessage2 trunk count. Sending also fills in the vendor field.
        TsapiPrivate escape = new TsapiPrivate(TRUNK_QUERY, true);
        IntPairMessage2 reply = (IntPairMessage2) ((PrivateData) provider).sendPrivateData(escape);
        // Group 7 has no calls at this point, so all 24 of its trunks are idle.
        assertEquals(24, reply.getIdleTrunks());
        assertEquals("AT&T Definity G3", escape.vendor);
        Address address = provider.getAddress("1025");
        Terminal terminal = provider.getTerminal("1025");
        // The same escape request is accepted when sent through an address, a terminal or a call,
        // as well as through the provider.
        assertTrue(((PrivateData) address).sendPrivateData(new TsapiPrivate(TRUNK_QUERY, true)) instanceof IntPairMessage2);
        assertTrue(((PrivateData) terminal).sendPrivateData(new TsapiPrivate(TRUNK_QUERY, true)) instanceof IntPairMessage2);
        assertTrue(((PrivateData) provider.createCall()).sendPrivateData(new TsapiPrivate(TRUNK_QUERY, true)) instanceof IntPairMessage2);

        // send private: the switch gives no reply
        TsapiPrivate event = new TsapiPrivate(TRUNK_QUERY);
        assertNull(((PrivateData) provider).sendPrivateData(event));
        assertEquals("AT&T Definity G3", event.vendor);
        StandIn.await(() -> StandIn.control("show").contains("; sent private 02001a003003160137;"));

        // a request the switch does not know, a carrier of another type, and no carrier at all
        TsapiPlatformException e = assertThrows(TsapiPlatformException.class,
            () -> ((PrivateData) provider).sendPrivateData(new TsapiPrivate(new byte[] { 2, 0, 99, 0, 0x30, 0 }, true)));
        // An unknown request type gives error type 2, a carrier whose tsType is 3 gives error type
        // 3, and an object that is not a TsapiPrivate is rejected outright.
        assertEquals(2, e.getErrorType());
        TsapiPrivate other = new TsapiPrivate(TRUNK_QUERY, true);
        other.tsType = 3;
        assertEquals(3, assertThrows(TsapiPlatformException.class, () -> ((PrivateData) provider).sendPrivateData(other)).getErrorType());
        assertThrows(TsapiPlatformException.class, () -> ((PrivateData) provider).sendPrivateData("data"));
    }

    @Test
    void switchQueries() throws Exception {
        LucentProvider provider = (LucentProvider) open(StandIn.SERVICE);
        // One outside call on trunk 7 1 occupies a member of group 7, so 24 becomes 23 idle and 1
        // used, while group 8 stays at 24 idle.
        ring((Provider) provider, "1030", "trunk 7 1");
        IntPairMessage2 trunks = provider.getTrunkGroupInfo("7");
        assertEquals(23, trunks.getIdleTrunks());
        assertEquals(1, trunks.getUsedTrunks());
        assertEquals(24, provider.getTrunkGroupInfo("8").getIdleTrunks());
        CallClassifierInfo classifier = provider.getCallClassifierInfo();
        assertEquals(8, classifier.getAvailablePorts());
        assertEquals(0, classifier.getInUsePorts());
        Date now = provider.getSwitchDateAndTime();
        // The switch clock only has to fall within a minute of local time; the date is shown if
        // the assertion fails.
        assertTrue(Math.abs(now.getTime() - System.currentTimeMillis()) < 60000, now.toString());
    }

    @Test
    void adviceOfChargeReachesTheCallObserver() throws Exception {
        Provider provider = open(StandIn.SERVICE);
        Calls calls = ring(provider, "1026", "trunk 7 5");
        assertEquals("ok", StandIn.control("answer 1026"));
        // The switch refuses a charge while advice of charge is off, both before it is enabled and
        // after it is disabled again.
        assertEquals("error advice of charge is off", StandIn.control("charge 1026 10"));
        ((LucentV5Provider) provider).setAdviceOfCharge(true);
        assertEquals("ok", StandIn.control("charge 1026 42"));
        assertEquals("ok", StandIn.control("charge 1026 50 final"));
        // Two charges arrive as PrivateCallEv events in order: an intermediate charge of 42, then
        // a final charge.
        StandIn.await(() -> calls.of(PrivateCallEv.ID).size() == 2);
        LucentChargeAdviceEvent charge = (LucentChargeAdviceEvent) ((PrivateCallEv) calls.of(PrivateCallEv.ID).elementAt(0)).getPrivateData();
        assertEquals(42, charge.getCharge());
        assertEquals(LucentChargeType.CT_INTERMEDIATE_CHARGE, charge.getChargeType());
        assertEquals(callOf(calls), charge.getCall());
        assertEquals("1026", charge.getChargingAddress().getName());
        // The charging address is the answering extension, and the called address is the outside
        // caller.
        assertEquals(CALLER, charge.getCalledAddress().getName());
        assertEquals("7:5", charge.getTrunk().getName());
        charge = (LucentChargeAdviceEvent) ((PrivateCallEv) calls.of(PrivateCallEv.ID).elementAt(1)).getPrivateData();
        assertEquals(LucentChargeType.CT_FINAL_CHARGE, charge.getChargeType());
        ((LucentV5Provider) provider).setAdviceOfCharge(false);
        assertEquals("error advice of charge is off", StandIn.control("charge 1026 10"));

        // private-data version 4 has no advice of charge
        LucentV5Provider old = (LucentV5Provider) open(StandIn.OLD_SERVICE);
        // Advice of charge is unsupported on the old service.
        assertThrows(TsapiMethodNotSupportedException.class, () -> old.setAdviceOfCharge(true));
    }

    @Test
    void dtmfDigitsReachMediaCallObservers() throws Exception {
        Provider provider = open(StandIn.SERVICE);
        Calls media = ring(provider, "1027", "");
        // A plain CallObserver is added after the ring, beside the media observer that ring
        // installed.
        CallEvents calls = new CallEvents();
        provider.getAddress("1027").addCallObserver(calls);
        assertEquals("ok", StandIn.control("answer 1027"));
        // "12#" produces three DTMF events, one per character, in the order sent.
        assertEquals("ok", StandIn.control("dtmf 1027 12#"));
        StandIn.await(() -> media.of(MediaTermConnDtmfEv.ID).size() == 3);
        Vector digits = media.of(MediaTermConnDtmfEv.ID);
        assertEquals('1', ((MediaTermConnDtmfEv) digits.elementAt(0)).getDtmfDigit());
        assertEquals('2', ((MediaTermConnDtmfEv) digits.elementAt(1)).getDtmfDigit());
        assertEquals('#', ((MediaTermConnDtmfEv) digits.elementAt(2)).getDtmfDigit());
        assertEquals(callOf(media), ((CallEv) digits.elementAt(0)).getCall());
        // an observer that is no media call observer gets no DTMF events
        assertFalse(calls.has(MediaTermConnDtmfEv.ID));
        // the application sends digits into the call: the send-DTMF private request, which the switch
        // refuses once the call is gone
        MediaTerminalConnection tc = (MediaTerminalConnection) provider.getTerminal("1027").getTerminalConnections()[0];
        // generateDtmf sends tones into the connected call, which the show output records. After
        // hangup the same request is refused with TsapiInvalidStateException.
        tc.generateDtmf("34");
        assertTrue(StandIn.control("show").contains("1027=connected(tones 34)"));
        assertEquals("ok", StandIn.control("hangup 1027"));
        assertThrows(TsapiInvalidStateException.class, () -> tc.generateDtmf("5"));
    }

    /** A call observer that is no media call observer. */
    static class CallEvents extends StandIn.Events implements javax.telephony.CallObserver {
        public void callChangedEvent(CallEv[] evs) {
            add(evs);
        }
    }

    @Test
    void billRateAndSelectiveListening() throws Exception {
        Provider provider = open(StandIn.SERVICE);
        Calls calls = new Calls();
        LucentV5Call call = (LucentV5Call) connected(provider, "1028", "1029", calls);
        // The bill rate type and amount appear in the call's show output as " bill rate 1 0.5]".
        call.setBillRate((short) 1, 0.5f);
        assertTrue(StandIn.control("show").contains(" bill rate 1 0.5]"));
        Connection[] connections = call.getConnections();
        // The listener is 1028, the calling side, and the talker is 1029; listen-hold shows on the
        // listener's entry and is cleared by unhold.
        LucentV5TerminalConnection listener = (LucentV5TerminalConnection) connections[0].getTerminalConnections()[0];
        LucentTerminalConnection talker = (LucentTerminalConnection) connections[1].getTerminalConnections()[0];
        listener.listenHold(talker);
        assertTrue(StandIn.control("show").contains("1028=connected(listen-hold 1029) 1029=connected "));
        listener.listenUnhold(talker);
        assertTrue(StandIn.control("show").contains("1028=connected 1029=connected "));

        // once the far party has gone, the switch refuses both
        assertEquals("ok", StandIn.control("hangup 1029"));
        // The test waits for the call to become invalid before checking that the switch refuses
        // both requests. The refused bill rate reports error code 22.
        StandIn.await(() -> call.getState() == Call.INVALID);
        assertThrows(TsapiInvalidStateException.class, () -> listener.listenHold(talker));
        assertEquals(22, assertThrows(TsapiPlatformException.class, () -> call.setBillRate((short) 1, 0.5f)).getErrorCode());
        // A null talker is rejected with TsapiInvalidArgumentException.
        assertThrows(TsapiInvalidArgumentException.class, () -> listener.listenUnhold((LucentTerminalConnection) null));

        // private-data version 4 has no bill rate
        Provider old = open(StandIn.OLD_SERVICE);
        Call oldCall = callOf(ring(old, "1028", ""));
        // Setting a bill rate on a call from the old service throws
        // TsapiMethodNotSupportedException.
        assertThrows(TsapiMethodNotSupportedException.class, () -> ((LucentV5Call) oldCall).setBillRate((short) 1, 0.5f));
    }
}
