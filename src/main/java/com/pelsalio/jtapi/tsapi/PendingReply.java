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
		// A wake-up before the reply waits out the rest of the period. On timeout or interrupt it
		// returns whatever reply holds, which may still be null; an interrupt stays set.
		long end = System.currentTimeMillis() + ProviderImpl.initTimeoutMs;
		try {
			for (long left; reply == null && (left = end - System.currentTimeMillis()) > 0;)
				wait(left);
		} catch (InterruptedException xc) {
			Thread.currentThread().interrupt();
		}
		return reply;
	}

}
