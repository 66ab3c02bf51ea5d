package com.pelsalio.jtapi.tsapi;

/**
 * A route session of a switch that reports call information with its route requests.
 */
public interface LucentRouteSession extends ITsapiRouteSession
{
}
