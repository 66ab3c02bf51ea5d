/*
 * Base for terminal events that carry a terminal: the constructor wraps the given device through
 * ObjectWrapper and getTerminal returns that wrapper, while subclasses supply the event ID. The
 * four-argument constructor uses 0 as the ID.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Terminal;
import javax.telephony.privatedata.events.PrivateTermEv;

abstract class AbstractTerminalEvent extends EventBase
    implements PrivateTermEv
{
    
    ////////////////////////// PrivateTerminalEvent interface //////////////////////

    public abstract int getID();

    public final Terminal getTerminal() {
	return terminal;
    }

    ////////////////////////////////// INTERNAL /////////////////////////////////

    Terminal terminal;
    
    AbstractTerminalEvent(TsapiDevice call, int cause, int state, Object source, int id) {
	super(cause, state, source, id);
	// A null device leaves terminal null, so getTerminal then returns null.
	if ( call != null ) {
	    terminal = (Terminal)ObjectWrapper.wrap(call, false);
	}
    }

    AbstractTerminalEvent(TsapiDevice call, int cause, int state, Object source) {
	this(call, cause, state, source, 0);
    }

}
