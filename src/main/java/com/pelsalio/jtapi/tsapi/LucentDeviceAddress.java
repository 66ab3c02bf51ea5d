/*
 * DeviceAddressImpl variant that also implements LucentAddress; it is built from a device, from a
 * provider and string, or from a provider and extended device id, and each constructor defers to
 * the base.
 */
package com.pelsalio.jtapi.tsapi;

final class LucentDeviceAddress extends DeviceAddressImpl implements
        LucentAddress {

    /**
     * Compares device only, and only against other LucentDeviceAddress instances; a plain
     * DeviceAddressImpl is never equal.
     */
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test, so the result is false.
        if (obj instanceof LucentDeviceAddress)
            return device.equals(((LucentDeviceAddress) obj).device);
        else
            return false;
    }

    LucentDeviceAddress(TsapiDevice call) {
        super(call);
    }

    LucentDeviceAddress(ProviderImpl prov, String s)
        throws TsapiInvalidArgumentException {
        super(prov, s);
    }

    LucentDeviceAddress(ProviderImpl prov, ExtendedDeviceID extendeddeviceid)
        throws TsapiInvalidArgumentException {
        super(prov, extendeddeviceid);
    }

    protected void finalize() {
        super.finalize();
    }
}
