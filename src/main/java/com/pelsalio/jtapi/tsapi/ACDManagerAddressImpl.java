package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.ACDManagerAddress;

class ACDManagerAddressImpl extends DeviceAddressImpl
						 implements ACDManagerAddress
{



	/**
	 * Always throws once updateObject returns. The finally clears requestData whether updateObject
	 * or the unsupported exception ends the call.
	 */
	public final ACDAddress[] getACDAddresses() throws TsapiMethodNotSupportedException
	{
		try {
			device.updateObject();
			throw new TsapiMethodNotSupportedException(4, 0, "unsupported by implementation");
		}
		finally { requestData = null; }
	}


	// equivalence narrowed to owned object
	public boolean equals(Object addr)
    {
		// Only ACDManagerAddressImpl instances with an equal device match; null and other types
		// give false.
		return (addr instanceof ACDManagerAddressImpl)
               ? device.equals(((ACDManagerAddressImpl)addr).device)
               : false;
	}

	ACDManagerAddressImpl(ProviderImpl provider,
						  String name)
		throws TsapiInvalidArgumentException
	{
		super(provider,name);
	}


	ACDManagerAddressImpl(TsapiDevice call) { super(call); }

	protected void finalize() { super.finalize(); }	
}
