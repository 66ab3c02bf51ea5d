package com.pelsalio.jtapi.tsapi;

/**
 * Builds the public JTAPI object for an internal one. G3 providers get the Lucent classes, and
 * those with the firmware feature the V5 ones.
 */
final class ObjectWrapper
{
	/**
	 * CallObject gives an Address when flag is true, else a Terminal; CallBase2 gives a Connection
	 * when flag is true, else a TerminalConnection; CallHandle a Call, ProviderImpl a Provider,
	 * TsapiAgent an Agent, PendingRequest a RouteSession and RegisteredEntry a CallCenterTrunk.
	 * Null, and any other object, gives null.
	 */
	static Object wrap(Object internal, boolean flag)
	{
		if (internal instanceof CallObject)
		{
			CallObject device = (CallObject)internal;
			if (!flag)
				return new LucentTerminalImpl(device);
			// Devices of kind 1 are the ones the switch reports as ACD managers.
			device.updateObject();
			if (device.provider.definityG3)
				return (device.kind == 1) ? (Object)new LucentAddressImpl(device) : new LucentDeviceAddress(device);
			return (device.kind == 1) ? new ACDManagerAddressImpl(device) : new DeviceAddressImpl(device);
		}
		if (internal instanceof CallBase2)
		{
			CallBase2 connection = (CallBase2)internal;
			if (flag)
				return connection.provider.hasFirmwareFeature() ? (Object)new ConnectionImpl(connection) : new LucentConnectionImpl(connection);
			return connection.provider.hasFirmwareFeature() ? new TerminalConnectionImpl2(connection) : new TerminalConnectionImpl(connection);
		}
		if (internal instanceof CallHandle)
			return new CallImpl((CallHandle)internal);
		if (internal instanceof ProviderImpl)
		{
			ProviderImpl provider = (ProviderImpl)internal;
			return provider.definityG3 ? new TsapiProvider(provider) : new ProviderIdentity(provider);
		}
		if (internal instanceof TsapiAgent)
			return new AgentImpl((TsapiAgent)internal);
		if (internal instanceof PendingRequest)
		{
			PendingRequest request = (PendingRequest)internal;
			return request.provider.hasFirmwareFeature() ? new RouteSessionImpl(request) : new RouteSessionImpl2(request);
		}
		if (internal instanceof RegisteredEntry)
			return new CallCenterTrunkImpl((RegisteredEntry)internal);
		return null;
	}
}
