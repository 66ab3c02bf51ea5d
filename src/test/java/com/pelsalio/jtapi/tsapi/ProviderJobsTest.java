package com.pelsalio.jtapi.tsapi;

import static org.junit.jupiter.api.Assertions.*;

import javax.telephony.Provider;

import org.junit.jupiter.api.Test;

class ProviderJobsTest {

    @Test
    void opensAndShutsDown() {
        Provider provider = StandIn.open();
        assertEquals(ITsapiProvider.TSAPI_IN_SERVICE, ((ITsapiProvider) provider).getTsapiState());
        provider.shutdown();
        assertEquals(Provider.SHUTDOWN, provider.getState());
    }
}
