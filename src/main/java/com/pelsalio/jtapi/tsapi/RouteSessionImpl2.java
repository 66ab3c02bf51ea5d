/*
 * Route session built directly from a TsapiRouteSession through RouteSessionBase; it equals only
 * another instance of this class with an equal key.
 */
package com.pelsalio.jtapi.tsapi;

class RouteSessionImpl2 extends RouteSessionBase
    implements LucentRouteSession, LucentCallInfo
{   

    public boolean equals(Object obj)
    {
	if ( obj instanceof RouteSessionImpl2 ) {
	    return key.equals(((RouteSessionImpl2)obj).key);
	}
	return false;
    }

    ///////////////////////////// INTERNAL ///////////////////////////////

    RouteSessionImpl2(TsapiRouteSession req) {
	super(req);
    }
}
