/*
 * One type for terminal connections that combines the JTAPI core, call-control and media
 * terminal-connection interfaces without declaring any members.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.TerminalConnection;
import javax.telephony.callcontrol.CallControlTerminalConnection;
import javax.telephony.media.MediaTerminalConnection;

public interface ITsapiTerminalConnection extends TerminalConnection,CallControlTerminalConnection,MediaTerminalConnection {

}
