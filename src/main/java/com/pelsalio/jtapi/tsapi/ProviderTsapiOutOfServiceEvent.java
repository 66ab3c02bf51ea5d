/*
 * Holds TSAPI provider state 0 through TsapiStateHolder, with no fields.
 */
package com.pelsalio.jtapi.tsapi;

final class ProviderTsapiOutOfServiceEvent extends TsapiStateHolder
	implements ITsapiProviderTsapiOutOfServiceEvent
{
	
	ProviderTsapiOutOfServiceEvent() {
		super(0);
	}
}
