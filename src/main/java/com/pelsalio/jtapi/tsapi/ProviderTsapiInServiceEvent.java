package com.pelsalio.jtapi.tsapi;

/**
 * Provider private data telling that the provider is in service (TSAPI state 2).
 */
final class ProviderTsapiInServiceEvent extends TsapiStateHolder
    implements ITsapiProviderTsapiInServiceEvent
{
    ProviderTsapiInServiceEvent()
    {
        super(2);
    }
}
