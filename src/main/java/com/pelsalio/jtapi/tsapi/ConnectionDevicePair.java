/*
 * Pairs a connection ID with an extended device ID and moves them as one record, with the
 * connection ID always first. decode fills an empty pair through the inherited readFrom. writeBody
 * treats the two halves differently when they are null.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class ConnectionDevicePair extends ConnectionIdBase {

  ConnectionID connectionId;
  ExtendedDeviceID deviceId;

  ConnectionDevicePair() {
  }

  ConnectionDevicePair(ConnectionID connectionId, ExtendedDeviceID deviceId) {
    this.connectionId = connectionId;
    this.deviceId = deviceId;
  }

  static ConnectionDevicePair decode(InputStream in) {
    ConnectionDevicePair pair = new ConnectionDevicePair();
    pair.readFrom(in);
    return pair;
  }

  /**
   * Reads the connection ID first and the device ID second, the same order writeBody writes them.
   */
  void readBody(InputStream in) {
    connectionId = ConnectionID.decode(in);
    deviceId = ExtendedDeviceID.decode(in);
  }

  void writeBody(OutputStream out) {
    ConnectionIdBase connToEncode = connectionId;
    // A missing connection ID is written as a default-constructed ConnectionID, so encoding
    // continues.
    if (connToEncode == null) {
      connToEncode = new ConnectionID();
    }
    connToEncode.encode(out);
    ConnectionIdBase deviceToEncode = deviceId;
    // A missing device ID has no default and stops encoding with an INTERNAL platform exception.
    if (deviceToEncode == null) {
      throw new TsapiPlatformException(ITsapiException.INTERNAL, 0,
        "Encoder: received null sequence");
    }
    deviceToEncode.encode(out);
  }

  static void logPair(ConnectionDevicePair cdpair, String dir, String type, PrintStream ps) {}

}
