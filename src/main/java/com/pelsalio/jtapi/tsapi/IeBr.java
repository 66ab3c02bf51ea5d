/*
 * PlatformBridge variant whose label is passed to the superclass. Before opening a socket or a
 * stream, it asserts the matching com.ms.security permission through PolicyEngine and then defers
 * to the inherited method.
 */
package com.pelsalio.jtapi.tsapi;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.UnknownHostException;

final class IeBr extends PlatformBridge {

  IeBr() {
    super("IE 4.X");
  }

  Socket openSocket(String host, int port)
    throws UnknownHostException, IOException {
    PolicyEngine.assertPermission(PermissionID.NETIO);
    return super.openSocket(host, port);
  }

  InputStream openStream() {
    PolicyEngine.assertPermission(PermissionID.FILEIO);
    return super.openStream();
  }

}
