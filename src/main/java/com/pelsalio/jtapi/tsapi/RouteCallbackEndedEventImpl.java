/*
 * Route-callback-ended event that wraps its device as a RouteAddress when it is created.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcenter.events.RouteCallbackEndedEvent;

/**
Implementation of <code>RouteCallbackEndedEvent</code>.
 */
final class RouteCallbackEndedEventImpl implements RouteCallbackEndedEvent
{
	/**
	The <code>RouteAddress</code> to which the <code>RouteCallbackEndedEvent</code> applies.
	*/
   RouteAddress routeAddress;

   public RouteAddress getRouteAddress() { return routeAddress; }
      
   RouteCallbackEndedEventImpl( TsapiDevice parent  )
   {
      // With a null parent, routeAddress stays null and getRouteAddress returns null.
      if( parent != null )
         routeAddress = ((RouteAddress)ObjectWrapper.wrap( parent, true ));
   }
}
