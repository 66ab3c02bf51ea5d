package com.pelsalio.jtapi.tsapi;

final class ProviderInitializingEventImpl extends TsapiStateHolder
	implements ITsapiProviderTsapiInitializingEvent
{
	ProviderInitializingEventImpl()
	{
		// Always passes 1 to TsapiStateHolder; the constructor takes no arguments.
		super(1);
	}
}
