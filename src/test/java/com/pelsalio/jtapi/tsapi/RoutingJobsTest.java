/*
 * Checks route callbacks on VDN addresses against two StandIn servers, the current one under
 * SERVICE and an older one under OLD_SERVICE, each driven by offer, answer, reroute and hangup
 * commands. Routes records every route event a callback receives and lets a test wait for the
 * first event of a given type. register opens a provider and registers a callback, keeping both so
 * that cleanUp can cancel each registration, hang up the callers on both servers and shut every
 * provider down. offer places a call from CALLER at a VDN and returns the session taken from the
 * resulting RouteEvent. The tests cover registration and cancellation, selectRoute, reroute
 * followed by endRoute, and rejected registrations and selections.
 */
package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import javax.telephony.Provider;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcenter.RouteCallback;
import javax.telephony.callcenter.RouteSession;
import javax.telephony.callcenter.events.ReRouteEvent;
import javax.telephony.callcenter.events.RouteCallbackEndedEvent;
import javax.telephony.callcenter.events.RouteEndEvent;
import javax.telephony.callcenter.events.RouteEvent;
import javax.telephony.callcenter.events.RouteUsedEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RoutingJobsTest {

    /** Records the route events a callback receives, in order. */
    static class Routes implements RouteCallback {
        /**
         * Written by whichever thread delivers route events while the test thread scans it; add
         * and first synchronize on the callback so a scan never sees a half-finished add.
         */
        final Vector events = new Vector();

        synchronized void add(Object ev) {
            events.addElement(ev);
        }

        public void routeEvent(RouteEvent ev) {
            add(ev);
        }

        public void reRouteEvent(ReRouteEvent ev) {
            add(ev);
        }

        public void routeUsedEvent(RouteUsedEvent ev) {
            add(ev);
        }

        public void routeEndEvent(RouteEndEvent ev) {
            add(ev);
        }

        public void routeCallbackEndedEvent(RouteCallbackEndedEvent ev) {
            add(ev);
        }

        /** Waits for an event of the type and returns the first one. */
        Object await(Class type) {
            // Polls until a match exists, then scans again to return it. Events recorded earlier
            // also match, so a test clears the list before waiting for a second event of the same
            // type.
            StandIn.await(() -> first(type) != null);
            return first(type);
        }

        /**
         * Returns the earliest recorded event that is an instance of the type, or null.
         */
        synchronized Object first(Class type) {
            for (int i = 0; i < events.size(); i++)
                if (type.isInstance(events.elementAt(i)))
                    return events.elementAt(i);
            return null;
        }
    }

    /**
     * Calling number for every offer, hung up on both servers in cleanUp.
     */
    static final String CALLER = "5553022";

    final Vector providers = new Vector();
    /**
     * Holds an address and its callback in alternation, so cleanUp steps by two: element i is the
     * address and i + 1 is its callback.
     */
    final Vector registered = new Vector();

    @AfterEach
    void cleanUp() {
        for (int i = 0; i < registered.size(); i += 2)
            ((RouteAddress) registered.elementAt(i)).cancelRouteCallback((RouteCallback) registered.elementAt(i + 1));
        StandIn.control("hangup " + CALLER);
        StandIn.control("hangup 1024");
        StandIn.oldServer.control("hangup " + CALLER);
        for (int i = 0; i < providers.size(); i++)
            ((Provider) providers.elementAt(i)).shutdown();
    }

    static String control(String service, String line) {
        // Compares by reference, so only the SERVICE constant itself selects the current server;
        // any other string, even an equal copy, goes to oldServer.
        return service == StandIn.SERVICE ? StandIn.control(line) : StandIn.oldServer.control(line);
    }

    /** Opens a provider and registers a new callback on the route address. */
    Routes register(String service, String address) throws Exception {
        Provider provider = StandIn.open(service);
        providers.addElement(provider);
        Routes callback = new Routes();
        register((RouteAddress) provider.getAddress(address), callback);
        return callback;
    }

    void register(RouteAddress address, Routes callback) throws Exception {
        address.registerRouteCallback(callback);
        registered.addElement(address);
        registered.addElement(callback);
    }

    /** Offers a call from CALLER to the VDN and returns the session of the route request. */
    static RouteSession offer(String service, String vdn, Routes callback, String options) {
        // Every offer carries the user-to-user info "route" plus any extra options, and the
        // resulting RouteEvent must report the VDN, CALLER and that info.
        assertTrue(control(service, "offer " + vdn + " " + CALLER + " uui route" + options).startsWith("ok"));
        RouteEvent route = (RouteEvent) callback.await(RouteEvent.class);
        assertEquals(vdn, route.getCurrentRouteAddress().getName());
        assertEquals(CALLER, route.getCallingAddress().getName());
        assertEquals("route", ((LucentCallInfo) route.getRouteSession()).getUserToUserInfo().getString());
        return route.getRouteSession();
    }

    @Test
    void routeCallbackHearsRouteRequestsUntilCancelled() throws Exception {
        Routes callback = register(StandIn.SERVICE, "3000");
        Provider provider = (Provider) providers.elementAt(0);
        RouteAddress vdn = (RouteAddress) provider.getAddress("3000");
        // Once registered, the callback is first in getRouteCallback.
        assertSame(callback, vdn.getRouteCallback()[0]);
        // The UCID and entered digits given as options come back through the session's V5 call
        // info.
        LucentV5CallInfo session = (LucentV5CallInfo) offer(StandIn.SERVICE, "3000", callback, " ucid 00001002003004005006 digits 42");
        assertEquals(RouteSession.ROUTE, ((RouteSession) session).getState());
        assertEquals("3000", ((RouteSession) session).getRouteAddress().getName());
        assertEquals("42", session.getUserEnteredCode().getDigits());
        assertEquals("00001002003004005006", session.getUCID());
        assertEquals(1, vdn.getActiveRouteSessions().length);

        // Cancelling ends the open session: RouteEndEvent arrives before RouteCallbackEndedEvent,
        // which is the last event, and getRouteCallback becomes null.
        vdn.cancelRouteCallback(callback);
        callback.await(RouteCallbackEndedEvent.class);
        assertEquals(RouteSession.ROUTE_END, ((RouteSession) session).getState());
        assertTrue(callback.events.indexOf(callback.first(RouteEndEvent.class)) < callback.events.size() - 1);
        assertNull(vdn.getRouteCallback());
        // the switch has dropped the registration: a new one is accepted and hears the next call
        StandIn.control("hangup " + CALLER);
        Routes again = new Routes();
        register(vdn, again);
        offer(StandIn.SERVICE, "3000", again, "");
        // Worked count: the first callback holds only RouteEvent, RouteEndEvent and
        // RouteCallbackEndedEvent, so the new registration's call did not reach it.
        assertEquals(3, callback.events.size());

        // the all-route address hears the requests of every VDN
        Routes all = new Routes();
        register((RouteAddress) provider.getAddress(RouteAddress.ALL_ROUTE_ADDRESS), all);
        StandIn.control("hangup " + CALLER);
        StandIn.control("offer 3001 " + CALLER);
        RouteEvent any = (RouteEvent) all.await(RouteEvent.class);
        assertEquals("3001", any.getCurrentRouteAddress().getName());
        // The session belongs to the all-route address, while the event's current route address is
        // the VDN actually called.
        assertEquals(RouteAddress.ALL_ROUTE_ADDRESS, any.getRouteSession().getRouteAddress().getName());
    }

    @Test
    void selectRouteDeliversTheCallThere() throws Exception {
        for (String service : new String[] { StandIn.SERVICE, StandIn.OLD_SERVICE }) {
            Routes callback = register(service, "3000");
            RouteSession session = offer(service, "3000", callback, "");
            // Of the two destinations offered, the route used is the first, 1022.
            session.selectRoute(new String[] { "1022", "1023" });
            RouteUsedEvent used = (RouteUsedEvent) callback.await(RouteUsedEvent.class);
            assertEquals("1022", used.getRouteUsed().getName());
            assertEquals(CALLER, used.getCallingAddress().getName());
            assertEquals(RouteSession.ROUTE_USED, session.getState());
            // Answering at the destination ends the session with CAUSE_NO_ERROR.
            assertEquals("ok", control(service, "answer 1022"));
            callback.await(RouteEndEvent.class);
            assertEquals(RouteSession.ROUTE_END, session.getState());
            assertEquals(RouteSession.CAUSE_NO_ERROR, session.getCause());
            control(service, "hangup " + CALLER);
            // a caller whose number is withheld: the route used event has no calling address
            callback.events.removeAllElements();
            assertTrue(control(service, "offer 3000 " + CALLER + " withheld").startsWith("ok"));
            ((RouteEvent) callback.await(RouteEvent.class)).getRouteSession().selectRoute(new String[] { "1022" });
            assertNull(((RouteUsedEvent) callback.await(RouteUsedEvent.class)).getCallingAddress());
            control(service, "hangup " + CALLER);
        }
        // a caller at a terminal of the domain is the calling terminal of both events
        Routes callback = register(StandIn.SERVICE, "3001");
        StandIn.control("offer 3001 1024");
        RouteEvent route = (RouteEvent) callback.await(RouteEvent.class);
        route.getRouteSession().selectRoute(new String[] { "1023" });
        RouteUsedEvent used = (RouteUsedEvent) callback.await(RouteUsedEvent.class);
        assertEquals("1024", route.getCallingTerminal().getName());
        assertNotNull(used.getCallingTerminal());
        assertEquals("1024", used.getCallingTerminal().getName());
    }

    @Test
    void endRouteEndsTheSessionAfterReRoute() throws Exception {
        for (String service : new String[] { StandIn.SERVICE, StandIn.OLD_SERVICE }) {
            Routes callback = register(service, "3001");
            RouteSession session = offer(service, "3001", callback, "");
            session.selectRoute(new String[] { "1023" });
            callback.await(RouteUsedEvent.class);
            // A reroute while in ROUTE_USED delivers a ReRouteEvent for the same session and moves
            // it to RE_ROUTE.
            assertEquals("ok", control(service, "reroute 3001"));
            ReRouteEvent reRoute = (ReRouteEvent) callback.await(ReRouteEvent.class);
            assertEquals(session, reRoute.getRouteSession());
            // The session must also be found in a hash set, so its hashCode agrees with equals for
            // the object the event returns.
            assertTrue(new HashSet(List.of(session)).contains(reRoute.getRouteSession()));
            assertEquals(RouteSession.RE_ROUTE, session.getState());
            session.endRoute(RouteSession.ERROR_RESOURCE_BUSY);
            callback.await(RouteEndEvent.class);
            assertEquals(RouteSession.ROUTE_END, session.getState());
            // Polled because the end reaches the server later; once it has, the server reports no
            // route session for the VDN.
            StandIn.await(() -> control(service, "reroute 3001").startsWith("error no route session"));
            // The server's show line records the route end it received.
            assertTrue(control(service, "show").contains(" route end 33]"));
            control(service, "hangup " + CALLER);
        }
    }

    @Test
    void registrationAndSelectionErrors() throws Exception {
        Routes callback = register(StandIn.SERVICE, "3000");
        RouteAddress vdn = (RouteAddress) ((Provider) providers.elementAt(0)).getAddress("3000");
        // Registering the same callback again is accepted, while a different callback on the same
        // address is refused.
        vdn.registerRouteCallback(callback);
        assertThrows(TsapiResourceUnavailableException.class, () -> vdn.registerRouteCallback(new Routes()));
        // Cancelling a callback that was never registered leaves the registered one in place.
        vdn.cancelRouteCallback(new Routes());
        assertSame(callback, vdn.getRouteCallback()[0]);
        // the switch keeps one registration per VDN and routes only at VDNs
        Provider other = StandIn.open();
        providers.addElement(other);
        assertThrows(TsapiResourceUnavailableException.class,
            () -> ((RouteAddress) other.getAddress("3000")).registerRouteCallback(new Routes()));
        // 1024 is not a VDN, so registering there fails on the switch with a platform exception.
        assertThrows(TsapiPlatformException.class,
            () -> ((RouteAddress) other.getAddress("1024")).registerRouteCallback(new Routes()));

        RouteSession session = offer(StandIn.SERVICE, "3000", callback, "");
        // An empty destination list changes nothing and the session stays in ROUTE.
        session.selectRoute(new String[0]);
        assertEquals(RouteSession.ROUTE, session.getState());
        // A single empty destination name ends the session with CAUSE_INVALID_DESTINATION, and no
        // RouteUsedEvent is sent.
        session.selectRoute(new String[] { "" });
        callback.await(RouteEndEvent.class);
        assertEquals(RouteSession.CAUSE_INVALID_DESTINATION, session.getCause());
        assertNull(callback.first(RouteUsedEvent.class));
    }
}
