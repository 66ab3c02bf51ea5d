/*
 * Event data for call-control connection events. The shared connection fields are set first, then
 * each given party device is wrapped as an Address or a Terminal. A party that is null leaves its
 * field untouched.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Terminal;

/**
 * Base of the call-control connection events. Each optional party is wrapped only when non-null;
 * addresses are wrapped with true, the terminal with false.
 */
abstract class BaseCallInfo extends ConnectionEventBase
{
    BaseCallInfo(TsapiConnectionCore connection, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData, int eventPackage)
    {
        // The superclass constructor must run first, so the parties are wrapped after the shared
        // fields are set.
        super(connection, cause, metaCode, privateData, eventPackage);
        if (callingAddress != null)
            this.callingAddress = (Address)ObjectWrapper.wrap(callingAddress, true);
        if (callingTerminal != null)
            this.callingTerminal = (Terminal)ObjectWrapper.wrap(callingTerminal, false);
        if (calledAddress != null)
            this.calledAddress = (Address)ObjectWrapper.wrap(calledAddress, true);
        if (lastRedirectedAddress != null)
            this.lastRedirectedAddress = (Address)ObjectWrapper.wrap(lastRedirectedAddress, true);
    }

    /**
     * Call-control package (1).
     */
    BaseCallInfo(TsapiConnectionCore connection, TsapiDevice callingAddress, TsapiDevice callingTerminal, TsapiDevice calledAddress, TsapiDevice lastRedirectedAddress, int cause, int metaCode, Object privateData)
    {
        // The event package defaults to 1, and all other arguments pass through unchanged.
        this(connection, callingAddress, callingTerminal, calledAddress, lastRedirectedAddress, cause, metaCode, privateData, 1);
    }
}
