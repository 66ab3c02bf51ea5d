package com.pelsalio.jtapi.tsapi;

/**
 * A call that also reports the switch's call information.
 */
public interface LucentCall extends ITsapiCall, LucentCallInfo
{
}
