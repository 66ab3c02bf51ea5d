package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

/**
 * Agent registered on one agent device and either one ACD device or a list of devices. It relays
 * its state changes as events to the listeners on those devices.
 */
final class TsapiAgent {
  ProviderImpl provider;
  CallObject agentDevice;
  CallObject acdDevice;
  int state;
  int stateDetail;
  int cause;
  String agentId;
  Vector deviceList;
  AgentKey config;
  String password;
  boolean constructed = false;

  void setAgentId(String paramString) {
    this.agentId = paramString;
  }

  ProviderImpl getProvider() {
    return this.provider;
  }

  /**
   * Returns a copy, so the caller can iterate while listeners are added or removed.
   */
  Vector getAgentDeviceListeners() {
    this.agentDevice.updateObject();
    return (Vector)this.agentDevice.terminalListeners.clone();
  }

  /**
   * State 2 is final: once it is reached, every later call returns at once. Events are built only
   * when the main state changes. A change to the detail alone updates the fields without any
   * events. When paramObjectVector is given, events are appended to it and not dispatched here.
   */
  void changeState(int paramInt1, int paramInt2, int paramInt3, ObjectVector paramObjectVector) {
    boolean stateChanged = false;
    // The test and the update share one lock, so two concurrent calls cannot both see the same
    // transition.
    synchronized (this) {
      if ((this.state == paramInt1 && this.stateDetail == paramInt2) || this.state == 2)
        return;

      if (this.state != paramInt1)
        stateChanged = true;

      this.state = paramInt1;
      this.stateDetail = paramInt2;
      this.cause = paramInt3;
    }

    if (stateChanged) {
      ObjectVector localObjectVector = new ObjectVector();
      collectStateEvents(paramInt1, localObjectVector);
      // The caller delivers these events, so nothing is dispatched and no holder is re-tagged.
      if (paramObjectVector != null) {
        // the caller delivers the events itself
        for (int i = 0; i < localObjectVector.size(); i++) {
          paramObjectVector.addElement(localObjectVector.elementAt(i));
        }
      }
      else if (localObjectVector.size() > 0) {
        // With an ACD device, only its address listeners get the events. Otherwise every device in
        // deviceList does.
        if (this.acdDevice != null) {
          this.acdDevice.updateObject();
          // Dispatch runs on a snapshot, so listeners can change during delivery.
          Vector localVector = (Vector)this.acdDevice.addressListeners.clone();
          for (int i = 0; i < localVector.size(); i++) {
            ((AddressEventDispatcher)localVector.elementAt(i)).queueEvents(localObjectVector, false);
          }
        }
        else {
          for (int i = 0; i < this.deviceList.size(); i++) {
            CallObject localCallObject = (CallObject)this.deviceList.elementAt(i);
            localCallObject.updateObject();
            Vector localVector = (Vector)localCallObject.addressListeners.clone();
            for (int j = 0; j < localObjectVector.size(); j++) {
              EventHolder localEventHolder = (EventHolder)localObjectVector.elementAt(j);
              // Agent events are pointed at the current device before that device's listeners get
              // them.
              if (localEventHolder.getData() instanceof TsapiAgent)
                localEventHolder.setCall(localCallObject);
            }
            for (int j = 0; j < localVector.size(); j++) {
              ((AddressEventDispatcher)localVector.elementAt(j)).queueEvents(localObjectVector, false);
            }
          }
        }

        // Terminal listeners on the agent device get the same events after the address listeners.
        this.agentDevice.updateObject();
        Vector localVector = (Vector)this.agentDevice.terminalListeners.clone();
        for (int i = 0; i < localVector.size(); i++) {
          ((TerminalEventDispatcher)localVector.elementAt(i)).processEvents(localObjectVector, false);
        }
      }
    }

    // a logged-out agent is removed from all of its devices
    if (paramInt1 == 2) {
      // Removal mirrors registration in initialize and addDevice: the ACD device when set,
      // otherwise each listed device.
      this.agentDevice.updateObject();
      this.agentDevice.agents.removeElement(this);
      this.agentDevice.refresh();
      if (this.acdDevice == null) {
        for (int i = 0; i < this.deviceList.size(); i++) {
          CallObject localCallObject = (CallObject)this.deviceList.elementAt(i);
          localCallObject.updateObject();
          localCallObject.deviceAgents.removeElement(this);
          localCallObject.refresh();
        }
      }
      else {
        this.acdDevice.updateObject();
        this.acdDevice.deviceAgents.removeElement(this);
        this.acdDevice.refresh();
      }
      detach();
    }
  }

  /**
   * Each state maps to a pair of event ids, for example state 3 gives 43 and 50. State 0 and any
   * unlisted state add nothing.
   */
  void collectStateEvents(int paramInt, ObjectVector paramObjectVector) {
    switch (paramInt) {
      case 0:
        return;

      case 2:
        paramObjectVector.addElement(new EventHolder(41, this));
        paramObjectVector.addElement(new EventHolder(48, this));
        return;

      case 3:
        paramObjectVector.addElement(new EventHolder(43, this));
        paramObjectVector.addElement(new EventHolder(50, this));
        return;

      case 1:
        paramObjectVector.addElement(new EventHolder(40, this));
        paramObjectVector.addElement(new EventHolder(47, this));
        return;

      case 4:
        paramObjectVector.addElement(new EventHolder(42, this));
        paramObjectVector.addElement(new EventHolder(49, this));
        return;

      case 6:
        paramObjectVector.addElement(new EventHolder(44, this));
        paramObjectVector.addElement(new EventHolder(51, this));
        return;

      case 5:
        paramObjectVector.addElement(new EventHolder(45, this));
        paramObjectVector.addElement(new EventHolder(52, this));
        return;

      case 7:
        paramObjectVector.addElement(new EventHolder(46, this));
        paramObjectVector.addElement(new EventHolder(53, this));
    }

  }

  /**
   * Sends the request, then records the state locally without waiting for a reply. A request
   * matching the current state and detail is ignored, and so is any request after state 2. Only
   * states 1 to 6 are accepted.
   */
  void requestState(int paramInt1, int paramInt2, int paramInt3)
          throws TsapiInvalidArgumentException, TsapiInvalidStateException {
    if (this.state == paramInt1 && this.stateDetail == paramInt2)
      return;

    if (this.state == 2)
      return;

    if (paramInt1 != 1 && paramInt1 != 2 && paramInt1 != 4 && paramInt1 != 3 && paramInt1 != 6 && paramInt1 != 5) {
      throw new TsapiInvalidArgumentException(3, 0, "state not valid");
    }

    TsapiPrivate localTsapiPrivate = null;
    // Private data is built only for definityG3. State 4 with detail 1 or 2 carries a short code,
    // and any other detail carries none. State 2 carries the cause only when the firmware feature
    // is present.
    if (this.provider.definityG3) {
      Object localObject = null;
      if (paramInt1 == 4 && paramInt2 != 0) {
        if (paramInt2 == 1) {
          localObject = new ShortRequest((short)3);
        }
        else if (paramInt2 == 2) {
          localObject = new ShortRequest((short)4);
        }
      }

      if (paramInt1 == 2 && this.provider.hasFirmwareFeature())
        localObject = new ShortIntMessage((short)0, paramInt3);

      if (localObject != null)
        localTsapiPrivate = ((TsapiMessage)localObject).toPrivateData();

    }

    // The ACD device's last device id is passed. lastElement throws if deviceIDs is empty.
    if (this.acdDevice != null) {
      this.acdDevice.updateObject();
      this.agentDevice.requestAgentState(((ExtendedDeviceID)this.acdDevice.
              deviceIDs.lastElement()).deviceID, paramInt1, this.agentId, this.password, localTsapiPrivate);
    }
    else
    {
      this.agentDevice.requestAgentState(null, paramInt1, this.agentId, this.password, localTsapiPrivate);
    }

    // A null vector makes changeState dispatch the events itself.
    changeState(paramInt1, paramInt2, paramInt3, null);
  }

  int getState()
  {
    return this.state;
  }

  /**
   * The cached state is returned with no request when the agent is in state 2, when listeners
   * exist and states are pending, or when state queries are unsupported. Otherwise the reply goes
   * to AgentStateListener, which calls changeState.
   */
  int queryState() {
    if ((this.state == 2) || ((hasListeners()) && 
      (this.provider.capabilities.getSlot46() != 0))) {
      return this.state;
    }

    if (this.provider.capabilities.getSlot17() == 0) {
      return this.state;
    }

    TsapiPrivate localTsapiPrivate = null;
    if ((this.provider.definityG3) && (this.acdDevice != null)) {
      this.acdDevice.updateObject();
      localTsapiPrivate = new NamedStringMessage(((ExtendedDeviceID)this.acdDevice.
              deviceIDs.lastElement()).deviceID).toPrivateData();
    }

    AgentStateListener localAgentStateListener = new AgentStateListener(this);
    try {
      this.agentDevice.updateObject();
      this.provider.protocolSession.
              requestStringA(((ExtendedDeviceID)this.agentDevice.deviceIDs
                      .lastElement()).deviceID, localTsapiPrivate, localAgentStateListener);
    }
    catch (TsapiPlatformException localTsapiPlatformException) {
      // Platform exceptions pass through as they are. An ITsapiException keeps its error type and
      // code, and anything else becomes type 4, code 0.
      throw localTsapiPlatformException;
    }
    catch (Exception localException) {
      if ((localException instanceof ITsapiException)) {
        throw new TsapiPlatformException(((ITsapiException)localException).getErrorType(), ((ITsapiException)localException)
                .getErrorCode(), "queryAgentState failure");
      }

      throw new TsapiPlatformException(4, 0, "queryAgentState failure");
    }

    return this.state;
  }

  /**
   * Checks the same targets changeState dispatches to: ACD or listed devices' address listeners,
   * then the agent device's terminal listeners.
   */
  boolean hasListeners() {
    int i;
    if (this.acdDevice == null) {
      for (i = 0; i < this.deviceList.size(); i++) {
        CallObject localCallObject = (CallObject)this.deviceList.elementAt(i);
        localCallObject.updateObject();
        Vector localVector = (Vector)localCallObject.addressListeners.clone();
        if (localVector.size() > 0)
          return true;
      }
    }
    else
    {
      this.acdDevice.updateObject();
      Vector<Object> localVector = (Vector)this.acdDevice.addressListeners.clone();
      if (localVector.size() > 0)
        return true;
    }
    this.agentDevice.updateObject();
    Vector<Object> localVector = (Vector)this.agentDevice.terminalListeners.clone();
    if (localVector.size() > 0)
      return true;

    return false;
  }

  void appendStateEvents(ObjectVector paramObjectVector)
  {
    // A null vector is a no-op.
    if (paramObjectVector == null)
      return;
    collectStateEvents(this.state, paramObjectVector);
  }

  /**
   * May send a query to the switch first. The firmware feature adds the cause to the result.
   */
  LucentAgentStateInfo getAgentStateInfo()
  {
    queryState();
    if (this.provider.hasFirmwareFeature()) {
      return new LucentV5AgentStateInfo(this.state, this.stateDetail, this.cause);
    }

    return new LucentAgentStateInfo(this.state, this.stateDetail);
  }

  CallObject getAgentDevice()
  {
    return this.agentDevice;
  }

  CallObject getAcdDevice() {
    return this.acdDevice;
  }

  String getAgentId() {
    return this.agentId;
  }

  AgentKey getConfig() {
    return this.config;
  }

  /**
   * Devices stay unset until initialize runs. State 0 yields no events.
   */
  TsapiAgent(ProviderImpl paramProviderImpl, AgentKey paramAgentKey, String paramString)
  {
    this.provider = paramProviderImpl;
    this.password = paramString;
    this.config = paramAgentKey;
    this.state = 0;
    this.stateDetail = 0;
  }

  synchronized void initialize() {
    // config.agentId must be set, since agentDevice is dereferenced below.
    this.agentDevice = this.config.agentId == null ? null
            : this.provider.getOrCreateDevice(new ExtendedDeviceID(this.config.agentId, (short)0, (short)0));

    if (this.config.extension != null) {
      this.acdDevice = this.provider.getOrCreateDevice(new ExtendedDeviceID(this.config.extension, (short)0, (short)0));

      this.acdDevice.updateObject();
      this.acdDevice.deviceAgents.addElement(this);
    }

    // agentId stays null when config.instrument is null.
    if (this.config.instrument != null) {
      this.agentId = this.config.instrument;
    }
    this.agentDevice.updateObject();
    this.agentDevice.agents.addElement(this);

    // deviceList exists only from here on, so hasListeners, changeState and addDevice need
    // initialize first.
    this.deviceList = new Vector();

    // Set last under the lock, so waiters never see half-filled fields.
    this.constructed = true;
    notifyAll();
  }

  /**
   * A single timed wait. An interrupt ends it early. If constructed is still false afterwards,
   * this throws, whatever woke it.
   */
  synchronized void awaitConstruction() {
    if (this.constructed)
      return;
    try {
      wait(ProviderImpl.initTimeoutMs);
    }
    catch (InterruptedException localInterruptedException)
    {
    }

    if (!this.constructed)
      throw new TsapiPlatformException(4, 0, "could not finish agent construction");
  }

  CallObject getAcdDeviceOrNull()
  {
    return this.acdDevice;
  }

  void addDevice(String paramString) {
    CallObject localCallObject = paramString == null ? null
            : this.provider.getOrCreateDevice(new ExtendedDeviceID(paramString, (short)0, (short)0));
    // A device already in the list is ignored.
    if (this.deviceList.contains(localCallObject)) {
      return;
    }
    // The new device's listeners get the current state's events before the device joins the list.
    attachDeviceEvents(localCallObject);
    this.deviceList.addElement(paramString == null ? null
            : this.provider.getOrCreateDevice(new ExtendedDeviceID(paramString, (short)0, (short)0)));

    localCallObject.updateObject();
    localCallObject.deviceAgents.addElement(this);
  }

  Vector getDevices()
  {
    return this.deviceList;
  }

  /**
   * Builds fresh holders for the current state, tagged with this device, and queues them with flag
   * true.
   */
  void attachDeviceEvents(CallObject paramCallObject) {
    Object localObject = new ObjectVector();
    collectStateEvents(this.state, (ObjectVector)localObject);
    for (int i = 0; i < ((ObjectVector)localObject).size(); i++) {
      EventHolder localEventHolder = (EventHolder)((ObjectVector)localObject).elementAt(i);
      localEventHolder.setCall(paramCallObject);
    }
    paramCallObject.updateObject();
    Vector localVector = (Vector)paramCallObject.addressListeners.clone();
    for (int i = 0; i < localVector.size(); i++) {
      AddressEventDispatcher localAddressEventDispatcher = (AddressEventDispatcher)localVector.elementAt(i);
      localAddressEventDispatcher.queueEvents((ObjectVector)localObject, true);
    }
  }

  synchronized void detach() {
    // A null config makes this a no-op.
    if (this.config == null) {
      return;
    }

    this.provider.callMonitors.remove(this.config);
    this.provider.eventDispatcher.addAgent(this);
  }
}
