package com.pelsalio.jtapi.tsapi;

/**
 * Route session whose identity is its pending request; two sessions are equal only if their
 * requests are equal.
 */
final class RouteSessionImpl extends RouteSessionImpl2 implements LucentRouteSession, LucentV5CallInfo
{
	/** Object compare for values only
	 * @param o
	 * @return if values are same
	 */	
   public boolean equals(Object o)
   {
      // Any object that is not a RouteSessionImpl, null included, is never equal.
      if ( o instanceof RouteSessionImpl )
         return key.equals(((RouteSessionImpl)o) .key );
      else 
		return false;
   }
   
  
   RouteSessionImpl( TsapiRouteSession rqst )
   {
      super(rqst);
   }
}
