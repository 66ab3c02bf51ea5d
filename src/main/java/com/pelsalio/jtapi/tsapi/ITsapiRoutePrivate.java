/*
 * Exposes two int identifiers: a route register ID and a route cross-reference ID.
 */
package com.pelsalio.jtapi.tsapi;

public interface ITsapiRoutePrivate
{
     public int getRouteRegisterID();

     public int getRouteCrossRefID();
}
