/*
 * A terminal-connection active event: getID returns the JTAPI TermConnActiveEv constant, and the
 * constructor forwards its arguments to TerminalConnectionEvent.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.events.TermConnActiveEv;

final class TermConnActiveEvent extends TerminalConnectionEvent
	implements TermConnActiveEv
{

	public int getID() {
		return TermConnActiveEv.ID;
	}

	TermConnActiveEvent(TsapiConnectionCore cbd, int i, int j, Object obj) {
	        super(cbd, i, j, obj);
	}
}
