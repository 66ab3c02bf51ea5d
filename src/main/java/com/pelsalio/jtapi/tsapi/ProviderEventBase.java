/*
 * Base for provider events. Subclasses supply getID.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Provider;
import javax.telephony.privatedata.events.PrivateProvEv;

abstract class ProviderEventBase extends EventBase
	implements PrivateProvEv
{
	Provider provider;

	abstract public int getID();

	public final Provider getProvider()
	{
		return provider;
	}

	/**
	 * Passes the arguments to EventBase, then stores a wrapped Provider for getProvider; a null
	 * provider leaves the field null.
	 */
	ProviderEventBase(ProviderImpl providerImpl, int i, int j, Object obj, int k)
	{
		super(i, j, obj, k);
		if(providerImpl != null)
			provider = (Provider)ObjectWrapper.wrap(providerImpl, false);
	}

	ProviderEventBase(ProviderImpl providerImpl, int i, int j, Object obj)
	{
		this(providerImpl, i, j, obj, 0);
	}
}
