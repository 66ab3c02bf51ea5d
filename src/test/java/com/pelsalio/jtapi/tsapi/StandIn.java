package com.pelsalio.jtapi.tsapi;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.telephony.Provider;
import javax.telephony.ProviderObserver;
import javax.telephony.events.ProvEv;

import tsapistub.TsapiStandIn;

/**
 * The stand-in servers shared by all tests. The library reads its server list once per JVM, so both
 * servers start before the first provider and stay up: the main one (protocol "TS2", private-data
 * version 5) and a second one (protocol "1", private-data version 4) for the older message forms.
 */
final class StandIn {

    static final String SERVICE = "STANDIN#CSTA#SERVER";
    static final String OLD_SERVICE = "STANDIN#CSTA#OLD";
    static final String LOGIN = "user";
    static final String PASSWORD = "secret";
    static final String[] EXTENSIONS = new String[30];
    static final String[] SPLITS = { "2000", "2001" };
    static final String[] VDNS = { "3000", "3001" };

    static TsapiStandIn server;
    static TsapiStandIn oldServer;

    static {
        for (int i = 0; i < EXTENSIONS.length; i++)
            EXTENSIONS[i] = String.valueOf(1001 + i);
    }

    private StandIn() {
    }

    static synchronized void start() {
        if (server != null)
            return;
        try {
            server = new TsapiStandIn(0, SERVICE, LOGIN, PASSWORD, EXTENSIONS, SPLITS, VDNS).names("1001=Ann Lee,1002=Bo Chen");
            server.start();
            oldServer = new TsapiStandIn(0, OLD_SERVICE, LOGIN, PASSWORD, EXTENSIONS, SPLITS, VDNS)
                .protocolVersion("1").firmware(false);
            oldServer.start();
            File servers = File.createTempFile("tsapi", ".properties");
            servers.deleteOnExit();
            try (FileWriter out = new FileWriter(servers)) {
                out.write("localhost=" + server.getPort() + "\n127.0.0.1=" + oldServer.getPort() + "\n");
            }
            System.setProperty("tsapi.servers", servers.getPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a control command on the main server: the far end's actions. */
    static String control(String line) {
        start();
        return server.control(line);
    }

    /** Opens a provider on the main server and waits until it is in service. */
    static Provider open() {
        return open(SERVICE);
    }

    static Provider open(String service) {
        start();
        Provider provider = new TsapiPeer().getProvider(service + ";loginID=" + LOGIN + ";passwd=" + PASSWORD);
        await(() -> provider.getState() == Provider.IN_SERVICE);
        return provider;
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** Waits up to five seconds for the condition; fails the test if it does not hold by then. */
    static void await(Condition condition) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (!condition.holds()) {
                if (System.currentTimeMillis() > end)
                    throw new AssertionError("condition not met in 5 s");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Records the IDs of the events an observer receives, in order. */
    static class Events implements ProviderObserver {
        final Vector ids = new Vector();
        final Vector events = new Vector();

        synchronized void add(Object[] evs) {
            for (int i = 0; i < evs.length; i++) {
                events.addElement(evs[i]);
                ids.addElement(Integer.valueOf(((javax.telephony.events.Ev) evs[i]).getID()));
            }
        }

        public void providerChangedEvent(ProvEv[] evs) {
            add(evs);
        }

        synchronized boolean has(int id) {
            return ids.contains(Integer.valueOf(id));
        }

        void awaitId(int id) {
            await(() -> has(id));
        }
    }
}
