package com.pelsalio.jtapi.tsapi;

final class PendingReply {


	// Attribute variables.

	int sequenceId;
	EventMessage reply;
	EventHandler listener;
	ProviderImpl settings;


	// Constructor.

	PendingReply(int sequenceId, EventHandler listener, ProviderImpl settings) {
		this.sequenceId = sequenceId;
		this.listener = listener;
		this.settings = settings;
		this.reply = null;
	}

	int getSequenceId() {
		return sequenceId;
	}

	EventHandler getListener() {
		return listener;
	}

	/**
	 * The reply is stored before the listener runs. The notify sits in finally, so a waiter still
	 * wakes if handleEvent throws. The listener runs while this lock is held.
	 */
	synchronized void setReply(EventMessage ev) {
		try {
			reply = ev;
			if (listener != null) {
				listener.handleEvent( reply );
			}
		} finally {	
			notify();
		}
	}

	// Waits at most one timeout period for the reply; may return null.
	synchronized EventMessage awaitReply() {
		// The wait happens only once. On timeout or interrupt it returns whatever reply holds,
		// which may still be null.
		if (reply == null) {
			try {
				wait(ProviderImpl.initTimeoutMs);
			} catch (InterruptedException xc) {}
		}
		return reply;
	}

}
