/*
 * Lets an implementing object hand out its ConnectionID through one getter.
 */
package com.pelsalio.jtapi.tsapi;

public interface ITsapiConnIDPrivate
{
    public ConnectionID getTsapiConnectionID();
}
