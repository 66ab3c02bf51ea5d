/*
 * Address type whose equals compares owned devices only against other LucentAddressImpl objects;
 * both constructors pass straight to ACDManagerAddressImpl.
 */
package com.pelsalio.jtapi.tsapi;

final class LucentAddressImpl extends ACDManagerAddressImpl
                            implements LucentAddress
{
	// equivalence narrowed to owned object
	public boolean equals(Object addr)
    {
		return (addr instanceof LucentAddressImpl)
            ? device.equals(((LucentAddressImpl)addr).device)
            : false;
	}

	LucentAddressImpl(ProviderImpl provider, String name)
		throws TsapiInvalidArgumentException
	{
		super(provider,name);
	}


	LucentAddressImpl(TsapiDevice call) { super(call); }

	protected void finalize() { super.finalize(); }	
}
