package com.pelsalio.jtapi.tsapi;

/**
 * Provider private data telling that the provider is in service (TSAPI state 2).
 */
final class InServiceMessage extends TsapiStateHolder
    implements ITsapiProviderTsapiInServiceEvent
{
    InServiceMessage()
    {
        super(2);
    }
}
