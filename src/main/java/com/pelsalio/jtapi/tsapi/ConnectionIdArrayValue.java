/*
 * Defines a message of type 8 that carries a connection ID, an array of connection IDs, a text, a
 * sequence number and a length. writeBody serializes these fields in that fixed order.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

class ConnectionIdArrayValue extends TsapiMessage {
	ConnectionID	connectionId;
	ConnectionID[]	connectionIds;
	String			text;
	int				sequence;
	int				length;
	static final int TYPE_ID = 8;
	ConnectionIdArrayValue(ConnectionID connectionId, ConnectionID[] connectionIds, String text, int sequence, int length) {
		this.connectionId	= connectionId;
		this.connectionIds	= connectionIds;
		this.text			= text;
		this.sequence		= sequence;
		this.length			= length;
	}
	/**
	 * A null connectionId is encoded as a new ConnectionID, so a value is always written in that
	 * slot and the fields after it keep their positions.
	 */
	void writeBody(OutputStream os) {
		(	(connectionId != null) ?
			connectionId :
			new ConnectionID())
		.encode(os);
		ConnectionIdSequence.encodeConnections(	connectionIds, os);
		StringCodec.encode(	text, os);
		IntCodec.encode(	sequence, os);
		IntCodec.encode(	length, os);
	}
	/**
	 * Prints nothing for this message.
	 */
	void printBody(PrintStream ps) {
	}
	int getType() {
		return TYPE_ID;
	} 
}
