package com.pelsalio.jtapi.tsapi;

import javax.telephony.Connection;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;

/**
 * The public terminal connection over the terminal connection part of a TsapiConnectionCore.
 */
class TerminalConnectionBase extends PrivateDataBase implements ITsapiTerminalConnection, ITsapiConnIDPrivate
{
	// the core states of the terminal states 96 (idle) to 103 (unknown)
	static final int[] coreStates = { TerminalConnection.IDLE, TerminalConnection.RINGING, TerminalConnection.ACTIVE,
		TerminalConnection.ACTIVE, TerminalConnection.PASSIVE, TerminalConnection.PASSIVE, TerminalConnection.DROPPED,
		TerminalConnection.UNKNOWN };

	TsapiConnectionCore terminalConnection;

	TerminalConnectionBase(TsapiConnectionCore terminalConnection)
	{
		this.terminalConnection = terminalConnection;
	}

	public int hashCode()
	{
		return terminalConnection.hashCode();
	}

	public int getState()
	{
		return coreStates[getCallControlState() - 96];
	}

	/**
	 * A terminal connection of a call no observer follows is read anew with a call snapshot.
	 */
	public int getCallControlState()
	{
		if (terminalConnection.call != null)
			CallBase.update(terminalConnection.call);
		return terminalConnection.terminalState;
	}

	public Terminal getTerminal()
	{
		return (Terminal)ObjectWrapper.wrap(terminalConnection.device, false);
	}

	public Connection getConnection()
	{
		return (Connection)ObjectWrapper.wrap(terminalConnection.getConnection(), true);
	}

	/**
	 * Answer call; connected and talking with the reply.
	 */
	public void answer() throws TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
		TsapiInvalidStateException
	{
		request(0, takePrivateData());
	}

	public void hold() throws TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		request(1, takePrivateData());
	}

	public void unhold() throws TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		request(2, takePrivateData());
	}

	/**
	 * A bridged terminal connection joins the call by answering at its appearance.
	 */
	public void join() throws TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		request(0, takePrivateData());
	}

	/**
	 * Clear connection: a bridged appearance becomes bridged again, the only terminal connection
	 * of a connection disconnects it.
	 */
	public void leave() throws TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		request(3, takePrivateData());
	}

	/**
	 * G3: leave with the resource to release (DR_*) and user-to-user information.
	 */
	public void leave(short dropResource, UserToUserInfo usrInfo) throws TsapiInvalidStateException,
		TsapiMethodNotSupportedException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
	{
		takePrivateData();
		if (!terminalConnection.provider.definityG3)
			throw new TsapiMethodNotSupportedException(4, 0, "unsupported by driver");
		request(3, new UserToUserMessage(dropResource, usrInfo).toPrivateData());
	}

	/**
	 * G3: sends the digits as DTMF tones into the call through the escape request (the V5 form
	 * with the firmware feature).
	 */
	public void generateDtmf(String digits) throws TsapiMethodNotSupportedException,
		TsapiResourceUnavailableException, TsapiInvalidStateException
	{
		takePrivateData();
		ProviderImpl provider = terminalConnection.provider;
		if (!provider.definityG3)
			throw new TsapiMethodNotSupportedException(4, 0, "unsupported by driver");
		ConnectionID id = terminalConnection.getConnectionID();
		try
		{
			escape(provider.hasFirmwareFeature() ? new ConnectionListRequest(id, null, digits, 0, 0)
				: new ConnectionIdArrayValue(id, null, digits, 0, 0));
		}
		catch (TsapiPrivilegeViolationException e)
		{
			throw CallHandle.failure(e, "generateDtmf failure");
		}
	}

	///////////////////////////// LucentV5TerminalConnection /////////////////////////////

	public void listenHold(LucentTerminalConnection tc) throws TsapiInvalidStateException,
		TsapiPrivilegeViolationException, TsapiResourceUnavailableException, TsapiInvalidArgumentException
	{
		listen(tc, true);
	}

	public void listenUnhold(LucentTerminalConnection tc) throws TsapiInvalidStateException,
		TsapiPrivilegeViolationException, TsapiResourceUnavailableException, TsapiInvalidArgumentException
	{
		listen(tc, false);
	}

	public void listenHold(LucentConnection conn) throws TsapiInvalidStateException,
		TsapiPrivilegeViolationException, TsapiResourceUnavailableException, TsapiInvalidArgumentException
	{
		listen(conn, true);
	}

	public void listenUnhold(LucentConnection conn) throws TsapiInvalidStateException,
		TsapiPrivilegeViolationException, TsapiResourceUnavailableException, TsapiInvalidArgumentException
	{
		listen(conn, false);
	}

	public ConnectionID getTsapiConnectionID()
	{
		return terminalConnection.getConnectionID();
	}

	///////////////////////////// PrivateData /////////////////////////////

	public Object getPrivateData()
	{
		return terminalConnection.privateData;
	}

	/**
	 * Sent at once, as the provider sends it.
	 */
	public Object sendPrivateData(Object data)
	{
		return new ProviderBase(terminalConnection.provider).sendPrivateData(data);
	}

	///////////////////////////// INTERNAL /////////////////////////////

	/**
	 * op 0 answer call, 1 hold call, 2 retrieve call, 3 clear connection (the connection's only
	 * terminal connection disconnects it, a bridged one goes back to bridged).
	 */
	void request(int op, TsapiPrivate priv) throws TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		TsapiConnection session = terminalConnection.provider.protocolSession;
		ConnectionID id = terminalConnection.getConnectionID();
		TsapiConnectionCore connection = terminalConnection.getConnection();
		try
		{
			if (op == 0)
				session.answerCall(id, priv, new AnswerReplyHandler(terminalConnection, 4));
			else if (op == 1)
				session.holdCall(id, false, priv, null);
			else if (op == 2)
				session.retrieveCall(id, priv, null);
			else if (connection.getTerminalConnections().size() > 1)
				session.clearConnection(id, priv, new BridgedClearReplyHandler(terminalConnection));
			else
				session.clearConnection(id, priv, new ClearConnectionReplyHandler(connection, 10));
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw CallHandle.failure(e, "request failure");
		}
		catch (TsapiInvalidPartyException e)
		{
			throw CallHandle.failure(e, "request failure");
		}
	}

	/**
	 * Selective listening: this party stops (hold) or starts again hearing the party of other, a
	 * terminal connection or a connection.
	 */
	void listen(Object other, boolean hold) throws TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException, TsapiInvalidArgumentException
	{
		takePrivateData();
		TsapiConnectionCore party = (other instanceof TerminalConnectionBase) ? ((TerminalConnectionBase)other).terminalConnection
			: (other instanceof ConnectionBase) ? ((ConnectionBase)other).connectionId : null;
		if (party == null)
			throw new TsapiInvalidArgumentException(3, 0, "party not valid");
		escape(new ConnectionFlagMessage(terminalConnection.getConnectionID(), hold, party.getConnectionID()));
	}

	/**
	 * Sends a G3 private request through the escape request.
	 */
	void escape(TsapiMessage message) throws TsapiInvalidStateException, TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException
	{
		try
		{
			terminalConnection.provider.sendRequest(message.toPrivateData());
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw CallHandle.failure(e, "escape failure");
		}
		catch (TsapiInvalidPartyException e)
		{
			throw CallHandle.failure(e, "escape failure");
		}
	}
}
