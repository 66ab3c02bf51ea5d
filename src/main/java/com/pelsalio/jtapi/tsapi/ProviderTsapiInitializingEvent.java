/*
 * Holds TSAPI provider state 1 through TsapiStateHolder, with no fields.
 */
package com.pelsalio.jtapi.tsapi;

final class ProviderTsapiInitializingEvent extends TsapiStateHolder
	implements ITsapiProviderTsapiInitializingEvent
{
	ProviderTsapiInitializingEvent()
	{
		super(1);
	}
}
