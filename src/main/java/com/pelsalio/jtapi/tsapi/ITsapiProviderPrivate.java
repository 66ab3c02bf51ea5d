/*
 * Lookups that map low-level identifiers to JTAPI objects: a call by int link ID, addresses and
 * terminals by ExtendedDeviceID, and connections and terminal connections by ConnectionID together
 * with their owning address or terminal.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;

public interface ITsapiProviderPrivate {

    Call getCall(int globalLinkID);

    Address getAddress(ExtendedDeviceID sid);

    Terminal getTerminal(ExtendedDeviceID sid);

    Connection getConnection(ConnectionID tsapiCID, Address addr);

    TerminalConnection getTerminalConnection(ConnectionID tsapiCID,
                                             Terminal term);
}
