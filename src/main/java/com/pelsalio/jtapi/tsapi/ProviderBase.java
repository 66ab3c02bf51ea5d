package com.pelsalio.jtapi.tsapi;

import java.util.Date;
import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.ProviderObserver;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.ACDManagerAddress;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.capabilities.AddressCapabilities;
import javax.telephony.capabilities.CallCapabilities;
import javax.telephony.capabilities.ConnectionCapabilities;
import javax.telephony.capabilities.ProviderCapabilities;
import javax.telephony.capabilities.TerminalCapabilities;
import javax.telephony.capabilities.TerminalConnectionCapabilities;
import javax.telephony.privatedata.PrivateData;

/**
 * The public provider over a ProviderImpl. It also holds the Lucent queries, which TsapiProvider
 * publishes for G3 switches.
 */
class ProviderBase implements ITsapiProvider, ITsapiProviderPrivate, PrivateData
{
	String name;
	ProviderImpl providerImpl;

	/**
	 * Opens a new provider session on the server named by name.
	 */
	ProviderBase(String name, Vector vendors)
	{
		this.name = name;
		providerImpl = new ProviderImpl(name, vendors);
	}

	ProviderBase(ProviderImpl providerImpl)
	{
		this.providerImpl = providerImpl;
		name = providerImpl.getConnectionString();
	}

	/**
	 * Two providers are equal when they share one session.
	 */
	public boolean equals(Object obj)
	{
		return (obj instanceof ProviderBase)
			&& providerImpl == ((ProviderBase)obj).providerImpl;
	}

	public int hashCode()
	{
		return name.hashCode();
	}

	/**
	 * A provider that is still initializing counts as out of service.
	 */
	public int getState()
	{
		return providerImpl.getStateFlags();
	}

	public int getTsapiState()
	{
		return providerImpl.getState();
	}

	public String getName()
	{
		return name;
	}

	public String getVendor()
	{
		return providerImpl.getProductName();
	}

	public byte[] getVendorVersion()
	{
		return providerImpl.getVendorData();
	}

	public void updateAddresses()
	{
		providerImpl.refreshDeviceList();
	}

	/**
	 * A call no observer follows is read anew; one the switch no longer knows has ended and is not
	 * listed.
	 */
	public Call[] getCalls()
	{
		Vector calls = providerImpl.getAllObjects();
		for (int i = calls.size() - 1; i >= 0; i--)
			if (!CallBase.update((CallHandle)calls.elementAt(i)))
				calls.removeElementAt(i);
		return (Call[])wrapAll(calls, new Call[calls.size()], true);
	}

	public Address[] getAddresses()
	{
		Vector devices = providerImpl.getDeviceList();
		return (Address[])wrapAll(devices, new Address[devices.size()], true);
	}

	/**
	 * Only the devices that are terminals of the provider are listed.
	 */
	public Terminal[] getTerminals()
	{
		Vector devices = providerImpl.getOnlineDevices();
		return (Terminal[])wrapAll(devices, new Terminal[devices.size()], false);
	}

	/**
	 * A device outside the provider's domain is refused with TsapiInvalidArgumentException.
	 */
	public Address getAddress(String number) throws TsapiInvalidArgumentException
	{
		return (Address)ObjectWrapper.wrap(DeviceAddressImpl.valid(providerImpl.getDeviceObject(number, true)), true);
	}

	/**
	 * Only a terminal of the provider, by the rule of getTerminals, is returned; any other device
	 * is refused with TsapiInvalidArgumentException.
	 */
	public Terminal getTerminal(String name) throws TsapiInvalidArgumentException
	{
		TsapiDevice device = DeviceAddressImpl.valid(providerImpl.getDeviceObject(name, true));
		device.updateObject();
		if (!device.isTerminal)
			throw new TsapiInvalidArgumentException(3, 0, "not a terminal");
		return (Terminal)ObjectWrapper.wrap(device, false);
	}

	public RouteAddress[] getRouteableAddresses()
	{
		Vector devices = providerImpl.getRouteDevices();
		return (RouteAddress[])wrapAll(devices, new RouteAddress[devices.size()], true);
	}

	/**
	 * G3 only: the devices the switch reports as ACD addresses.
	 */
	public ACDAddress[] getACDAddresses() throws TsapiMethodNotSupportedException
	{
		Vector devices = providerImpl.getPrimaryDevices();
		return (ACDAddress[])wrapAll(devices, new ACDAddress[devices.size()], true);
	}

	/**
	 * G3 only: the devices the switch reports as ACD manager addresses.
	 */
	public ACDManagerAddress[] getACDManagerAddresses() throws TsapiMethodNotSupportedException
	{
		Vector devices = providerImpl.getSecondaryDevices();
		return (ACDManagerAddress[])wrapAll(devices, new ACDManagerAddress[devices.size()], true);
	}

	public Call createCall()
	{
		return new CallImpl(this);
	}

	public void shutdown()
	{
		providerImpl.shutdown();
	}

	/**
	 * An observer added twice keeps one router.
	 */
	public void addObserver(ProviderObserver observer) throws TsapiResourceUnavailableException
	{
		ProviderEventDispatcher router = findRouter(providerImpl.getSecondaryListeners(), observer);
		if (router == null)
			router = new ProviderEventDispatcher(providerImpl, observer);
		providerImpl.addProviderListener(router);
	}

	/**
	 * The observer gets a ProvObservationEndedEv as its last event.
	 */
	public void removeObserver(ProviderObserver observer)
	{
		ProviderEventDispatcher router = findRouter(providerImpl.getProviderListeners(), observer);
		if (router != null)
			providerImpl.removeProviderListener(router);
	}

	/**
	 * Null when no observer is added.
	 */
	public ProviderObserver[] getObservers()
	{
		Vector routers = providerImpl.getProviderListeners();
		if (routers.size() == 0)
			return null;
		ProviderObserver[] observers = new ProviderObserver[routers.size()];
		for (int i = 0; i < observers.length; i++)
			observers[i] = ((ProviderEventDispatcher)routers.elementAt(i)).getObserver();
		return observers;
	}

	public ProviderCapabilities getProviderCapabilities()
	{
		return providerImpl.newSwitchQuery();
	}

	public CallCapabilities getCallCapabilities()
	{
		return providerImpl.newCallQuery();
	}

	public AddressCapabilities getAddressCapabilities()
	{
		return providerImpl.newAddressQuery();
	}

	public TerminalCapabilities getTerminalCapabilities()
	{
		return providerImpl.newTerminalQuery();
	}

	public ConnectionCapabilities getConnectionCapabilities()
	{
		return providerImpl.newTrunkQuery();
	}

	public TerminalConnectionCapabilities getTerminalConnectionCapabilities()
	{
		return providerImpl.newMonitorQuery();
	}

	///////////////////////////// ITsapiProviderPrivate /////////////////////////////

	public Call getCall(int globalLinkID)
	{
		return (Call)ObjectWrapper.wrap(providerImpl.getCall(globalLinkID), true);
	}

	public Address getAddress(ExtendedDeviceID sid)
	{
		return (Address)ObjectWrapper.wrap(providerImpl.getOrCreateDevice(sid), true);
	}

	public Terminal getTerminal(ExtendedDeviceID sid)
	{
		return (Terminal)ObjectWrapper.wrap(providerImpl.getOrCreateDevice(sid), false);
	}

	public Connection getConnection(ConnectionID tsapiCID, Address addr)
	{
		TsapiDevice device = (addr == null) ? null : providerImpl.getOrCreateDevice(addr.getName());
		return (Connection)ObjectWrapper.wrap(providerImpl.getConnection(tsapiCID, device), true);
	}

	public TerminalConnection getTerminalConnection(ConnectionID tsapiCID, Terminal term)
	{
		TsapiDevice device = (term == null) ? null : providerImpl.getOrCreateDevice(term.getName());
		Vector terminalConnections = providerImpl.getConnection(tsapiCID, device).getTerminalConnections();
		for (int i = 0; i < terminalConnections.size(); i++)
		{
			TsapiConnectionCore terminalConnection = (TsapiConnectionCore)terminalConnections.elementAt(i);
			if (device == null || terminalConnection.device == device)
				return (TerminalConnection)ObjectWrapper.wrap(terminalConnection, false);
		}
		return null;
	}

	///////////////////////////// Lucent queries /////////////////////////////

	public IntPairMessage2 getTrunkGroupInfo(String tgName) throws TsapiMethodNotSupportedException
	{
		return providerImpl.getTrunkGroupInfo(tgName);
	}

	public CallClassifierInfo getCallClassifierInfo() throws TsapiMethodNotSupportedException
	{
		return providerImpl.getCallClassifierInfo();
	}

	public Date getSwitchDateAndTime() throws TsapiMethodNotSupportedException
	{
		return providerImpl.getServerTime();
	}

	public void setAdviceOfCharge(boolean value) throws TsapiMethodNotSupportedException
	{
		providerImpl.setMonitorMode(value);
	}

	///////////////////////////// PrivateData /////////////////////////////

	/**
	 * The provider has no request of its own to carry the data, so it is sent at once; the reply
	 * is read with getPrivateData.
	 */
	public void setPrivateData(Object data)
	{
		sendPrivateData(data);
	}

	/**
	 * The private data of the last reply to sendPrivateData, or null.
	 */
	public Object getPrivateData()
	{
		return providerImpl.getLastPrivate();
	}

	/**
	 * data must be a TsapiPrivate. Returns the private data of the reply, or null when the data
	 * is sent without waiting for one.
	 */
	public Object sendPrivateData(Object data)
	{
		try
		{
			return providerImpl.sendRequest((TsapiPrivate)data);
		}
		catch (TsapiPlatformException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw CallHandle.failure(e, "sendPrivateData failure");
		}
	}

	///////////////////////////// INTERNAL /////////////////////////////

	/**
	 * Fills array with the public objects of the internal ones; null when there are none.
	 */
	static Object[] wrapAll(Vector objects, Object[] array, boolean flag)
	{
		if (array.length == 0)
			return null;
		for (int i = 0; i < array.length; i++)
			array[i] = ObjectWrapper.wrap(objects.elementAt(i), flag);
		return array;
	}

	static ProviderEventDispatcher findRouter(Vector routers, ProviderObserver observer)
	{
		for (int i = 0; i < routers.size(); i++)
		{
			ProviderEventDispatcher router = (ProviderEventDispatcher)routers.elementAt(i);
			if (router.getObserver() == observer)
				return router;
		}
		return null;
	}
}
