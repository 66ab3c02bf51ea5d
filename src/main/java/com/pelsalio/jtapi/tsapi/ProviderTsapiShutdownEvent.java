/*
 * Holds TSAPI provider state 3 through TsapiStateHolder, with no fields.
 */
package com.pelsalio.jtapi.tsapi;

final class ProviderTsapiShutdownEvent extends TsapiStateHolder
	implements ITsapiProviderTsapiShutdownEvent
{
	ProviderTsapiShutdownEvent()
	{
		super(3);
	}
}
