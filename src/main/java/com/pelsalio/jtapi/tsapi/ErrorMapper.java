/*
 * Turns numeric ACS and CSTA error codes into exceptions. Each method always throws, choosing the
 * exception type by code range and putting the code in the message text. The first constructor
 * argument is 1 for ACS and 2 for CSTA, and TsapiPlatformException is the fallback.
 */
package com.pelsalio.jtapi.tsapi;

final class ErrorMapper
{

    static void throwAcsError(int i)
        throws TsapiProviderUnavailableException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
    {
        String s = (new StringBuffer("ACS Error: ")).append(String.valueOf(i)).toString();
        if (i == 23)
            throw new TsapiProviderUnavailableException(1, i, s);
        // For example, 30 and 115 give a privilege violation, 42 gives resource unavailable, and
        // 24 gives a platform exception.
        if (i >= 25 && i <= 36 || i == 44 || i >= 49 && i <= 65 || i >= 111 && i <= 118)
            throw new TsapiPrivilegeViolationException(1, i, 0, s);
        if (i == 42)
            throw new TsapiResourceUnavailableException(1, i, 0, s);
        else
            throw new TsapiPlatformException(1, i, s);
    }

    protected static void throwCstaError(int i)
        throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException
    {
        String s = (new StringBuffer("CSTA Error: ")).append(String.valueOf(i)).toString();
        // This range test runs before the switch, so 2 and 21–29 never reach it. Other examples:
        // 19 gives a privilege violation, 35 gives resource unavailable, and 30 gives a platform
        // exception.
        if (i >= 21 && i <= 29 || i == 2)
            throw new TsapiInvalidStateException(2, i, null, 0, 0, s);
        switch(i)
        {
        case 3:
        case 4:
            throw new TsapiInvalidArgumentException(2, i, s);

        case 5:
        case 6:
        case 7:
        case 14:
            throw new TsapiInvalidPartyException(2, i, 0, s);

        case 8:
        case 9:
        case 10:
        case 19:
            throw new TsapiPrivilegeViolationException(2, i, 0, s);
        }
        if (i >= 31 && i <= 44)
            throw new TsapiResourceUnavailableException(2, i, 0, s);
        else
            throw new TsapiPlatformException(2, i, s);
    }
}
