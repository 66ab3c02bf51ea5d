package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.Provider;

public class TsapiPeer implements ITsapiPeer {


	// Attribute variables.

	Vector vendors;


	public static final String VERSION = "3.10.1.12";


	/**
	 * Get the entire name of this <code>Peer</code>.
	 */

	public String getName() {
		return( this.getClass().getName() );
	}	


	/**
	 * Get the symbolic names of the available servers.
	 */

	public final String[] getServices() {
		return( TsapiConnection.getServerNames() );
	}

	/**
	 * Get the <code>Provider</code> with the specified symbolic name.
	 * The pending vendor attributes are handed to the new provider and then cleared.
	 *
	 * @param   name the symbolic name of the server
	 */

	public final Provider getProvider(String name) {
		// If addVendor was not called since the last provider was created, vendors is null here,
		// and ProviderBase receives that null.
		ProviderBase provider = new ProviderBase( name, vendors );
		vendors = null;
		Provider result;
		// For definityG3 the caller gets the result of ObjectWrapper.wrap on providerImpl, not
		// the ProviderBase itself.
		if (provider.providerImpl.definityG3) {
			result = (Provider)ObjectWrapper.wrap(provider.providerImpl, false);
		}
		else result = provider;
		return result;
	}


	/**
	 * Add a vendor attribute to be passed to the next provider created.
	 *
	 * @param   name the vendor name
	 * @param   value the attribute value
	 */

	 public final void addVendor(String name, String value) {
		// The list is created on first use after each getProvider. Duplicate names are all kept,
		// in call order.
		if (vendors == null) {
			vendors = new Vector();
		} 
		vendors.addElement( new NameValuePair(name, value) );
	}
}
