/*
 * Lets implementing objects expose an int call identifier through one getter.
 */
package com.pelsalio.jtapi.tsapi;

public interface ITsapiCallIDPrivate
{
     public int getTsapiCallID();
}
