/*
 * Applies a reply about a device's routing entries. The handler accepts only messages whose header
 * is 5 followed by mode. With mode 48 it uses the entries given to the constructor, and with mode
 * 32 it uses those in the reply's DataArrayPacket. applyStatus turns the entries into events; if
 * any are produced, the device is refreshed and the events are queued to each address listener.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class ForwardingReplyHandler implements EventHandler
{
   TsapiDevice connection;
   int mode;
   ShortStringMessage2[] routeEntries;

   ForwardingReplyHandler(TsapiDevice conn, ShortStringMessage2[] routes)
   {
      connection = conn;
      // The constructor chosen fixes which header.second value handleEvent will accept.
      mode = 48;
      routeEntries = routes;
   }

   ForwardingReplyHandler(TsapiDevice conn)
   {
      connection = conn;
      mode = 32;
   }

   public void handleEvent(EventMessage message) 
   {
      if(message == null || 
	   message.header.first != 5 ||
	   message.header.second != mode)
	  return;
      if(mode == 32)
	  routeEntries = ((DataArrayPacket)message.data).items;
      connection.privateData = message.privateData;
      ObjectVector events = new ObjectVector();
      connection.applyStatus(routeEntries, events);
      if(events.size() > 0) {
	  connection.updateObject();
	  // Dispatching walks a cloned copy, so listeners added or removed during queueEvents do not
	  // disturb the loop.
	  Vector observers = (Vector)connection.addressListeners.clone();
	  for(int i = 0; i < observers.size(); i++) {
	      AddressEventDispatcher dispatcher = 
		  (AddressEventDispatcher)observers.elementAt(i);
	      dispatcher.queueEvents(events, false);
	  }
      }
   }
}
