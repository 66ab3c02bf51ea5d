package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.TerminalConnection;

/**
 * The public connection over the connection part of a TsapiConnectionCore.
 */
class ConnectionBase extends PrivateDataBase implements ITsapiConnection, ITsapiConnIDPrivate
{
	// the core states of the connection states 80 (idle) to 91 (unknown)
	static final int[] coreStates = { Connection.IDLE, Connection.INPROGRESS, Connection.INPROGRESS,
		Connection.ALERTING, Connection.CONNECTED, Connection.CONNECTED, Connection.CONNECTED, Connection.CONNECTED,
		Connection.CONNECTED, Connection.DISCONNECTED, Connection.FAILED, Connection.UNKNOWN };

	TsapiConnectionCore connectionId;

	/**
	 * A G3 terminal connection stands for its connection.
	 */
	ConnectionBase(TsapiConnectionCore connection)
	{
		connectionId = connection.getConnection();
	}

	public int hashCode()
	{
		return connectionId.hashCode();
	}

	public int getState()
	{
		return coreStates[getCallControlState() - 80];
	}

	/**
	 * A connection of a call no observer follows is read anew with a call snapshot.
	 */
	public int getCallControlState()
	{
		if (connectionId.call != null)
			CallBase.update(connectionId.call);
		return connectionId.getState();
	}

	public Call getCall()
	{
		return (Call)ObjectWrapper.wrap(connectionId.call, true);
	}

	public Address getAddress()
	{
		return (Address)ObjectWrapper.wrap(connectionId.device, true);
	}

	public TerminalConnection[] getTerminalConnections()
	{
		Vector list = connectionId.getTerminalConnections();
		return (TerminalConnection[])ProviderBase.wrapAll(list, new TerminalConnection[list.size()], false);
	}

	/**
	 * Clear connection; the connection is disconnected with the reply.
	 */
	public void disconnect() throws TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
		TsapiInvalidStateException
	{
		clear(takePrivateData());
	}

	/**
	 * G3: clear connection with the resource to release (DR_*) and user-to-user information.
	 */
	public void disconnect(short dropResource, UserToUserInfo usrInfo) throws TsapiPrivilegeViolationException,
		TsapiResourceUnavailableException, TsapiMethodNotSupportedException, TsapiInvalidStateException
	{
		takePrivateData();
		if (!connectionId.provider.definityG3)
			throw new TsapiMethodNotSupportedException(4, 0, "unsupported by driver");
		clear(new UserToUserMessage(dropResource, usrInfo).toPrivateData());
	}

	/**
	 * Redirect (deflect) the call alerting here to destinationAddress. Returns the connection there,
	 * read with a call snapshot (its reply comes after the switch's events of the redirect).
	 */
	public Connection redirect(String destinationAddress) throws TsapiInvalidStateException,
		TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
	{
		TsapiPrivate priv = takePrivateData();
		ProviderImpl provider = connectionId.provider;
		try
		{
			provider.protocolSession.deflectCall(connectionId.getConnectionID(), destinationAddress, priv, null);
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw CallHandle.failure(e, "redirect failure");
		}
		CallHandle call = connectionId.call;
		if (call == null)
			return null;
		call.refresh();
		return (Connection)ObjectWrapper.wrap(call.findConnection(provider.getOrCreateDevice(destinationAddress)), true);
	}

	public ConnectionID getTsapiConnectionID()
	{
		return connectionId.getConnectionID();
	}

	///////////////////////////// PrivateData /////////////////////////////

	public Object getPrivateData()
	{
		return connectionId.privateData;
	}

	/**
	 * Sent at once, as the provider sends it.
	 */
	public Object sendPrivateData(Object data)
	{
		return new ProviderBase(connectionId.provider).sendPrivateData(data);
	}

	///////////////////////////// INTERNAL /////////////////////////////

	void clear(TsapiPrivate priv) throws TsapiPrivilegeViolationException, TsapiResourceUnavailableException,
		TsapiInvalidStateException
	{
		try
		{
			connectionId.provider.protocolSession.clearConnection(connectionId.getConnectionID(), priv,
				new ClearConnectionReplyHandler(connectionId, 10));
		}
		catch (TsapiInvalidArgumentException e)
		{
			throw CallHandle.failure(e, "disconnect failure");
		}
		catch (TsapiInvalidPartyException e)
		{
			throw CallHandle.failure(e, "disconnect failure");
		}
	}
}
