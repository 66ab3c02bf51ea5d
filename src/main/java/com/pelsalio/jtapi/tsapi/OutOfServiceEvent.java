package com.pelsalio.jtapi.tsapi;

final class OutOfServiceEvent extends TsapiStateHolder
	implements ITsapiProviderTsapiOutOfServiceEvent
{
	
	/**
	 * Takes no arguments and always passes 0 to the base.
	 */
	OutOfServiceEvent() {
		super(0);
	}
}
