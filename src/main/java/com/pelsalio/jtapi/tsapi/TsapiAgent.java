/*
 * Tracks one call-center agent's state and turns state changes into event pairs for registered
 * listeners. initialize must run first: it resolves the agent device and the optional ACD device
 * and creates deviceList, and awaitConstruction blocks other threads until it has. requestState
 * sends a change to the switch and then applies it through changeState, while queryState asks the
 * switch through an AgentStateListener that also calls changeState. changeState sends events to
 * the ACD device's address listeners, or else to each device in deviceList, and then to the agent
 * device's terminal listeners. On logout the agent leaves its devices and detach passes it to the
 * provider's audit thread.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

import javax.telephony.callcenter.Agent;

final class TsapiAgent {
  ProviderImpl provider;
  TsapiDevice agentDevice;
  TsapiDevice acdDevice;
  /**
   * Current Agent state constant. It starts at Agent.UNKNOWN and, once it is Agent.LOG_OUT,
   * changeState no longer alters it.
   */
  int state;
  /**
   * Work mode such as LucentAgent.MODE_AUTO_IN or MODE_MANUAL_IN. It is stored alongside state,
   * but changing it alone raises no events.
   */
  int stateDetail;
  /**
   * Reason code from the last change, reported only by getAgentStateInfo when the provider has the
   * firmware feature.
   */
  int cause;
  String agentId;
  /**
   * Devices the agent serves when there is no ACD device; null until initialize creates it.
   */
  Vector deviceList;
  AgentKey config;
  String password;
  /**
   * Set by initialize under this object's lock; awaitConstruction waits on it.
   */
  boolean constructed = false;

  void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  ProviderImpl getProvider() {
    return this.provider;
  }

  /**
   * Returns a copy of the agent device's terminal listener list, so callers can iterate over it
   * while listeners are added or removed.
   */
  Vector getAgentDeviceListeners() {
    this.agentDevice.updateObject();
    return (Vector)this.agentDevice.terminalListeners.clone();
  }

  /**
   * State 2 is final: once it is reached, every later call returns at once. Events are built only
   * when the main state changes. A change to the detail alone updates the fields without any
   * events. When events is given, the events are appended to it and not dispatched here.
   */
  void changeState(int newState, int workMode, int reasonCode, ObjectVector events) {
    boolean stateChanged = false;
    // Only the comparison and the field writes are under the lock. Event building and delivery
    // below run outside it, so listeners are called without this agent's monitor held.
    synchronized (this) {
      if ((this.state == newState && this.stateDetail == workMode) || this.state == Agent.LOG_OUT)
        return;

      // For example, going from READY with MODE_AUTO_IN to READY with MODE_MANUAL_IN passes the
      // check above but leaves stateChanged false.
      if (this.state != newState)
        stateChanged = true;

      this.state = newState;
      this.stateDetail = workMode;
      this.cause = reasonCode;
    }

    if (stateChanged) {
      ObjectVector stateEvents = new ObjectVector();
      collectStateEvents(newState, stateEvents);
      if (events != null) {
        // the caller delivers the events itself
        for (int i = 0; i < stateEvents.size(); i++) {
          events.addElement(stateEvents.elementAt(i));
        }
      }
      else if (stateEvents.size() > 0) {
        // With an ACD device, events go only to its address listeners and deviceList is not
        // consulted.
        if (this.acdDevice != null) {
          this.acdDevice.updateObject();
          Vector listeners = (Vector)this.acdDevice.addressListeners.clone();
          for (int i = 0; i < listeners.size(); i++) {
            ((AddressEventDispatcher)listeners.elementAt(i)).queueEvents(stateEvents, false);
          }
        }
        else {
          for (int i = 0; i < this.deviceList.size(); i++) {
            TsapiDevice device = (TsapiDevice)this.deviceList.elementAt(i);
            device.updateObject();
            Vector listeners = (Vector)device.addressListeners.clone();
            // Before a device's listeners are queued, holders whose data is this agent are pointed
            // at that device through setCall.
            for (int j = 0; j < stateEvents.size(); j++) {
              EventHolder holder = (EventHolder)stateEvents.elementAt(j);
              if (holder.getData() instanceof TsapiAgent)
                holder.setCall(device);
            }
            for (int j = 0; j < listeners.size(); j++) {
              ((AddressEventDispatcher)listeners.elementAt(j)).queueEvents(stateEvents, false);
            }
          }
        }

        // In every local delivery, the agent device's terminal listeners are notified after the
        // address listeners.
        this.agentDevice.updateObject();
        Vector listeners = (Vector)this.agentDevice.terminalListeners.clone();
        for (int i = 0; i < listeners.size(); i++) {
          ((TerminalEventDispatcher)listeners.elementAt(i)).processEvents(stateEvents, false);
        }
      }
    }

    // a logged-out agent is removed from all of its devices
    if (newState == Agent.LOG_OUT) {
      // This runs whether the events were returned to the caller or delivered here. The agent is
      // removed from its agent device and then from the ACD device or from every listed device,
      // the places where initialize and addDevice registered it.
      this.agentDevice.updateObject();
      this.agentDevice.agents.removeElement(this);
      this.agentDevice.refresh();
      if (this.acdDevice == null) {
        for (int i = 0; i < this.deviceList.size(); i++) {
          TsapiDevice device = (TsapiDevice)this.deviceList.elementAt(i);
          device.updateObject();
          device.acdAgents.removeElement(this);
          device.refresh();
        }
      }
      else {
        this.acdDevice.updateObject();
        this.acdDevice.acdAgents.removeElement(this);
        this.acdDevice.refresh();
      }
      detach();
    }
  }

  /**
   * Appends two EventHolders in a fixed order for each listed state. Agent.UNKNOWN and any
   * unlisted value append nothing, so changeState then delivers nothing.
   */
  void collectStateEvents(int agentState, ObjectVector events) {
    switch (agentState) {
      case Agent.UNKNOWN:
        return;

      case Agent.LOG_OUT:
        events.addElement(new EventHolder(41, this));
        events.addElement(new EventHolder(48, this));
        return;

      case Agent.NOT_READY:
        events.addElement(new EventHolder(43, this));
        events.addElement(new EventHolder(50, this));
        return;

      case Agent.LOG_IN:
        events.addElement(new EventHolder(40, this));
        events.addElement(new EventHolder(47, this));
        return;

      case Agent.READY:
        events.addElement(new EventHolder(42, this));
        events.addElement(new EventHolder(49, this));
        return;

      case Agent.WORK_READY:
        events.addElement(new EventHolder(44, this));
        events.addElement(new EventHolder(51, this));
        return;

      case Agent.WORK_NOT_READY:
        events.addElement(new EventHolder(45, this));
        events.addElement(new EventHolder(52, this));
        return;

      case Agent.BUSY:
        events.addElement(new EventHolder(46, this));
        events.addElement(new EventHolder(53, this));
    }

  }

  void requestState(int newState, int workMode, int reasonCode)
          throws TsapiInvalidArgumentException, TsapiInvalidStateException {
    // These early returns come before validation. A request matching the current state and detail
    // returns quietly even for a state that would be rejected below, and every request after
    // logout is ignored.
    if (this.state == newState && this.stateDetail == workMode)
      return;

    if (this.state == Agent.LOG_OUT)
      return;

    // Only LOG_IN, LOG_OUT, READY, NOT_READY, WORK_READY and WORK_NOT_READY can be requested; BUSY
    // and UNKNOWN throw.
    if (newState != Agent.LOG_IN && newState != Agent.LOG_OUT && newState != Agent.READY && newState != Agent.NOT_READY && newState != Agent.WORK_READY && newState != Agent.WORK_NOT_READY) {
      throw new TsapiInvalidArgumentException(3, 0, "state not valid");
    }

    TsapiPrivate priv = null;
    // When provider.definityG3 is set, the work mode is sent as private data. READY with
    // MODE_AUTO_IN sends ShortRequest(3) and READY with MODE_MANUAL_IN sends ShortRequest(4), the
    // same 3 and 4 that AgentStateListener maps back to these modes. Other modes send none.
    if (this.provider.definityG3) {
      Object privateRequest = null;
      if (newState == Agent.READY && workMode != LucentAgent.MODE_NONE) {
        if (workMode == LucentAgent.MODE_AUTO_IN) {
          privateRequest = new ShortRequest((short)3);
        }
        else if (workMode == LucentAgent.MODE_MANUAL_IN) {
          privateRequest = new ShortRequest((short)4);
        }
      }

      // Logout carries reasonCode in private data only when the provider has the firmware feature.
      if (newState == Agent.LOG_OUT && this.provider.hasFirmwareFeature())
        privateRequest = new ShortIntMessage((short)0, reasonCode);

      if (privateRequest != null)
        priv = ((TsapiMessage)privateRequest).toPrivateData();

    }

    // The ACD device's last device id is passed. lastElement throws if deviceIDs is empty.
    if (this.acdDevice != null) {
      this.acdDevice.updateObject();
      this.agentDevice.requestAgentState(((ExtendedDeviceID)this.acdDevice.
              deviceIDs.lastElement()).deviceID, newState, this.agentId, this.password, priv);
    }
    else
    {
      this.agentDevice.requestAgentState(null, newState, this.agentId, this.password, priv);
    }

    // Reached only if requestAgentState returns without throwing. Null events make changeState
    // deliver the events itself.
    changeState(newState, workMode, reasonCode, null);
  }

  int getState()
  {
    return this.state;
  }

  int queryState() {
    // The cached state is returned without a switch query when the agent is logged out, when
    // listeners exist and capability slot 46 is nonzero, or when slot 17 is zero.
    if ((this.state == Agent.LOG_OUT) || ((hasListeners()) && 
      (this.provider.capabilities.getSlot46() != 0))) {
      return this.state;
    }

    if (this.provider.capabilities.getSlot17() == 0) {
      return this.state;
    }

    TsapiPrivate priv = null;
    // For a definityG3 provider with an ACD device, that device's last id is sent as private data.
    if ((this.provider.definityG3) && (this.acdDevice != null)) {
      this.acdDevice.updateObject();
      priv = new NamedStringMessage(((ExtendedDeviceID)this.acdDevice.
              deviceIDs.lastElement()).deviceID).toPrivateData();
    }

    // The listener applies the reply through changeState, so the return below gives whatever state
    // it set by the time queryAgentState returns.
    AgentStateListener listener = new AgentStateListener(this);
    try {
      this.agentDevice.updateObject();
      this.provider.protocolSession.
              queryAgentState(((ExtendedDeviceID)this.agentDevice.deviceIDs
                      .lastElement()).deviceID, priv, listener);
    }
    catch (TsapiPlatformException e) {
      throw e;
    }
    catch (Exception e) {
      if ((e instanceof ITsapiException)) {
        throw new TsapiPlatformException(((ITsapiException)e).getErrorType(), ((ITsapiException)e)
                .getErrorCode(), "queryAgentState failure");
      }

      throw new TsapiPlatformException(4, 0, "queryAgentState failure");
    }

    return this.state;
  }

  /**
   * With an ACD device, only its address listeners count; without one, the address listeners of
   * each listed device count. The agent device's terminal listeners count in both cases.
   */
  boolean hasListeners() {
    int i;
    if (this.acdDevice == null) {
      for (i = 0; i < this.deviceList.size(); i++) {
        TsapiDevice device = (TsapiDevice)this.deviceList.elementAt(i);
        device.updateObject();
        Vector listeners = (Vector)device.addressListeners.clone();
        if (listeners.size() > 0)
          return true;
      }
    }
    else
    {
      this.acdDevice.updateObject();
      Vector<Object> listeners = (Vector)this.acdDevice.addressListeners.clone();
      if (listeners.size() > 0)
        return true;
    }
    this.agentDevice.updateObject();
    Vector<Object> listeners = (Vector)this.agentDevice.terminalListeners.clone();
    if (listeners.size() > 0)
      return true;

    return false;
  }

  /**
   * Adds the current state's events to a caller's list; a null list is ignored.
   */
  void appendStateEvents(ObjectVector events)
  {
    if (events == null)
      return;
    collectStateEvents(this.state, events);
  }

  LucentAgentStateInfo getAgentStateInfo()
  {
    // Refreshes state from the switch first, subject to the shortcuts in queryState.
    queryState();
    if (this.provider.hasFirmwareFeature()) {
      return new LucentV5AgentStateInfo(this.state, this.stateDetail, this.cause);
    }

    return new LucentAgentStateInfo(this.state, this.stateDetail);
  }

  TsapiDevice getAgentDevice()
  {
    return this.agentDevice;
  }

  TsapiDevice getAcdDevice() {
    return this.acdDevice;
  }

  String getAgentId() {
    return this.agentId;
  }

  AgentKey getConfig() {
    return this.config;
  }

  /**
   * Devices are not resolved here, so initialize must follow before any state change or query uses
   * them.
   */
  TsapiAgent(ProviderImpl provider, AgentKey config, String password)
  {
    this.provider = provider;
    this.password = password;
    this.config = config;
    this.state = Agent.UNKNOWN;
    this.stateDetail = 0;
  }

  synchronized void initialize() {
    // Devices are looked up or created by id, with both shorts set to 0.
    this.agentDevice = this.config.agentId == null ? null
            : this.provider.getOrCreateDevice(new ExtendedDeviceID(this.config.agentId, (short)0, (short)0));

    if (this.config.extension != null) {
      this.acdDevice = this.provider.getOrCreateDevice(new ExtendedDeviceID(this.config.extension, (short)0, (short)0));

      this.acdDevice.updateObject();
      this.acdDevice.acdAgents.addElement(this);
    }

    // agentId is taken from config.instrument when present; otherwise it stays as setAgentId left
    // it.
    if (this.config.instrument != null) {
      this.agentId = this.config.instrument;
    }
    this.agentDevice.updateObject();
    this.agentDevice.agents.addElement(this);

    this.deviceList = new Vector();

    // Set last, after every registration, and notifyAll then wakes threads waiting in
    // awaitConstruction.
    this.constructed = true;
    notifyAll();
  }

  /**
   * Waits once, for up to ProviderImpl.initTimeoutMs. An interrupt ends the wait early and is
   * swallowed. If initialize has still not finished, a TsapiPlatformException with type 4 is
   * thrown.
   */
  synchronized void awaitConstruction() {
    if (this.constructed)
      return;
    try {
      wait(ProviderImpl.initTimeoutMs);
    }
    catch (InterruptedException e)
    {
    }

    if (!this.constructed)
      throw new TsapiPlatformException(4, 0, "could not finish agent construction");
  }

  TsapiDevice getAcdDeviceOrNull()
  {
    return this.acdDevice;
  }

  /**
   * A device already in deviceList is skipped, so adding the same id twice registers the agent
   * once. A new device first receives the current state's events, then is listed and gets this
   * agent in its acdAgents.
   */
  void addDevice(String deviceId) {
    TsapiDevice device = deviceId == null ? null
            : this.provider.getOrCreateDevice(new ExtendedDeviceID(deviceId, (short)0, (short)0));
    if (this.deviceList.contains(device)) {
      return;
    }
    attachDeviceEvents(device);
    this.deviceList.addElement(deviceId == null ? null
            : this.provider.getOrCreateDevice(new ExtendedDeviceID(deviceId, (short)0, (short)0)));

    device.updateObject();
    device.acdAgents.addElement(this);
  }

  Vector getDevices()
  {
    return this.deviceList;
  }

  void attachDeviceEvents(TsapiDevice device) {
    // Unlike changeState, every holder is bound to the device, and the events are queued with true
    // as the second argument.
    ObjectVector stateEvents = new ObjectVector();
    collectStateEvents(this.state, stateEvents);
    for (int i = 0; i < stateEvents.size(); i++) {
      EventHolder holder = (EventHolder)stateEvents.elementAt(i);
      holder.setCall(device);
    }
    device.updateObject();
    Vector listeners = (Vector)device.addressListeners.clone();
    for (int i = 0; i < listeners.size(); i++) {
      AddressEventDispatcher dispatcher = (AddressEventDispatcher)listeners.elementAt(i);
      dispatcher.queueEvents(stateEvents, true);
    }
  }

  /**
   * A null config makes this a no-op. Otherwise the agent is removed from provider.agents under
   * its config key and passed to the audit thread.
   */
  synchronized void detach() {
    if (this.config == null) {
      return;
    }

    this.provider.agents.remove(this.config);
    this.provider.auditThread.addAgent(this);
  }
}
