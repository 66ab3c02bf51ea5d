package com.pelsalio.jtapi.tsapi;

final class ProviderShutdownEvent extends TsapiStateHolder
	implements ITsapiProviderTsapiShutdownEvent
{
	ProviderShutdownEvent()
	{
		// Every instance passes the same state, 3, to TsapiStateHolder.
		super(3);
	}
}
