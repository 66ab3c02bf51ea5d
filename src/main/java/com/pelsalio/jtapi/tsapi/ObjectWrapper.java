package com.pelsalio.jtapi.tsapi;

/**
 * Builds the public JTAPI object for an internal one. G3 providers get the Lucent classes, and
 * those with the firmware feature the V5 ones.
 */
final class ObjectWrapper
{
	/**
	 * TsapiDevice gives an Address when flag is true, else a Terminal; TsapiConnectionCore gives a Connection
	 * when flag is true, else a TerminalConnection; CallHandle a Call, ProviderImpl a Provider,
	 * TsapiAgent an Agent, TsapiRouteSession a RouteSession and TsapiTrunk a CallCenterTrunk.
	 * Null, and any other object, gives null.
	 */
	static Object wrap(Object internal, boolean flag)
	{
		if (internal instanceof TsapiDevice)
		{
			TsapiDevice device = (TsapiDevice)internal;
			if (!flag)
				return new LucentTerminalImpl(device);
			// Devices of kind 1 are the ones the switch reports as ACD managers.
			device.updateObject();
			if (device.provider.definityG3)
				return (device.kind == 1) ? (Object)new LucentAddressImpl(device) : new LucentDeviceAddress(device);
			return (device.kind == 1) ? new ACDManagerAddressImpl(device) : new DeviceAddressImpl(device);
		}
		if (internal instanceof TsapiConnectionCore)
		{
			TsapiConnectionCore connection = (TsapiConnectionCore)internal;
			if (flag)
				return connection.provider.hasFirmwareFeature() ? (Object)new ConnectionImpl(connection) : new LucentConnectionImpl(connection);
			return connection.provider.hasFirmwareFeature() ? new TerminalConnectionImpl2(connection) : new TerminalConnectionImpl(connection);
		}
		if (internal instanceof CallHandle)
			return new CallImpl((CallHandle)internal);
		if (internal instanceof ProviderImpl)
		{
			ProviderImpl provider = (ProviderImpl)internal;
			return provider.definityG3 ? new TsapiProvider(provider) : new ProviderBase(provider);
		}
		if (internal instanceof TsapiAgent)
			return new AgentImpl((TsapiAgent)internal);
		if (internal instanceof TsapiRouteSession)
		{
			TsapiRouteSession request = (TsapiRouteSession)internal;
			return request.provider.hasFirmwareFeature() ? new RouteSessionImpl(request) : new RouteSessionImpl2(request);
		}
		if (internal instanceof TsapiTrunk)
			return new CallCenterTrunkImpl((TsapiTrunk)internal);
		return null;
	}
}
