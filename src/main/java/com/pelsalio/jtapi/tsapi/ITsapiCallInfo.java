/*
 * Empty marker interface shared by call, call-event and route-session types in this package.
 */
package com.pelsalio.jtapi.tsapi;

public interface ITsapiCallInfo
{
}
