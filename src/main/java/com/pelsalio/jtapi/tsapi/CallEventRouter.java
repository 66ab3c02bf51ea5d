/*
 * Turns incoming event messages into state changes on calls, connections, devices, agents and
 * route sessions, then hands the resulting events to listener and observer dispatchers. Each entry
 * method switches on event.header.second and casts event.data to the message class expected for
 * that code. It then finds or creates the objects it needs through the shared ProviderImpl and
 * collects EventHolder items in an ObjectVector, which dispatchCallEvents, notifyAddressListeners,
 * notifyConnectionListeners or a RouteEventDispatcher delivers. Private data on a message is
 * copied onto holders that have no extra data, and unless definityG3 is set it is also sent as a
 * separate 9999 holder. Call events on a deferring call are held through deferUntilSnapshot, and
 * mapEventCode turns raw causes into the cause codes given to observers.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

/**
 * Keeps no state of its own besides the provider. Every object it reads or changes is looked up or
 * created through ProviderImpl, so each handler's effect shows up in the provider's maps and in
 * the objects those maps return.
 */
final class CallEventRouter {
   /**
    * Set once by the constructor and dereferenced by every handler without a null check, so it
    * must be non-null before any event is routed.
    */
   ProviderImpl provider;

   /**
    * Handles a provider-wide message by moving the provider to ITsapiProvider.TSAPI_SHUTDOWN and
    * forwarding whatever events that state change produces. Provider listeners are notified with
    * code 100 at the end, whether or not any events were queued.
    */
   void dispatchEvent(EventMessage event) {
      AbstractEventBase3 data = (AbstractEventBase3)event.data;
      Object privateData = event.privateData;
      // the cast only checks the message type
      ShortMessage2 message = (ShortMessage2)data;
      // setState appends its provider-level events to this list, and only this list is queued
      // below, so an empty list after the call means no listener gets a queueEvents call.
      ObjectVector events = new ObjectVector();
      this.provider.setState(ITsapiProvider.TSAPI_SHUTDOWN, events);
      // The private data is written only onto holders whose extra is still null, so a holder that
      // already carries its own extra keeps it. The same rule is used by dispatchCallEvents,
      // notifyConnectionListeners and notifyAddressListeners.
      if (event.privateData != null) {
         for(int i = 0; i < events.size(); ++i) {
            EventHolder holder = (EventHolder)events.elementAt(i);
            if (holder.getExtra() == null) {
               holder.setExtra(privateData);
            }
         }

         // With definityG3 unset, the private data also travels as its own holder of type 9999 at
         // the end of the list. This makes the list non-empty even when setState produced nothing.
         if (!this.provider.definityG3) {
            events.addElement(new EventHolder(9999, this.provider, privateData));
         }
      }

      if (events.size() > 0) {
         // The listener list is cloned so the loop works on a fixed snapshot; a listener added or
         // removed while events are being queued does not change the number of passes.
         Vector listeners = (Vector)this.provider.providerListeners.clone();

         for(int i = 0; i < listeners.size(); ++i) {
            ((ProviderEventDispatcher)listeners.elementAt(i)).queueEvents(events, false);
         }
      }

      this.provider.notifyProviderListeners(100, (Object)null);
   }

   /**
    * Routes a call, connection, address or terminal message to its handler. The target object is
    * looked up in pendingObjects by message.value, and a message whose value has no entry there is
    * dropped without effect. Each case chooses the handler and fixes the constant states or kinds
    * that handler receives, so the meaning of a code lives in these argument lists.
    */
   void routeCallEvent(EventMessage event) {
      AbstractDeviceMessage message = (AbstractDeviceMessage)event.data;
      Object privateData = event.privateData;
      Object target = this.provider.pendingObjects.get(new Integer(message.value));
      if (target != null) {
         // Each case casts message to the class expected for its code, so a message of any other
         // class throws ClassCastException. Codes with no case, such as 68, reach the default and
         // are ignored.
         switch(event.header.second) {
            case 54: {
               ConnectionShortsMessage cleared = (ConnectionShortsMessage)message;
               // Uses 34 as the new call state. deliverConnectionEvent does nothing at all for
               // event 54 when the cause is 32.
               this.deliverConnectionEvent(54, target, cleared.status, cleared.connectionId, 34, privateData);
               break;
            }
            case 55: {
               ConnectionPairMessage conferenced = (ConnectionPairMessage)message;
               // Codes 55 and 67 both go to handleConferenceEvent and differ only in the event
               // code, 207 here and 212 for code 67. That event code picks which controller field
               // is set and whether the controller leaves the call.
               this.handleConferenceEvent(207, conferenced.connectionId, conferenced.otherConnectionId, conferenced.deviceId, conferenced.items, privateData);
               break;
            }
            case 56: {
               ConnectionDeviceMessage2 connectionMessage = (ConnectionDeviceMessage2)message;
               // The trailing arguments are deviceB, deviceC, deviceD, ignoreDeferral and
               // queueCount. Passing null for deviceC means that if deviceId does not resolve and
               // target is not a TsapiDevice, processCallEvent has no fallback for this code and
               // drops the event.
               this.processCallEvent(56, target, connectionMessage.secondCode, connectionMessage.deviceId, connectionMessage.connectionId, 89, 102, privateData, (ExtendedDeviceID)null, (ExtendedDeviceID)null, (ExtendedDeviceID)null, false, 0);
               break;
            }
            case 57: {
               ConnectionDeviceMessage4 connectionMessage = (ConnectionDeviceMessage4)message;
               // Code 57 is the only one whose cause can trigger the group clearing in
               // applyEventState, when mapEventCode(flagsB) is 210, for example flagsB 6, 7, 8, 9
               // or 28.
               this.processCallEvent(57, target, connectionMessage.flagsB, connectionMessage.deviceIdA, connectionMessage.connectionId, 83, 97, privateData, connectionMessage.deviceIdB, connectionMessage.deviceIdC, connectionMessage.deviceIdD, false, 0);
               break;
            }
            case 58: {
               CauseDeviceConnectionMessage connectionMessage = (CauseDeviceConnectionMessage)message;
               this.processCallEvent(58, target, connectionMessage.cause, connectionMessage.deviceId, connectionMessage.connectionId, 89, 102, privateData, (ExtendedDeviceID)null, connectionMessage.otherDeviceId, (ExtendedDeviceID)null, false, 0);
               break;
            }
            case 59: {
               Csta_ConnectionDevicesMessage connectionMessage = (Csta_ConnectionDevicesMessage)message;
               this.processCallEvent(59, target, connectionMessage.reasonCode, connectionMessage.callingDevice, connectionMessage.connectionId, 88, 98, privateData, connectionMessage.calledDevice, connectionMessage.alertingDevice, connectionMessage.trunkDevice, false, 0);
               break;
            }
            case 60: {
               ConnectionDevicesMessage connectionMessage = (ConnectionDevicesMessage)message;
               this.processCallEvent(60, target, connectionMessage.secondShort, connectionMessage.callingDevice, connectionMessage.connectionId, 90, 102, privateData, (ExtendedDeviceID)null, connectionMessage.calledDevice, (ExtendedDeviceID)null, false, 0);
               break;
            }
            case 61: {
               CauseConnectionMessage connectionMessage = (CauseConnectionMessage)message;
               this.processCallEvent(61, target, connectionMessage.cause, connectionMessage.deviceId, connectionMessage.connectionId, 88, 99, privateData, (ExtendedDeviceID)null, (ExtendedDeviceID)null, (ExtendedDeviceID)null, false, 0);
               break;
            }
            case 62: {
               DeviceEventMessage deviceEvent = (DeviceEventMessage)message;
               this.processCallEvent(62, target, deviceEvent.code2, deviceEvent.device1, deviceEvent.connectionId, 86, 98, privateData, (ExtendedDeviceID)null, deviceEvent.device2, (ExtendedDeviceID)null, false, 0);
               break;
            }
            case 63: {
               DeviceStatusMessage connectionMessage = (DeviceStatusMessage)message;
               // Code 63 passes deviceId as both the primary device and deviceB, and sets
               // ignoreDeferral. The event is therefore processed at once even when the call is
               // deferring, and it clears the call's deferring flag.
               this.processCallEvent(63, target, connectionMessage.reasonCode, connectionMessage.deviceId, connectionMessage.connectionId, 88, 98, privateData, connectionMessage.deviceId, connectionMessage.peerDeviceId, (ExtendedDeviceID)null, true, 0);
               break;
            }
            case 64: {
               CallEventMessage connectionMessage = (CallEventMessage)message;
               // Code 64 is the only one passing -1 as terminal state and a real queueCount, taken
               // from the message's cause field, which processCallEvent stores on the resolved
               // device.
               this.processCallEvent(64, target, connectionMessage.reason, connectionMessage.callingDevice, connectionMessage.connectionId, 82, -1, privateData, connectionMessage.calledDevice, connectionMessage.alertingDevice, connectionMessage.redirectDevice, false, connectionMessage.cause);
               break;
            }
            case 65: {
               ConnectionDeviceMessage3 connectionMessage = (ConnectionDeviceMessage3)message;
               this.processCallEvent(65, target, connectionMessage.cause2, connectionMessage.deviceId, connectionMessage.connectionId, 88, 98, privateData, (ExtendedDeviceID)null, (ExtendedDeviceID)null, (ExtendedDeviceID)null, false, 0);
               break;
            }
            case 66: {
               ConnectionRefMessage connectionRef = (ConnectionRefMessage)message;
               // Code 66 carries no device, so processCallEvent can resolve a device only through
               // target being a TsapiDevice. Like code 63 it ignores deferral.
               this.processCallEvent(66, target, connectionRef.detail, (ExtendedDeviceID)null, connectionRef.connectionId, 84, 98, privateData, (ExtendedDeviceID)null, (ExtendedDeviceID)null, (ExtendedDeviceID)null, true, 0);
               break;
            }
            case 67: {
               DeviceCallMessage transferred = (DeviceCallMessage)message;
               this.handleConferenceEvent(212, transferred.connectionId, transferred.otherConnectionId, transferred.deviceId, transferred.parameters, privateData);
               break;
            }
            case 69: {
               DeviceFlagMessage flagMessage = (DeviceFlagMessage)message;
               this.handleAddressEvent(69, target, flagMessage.deviceId, flagMessage.flag, (ShortStringMessage2)null, privateData);
               break;
            }
            case 70: {
               DeviceStatusPacket statusPacket = (DeviceStatusPacket)message;
               this.handleAddressEvent(70, target, statusPacket.deviceId, false, statusPacket.info, privateData);
               break;
            }
            case 71: {
               DevicePairMessage pairMessage = (DevicePairMessage)message;
               this.handleAddressEvent(71, target, pairMessage.firstDevice, pairMessage.active, (ShortStringMessage2)null, privateData);
               break;
            }
            case 72: {
               DeviceInfoMessage2 infoMessage = (DeviceInfoMessage2)message;
               // Codes 72 to 77 map in order to agent state types 1 to 6. Only code 72 supplies
               // all three strings, and code 73 fills the agentId and acdName slots from
               // firstValue and secondValue.
               this.handleTerminalEvent(72, target, infoMessage.deviceId, infoMessage.name, infoMessage.location, infoMessage.description, 1, privateData);
               break;
            }
            case 73: {
               DeviceInfoPacket infoPacket = (DeviceInfoPacket)message;
               this.handleTerminalEvent(73, target, infoPacket.deviceId, infoPacket.firstValue, infoPacket.secondValue, (String)null, 2, privateData);
               break;
            }
            case 74: {
               ExtendedDeviceIdMessage deviceMessage = (ExtendedDeviceIdMessage)message;
               this.handleTerminalEvent(74, target, deviceMessage.deviceId, deviceMessage.text, (String)null, (String)null, 3, privateData);
               break;
            }
            case 75: {
               ExtDeviceIdMessage deviceMessage = (ExtDeviceIdMessage)message;
               this.handleTerminalEvent(75, target, deviceMessage.deviceId, deviceMessage.text, (String)null, (String)null, 4, privateData);
               break;
            }
            case 76: {
               DeviceNameMessage nameMessage = (DeviceNameMessage)message;
               this.handleTerminalEvent(76, target, nameMessage.deviceId, nameMessage.name, (String)null, (String)null, 5, privateData);
               break;
            }
            case 77: {
               DeviceNameMessage2 nameMessage = (DeviceNameMessage2)message;
               this.handleTerminalEvent(77, target, nameMessage.deviceId, nameMessage.name, (String)null, (String)null, 6, privateData);
               break;
            }
            case 94:
               // Code 94 becomes an address event only when the target is not a call and the
               // private data is neither of the two connection-bearing types. Otherwise it is a
               // connection event whose connectionId comes from the private data. For example, a
               // CallHandle target with any other private data passes a null connectionId, and
               // deliverConnectionEvent then uses the target itself as the call.
               if (!(target instanceof CallHandle) && !(privateData instanceof ConnectionInfoMessage2) && !(privateData instanceof LucentChargeAdviceEvent)) {
                  this.handleAddressEvent(94, target, (ExtendedDeviceID)null, false, (ShortStringMessage2)null, privateData);
               } else {
                  ConnectionID connectionId = null;
                  if (privateData instanceof ConnectionInfoMessage2) {
                     connectionId = ((ConnectionInfoMessage2)privateData).connectionId;
                  } else if (privateData instanceof LucentChargeAdviceEvent) {
                     connectionId = ((LucentChargeAdviceEvent)privateData).connection_asn;
                  }

                  this.deliverConnectionEvent(94, target, 0, connectionId, 0, privateData);
               }
               break;
            case 119: {
               DeviceMessage deviceMessage = (DeviceMessage)message;
               // Code 119 passes the raw code and message.value on to handleObserverEvent, which
               // maps the code itself.
               this.handleObserverEvent(deviceMessage.code, message.value, target, privateData);
               break;
            }
            default:
               break;
         }

      }
   }

   /**
    * Handles route requests for codes 83, 85 and 130. Each case looks up the routing device in
    * deviceByHandle by an integer field of the message and stops quietly if that device or its
    * routeDispatcher is missing. Codes 83 and 130 build a new TsapiRouteSession and ask it for
    * event kind 1, while code 85 looks up an existing session and asks for kind 4. A null result
    * from createEvent means nothing is queued.
    */
   void handleConnectionRequest(EventMessage event) {
      AbstractObjectPacket packet = (AbstractObjectPacket)event.data;
      Object privateData = event.privateData;
      switch(event.header.second) {
         case 83: {
            ConnectionInfoMessage routeRequest = (ConnectionInfoMessage)packet;
            TsapiDevice routeDevice = (TsapiDevice)this.provider.deviceByHandle.get(new Integer(routeRequest.sequenceNumber));
            if (routeDevice == null) {
               return;
            }

            // updateObject runs before reading routeDispatcher or routeSessions, as on every
            // device access in this class.
            routeDevice.updateObject();
            RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
            if (dispatcher == null) {
               return;
            }

            TsapiDevice callingDevice;
            // The calling and called numbers arrive as plain strings and are wrapped in an
            // ExtendedDeviceID with both shorts set to 0. A null string gives a null device rather
            // than a lookup.
            if (routeRequest.deviceName == null) {
               callingDevice = null;
            } else {
               callingDevice = this.provider.getOrCreateDevice(new ExtendedDeviceID(routeRequest.deviceName, (short)0, (short)0));
            }

            TsapiDevice calledDevice;
            if (routeRequest.userName == null) {
               calledDevice = null;
            } else {
               calledDevice = this.provider.getOrCreateDevice(new ExtendedDeviceID(routeRequest.userName, (short)0, (short)0));
            }

            // routeRequest.connectionId is dereferenced without a check, so this message must
            // carry a connection id.
            CallHandle call = this.provider.getOrCreateCall(routeRequest.connectionId.callID);
            // The third and seventh constructor arguments come from flags and priority here, while
            // code 130 fills the same slots from callId and flags.
            TsapiRouteSession request = new TsapiRouteSession(this.provider, routeDevice, routeRequest.flags, callingDevice, calledDevice, call, routeRequest.priority, (ConnectionID)null);
            request.setupInfo = routeRequest.payload;
            // Only CallInfoMessage private data adds to the session, and each part is copied only
            // when non-null, so a missing part leaves whatever value the session constructor gave
            // it.
            if (privateData instanceof CallInfoMessage) {
               CallInfoMessage callInfo = (CallInfoMessage)privateData;
               UserToUserInfo userInfo = callInfo.userInfo;
               if (userInfo != null) {
                  request.userToUserInfo = userInfo;
               }

               LookaheadInfo lookaheadInfo = callInfo.lookaheadInfo;
               if (lookaheadInfo != null) {
                  request.lookaheadInfo = lookaheadInfo;
               }

               UserEnteredCode userEnteredCode = callInfo.userEnteredCode;
               if (userEnteredCode != null) {
                  request.userEnteredCode = userEnteredCode;
               }

               if (callInfo.trunk != null) {
                  TsapiTrunk entry = callInfo.trunk.trunkState;
                  if (entry != null) {
                     request.trunk = entry;
                  }
               }
            }

            // The session decides whether it has an event to emit; a null result leaves the
            // dispatcher untouched and ends this case.
            Object routeEvent = request.createEvent(1);
            if (routeEvent == null) {
               return;
            }

            dispatcher.queueEvent(routeEvent);
            break;
         }
         case 85: {
            IntPairMessage pairMessage = (IntPairMessage)packet;
            TsapiDevice routeDevice = (TsapiDevice)this.provider.deviceByHandle.get(new Integer(pairMessage.first));
            if (routeDevice == null) {
               return;
            }

            routeDevice.updateObject();
            RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
            if (dispatcher == null) {
               return;
            }

            // routeSessions may be null when the device has no open sessions. Code 85 keys its
            // lookup by pairMessage.second, and an unknown key ends the case without an event.
            if (routeDevice.routeSessions == null) {
               return;
            }

            TsapiRouteSession request = (TsapiRouteSession)routeDevice.routeSessions.get(new Integer(pairMessage.second));
            if (request == null) {
               return;
            }

            Object routeEvent = request.createEvent(4);
            if (routeEvent == null) {
               return;
            }

            dispatcher.queueEvent(routeEvent);
            break;
         }
         case 130: {
            ExtendedCallMessage2 routeRequest = (ExtendedCallMessage2)packet;
            TsapiDevice routeDevice = (TsapiDevice)this.provider.deviceByHandle.get(new Integer(routeRequest.count));
            if (routeDevice == null) {
               return;
            }

            routeDevice.updateObject();
            RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
            if (dispatcher == null) {
               return;
            }

            // Code 130 already carries ExtendedDeviceID values, so no string wrapping is needed,
            // and getOrCreateDevice is called even when either id is null.
            TsapiDevice callingDevice = this.provider.getOrCreateDevice(routeRequest.deviceIdA);
            TsapiDevice calledDevice = this.provider.getOrCreateDevice(routeRequest.deviceIdB);
            CallHandle call = this.provider.getOrCreateCall(routeRequest.connectionId.callID);
            TsapiRouteSession request = new TsapiRouteSession(this.provider, routeDevice, routeRequest.callId, callingDevice, calledDevice, call, routeRequest.flags, (ConnectionID)null);
            request.setupInfo = routeRequest.data;
            if (privateData instanceof CallInfoMessage) {
               CallInfoMessage callInfo = (CallInfoMessage)privateData;
               UserToUserInfo userInfo = callInfo.userInfo;
               if (userInfo != null) {
                  request.userToUserInfo = userInfo;
               }

               LookaheadInfo lookaheadInfo = callInfo.lookaheadInfo;
               if (lookaheadInfo != null) {
                  request.lookaheadInfo = lookaheadInfo;
               }

               UserEnteredCode userEnteredCode = callInfo.userEnteredCode;
               if (userEnteredCode != null) {
                  request.userEnteredCode = userEnteredCode;
               }

               if (callInfo.trunk != null) {
                  TsapiTrunk entry = callInfo.trunk.trunkState;
                  if (entry != null) {
                     request.trunk = entry;
                  }
               }

               // LookaheadMessage is only checked inside the CallInfoMessage branch, so its ucid,
               // originator info and flag are applied only when the private data is both types.
               if (privateData instanceof LookaheadMessage) {
                  LookaheadMessage lookaheadMessage = (LookaheadMessage)privateData;
                  String text = lookaheadMessage.text;
                  if (text != null) {
                     request.ucid = text;
                  }

                  // callOriginatorInfo and pendingFlag are copied even when null or false.
                  request.callOriginatorInfo = lookaheadMessage.info;
                  request.pendingFlag = lookaheadMessage.flag;
               }
            }

            Object routeEvent = request.createEvent(1);
            if (routeEvent == null) {
               return;
            }

            dispatcher.queueEvent(routeEvent);
            break;
         }
         default:
            break;
      }

   }

   /**
    * Handles route progress for codes 82, 86, 87, 93 and 131. Code 82 ends routing on the device
    * without looking up a session. Codes 86 and 131 record the route used and ask the session for
    * event kind 2, and code 87 sets a timeout code and asks for kind 3. Code 93 updates a device
    * from private data only. Each case returns early, without an event, when a device, dispatcher,
    * session map or session is missing.
    */
   void handleCallUpdate(EventMessage event) {
      AbstractTelephonyEvent telephonyEvent = (AbstractTelephonyEvent)event.data;
      switch(event.header.second) {
         case 82: {
            IntValueMessage valueMessage = (IntValueMessage)telephonyEvent;
            TsapiDevice routeDevice = (TsapiDevice)this.provider.deviceByHandle.get(new Integer(valueMessage.value));
            if (routeDevice == null) {
               return;
            }

            routeDevice.updateObject();
            RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
            if (dispatcher == null) {
               return;
            }

            // queueCallEnd is given the device itself, not a session, so it applies to the whole
            // routing device.
            dispatcher.queueCallEnd(routeDevice);
            break;
         }
         case 86: {
            Csta_MonitorInfoMessage monitorInfo = (Csta_MonitorInfoMessage)telephonyEvent;
            TsapiDevice routeDevice = (TsapiDevice)this.provider.deviceByHandle.get(new Integer(monitorInfo.monitorId));
            if (routeDevice == null) {
               return;
            }

            routeDevice.updateObject();
            RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
            if (dispatcher == null) {
               return;
            }

            if (routeDevice.routeSessions == null) {
               return;
            }

            // Code 86 finds its session by monitorType, and the monitorId field names the routing
            // device in deviceByHandle.
            TsapiRouteSession request = (TsapiRouteSession)routeDevice.routeSessions.get(new Integer(monitorInfo.monitorType));
            if (request == null) {
               return;
            }

            TsapiDevice otherDevice;
            if (monitorInfo.deviceName == null) {
               otherDevice = null;
            } else {
               otherDevice = this.provider.getOrCreateDevice(new ExtendedDeviceID(monitorInfo.deviceName, (short)0, (short)0));
            }

            TsapiDevice currentDevice;
            if (monitorInfo.deviceValue == null) {
               currentDevice = null;
            } else {
               currentDevice = this.provider.getOrCreateDevice(new ExtendedDeviceID(monitorInfo.deviceValue, (short)0, (short)0));
            }

            // routeUsed is set even when null.
            request.routeUsed = otherDevice;
            // callingTerminal is set only when the resolved device carries the marked flag set by
            // events 61 or 65 in processCallEvent. callingAddress is always overwritten, with null
            // when deviceValue was null.
            if (currentDevice != null) {
               currentDevice.updateObject();
               if (currentDevice.marked) {
                  request.callingTerminal = currentDevice;
               }
            }

            request.callingAddress = currentDevice;
            request.domain = monitorInfo.enabled;
            Object routeEvent = request.createEvent(2);
            if (routeEvent == null) {
               return;
            }

            dispatcher.queueEvent(routeEvent);
            break;
         }
         case 87: {
            SessionInfoMessage sessionInfo = (SessionInfoMessage)telephonyEvent;
            TsapiDevice routeDevice = (TsapiDevice)this.provider.deviceByHandle.get(new Integer(sessionInfo.sessionId));
            if (routeDevice == null) {
               return;
            }

            routeDevice.updateObject();
            RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
            if (dispatcher == null) {
               return;
            }

            if (routeDevice.routeSessions == null) {
               return;
            }

            TsapiRouteSession request = (TsapiRouteSession)routeDevice.routeSessions.get(new Integer(sessionInfo.sessionCount));
            if (request == null) {
               return;
            }

            // The timeout code must be stored before createEvent(3) so the event built from the
            // session reflects it.
            request.setTimeoutForCode(sessionInfo.sessionFlags);
            Object routeEvent = request.createEvent(3);
            if (routeEvent == null) {
               return;
            }

            dispatcher.queueEvent(routeEvent);
            break;
         }
         case 93: {
            // Code 93 reads nothing from event.data. The device is found in deviceByKey, a
            // different map from deviceByHandle, by the update's count field, and any other
            // private data type makes this case a no-op.
            Object privateData = event.privateData;
            if (privateData instanceof StringArrayMessage2) {
               StringArrayMessage2 update = (StringArrayMessage2)privateData;
               int key = update.count;
               TsapiDevice device = (TsapiDevice)this.provider.deviceByKey.get(new Integer(key));
               if (device == null) {
                  return;
               }

               device.applyUpdate(update);
            }
            break;
         }
         case 131: {
            DeviceEventMessage2 deviceEvent = (DeviceEventMessage2)telephonyEvent;
            TsapiDevice routeDevice = (TsapiDevice)this.provider.deviceByHandle.get(new Integer(deviceEvent.eventType));
            if (routeDevice == null) {
               return;
            }

            routeDevice.updateObject();
            RouteEventDispatcher dispatcher = routeDevice.routeDispatcher;
            if (dispatcher == null) {
               return;
            }

            if (routeDevice.routeSessions == null) {
               return;
            }

            TsapiRouteSession request = (TsapiRouteSession)routeDevice.routeSessions.get(new Integer(deviceEvent.subType));
            if (request == null) {
               return;
            }

            // Same flow as code 86, except the devices come as ExtendedDeviceID values and domain
            // is taken from the secure field.
            TsapiDevice otherDevice = this.provider.getOrCreateDevice(deviceEvent.callingDevice);
            TsapiDevice currentDevice = this.provider.getOrCreateDevice(deviceEvent.calledDevice);
            request.routeUsed = otherDevice;
            if (currentDevice != null) {
               currentDevice.updateObject();
               if (currentDevice.marked) {
                  request.callingTerminal = currentDevice;
               }
            }

            request.callingAddress = currentDevice;
            request.domain = deviceEvent.secure;
            Object routeEvent = request.createEvent(2);
            if (routeEvent == null) {
               return;
            }

            dispatcher.queueEvent(routeEvent);
            break;
         }
         default:
            break;
      }

   }

   CallEventRouter(ProviderImpl provider) {
      this.provider = provider;
   }

   /**
    * Applies one connection-level call event. In order it resolves the device, picks the device
    * events are attributed to, renews a call in state 34 when the event code requires it and marks
    * the device for events 61 and 65. A deferring call stores the whole event for replay;
    * otherwise a connection that already looks dropped is renewed, the two new states are set and
    * applyEventState finishes the work. connectionId must be non-null, since its callID is always
    * read.
    */
   void processCallEvent(int eventType, Object target, int cause, ExtendedDeviceID deviceId, ConnectionID connectionId, int connectionState, int terminalState, Object privateData, ExtendedDeviceID deviceB, ExtendedDeviceID deviceC, ExtendedDeviceID deviceD, boolean ignoreDeferral, int queueCount) {
      // The cause is mapped once up front, and the mapped value becomes the cause observers see;
      // for example cause 17 maps to 100 and cause 5 to 102.
      int mappedCause = this.mapEventCode(cause);
      TsapiDevice device = this.provider.getOrCreateDevice(deviceId, connectionId);
      if (device == null) {
         // When the primary id is absent or has deviceIDStatus 2 and the target is a device, that
         // target is used, except that with definityG3 event 62 uses deviceC. Otherwise events 57,
         // 58, 59, 60, 62 and 64 fall back to deviceC and event 63 to deviceB. Events 56, 61, 65
         // and 66 have no fallback here.
         if ((deviceId == null || deviceId.deviceIDStatus == 2) && target instanceof TsapiDevice) {
            if (this.provider.definityG3 && eventType == 62) {
               device = this.provider.getOrCreateDevice(deviceC, connectionId);
            } else {
               device = (TsapiDevice)target;
            }
         } else {
            switch(eventType) {
               case 57:
               case 58:
               case 59:
               case 60:
               case 62:
               case 64:
                  device = this.provider.getOrCreateDevice(deviceC, connectionId);
                  break;
               case 63:
                  device = this.provider.getOrCreateDevice(deviceB, connectionId);
                  break;
               default:
                  break;
            }
         }

         // With no device found by any route the event is dropped with no events and no change to
         // the call.
         if (device == null) {
            return;
         }
      }

      // With definityG3, a connection id whose devIDType is 1 may be replaced by the device's
      // resolved id; a null result keeps the original.
      if (this.provider.definityG3 && connectionId.devIDType == 1) {
         ConnectionID resolved = device.resolveConnectionId(connectionId);
         if (resolved != null) {
            connectionId = resolved;
         }
      }

      if (eventType == 64) {
         device.updateObject();
         device.queueCount = queueCount;
      }

      TsapiDevice eventDevice = device;
      // With cause 17, the connection is still created for device but its events are attributed to
      // eventDevice: deviceC for events 57 and 59, deviceB for event 63 without UserDataMessage.
      // For event 63 with UserDataMessage, device itself becomes the lookup key and eventDevice
      // stays on the original device. For example, event 59 with cause 17 and a resolvable
      // alerting device reports against that alerting device.
      if (cause == 17) {
         TsapiDevice alternateDevice = null;
         switch(eventType) {
            case 57:
            case 59:
               alternateDevice = this.provider.getOrCreateDevice(deviceC);
               break;
            case 63:
               if (privateData instanceof UserDataMessage) {
                  UserDataMessage userData = (UserDataMessage)privateData;
                  if (userData.lookup != null) {
                     device = userData.lookup.key;
                  }
               } else {
                  alternateDevice = this.provider.getOrCreateDevice(deviceB);
               }
               break;
            default:
               break;
         }

         if (alternateDevice != null) {
            eventDevice = alternateDevice;
         }
      } else if (privateData instanceof UserDataMessage) {
         UserDataMessage userData = (UserDataMessage)privateData;
         if (userData.lookup != null) {
            device = userData.lookup.key;
         }
      }

      CallHandle call = this.provider.getOrCreateCall(connectionId.callID);
      // A call in state 34 is kept for events 56, 58 and 60. Every other event removes it from the
      // audit thread and takes the fresh call that getOrCreateCall then returns for the same id.
      if (call.state == 34) {
         switch(eventType) {
            case 56:
            case 58:
            case 60:
               break;
            default:
               this.provider.auditThread.removeCall(connectionId.callID);
               call = this.provider.getOrCreateCall(connectionId.callID);
               break;
         }
      }

      switch(eventType) {
         // Events 61 and 65 mark the device. A later route update checks the marked flag to fill
         // callingTerminal.
         case 61:
         case 65:
            device.updateObject();
            device.marked = true;
            break;
         default:
            break;
      }

      // Events passing ignoreDeferral clear the flag and go ahead. Otherwise a deferring call
      // receives a DeferredEventReplay that captures every argument, including the already
      // resolved device and eventDevice, and nothing else happens now.
      if (ignoreDeferral) {
         call.setDeferring(false);
      } else if (call.deferring) {
         DeferredEventReplay builder = new DeferredEventReplay(this, eventType, cause, deviceId, device, connectionId, call, privateData, deviceB, deviceC, deviceD, connectionState, terminalState, eventDevice);
         call.deferUntilSnapshot(connectionId, builder, false, 110);
         return;
      }

      // getOrCreateConnectionEx may append creation events to this list, so they are delivered
      // together with the state changes below.
      ObjectVector events = new ObjectVector();
      TsapiConnectionCore connection = this.provider.getOrCreateConnectionEx(connectionId, device, events, eventDevice);
      int currentState;
      // For a terminal connection with a delegate, the state read is the delegate's; currentState
      // and currentTerminalState keep these pre-update values for applyEventState.
      if (connection.isTerminalConnection && connection.delegate != null) {
         currentState = connection.delegate.getState();
      } else {
         currentState = connection.connectionState;
      }

      int currentTerminalState = connection.terminalState;
      boolean alreadyDropped = (currentState == 89 || currentTerminalState == 102);
      if (alreadyDropped) {
         switch(eventType) {
            case 63:
            case 66: {
               // the old call is finished and a fresh one is created for this connection
               ObjectVector clearEvents = new ObjectVector();
               call.setState(34, clearEvents);
               this.dispatchCallEvents(call, clearEvents, 102, (Object)null);
               this.provider.auditThread.removeCall(connectionId.callID);
               events = new ObjectVector();
               call = this.provider.getOrCreateCall(connectionId.callID);
               call.setDeferring(false);
               connection = this.provider.getOrCreateConnectionEx(connectionId, device, events, eventDevice);
               currentTerminalState = connection.terminalState;
               if (connection.isTerminalConnection && connection.delegate != null) {
                  currentState = connection.delegate.getState();
               } else {
                  currentState = connection.connectionState;
               }
               break;
            }
            // Other events renew the connection unless the incoming state is itself the dropped
            // one for its kind, 102 for a terminal connection and 89 otherwise. For example, a
            // plain connection in state 89 receiving state 88 is detached, removed from the audit
            // thread and created again, and the events gathered so far are discarded for a new
            // list.
            default:
               boolean recreate = false;
               if (connection.isTerminalConnection) {
                  if (terminalState != 102) {
                     recreate = true;
                  }
               } else if (connectionState != 89) {
                  recreate = true;
               }

               if (recreate) {
                  events = new ObjectVector();
                  connection.detach();
                  this.provider.auditThread.removeConnection(connectionId);
                  connection = this.provider.getOrCreateConnectionEx(connectionId, device, events, eventDevice);
                  currentTerminalState = connection.terminalState;
                  if (connection.isTerminalConnection && connection.delegate != null) {
                     currentState = connection.delegate.getState();
                  } else {
                     currentState = connection.connectionState;
                  }
               }
               break;
         }
      }

      // Both new states are set even when unchanged; any events they produce are appended to the
      // same list, which is delivered at the end of applyEventState.
      connection.setConnectionState(connectionState, events);
      connection.setTerminalState(terminalState, events);
      // The deferring flag is cleared a second time after the states are set, because the renewal
      // path above may have replaced the call.
      if (ignoreDeferral) {
         call.setDeferring(false);
      }

      this.applyEventState(eventType, cause, mappedCause, deviceId, device, connection, call, privateData, deviceB, deviceC, deviceD, connectionState, currentState, currentTerminalState, events);
   }

   /**
    * Finishes a call event: copies calling, called and redirecting devices onto the call,
    * registers a trunk for event 62 and copies private data fields. It then runs the group rules
    * for events 57 and 64 and dispatches everything with mappedCause. currentState and
    * currentTerminalState are the connection's states before processCallEvent changed them.
    */
   void applyEventState(int eventType, int cause, int mappedCause, ExtendedDeviceID deviceId, TsapiDevice device, TsapiConnectionCore connection, CallHandle call, Object privateData, ExtendedDeviceID deviceB, ExtendedDeviceID deviceC, ExtendedDeviceID deviceD, int connectionState, int currentState, int currentTerminalState, ObjectVector events) {
      TsapiDevice callingDevice = this.provider.getOrCreateDevice(deviceB);
      TsapiDevice calledDevice = this.provider.getOrCreateDevice(deviceC);
      TsapiDevice redirectingDevice = this.provider.getOrCreateDevice(deviceD);
      // setCallingDevice is called even with null, while calledAddress and lastRedirectedAddress
      // change only when a device resolved.
      call.setCallingDevice(callingDevice);
      if (calledDevice != null) {
         call.calledAddress = calledDevice;
      }

      if (redirectingDevice != null) {
         call.lastRedirectedAddress = redirectingDevice;
      }

      // Only for event 62 with a deviceIDStatus of 0 and a non-null id is a trunk of kind 2
      // created from the device's last deviceID. It is attached both to this connection and to the
      // call.
      if (eventType == 62 && deviceId != null && deviceId.deviceIDStatus == 0 && deviceId.deviceID != null) {
         device.updateObject();
         TsapiTrunk entry = this.provider.getOrCreateTrunk(((ExtendedDeviceID)device.deviceIDs.lastElement()).deviceID, 2);
         connection.setRegisteredEntry(entry);
         call.applyRegisteredEntry(entry, events);
      }

      TsapiDevice referencedDevice = null;
      TsapiDevice promotedDevice = null;
      // Two private-data shapes fill the same call fields. Most fields are only overwritten when
      // non-null, but reasonCode, callOriginatorInfo and extraFlag are always overwritten, including with
      // zero, null or false.
      if (privateData instanceof DeviceAddressMessage) {
         DeviceAddressMessage addressMessage = (DeviceAddressMessage)privateData;
         if (addressMessage.terminalRef != null) {
            referencedDevice = addressMessage.terminalRef.device;
            if (referencedDevice != null) {
               call.deliveringDevice = referencedDevice;
            }
         }

         if (addressMessage.promotedDevice != null) {
            promotedDevice = addressMessage.promotedDevice.device;
            if (promotedDevice != null) {
               call.distributingDevice = promotedDevice;
            }
         }

         UserToUserInfo userInfo = addressMessage.userToUserInfo;
         if (userInfo != null) {
            call.userToUserInfo = userInfo;
         }

         LookaheadInfo lookaheadInfo = addressMessage.lookahead;
         if (lookaheadInfo != null) {
            call.lookaheadInfo = lookaheadInfo;
         }

         UserEnteredCode userEnteredCode = addressMessage.userEnteredCode;
         if (userEnteredCode != null) {
            call.userEnteredCode = userEnteredCode;
         }

         OriginalCallInfo originalCallInfo = addressMessage.originalCallInfo;
         if (originalCallInfo != null) {
            call.originalCallInfo = originalCallInfo;
         }

         call.reasonCode = addressMessage.flags;
         // A trunk carried in the private data is registered on the connection that
         // findRelatedConnection pairs with this one, when there is one, and always applied to the
         // call.
         if (addressMessage.address != null) {
            TsapiTrunk entry = addressMessage.address.trunkState;
            TsapiConnectionCore related = call.findRelatedConnection(connection);
            if (related != null) {
               related.setRegisteredEntry(entry);
            }

            call.applyRegisteredEntry(entry, events);
         }

         if (privateData instanceof CallAddressMessage) {
            CallAddressMessage callAddress = (CallAddressMessage)privateData;
            String name = callAddress.name;
            if (name != null) {
               call.ucid = name;
            }

            call.callOriginatorInfo = callAddress.address2;
            call.extraFlag = callAddress.flag;
         }
      } else if (privateData instanceof Csta_ServiceEventMessage) {
         Csta_ServiceEventMessage serviceEvent = (Csta_ServiceEventMessage)privateData;
         if (serviceEvent.lucentAddress != null) {
            referencedDevice = serviceEvent.lucentAddress.device;
            if (referencedDevice != null) {
               call.deliveringDevice = referencedDevice;
            }
         }

         if (serviceEvent.promotedDevice != null) {
            promotedDevice = serviceEvent.promotedDevice.device;
            if (promotedDevice != null) {
               call.distributingDevice = promotedDevice;
            }
         }

         UserToUserInfo userInfo = serviceEvent.userToUserInfo;
         if (userInfo != null) {
            call.userToUserInfo = userInfo;
         }

         LookaheadInfo lookaheadInfo = serviceEvent.lookaheadInfo;
         if (lookaheadInfo != null) {
            call.lookaheadInfo = lookaheadInfo;
         }

         UserEnteredCode userEnteredCode = serviceEvent.userEnteredCode;
         if (userEnteredCode != null) {
            call.userEnteredCode = userEnteredCode;
         }

         OriginalCallInfo originalCallInfo = serviceEvent.originalCallInfo;
         if (originalCallInfo != null) {
            call.originalCallInfo = originalCallInfo;
         }

         call.reasonCode = serviceEvent.sequenceNumber2;
         if (serviceEvent.queueKey != null) {
            TsapiTrunk entry = serviceEvent.queueKey.trunkState;
            TsapiConnectionCore related = call.findRelatedConnection(connection);
            if (related != null) {
               related.setRegisteredEntry(entry);
            }

            call.applyRegisteredEntry(entry, events);
         }

         if (privateData instanceof ExtendedCallInfoMessage) {
            ExtendedCallInfoMessage extendedInfo = (ExtendedCallInfoMessage)privateData;
            String details = extendedInfo.connectionDetails;
            if (details != null) {
               call.ucid = details;
            }

            call.callOriginatorInfo = extendedInfo.originalCallInfo2;
            call.extraFlag = extendedInfo.hasFlag;
         }
      } else if (privateData instanceof UserToUserMessage2) {
         UserToUserInfo userInfo = ((UserToUserMessage2)privateData).userToUserInfo;
         if (userInfo != null) {
            call.userToUserInfo = userInfo;
         }
      } else if (privateData instanceof UserDataMessage) {
         UserToUserInfo userInfo = ((UserDataMessage)privateData).userInfo;
         if (userInfo != null) {
            call.userToUserInfo = userInfo;
         }
      } else if (privateData instanceof StringMessage4) {
         String value = ((StringMessage4)privateData).value;
         if (value != null) {
            call.ucid = value;
         }
      }

      // For event 57 whose cause maps to 210, each of the redirecting, delivering and distributing
      // devices that has a connection in this call and is of kind 2 gets that connection set to
      // 89. When the connection has a parent, all of the parent's children and the parent are set
      // to 89 instead. Null devices and devices of other kinds are skipped.
      if (eventType == 57 && this.mapEventCode(cause) == 210) {
         TsapiDevice[] devices = new TsapiDevice[3];
         devices[0] = redirectingDevice;
         devices[1] = referencedDevice;
         devices[2] = promotedDevice;

         for(int index = 0; index < 3; ++index) {
            if (devices[index] != null) {
               TsapiConnectionCore related = call.findConnection(devices[index]);
               if (related != null) {
                  TsapiDevice candidate = devices[index];
                  candidate.updateObject();
                  if (candidate.kind == 2) {
                     if (related.parent != null) {
                        // The children list is cloned because setConnectionState may change the
                        // parent's membership while the loop runs.
                        Vector children = (ObjectVector3)related.parent.children.clone();

                        for(int child = 0; child < children.size(); ++child) {
                           TsapiConnectionCore member = (TsapiConnectionCore)children.elementAt(child);
                           if (null != null) {
                              member.parent = null;
                           }

                           ((TsapiConnectionCore)children.elementAt(child)).setConnectionState(89, events);
                        }

                        related.parent.setConnectionState(89, events);
                        continue;
                     }

                     related.setConnectionState(89, events);
                  }
               }
            }
         }
      }

      // For event 64 with cause 28, a known redirecting device and a prior state other than 83,
      // the new connection joins a group. It goes under the redirecting device's own connection
      // when that device is of kind 1, and otherwise under that connection's parent, if it has
      // one.
      if (eventType == 64 && cause == 28 && redirectingDevice != null && currentState != 83) {
         TsapiConnectionCore related = call.findConnection(redirectingDevice);
         if (related != null) {
            redirectingDevice.updateObject();
            if (redirectingDevice.kind == 1) {
               related.addChild(connection);
               if (related != null) {
                  connection.parent = related;
               }
            } else {
               TsapiConnectionCore group = related.parent;
               if (group != null) {
                  group.addChild(connection);
                  if (group != null) {
                     connection.parent = group;
                  }
               }
            }
         }
      }

      // The cause passed on is the mapped cause; the raw cause was only used for the decisions
      // above.
      this.dispatchCallEvents(call, events, mappedCause, privateData);
   }

   /**
    * Applies a call-level change or a code 94 update for one call. Event 54 with cause 32 is
    * skipped entirely. The call comes from the connection id, or from the target when no id is
    * given, and a call in state 34 may be renewed first. Any events are then dispatched with the
    * mapped cause.
    */
   void deliverConnectionEvent(int eventType, Object target, int cause, ConnectionID connectionId, int newState, Object privateData) {
      if (eventType != 54 || cause != 32) {
         CallHandle call = null;
         ObjectVector events = new ObjectVector();
         int mappedCause = this.mapEventCode(cause);
         // Without a connection id only a CallHandle target can serve as the call; any other
         // target ends the method silently.
         if (connectionId == null) {
            if (!(target instanceof CallHandle)) {
               return;
            }

            call = (CallHandle)target;
         } else {
            call = this.provider.getOrCreateCall(connectionId.callID);
            // A call in state 34 is renewed for any event except 54, and for event 94 only when
            // the private data is not a LucentChargeAdviceEvent, so charge advice still reaches
            // the old call.
            if (call.state == 34) {
               boolean recreate = false;
               switch(eventType) {
                  case 54:
                     recreate = false;
                     break;
                  case 94:
                     recreate = !(privateData instanceof LucentChargeAdviceEvent);
                     break;
                  default:
                     recreate = true;
               }

               if (recreate) {
                  this.provider.auditThread.removeCall(connectionId.callID);
                  call = this.provider.getOrCreateCall(connectionId.callID);
               }
            }
         }

         // A ShortCodeMessage overwrites the call's reasonCode before the events are built, so
         // observers see the new value.
         if (privateData instanceof ShortCodeMessage) {
            call.reasonCode = ((ShortCodeMessage)privateData).code;
         }

         if (eventType == 94) {
            // The entered DTMF digits are applied to the call named in the message, following its
            // replacement once and storing it back into the reference. privateData is cleared so it
            // is neither attached to the event nor sent again as a 9999 holder.
            if (privateData instanceof ConnectionInfoMessage2) {
               ConnectionInfoMessage2 chargeMessage = (ConnectionInfoMessage2)privateData;
               CallImpl reference = chargeMessage.callReference;
               CallHandle referencedCall = reference.callHandle;
               reference.callHandle = referencedCall.replacement != null ? referencedCall.replacement : referencedCall;
               call = reference.callHandle;
               call.dtmfDigits = chargeMessage.chargeData;
               mappedCause = this.mapEventCode(chargeMessage.cause);
               // An EventHolder of type 57 is added for the call named in the message, and the
               // cause comes from the message's own cause rather than the one passed in.
               events.addElement(new EventHolder(57, call));
               privateData = null;
            }
         } else {
            // Every event other than 94 sets the call to newState, which is 34 for event 54, and
            // setState adds the resulting events.
            call.setState(newState, events);
         }

         this.dispatchCallEvents(call, events, mappedCause, privateData);
      }
   }

   /**
    * Delivers a call's events and finishes its event cycle. A null call does nothing. Private data
    * is copied to holders without extra data and added as a 9999 holder when definityG3 is unset
    * or the data is a LucentChargeAdviceEvent. Observers get the events with the cause, after
    * which the cause is stored, a call in state 34 receives a final deliverPrivateData, and
    * finishEvent runs.
    */
   void dispatchCallEvents(CallHandle call, ObjectVector events, int cause, Object privateData) {
      if (call != null) {
         if (privateData != null) {
            for(int i = 0; i < events.size(); ++i) {
               EventHolder holder = (EventHolder)events.elementAt(i);
               if (holder.getExtra() == null) {
                  holder.setExtra(privateData);
               }
            }

            if (!this.provider.definityG3) {
               events.addElement(new EventHolder(9999, call, privateData));
            } else if (privateData instanceof LucentChargeAdviceEvent) {
               events.addElement(new EventHolder(9999, call, privateData));
            }
         }

         if (events.size() > 0) {
            // Observers are skipped when the list is empty, but setLastCause and finishEvent below
            // still run, so a call's last cause is updated even by events that produced no
            // holders.
            Vector observers = call.getObservers();

            for(int i = 0; i < observers.size(); ++i) {
               ((CallObserverDispatcher)observers.elementAt(i)).queueEvents(events, cause, false);
            }
         }

         call.setLastCause(cause);
         if (call != null) {
            if (call.state == 34) {
               call.deliverPrivateData(cause, null, 0);
            }

            call.finishEvent(cause);
         }
      }
   }

   /**
    * Applies an agent state change. The device is resolved from deviceId or falls back to a
    * TsapiDevice target. The agent is keyed by the device's last deviceID, acdName and agentId,
    * and a null agent ends the method. A ConferenceMessage sets the work mode and adds a follow-up
    * state change; a VersionMessage2 supplies the reason code.
    */
   void handleTerminalEvent(int eventType, Object target, ExtendedDeviceID deviceId, String agentId, String acdName, String extraInfo, int stateType, Object privateData) {
      ObjectVector events = new ObjectVector();
      TsapiDevice device = this.provider.getOrCreateDevice(deviceId);
      if (device == null) {
         if (!(target instanceof TsapiDevice)) {
            return;
         }

         device = (TsapiDevice)target;
      }

      // A missing agent id is taken from the device, except for state type 2, which keeps a null
      // id in the key.
      if (agentId == null && stateType != 2) {
         agentId = device.getAgentId();
      }

      device.updateObject();
      AgentKey key = new AgentKey(((ExtendedDeviceID)device.deviceIDs.lastElement()).deviceID, acdName, agentId);
      TsapiAgent agent = this.provider.getOrCreateAgent(key, acdName, extraInfo);
      if (agent == null) {
         return;
      }

      int workMode = 0;
      int reasonCode = 0;
      // Work mode is 1 for ConferenceMessage state 3, 2 for state 4 and 0 otherwise, and
      // reasonCode stays 0 unless the private data is a VersionMessage2.
      if (privateData instanceof ConferenceMessage) {
         switch(((ConferenceMessage)privateData).state) {
            case 3:
               workMode = 1;
               break;
            case 4:
               workMode = 2;
               break;
            default:
               workMode = 0;
         }
      } else if (privateData instanceof VersionMessage2) {
         reasonCode = ((VersionMessage2)privateData).version;
      }

      agent.changeState(stateType, workMode, reasonCode, events);
      // A ConferenceMessage causes a second changeState in the same event list: 4 after states 3
      // or 4, else 3. For example, state type 1 with ConferenceMessage state 3 calls
      // changeState(1, 1, 0) and then changeState(4, 1, 0).
      if (privateData instanceof ConferenceMessage) {
         int followUpState;
         switch(((ConferenceMessage)privateData).state) {
            case 3:
            case 4:
               followUpState = 4;
               break;
            default:
               followUpState = 3;
         }

         agent.changeState(followUpState, workMode, reasonCode, events);
      }

      this.notifyConnectionListeners(agent, events, privateData);
   }

   /**
    * Sends agent events to address listeners and then to the agent device's terminal listeners.
    * Nothing happens when there are no events and no private data. Private data is spread over
    * holders the same way as for calls, with the 9999 holder only when definityG3 is unset.
    */
   void notifyConnectionListeners(TsapiAgent agent, ObjectVector events, Object privateData) {
      if (events.size() != 0 || privateData != null) {
         if (privateData != null) {
            for(int i = 0; i < events.size(); ++i) {
               EventHolder holder = (EventHolder)events.elementAt(i);
               if (holder.getExtra() == null) {
                  holder.setExtra(privateData);
               }
            }

            if (!this.provider.definityG3) {
               events.addElement(new EventHolder(9999, agent, privateData));
            }
         }

         // With an ACD device, only its address listeners receive the events; without one, each
         // device in deviceList gets them in turn.
         TsapiDevice acdDevice = agent.acdDevice;
         if (acdDevice != null) {
            acdDevice.updateObject();
            Vector listeners = (Vector)acdDevice.addressListeners.clone();

            for(int i = 0; i < listeners.size(); ++i) {
               ((AddressEventDispatcher)listeners.elementAt(i)).queueEvents(events, false);
            }
         } else {
            Vector devices = agent.deviceList;

            for(int i = 0; i < devices.size(); ++i) {
               TsapiDevice device = (TsapiDevice)devices.elementAt(i);
               device.updateObject();
               Vector listeners = (Vector)device.addressListeners.clone();

               // The same holder objects are used for every device, and before each device's
               // listeners are queued, holders whose data is a TsapiAgent are pointed at that
               // device with setCall.
               for(int j = 0; j < events.size(); ++j) {
                  EventHolder holder = (EventHolder)events.elementAt(j);
                  if (holder.getData() instanceof TsapiAgent) {
                     holder.setCall(device);
                  }
               }

               for(int j = 0; j < listeners.size(); ++j) {
                  ((AddressEventDispatcher)listeners.elementAt(j)).queueEvents(events, false);
               }
            }
         }

         // agentDevice is dereferenced without a check, so every agent reaching this point must
         // have one.
         TsapiDevice agentDevice = agent.agentDevice;
         agentDevice.updateObject();
         Vector terminalListeners = (Vector)agentDevice.terminalListeners.clone();

         for(int i = 0; i < terminalListeners.size(); ++i) {
            ((TerminalEventDispatcher)terminalListeners.elementAt(i)).processEvents(events, false);
         }

      }
   }

   /**
    * Applies an address event to a device: event 69 sets a flag, 70 applies a one-element status
    * array and 71 applies a count. Any other event, such as 94, changes nothing and only forwards
    * its private data. A null device with a non-device target ends the method.
    */
   void handleAddressEvent(int eventType, Object target, ExtendedDeviceID deviceId, boolean flag, ShortStringMessage2 status, Object privateData) {
      ObjectVector events = new ObjectVector();
      TsapiDevice device = this.provider.getOrCreateDevice(deviceId);
      if (device == null) {
         if (!(target instanceof TsapiDevice)) {
            return;
         }

         device = (TsapiDevice)target;
      }

      switch(eventType) {
         case 69:
            device.applyFlag(flag, events);
            break;
         case 70:
            ShortStringMessage2[] statuses = new ShortStringMessage2[]{status};
            device.applyStatus(statuses, events);
            break;
         // The count is the IntValueMessage2 value when present, otherwise -1 when flag is true
         // and 0 when it is false.
         case 71:
            int count = 0;
            if (privateData instanceof IntValueMessage2) {
               count = ((IntValueMessage2)privateData).value;
            } else if (flag) {
               count = -1;
            }

            device.applyCount(count, events);
            break;
         default:
            break;
      }

      this.notifyAddressListeners(device, events, privateData);
   }

   /**
    * Sends device events to both the address listeners and the terminal listeners of the same
    * device, each from a cloned list. Nothing is sent when there are no events and no private
    * data.
    */
   void notifyAddressListeners(TsapiDevice device, ObjectVector events, Object privateData) {
      if (events.size() != 0 || privateData != null) {
         if (privateData != null) {
            for(int i = 0; i < events.size(); ++i) {
               EventHolder holder = (EventHolder)events.elementAt(i);
               if (holder.getExtra() == null) {
                  holder.setExtra(privateData);
               }
            }

            if (!this.provider.definityG3) {
               events.addElement(new EventHolder(9999, device, privateData));
            }
         }

         device.updateObject();
         Vector listeners = (Vector)device.addressListeners.clone();

         for(int i = 0; i < listeners.size(); ++i) {
            ((AddressEventDispatcher)listeners.elementAt(i)).queueEvents(events, false);
         }

         device.updateObject();
         Vector terminalListeners = (Vector)device.terminalListeners.clone();

         for(int i = 0; i < terminalListeners.size(); ++i) {
            ((TerminalEventDispatcher)terminalListeners.elementAt(i)).processEvents(events, false);
         }

      }
   }

   /**
    * Maps the raw code and passes the mapped cause, the private data and the value to
    * deliverPrivateData on a device or a call. Targets of any other type are ignored.
    */
   void handleObserverEvent(int code, int value, Object target, Object privateData) {
      int mappedCause = this.mapEventCode(code);
      if (target instanceof TsapiDevice) {
         TsapiDevice device = (TsapiDevice)target;
         device.deliverPrivateData(mappedCause, privateData, value);
      } else {
         if (target instanceof CallHandle) {
            CallHandle call = (CallHandle)target;
            call.deliverPrivateData(mappedCause, privateData, value);
         }

      }
   }

   /**
    * Merges two calls for a conference (207) or transfer (212). Each pair's device is matched to a
    * connection already in the surviving primary call or created anew, taking its states from the
    * matching connection in the secondary call when there is one. The secondary call is then set
    * to state 34 and dispatched, the primary absorbs it with mergeFrom, and the primary's events
    * are dispatched now or after a snapshot.
    */
   void handleConferenceEvent(int eventCode, ConnectionID primaryConnection, ConnectionID secondaryConnection, ExtendedDeviceID controllerId, ConnectionDevicePair[] pairs, Object privateData) {
      if (pairs != null) {
         if (pairs.length != 0) {
            CallHandle primaryCall = null;
            CallHandle secondaryCall = null;
            if (pairs.length > 0) {
               primaryCall = this.provider.getOrCreateCall(pairs[0].connectionId.callID);
               boolean unrelated = false;
               if (primaryConnection == null) {
                  // The first pair's call is treated as unrelated, and the message ignored, when
                  // its id matches none of the given connection ids and that call is in state 33.
                  // For example, pairs[0] on call 5 with connections on calls 7 and 8, and call 5
                  // in state 33, returns at once.
                  if (secondaryConnection != null && pairs[0].connectionId.callID != secondaryConnection.callID && primaryCall.state == 33) {
                     unrelated = true;
                  }
               } else if (secondaryConnection == null) {
                  if (primaryConnection != null && pairs[0].connectionId.callID != primaryConnection.callID && primaryCall.state == 33) {
                     unrelated = true;
                  }
               } else if (pairs[0].connectionId.callID != primaryConnection.callID && pairs[0].connectionId.callID != secondaryConnection.callID && primaryCall.state == 33) {
                  unrelated = true;
               }

               if (unrelated) {
                  return;
               }
            }

            if (primaryConnection != null) {
               // A non-null primary connection overrides the call taken from pairs[0], so the
               // first pair's call survives as primaryCall only when primaryConnection is null.
               primaryCall = this.provider.getOrCreateCall(primaryConnection.callID);
            }

            if (secondaryConnection != null) {
               secondaryCall = this.provider.getOrCreateCall(secondaryConnection.callID);
            }

            // When both calls are already in state 34 there is nothing to merge.
            if (primaryCall != null && primaryCall.state == 34 && secondaryCall != null && secondaryCall.state == 34) {
               return;
            }

            // the call that has observers, or is still alive, becomes the surviving call
            boolean swap = false;
            // A primary without observers and a secondary with observers swap at once. A primary
            // with observers and a secondary without them never swap. In every other case the
            // primary swaps when yieldsTo says so, or when it is in state 34 while the secondary
            // is not.
            if (primaryCall != null && primaryCall.getObservers().size() == 0 && secondaryCall != null && secondaryCall.getObservers().size() > 0) {
               swap = true;
            } else if (primaryCall == null || primaryCall.getObservers().size() <= 0 || secondaryCall == null || secondaryCall.getObservers().size() != 0) {
               if (primaryCall.yieldsTo(secondaryCall)) {
                  swap = true;
               } else if (secondaryCall != null && secondaryCall.state != 34 && primaryCall.state == 34) {
                  swap = true;
               }
            }

            if (swap) {
               CallHandle swapped = primaryCall;
               primaryCall = secondaryCall;
               secondaryCall = swapped;
            }

            Vector primaryConnections = null;
            Vector secondaryConnections = null;
            if (primaryCall != null) {
               // The primary's connection list is captured before setCallId, because setCallId can
               // leave a replacement call, which primaryCall then follows.
               primaryConnections = primaryCall.connections;
               if (pairs.length > 0) {
                  primaryCall.setCallId(pairs[0].connectionId.callID);
                  primaryCall = primaryCall.replacement != null ? primaryCall.replacement : primaryCall;
               }

               primaryCall.setDeferring(false);
            }

            if (secondaryCall != null) {
               secondaryConnections = secondaryCall.connections;
            }

            TsapiDevice controller = this.provider.getOrCreateDevice(controllerId);
            boolean controllerFound = false;
            ObjectVector events = new ObjectVector();
            ObjectVector secondaryEvents = new ObjectVector();
            ObjectVector3 movedConnections = new ObjectVector3();
            ObjectVector3 deferredConnections = new ObjectVector3();

            // For each pair the device is first searched among the primary's connections, checking
            // the children of a grouped connection instead of the connection itself. A match gets
            // the pair's connection id and is moved. Devices that do not resolve are skipped
            // entirely.
            for(int index = 0; index < pairs.length; ++index) {
               boolean found = false;
               TsapiDevice member = this.provider.getOrCreateDevice(pairs[index].deviceId, pairs[index].connectionId);
               if (member != null) {
                  if (primaryCall != null && primaryConnections != null) {
                     Vector existing = (ObjectVector3)primaryConnections.clone();

                     label219:
                     for(int i = 0; i < existing.size(); ++i) {
                        TsapiConnectionCore connection = (TsapiConnectionCore)existing.elementAt(i);
                        Vector children = connection.getChildren();
                        if (children != null && children.size() > 0) {
                           Vector childCopy = (ObjectVector3)children.clone();

                           for(int j = 0; j < childCopy.size(); ++j) {
                              TsapiConnectionCore child = (TsapiConnectionCore)childCopy.elementAt(j);
                              // Matching is by device identity, and the labelled break ends the
                              // search at the first child found.
                              if (child.device == member) {
                                 if (member == controller) {
                                    if (eventCode == 207) {
                                       primaryCall.conferenceController = child;
                                    } else {
                                       primaryCall.transferController = child;
                                    }
                                 }

                                 child.setConnectionId(pairs[index].connectionId);
                                 movedConnections.addElement(child);
                                 found = true;
                                 break label219;
                              }
                           }
                        } else if (connection.device == member) {
                           connection.setConnectionId(pairs[index].connectionId);
                           movedConnections.addElement(connection);
                           found = true;
                           break;
                        }

                        if (found) {
                           break;
                        }
                     }
                  }

                  // An unmatched device gets a connection, renewed if it is already in state 89 or
                  // terminal state 102. Its states are copied from the secondary call's connection
                  // for the same device, and its creation events join events only when that match
                  // is found.
                  if (!found) {
                     ObjectVector created = new ObjectVector();
                     TsapiConnectionCore connection = this.provider.getOrCreateConnectionEx(pairs[index].connectionId, member, created, member);
                     int state;
                     if (connection.isTerminalConnection && connection.delegate != null) {
                        state = connection.delegate.getState();
                     } else {
                        state = connection.connectionState;
                     }

                     int terminalState = connection.terminalState;
                     if (state == 89 || terminalState == 102) {
                        created = new ObjectVector();
                        connection.detach();
                        this.provider.auditThread.removeConnection(pairs[index].connectionId);
                        connection = this.provider.getOrCreateConnectionEx(pairs[index].connectionId, member, created, member);
                     }

                     if (secondaryConnections != null) {
                        Vector existing = (ObjectVector3)secondaryConnections.clone();

                        label289:
                        for(int i = 0; i < existing.size(); ++i) {
                           TsapiConnectionCore other = (TsapiConnectionCore)existing.elementAt(i);
                           Vector children = other.getChildren();
                           if (children != null && children.size() > 0) {
                              Vector childCopy = (ObjectVector3)children.clone();

                              for(int j = 0; j < childCopy.size(); ++j) {
                                 TsapiConnectionCore child = (TsapiConnectionCore)childCopy.elementAt(j);
                                 if (connection.device == child.device) {
                                    // When the controller's connection is found in the secondary
                                    // call, controllerFound stops the later search below from
                                    // running.
                                    if (member == controller) {
                                       controllerFound = true;
                                       if (eventCode == 207) {
                                          secondaryCall.conferenceController = child;
                                       } else {
                                          secondaryCall.transferController = child;
                                       }
                                    }

                                    for(int k = 0; k < created.size(); ++k) {
                                       events.addElement(created.elementAt(k));
                                    }

                                    connection.setConnectionState(child.isTerminalConnection && child.delegate != null ? child.delegate.getState() : child.connectionState, events);
                                    connection.setTerminalState(child.terminalState, events);
                                    found = true;
                                    break label289;
                                 }
                              }
                           } else if (connection.device == other.device) {
                              for(int k = 0; k < created.size(); ++k) {
                                 events.addElement(created.elementAt(k));
                              }

                              connection.setConnectionState(other.isTerminalConnection && other.delegate != null ? other.delegate.getState() : other.connectionState, events);
                              connection.setTerminalState(other.getTerminalState(), events);
                              found = true;
                              break;
                           }

                           if (found) {
                              break;
                           }
                        }
                     }

                     // With no match in either call, a non-zero capability slot 67 puts the
                     // connection, or its delegate for a definityG3 terminal connection, on the
                     // deferred list. Otherwise it is set to 91 and 103 at once.
                     if (!found) {
                        if (this.provider.capabilities.getSlot67() != 0) {
                           deferredConnections.addElement(connection.provider.definityG3 && connection.isTerminalConnection ? connection.delegate : connection);
                        } else {
                           connection.setConnectionState(91, events);
                           connection.setTerminalState(103, events);
                        }
                     }

                     movedConnections.addElement(connection);
                  }
               }
            }

            // All moved and created connections are added to the primary together, before the
            // controller's own connection is checked.
            if (primaryCall != null) {
               primaryCall.addConnections(movedConnections, events);
               // The transfer controller, not listed among the call's parties, leaves the call; a
               // held conference controller talks again.
               TsapiConnectionCore own = primaryCall.findConnection(controller);
               // Leaving applies only to event 212 when the controller has a connection in the
               // primary and that connection is not among the moved ones. Then its terminal
               // connections go to 102 and it goes to 89. For event 207, terminal connections in
               // 99 are set to 98.
               boolean leaves = eventCode == 212 && own != null;
               for (int i = 0; i < movedConnections.size() && leaves; ++i) {
                  leaves = ((TsapiConnectionCore)movedConnections.elementAt(i)).getConnection() != own;
               }

               Vector terminals = own != null ? own.getTerminalConnections() : new Vector();
               for (int i = 0; i < terminals.size(); ++i) {
                  TsapiConnectionCore terminal = (TsapiConnectionCore)terminals.elementAt(i);
                  if (leaves) {
                     terminal.setTerminalState(102, events);
                  } else if (eventCode == 207 && terminal.terminalState == 99) {
                     terminal.setTerminalState(98, events);
                  }
               }

               if (leaves) {
                  own.setConnectionState(89, events);
               }
            }

            if (secondaryCall != null) {
               // The secondary's children are searched for the controller only if the pair loop
               // did not already find it there, so the right controller field is set before the
               // call is closed.
               if (!controllerFound && secondaryConnections != null) {
                  Vector existing = (ObjectVector3)secondaryConnections.clone();

                  label354:
                  for(int i = 0; i < existing.size(); ++i) {
                     Vector children = ((TsapiConnectionCore)existing.elementAt(i)).getChildren();
                     if (children != null && children.size() > 0) {
                        Vector childCopy = (ObjectVector3)children.clone();

                        for(int j = 0; j < childCopy.size(); ++j) {
                           TsapiConnectionCore child = (TsapiConnectionCore)childCopy.elementAt(j);
                           if (child.device == controller) {
                              controllerFound = true;
                              if (eventCode == 207) {
                                 secondaryCall.conferenceController = child;
                              } else {
                                 secondaryCall.transferController = child;
                              }
                              break label354;
                           }
                        }
                     }

                     if (controllerFound) {
                        break;
                     }
                  }
               }

               // The secondary call is set to 34 and dispatched with the event code as cause
               // before the primary's events, so its observers see it close first.
               secondaryCall.setState(34, secondaryEvents);
               this.dispatchCallEvents(secondaryCall, secondaryEvents, eventCode, privateData);
            }

            // primaryCall is dereferenced here without a check, and each private data field is
            // copied only when non-null.
            if (privateData instanceof DeviceInfoMessage3) {
               DeviceInfoMessage3 infoMessage = (DeviceInfoMessage3)privateData;
               if (infoMessage.deviceAddress != null) {
                  TsapiDevice promoted = infoMessage.deviceAddress.device;
                  if (promoted != null) {
                     primaryCall.distributingDevice = promoted;
                  }
               }

               OriginalCallInfo originalCallInfo = infoMessage.originalCallInfo;
               if (originalCallInfo != null) {
                  primaryCall.originalCallInfo = originalCallInfo;
               }

               if (privateData instanceof OriginalCallInfoMessage) {
                  String detail = ((OriginalCallInfoMessage)privateData).detail;
                  if (detail != null) {
                     primaryCall.ucid = detail;
                  }
               }
            } else if (privateData instanceof OriginalCallMessage) {
               OriginalCallMessage originalCallMessage = (OriginalCallMessage)privateData;
               if (originalCallMessage.device != null) {
                  TsapiDevice promoted = originalCallMessage.device.device;
                  if (promoted != null) {
                     primaryCall.distributingDevice = promoted;
                  }
               }

               OriginalCallInfo originalCall = originalCallMessage.originalCall;
               if (originalCall != null) {
                  primaryCall.originalCallInfo = originalCall;
               }

               if (privateData instanceof V5CallInfoMessage) {
                  String name = ((V5CallInfoMessage)privateData).name;
                  if (name != null) {
                     primaryCall.ucid = name;
                  }
               }
            }

            // mergeFrom runs after the secondary call's events have been dispatched and before the
            // primary's are delivered.
            primaryCall.mergeFrom(secondaryCall);
            // Deferred connections make the primary a deferring call, so processCallEvent stores
            // later events as replays. The snapshot is keyed by the first deferred connection's
            // id, and the collected events are handed to DeferredMergeDelivery instead of being
            // dispatched here.
            if (deferredConnections.size() > 0) {
               primaryCall.setDeferring(true);
               DeferredMergeDelivery pending = new DeferredMergeDelivery(this, primaryCall, eventCode, privateData, events, deferredConnections);
               primaryCall.deferUntilSnapshot(((TsapiConnectionCore)deferredConnections.elementAt(0)).getConnectionID(), pending, false, 110);
            } else {
               this.dispatchCallEvents(primaryCall, events, eventCode, privateData);
            }

         }
      }
   }

   /**
    * Pure lookup from raw cause to observer cause; values outside the listed cases map to 101. For
    * example 6, 7, 8, 9 and 28 all give 210, -1 gives 100, 32 gives 212 and 40 gives 101.
    */
   int mapEventCode(int cause) {
      switch(cause) {
         case -1:
         case 12:
         case 17:
         case 22:
         case 24:
         case 27:
         case 31:
         case 34:
            return 100;
         case 1:
            return 207;
         case 2:
            return 202;
         case 3:
            return 203;
         case 4:
            return 204;
         case 5:
            return 102;
         case 6:
         case 7:
         case 8:
         case 9:
         case 28:
            return 210;
         case 10:
            return 205;
         case 11:
            return 206;
         case 13:
         case 16:
         case 19:
            return 103;
         case 14:
            return 208;
         case 15:
            return 104;
         case 18:
            return 105;
         case 20:
            return 108;
         case 21:
            return 109;
         case 23:
            return 302;
         case 25:
            return 209;
         case 26:
         case 30:
            return 107;
         case 29:
            return 211;
         case 32:
            return 212;
         case 33:
            return 213;
         default:
            return 101;
      }
   }
}
