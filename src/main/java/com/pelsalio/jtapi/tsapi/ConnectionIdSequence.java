/*
 * Encodes an array of connection IDs as a SEQUENCE OF. SequenceOf.writeElements calls writeElement
 * once for each index below the count given here.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.OutputStream;
import java.io.PrintStream;

final class ConnectionIdSequence extends SequenceOf {

  ConnectionID[] connections;

  ConnectionIdSequence() {
  }

  ConnectionIdSequence(ConnectionID[] connections) {
    this.connections = connections;
  }

  static void encodeConnections(ConnectionID[] connections, OutputStream out) {
    // A null array counts as zero elements, so an empty sequence is written and the array is never
    // indexed.
    int len = (connections == null) ? 0 : connections.length;
    ConnectionIdSequence seq = new ConnectionIdSequence(connections);
    seq.writeElements(len,out);
  }

  void writeElement(int index, OutputStream out) {
    ConnectionIdBase cid = connections[index];
    // Null entries are written as default ConnectionIDs.
    if (cid == null) {
      cid = new ConnectionID();
    }
    cid.encode(out);
  }

  static void logConnections(ConnectionID[] connids, String dir, String type, PrintStream ps) {}
  
}
