/*
 * Keeps the provider-side state of one TsapiConnection session. The constructor parses the
 * connection string, opens the session, starts the audit thread, loads capabilities and the
 * restricted flag, and finally starts the init thread. Devices, calls, connections, trunks and
 * agents live in hashtables and are handed out by get-or-create methods. These check the local
 * cache, then the audit thread, and only then build a new object, finishing its construction
 * outside the cache lock while other callers wait on it. setState moves the provider between TSAPI
 * states, queues EventHolder entries for listeners, and on shutdown clears every cache and most
 * listener lists.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.telephony.Provider;

final class ProviderImpl
{
  static final boolean debugEnabled = false;
  /**
   * The session that every request, snapshot, device-list query and capability query goes through;
   * setState shuts it down when entering TSAPI_SHUTDOWN.
   */
  TsapiConnection protocolSession;
  /**
   * Dispatchers that receive provider state events; setState does not clear this list, but
   * notifyProviderListeners and removeProviderListener take listeners out and call finishEvent on
   * them.
   */
  Vector providerListeners;
  Vector secondaryListeners;
  Vector callbackObjects;
  Vector terminalListeners;
  Vector callObserverListeners;
  Vector routeListeners;
  String connectionString;
  int state;
  /**
   * Nothing in this class writes it; sendRequest returns it for type-89 requests, and
   * getLastPrivate hands it out only when it is a TsapiPrivate.
   */
  Object lastResult;
  CallEventRouter eventMonitor;
  AuditThread auditThread;
  /**
   * Keyed by device ID string. registerDevice adds only a device's last ID, while unregisterDevice
   * removes all of its IDs; the table is also the lock for the getOrCreateDevice overloads.
   */
  Hashtable deviceCache;
  /**
   * Keyed by address ID. putTrunk is the only method here that adds to it; getOrCreateTrunk only
   * reads it.
   */
  Hashtable trunkCache;
  /**
   * Keyed by AgentKey, and also the monitor that getOrCreateAgent holds while it looks up and
   * inserts an agent.
   */
  Hashtable agents;
  /**
   * Set once in the constructor from the vendor string the session reports; it gates the
   * private-data queries and the primary and secondary device lists.
   */
  boolean definityG3;
  /**
   * Keyed by Integer callID by putCall; getOrCreateCall and removeCall build their key from the
   * terminalID argument, so callers must pass the call ID there.
   */
  Hashtable callCache;
  /**
   * Keyed by Integer handle; getAllObjects appends its values without a duplicate check.
   */
  Hashtable unknownCalls;
  /**
   * Keyed by ConnectionID and used as the lock for both connection get-or-create methods;
   * connections with a null ID are never stored.
   */
  Hashtable connectionCache;
  /**
   * Keyed by Integer handle; on shutdown each TsapiDevice or CallHandle in it gets
   * deliverPrivateData(100, null, 0) before the tables are cleared.
   */
  Hashtable pendingObjects;
  Hashtable deviceByHandle;
  Hashtable deviceByKey;
  ApiCapabilities capabilities;
  /**
   * Filled by loadDeviceList without duplicates; it is the domain that isDeviceInDomain and a
   * sanctioned getDeviceObject check against, and the source for the device lists.
   */
  Vector deviceIds;
  /**
   * Filled without duplicates by loadRouteDevices and read only by getRouteDevices.
   */
  Vector routeDeviceIds;
  boolean restricted;
  /**
   * One flag per slot, 100 entries. allocateSlot and releaseSlot change it under this object's
   * lock and only use slotFree and slotInUse.
   */
  int[] slotFlags;
  /**
   * Index of the most recently allocated slot, where the next allocateSlot search starts.
   */
  int lastSlot;
  static int slotFree = 0;
  static int slotInUse = 1;
  static int slotReserved = 1;
  static int slotPending = 2;
  static int slotBusy = 3;
  static int slotClosed = 4;
  /**
   * Starting iterator for device-list paging; because endHandle has the same value, a response
   * whose flags equal it ends that list kind.
   */
  static int firstHandle = -1;
  static int endHandle = -1;
  /**
   * Set in the static block below: 30000 ms here and six times that for initTimeoutMs, the longest
   * single wait in waitForInit.
   */
  static int shortTimeoutMs;
  static int initTimeoutMs;
  /**
   * The static block assigns stateOne through stateSeven and stateDefault, but not stateZero,
   * which keeps the default 0.
   */
  static int stateZero;
  static int stateOne;
  static int stateTwo;
  static int stateThree;
  static int stateFour;
  static int stateFive;
  static int stateSix;
  static int stateSeven;
  static int stateDefault;
  /**
   * Also the monitor waitForInit waits on, so the init thread must notify on this same object.
   */
  InitThread initThread;
  /**
   * Cleared by loadDeviceList when the server answers with StringListResponse.lastId, which makes
   * every ID count as in the domain.
   */
  boolean domainCheckEnabled = true;
  
  void debugLog(String s)
  {
  }
  
  /**
   * The order of steps matters. The session is built before definityG3 is read from its vendor
   * string, and loadCapabilities runs after definityG3 is set because it calls markReady on G3.
   * The init thread starts last, so it sees the capabilities and restricted flag already loaded.
   */
  ProviderImpl(String connectionString, Vector params)
  {
    state = ITsapiProvider.TSAPI_OUT_OF_SERVICE;
    deviceCache = new Hashtable(10, 5.0F);
    trunkCache = new Hashtable(10, 5.0F);
    agents = new Hashtable(10, 5.0F);
    connectionCache = new Hashtable(20, 5.0F);
    callCache = new Hashtable(10, 5.0F);
    unknownCalls = new Hashtable(10, 5.0F);
    pendingObjects = new Hashtable(3, 2.0F);
    deviceByHandle = new Hashtable(3, 2.0F);
    deviceByKey = new Hashtable(3, 2.0F);
    deviceIds = new Vector();
    routeDeviceIds = new Vector();
    providerListeners = new Vector();
    secondaryListeners = new Vector();
    callbackObjects = new Vector();
    terminalListeners = new Vector();
    callObserverListeners = new Vector();
    routeListeners = new Vector();
    slotFlags = new int[100];
    restricted = false;
    this.connectionString = connectionString;
    // login and passwd keep these defaults when the connection string has no matching option.
    String login = "";
    String passwd = "";
    // Example: "srv;login=a;passwd=b" gives serverName "srv", login "a" and passwd "b".
    // "loginID=a" is accepted as well, an option like "login=" with no value is skipped, "a=b=c"
    // yields key a and value b, and unknown keys are ignored.
    int semi = connectionString.indexOf(';');
    String serverName = (semi >= 0) ? connectionString.substring(0, semi) : connectionString;
    // optional ";key=value" settings follow the server name
    if (semi >= 0)
    {
      StringTokenizer options = new StringTokenizer(connectionString.substring(semi + 1), ";");
      while (options.hasMoreTokens())
      {
        StringTokenizer pair = new StringTokenizer(options.nextToken(), "=");
        if (pair.hasMoreTokens())
        {
          String key = pair.nextToken();
          if (pair.hasMoreTokens())
          {
            String value = pair.nextToken();
            if (key.equals("login") || key.equals("loginID"))
            {
              login = value;
            }
            else if (key.equals("passwd"))
            {
              passwd = value;
            }
          }
        }
      }
    }
    // The router is created before the session, so it already exists when the session is handed
    // this provider.
    eventMonitor = new CallEventRouter(this);
    protocolSession = new TsapiConnection(serverName, login, passwd, params, this);
    // Compared once here; later calls rely on the stored flag and never re-read the vendor string.
    definityG3 = "AT&T Definity G3".equals(protocolSession.vendor);
    auditThread = new AuditThread(this);
    auditThread.start();
    capabilities = loadCapabilities();
    restricted = loadRestrictedFlag();
    initThread = new InitThread(this);
    initThread.start();
  }
  
  /**
   * Maps state to a flag code: in service gives IN_SERVICE, shutdown gives SHUTDOWN, and any other
   * state gives OUT_OF_SERVICE.
   * setState compares these codes to decide whether a flag-change holder is needed.
   */
  int getStateFlags()
  {
    switch(state)
    {
    case ITsapiProvider.TSAPI_IN_SERVICE:
      return Provider.IN_SERVICE;
    case ITsapiProvider.TSAPI_SHUTDOWN:
      return Provider.SHUTDOWN;
    case ITsapiProvider.TSAPI_INITIALIZING:
    }
    return Provider.OUT_OF_SERVICE;
  }
  
  int getState()
  {
    return state;
  }
  
  String getConnectionString()
  {
    return connectionString;
  }
  
  boolean isDefinityG3()
  {
    return(definityG3);
  }
  
  /**
   * True only on G3 when the second vendor-data byte is not 52. Because && short-circuits,
   * vendorData is never indexed on a non-G3 session.
   */
  boolean hasFirmwareFeature()
  {
    byte[] sod = protocolSession.vendorData;
    if ((definityG3 == true)
      && (sod[1] != 52))
    {
      return(true);
    }
    else
    {
      return(false);
    }
  }
  
  /**
   * Non-G3 sessions are refused before any request is sent. A reply of any type other than
   * IntPairMessage2 yields null. A TsapiPlatformException passes through unchanged, and that
   * includes the one sendRequest throws for an unknown type. Any other ITsapiException is
   * rewrapped with its own error type and code, and anything else becomes type 4, code 0.
   */
  IntPairMessage2 getTrunkGroupInfo(String trunkId)
    throws TsapiMethodNotSupportedException
  {
    if (!(definityG3))
    {
      throw new TsapiMethodNotSupportedException
        (4,
         0, 
         "unsupported by driver");
    }
    try
    {
      Object data = sendRequest(new StringPacket(trunkId).toPrivateData(), null);
      if ((data instanceof IntPairMessage2))
      {
        return (IntPairMessage2) data;
      }
    }
    catch (TsapiPlatformException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      if ((e instanceof ITsapiException))
      {
        throw new TsapiPlatformException(((ITsapiException) e).getErrorType(), ((ITsapiException) e).getErrorCode(), " service failure");
      }
      else
      {
        throw new TsapiPlatformException(4, 0, " service failure");
      }
    }
    return null;
  }
  
  /**
   * Same gate and error mapping as getTrunkGroupInfo, sending a StatusMessage and returning null
   * unless the reply is a CallClassifierInfo.
   */
  CallClassifierInfo getCallClassifierInfo()
    throws TsapiMethodNotSupportedException
  {
    if (!(definityG3))
    {
      throw new TsapiMethodNotSupportedException
        (4,
         0, 
         "unsupported by driver");
    }
    try
    {
      Object data = sendRequest(new StatusMessage().toPrivateData(), null);
      if ((data instanceof CallClassifierInfo))
      {
        return (CallClassifierInfo) data;
      }
    }
    catch (TsapiPlatformException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      if ((e instanceof ITsapiException))
      {
        throw new TsapiPlatformException(((ITsapiException) e).getErrorType(), ((ITsapiException) e).getErrorCode(), " service failure");
      }
      else
      {
        throw new TsapiPlatformException(4, 0, " service failure");
      }
    }
    return null;
  }
  
  /**
   * Same gate and error mapping as getTrunkGroupInfo. The reply's six counters become year, month,
   * day, hour, minute and second of a Date.
   */
  Date getServerTime()
    throws TsapiMethodNotSupportedException
  {
    if (!(definityG3))
    {
      throw new TsapiMethodNotSupportedException
        (4,
         0, 
         "unsupported by driver");
    }
    try
    {
      Object data = sendRequest(new ConfigMessage().toPrivateData(), null);
      if ((data instanceof CountersMessage))
      {
        CountersMessage ctrs = (CountersMessage) data;
        // Years below 97 get 100 added before the deprecated Date constructor adds 1900. For
        // example, first=5 becomes 105, giving 1900+105, while 98 stays and gives 1900+98.
        if (ctrs.first < 97)
        {
          ctrs.first += 100;
        }
        // second is 1-based, so 1 is subtracted to get the 0-based month the Date constructor
        // expects.
        return new Date(ctrs.first, ctrs.second - 1, ctrs.third, ctrs.fourth, ctrs.fifth, ctrs.sixth);
      }
    }
    catch (TsapiPlatformException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      if ((e instanceof ITsapiException))
      {
        throw new TsapiPlatformException(((ITsapiException) e).getErrorType(), ((ITsapiException) e).getErrorCode(), " service failure");
      }
      else
      {
        throw new TsapiPlatformException(4, 0, " service failure");
      }
    }
    return null;
  }
  
  /**
   * Gated on hasFirmwareFeature rather than definityG3 alone. The reply is discarded, and failures
   * are mapped as in getTrunkGroupInfo.
   */
  void setMonitorMode(boolean mode)
    throws TsapiMethodNotSupportedException
  {
    if (!(hasFirmwareFeature()))
    {
      throw new TsapiMethodNotSupportedException
        (4,
         0, 
         "unsupported by driver");
    }
    try
    {
      sendRequest(new BoolPacket(mode).toPrivateData(), null);
    }
    catch (TsapiPlatformException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      if ((e instanceof ITsapiException))
      {
        throw new TsapiPlatformException(((ITsapiException) e).getErrorType(), ((ITsapiException) e).getErrorCode(), " service failure");
      }
      else
      {
        throw new TsapiPlatformException(4, 0, " service failure");
      }
    }
  }
  
  String getProductName()
  {
    return protocolSession.vendor;
  }
  
  byte[] getVendorData()
  {
    return protocolSession.vendorData;
  }
  
  void refreshDeviceList()
  {
    loadDeviceList();
  }
  
  /**
   * Yields null whenever lastResult holds something other than a TsapiPrivate, including when it
   * is null.
   */
  Object getLastPrivate()
  {
    if ((lastResult instanceof TsapiPrivate))
    {
      return lastResult;
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Same as the two-argument form with a null dispatcher.
   */
  Object sendRequest(TsapiPrivate tsPriv)
    throws TsapiProviderUnavailableException,
    TsapiInvalidStateException,
    TsapiInvalidArgumentException,
    TsapiInvalidPartyException,
    TsapiPrivilegeViolationException,
    TsapiResourceUnavailableException
  {
    return sendRequest(tsPriv, null);
  }
  
  /**
   * Routes on tsType. Type 89 goes through escape with an EscapeReplyHandler bound to this
   * provider and the dispatcher. Type 95 is sent as a private event and returns null. Any other
   * type raises a type-3 TsapiPlatformException that names the type.
   */
  Object sendRequest(TsapiPrivate tsPriv, EventHandler dispatcher)
    throws TsapiProviderUnavailableException,
    TsapiInvalidStateException,
    TsapiInvalidArgumentException,
    TsapiInvalidPartyException,
    TsapiPrivilegeViolationException,
    TsapiResourceUnavailableException
  {
    if (tsPriv.tsType == 89)
    {
      EscapeReplyHandler listener = new EscapeReplyHandler(this, dispatcher);
      protocolSession.escape(tsPriv, listener);
      // The value returned is whatever lastResult holds once escape returns.
      return lastResult;
    }
    else if (tsPriv.tsType == 95)
    {
      protocolSession.sendPrivateEvent(tsPriv);
      return null;
    }
    throw new TsapiPlatformException(3, 0, new StringBuffer("unknown  data type [").append(tsPriv.tsType).append("]").toString());
  }
  
  /**
   * Returns null when capability slot 66 is zero or when the snapshot throws, so callers treat
   * null as no calls. Otherwise it returns the calls the collector gathered by the time
   * snapshotDevice returned.
   */
  HandleVector queryDeviceVector(String deviceId)
  {
    if (capabilities.getSlot66() == 0)
    {
      return null;
    }
    SnapshotDeviceCallCollector relay = new SnapshotDeviceCallCollector(this);
    try
    {
      protocolSession.snapshotDevice(deviceId, null, relay);
    }
    catch (Exception e)
    {
      return null;
    }
    return relay.calls;
  }
  
  /**
   * Returns at once when already in service. If the wait times out it returns quietly with the
   * state unchanged, and only an interrupt becomes a TsapiPlatformException, so callers may go on
   * to read an incomplete deviceIds.
   */
  void waitForInit()
  {
    if (state != ITsapiProvider.TSAPI_IN_SERVICE)
    {
      try
      {
        synchronized (initThread)
        {
          // state is read again under the lock the init thread notifies with, so a notify sent
          // since the first check is not waited for
          if (state != ITsapiProvider.TSAPI_IN_SERVICE)
          {
            initThread.wait(initTimeoutMs);
          }
        }
      }
      catch (InterruptedException e)
      {
        throw new TsapiPlatformException(4, 0, "init time-out");
      }
    }
  }
  
  /**
   * Each ID in deviceIds costs one snapshot request, so the work grows with the domain size.
   * Devices whose snapshot is unsupported or fails add nothing.
   */
  HandleVector getAllObjects()
  {
    HandleVector allObjects = new HandleVector();
    HandleVector vec = null;
    waitForInit();
    // Entries from the device queries and from callCache are deduplicated, but
    // unknownCalls entries are appended without a check.
    for (int i = 0; i < deviceIds.size(); i++)
    {
      vec = queryDeviceVector((String) deviceIds.elementAt(i));
      if (vec != null)
      {
        for (int j = 0; j < vec.size(); j++)
        {
          if (!(allObjects.contains(vec.elementAt(j))))
          {
            allObjects.addElement(vec.elementAt(j));
          }
        }
      }
    }
    Enumeration e = unknownCalls.elements();
    while (e.hasMoreElements())
    {
      Object next = null;
      try
      {
        next = e.nextElement();
      }
      catch (NoSuchElementException ex)
      {
        // A NoSuchElementException from the enumeration is skipped so that the loop re-checks
        // hasMoreElements instead of aborting the collection.
        continue;
      }
      allObjects.addElement(next);
    }
    e = callCache.elements();
    while (e.hasMoreElements())
    {
      CallHandle next = null;
      try
      {
        next = (CallHandle) e.nextElement();
      }
      catch (NoSuchElementException nsee)
      {
        continue;
      }
      if (!(allObjects.contains(next)))
      {
        allObjects.addElement(next);
      }
    }
    return allObjects;
  }
  
  /**
   * Builds a device for every ID in deviceIds, reusing cached ones, and then appends the
   * "AllRouteAddress" device. That last entry is added whatever deviceIds holds.
   */
  ObjectList getDeviceList()
  {
    ObjectList devices = new ObjectList();
    waitForInit();
    String dev = null;
    TsapiDevice device = null;
    for (int i = 0; i < deviceIds.size(); i++)
    {
      dev = (String) deviceIds.elementAt(i);
      device = (dev == null) ?
        null
        : getOrCreateDevice(new ExtendedDeviceID
                            (dev, (short) 0, (short) 0));
      if (device != null)
      {
        devices.addElement(device);
      }
    }
    dev = "AllRouteAddress";
    device = (dev == null) ?
      null
      : getOrCreateDevice(new ExtendedDeviceID
                          (dev, (short) 0, (short) 0));
    if (device != null)
    {
      devices.addElement(device);
    }
    return devices;
  }
  
  /**
   * Unlike getDeviceList, this keeps only devices whose isTerminal is true and does not append the
   * "AllRouteAddress" device.
   */
  ObjectList getOnlineDevices()
  {
    ObjectList devices = new ObjectList();
    waitForInit();
    String dev = null;
    TsapiDevice device = null;
    for (int i = 0; i < deviceIds.size(); i++)
    {
      dev = (String) deviceIds.elementAt(i);
      device = (dev == null) ?
        null
        : getOrCreateDevice(new ExtendedDeviceID
                            (dev, (short) 0, (short) 0));
      if (device != null)
      {
        // The device is refreshed before isTerminal is read.
        device.updateObject();
        if ((device.isTerminal))
        {
          devices.addElement(device);
        }
      }
    }
    return devices;
  }
  
  /**
   * setState fills backlog only when the state actually changes, so a repeated shutdown queues no
   * state events. Each call still runs notifyProviderListeners, which removes and finishes
   * whatever listeners are registered at that moment.
   */
  void shutdown()
  {
    ObjectVector backlog = new ObjectVector();
    setState(ITsapiProvider.TSAPI_SHUTDOWN, backlog);
    if (backlog.size() > 0)
    {
      // The loop runs over a clone, so listeners added or removed while events are queued do not
      // shift it.
      Vector listeners = (Vector) providerListeners.clone();
      for (int i = 0; i < listeners.size(); i++)
      {
        ((ProviderEventDispatcher) listeners.elementAt(i)).queueEvents(backlog, false);
      }
    }
    notifyProviderListeners(100, null);
  }
  
  /**
   * Replays the current state to one new listener as a pair of holders: a type 1, 2 or 3 holder
   * and a type-9999 holder carrying the matching Tsapi event. INITIALIZING sends type 2, the same
   * as OUT_OF_SERVICE. Unlike setState, the type 1, 2 or 3 holder is always included, and
   * queueEvents gets true here where shutdown passes false.
   */
  void sendInitRequests(ProviderEventDispatcher listener)
  {
    if (listener == null)
    {
      return;
    }
    ObjectVector backlog = new ObjectVector();
    switch (state)
    {
    case ITsapiProvider.TSAPI_OUT_OF_SERVICE:
      backlog.addElement(new EventHolder(2, this));
      backlog.addElement(new EventHolder(9999, this, new ProviderTsapiOutOfServiceEvent()));
      break;
    case ITsapiProvider.TSAPI_SHUTDOWN:
      backlog.addElement(new EventHolder(3, this));
      backlog.addElement(new EventHolder(9999, this, new ProviderTsapiShutdownEvent()));
      break;
    case ITsapiProvider.TSAPI_INITIALIZING:
      backlog.addElement(new EventHolder(2, this));
      backlog.addElement(new EventHolder(9999, this, new ProviderTsapiInitializingEvent()));
      break;
    case ITsapiProvider.TSAPI_IN_SERVICE:
      backlog.addElement(new EventHolder(1, this));
      backlog.addElement(new EventHolder(9999, this, new ProviderTsapiInServiceEvent()));
    }
    if (backlog.size() > 0)
    {
      listener.queueEvents(backlog, true);
    }
  }
  
  /**
   * Each query method builds a fresh caps object over whatever capabilities reference is current
   * when it is called.
   */
  CallCaps newCallQuery()
  {
    return new CallCaps(capabilities);
  }
  
  AddressCaps newAddressQuery()
  {
    return new AddressCaps(capabilities);
  }
  
  TerminalCaps newTerminalQuery()
  {
    return new TerminalCaps(capabilities);
  }
  
  ConnectionCaps newTrunkQuery()
  {
    return new ConnectionCaps(capabilities);
  }
  
  TerminalConnectionCaps newMonitorQuery()
  {
    return new TerminalConnectionCaps(capabilities);
  }
  
  ProviderCaps newSwitchQuery()
  {
    return new ProviderCaps(capabilities);
  }
  
  /**
   * Mirrors getDeviceList but iterates routeDeviceIds, again ending with the "AllRouteAddress"
   * device.
   */
  ObjectList getRouteDevices()
  {
    ObjectList devices = new ObjectList();
    waitForInit();
    String dev = null;
    TsapiDevice device = null;
    for (int i = 0; i < routeDeviceIds.size(); i++)
    {
      dev = (String) routeDeviceIds.elementAt(i);
      device = (dev == null) ?
        null
        : getOrCreateDevice(new ExtendedDeviceID
                            (dev, (short) 0, (short) 0));
      if (device != null)
      {
        devices.addElement(device);
      }
    }
    dev = "AllRouteAddress";
    device = (dev == null) ?
      null
      : getOrCreateDevice(new ExtendedDeviceID
                          (dev, (short) 0, (short) 0));
    if (device != null)
    {
      devices.addElement(device);
    }
    return devices;
  }
  
  /**
   * Maps DeviceTypeInfo value 0 to 1 and value 1 to 2. A zero capability slot 19, a failed query,
   * other private data or any other value gives 0. getSecondaryDevices keeps type 1 and
   * getPrimaryDevices keeps type 2.
   */
  short getDeviceType(String device)
  {
    if (capabilities.getSlot19() == 0)
    {
      return 0;
    }
    EventMessage event = null;
    try
    {
      event = protocolSession.queryDeviceInfo(device, null);
    }
    catch (Exception e)
    {
      return 0;
    }
    Object data = event.privateData;
    if ((data instanceof DeviceTypeInfo))
    {
      if (((DeviceTypeInfo) data).value == 0)
      {
        return 1;
      }
      else if (((DeviceTypeInfo) data).value == 1)
      {
        return 2;
      }
    }
    return 0;
  }
  
  /**
   * Makes one queryDeviceInfo round trip per ID in deviceIds. IDs whose type resolves to 0 appear
   * in neither the primary nor the secondary list.
   */
  ObjectList getPrimaryDevices()
    throws TsapiMethodNotSupportedException
  {
    if (!(definityG3))
    {
      throw new TsapiMethodNotSupportedException
        (4,
         0, 
         "unsupported by driver");
    }
    ObjectList devices = new ObjectList();
    waitForInit();
    String dev = null;
    TsapiDevice device = null;
    for (int i = 0; i < deviceIds.size(); i++)
    {
      if (getDeviceType((String) deviceIds.elementAt(i)) == 2)
      {
        dev = (String) deviceIds.elementAt(i);
        device = (dev == null) ?
          null
          : getOrCreateDevice(new ExtendedDeviceID
                              (dev, (short) 0, (short) 0));
        if (device != null)
        {
          devices.addElement(device);
        }
      }
    }
    return devices;
  }
  
  ObjectList getSecondaryDevices()
    throws TsapiMethodNotSupportedException
  {
    if (!(definityG3))
    {
      throw new TsapiMethodNotSupportedException
        (4,
         0, 
         "unsupported by driver");
    }
    ObjectList devices = new ObjectList();
    waitForInit();
    String dev = null;
    TsapiDevice device = null;
    for (int i = 0; i < deviceIds.size(); i++)
    {
      if (getDeviceType((String) deviceIds.elementAt(i)) == 1)
      {
        dev = (String) deviceIds.elementAt(i);
        device = (dev == null) ?
          null
          : getOrCreateDevice(new ExtendedDeviceID
                              (dev, (short) 0, (short) 0));
        if (device != null)
        {
          devices.addElement(device);
        }
      }
    }
    return devices;
  }
  
  /**
   * A cached or audited handle is refreshed as well, and the refresh result is ignored. A new
   * handle made here is not added to callCache.
   */
  CallHandle getCall(int terminalID)
  {
    CallHandle terminal = getOrCreateCall(terminalID);
    terminal.refresh();
    return terminal;
  }
  
  /**
   * A null ID gives null without any domain check, even when sanctioned.
   */
  TsapiDevice getDeviceObject(String deviceId, boolean sanctioned)
    throws TsapiInvalidArgumentException
  {
    if (deviceId == null)
    {
      return null;
    }
    else
    {
      return getDeviceObject(new ExtendedDeviceID(deviceId,
                                                         (short) 0, 
                                                         (short) 0), 
                                    sanctioned);
    }
  }
  
  /**
   * sanctioned turns on the domain check. "AllRouteAddress" always passes, and any other ID
   * missing from deviceIds raises only while in service with domain checks enabled. A non-zero
   * deviceIDStatus or a null ID returns null before the check.
   */
  TsapiDevice getDeviceObject(ExtendedDeviceID extendedId, boolean sanctioned)
    throws TsapiInvalidArgumentException
  {
    if ((extendedId == null) || (extendedId.deviceIDStatus != 0))
    {
      return null;
    }
    if (extendedId.deviceID == null)
    {
      return null;
    }
    if (sanctioned)
    {
      if (extendedId.deviceID.equals("AllRouteAddress"))
      {
        return getOrCreateDevice(extendedId);
      }
      if ((state == ITsapiProvider.TSAPI_IN_SERVICE) && (domainCheckEnabled == true)
        && (!(deviceIds.contains(extendedId.deviceID))))
      {
        throw new TsapiInvalidArgumentException
          (0,
           0, 
           "not in provider's domain");
      }
    }
    return getOrCreateDevice(extendedId);
  }
  
  /**
   * Passes no event list, so construction of a new connection collects no events.
   */
  TsapiConnectionCore getConnection(ConnectionID connectionId, TsapiDevice device)
  {
    return getOrCreateConnection(connectionId, device, null);
  }
  
  /**
   * The handle is boxed as an Integer key, so a second put with the same handle replaces the
   * earlier object.
   */
  void putPendingObject(int handle, Object object)
  {
    pendingObjects.put(new Integer(handle), object);
  }
  
  void removePendingObject(int handle)
  {
    pendingObjects.remove(new Integer(handle));
  }
  
  void putDeviceByHandle(int handle, TsapiDevice call)
  {
    deviceByHandle.put(new Integer(handle), call);
  }
  
  void removeDeviceByHandle(int handle)
  {
    deviceByHandle.remove(new Integer(handle));
  }
  
  /**
   * getDeviceByKey returns null for a key that was never put or has been removed.
   */
  void putDeviceByKey(int sessionId, TsapiDevice callObject)
  {
    deviceByKey.put(new Integer(sessionId), callObject);
  }
  
  void removeDeviceByKey(int sessionId)
  {
    deviceByKey.remove(new Integer(sessionId));
  }
  
  TsapiDevice getDeviceByKey(int sessionId)
  {
    return (TsapiDevice) deviceByKey.get(new Integer(sessionId));
  }
  
  /**
   * Keyed by the call's handle field, so a later call with the same handle replaces the earlier
   * one.
   */
  void putUnknownCall(CallHandle call)
  {
    unknownCalls.put(new Integer(call.handle), call);
  }
  
  void removeUnknownCall(int handle)
  {
    unknownCalls.remove(new Integer(handle));
  }
  
  void removeAuditedAgent(AgentKey key)
  {
    auditThread.removeAgent(key);
  }
  
  void removeAuditedCall(int handle)
  {
    auditThread.removeCall(handle);
  }
  
  void removeAuditedConnection(ConnectionID connectionId)
  {
    auditThread.removeConnection(connectionId);
  }
  
  /**
   * Each cached call that is not done is refreshed. If the refresh returns false, the call is set
   * to state 34 with no event list, so no events are collected for that change.
   */
  void shutdownTerminals()
  {
    Enumeration e = callCache.elements();
    while (e.hasMoreElements())
    {
      CallHandle next = null;
      try
      {
        next = (CallHandle) e.nextElement();
      }
      catch (NoSuchElementException nsee)
      {
        continue;
      }
      if (!(next.isDone()) && !(next.refresh()))
      {
        next.setState(34, null);
      }
    }
  }
  
  /**
   * Returns the handle previously stored under the same callID, or null if there was none.
   */
  CallHandle putCall(CallHandle call)
  {
    return (CallHandle) callCache.put(new Integer(call.callID), call);
  }
  
  void auditCall(CallHandle call)
  {
    auditThread.addCall(call);
  }
  
  void removeCall(int terminalID)
  {
    callCache.remove(new Integer(terminalID));
  }
  
  /**
   * A connection whose ID is null is not stored, and null is returned as if nothing had been
   * replaced.
   */
  TsapiConnectionCore putConnection(TsapiConnectionCore call)
  {
    TsapiConnectionCore previous = null;
    ConnectionID connId = call.getConnectionID();
    if (connId != null)
    {
      previous = (TsapiConnectionCore) connectionCache.put(connId, call);
    }
    return previous;
  }
  
  void auditConnection(TsapiConnectionCore connection)
  {
    auditThread.addConnection(connection);
  }
  
  void removeConnection(ConnectionID connId)
  {
    if (connId != null)
    {
      connectionCache.remove(connId);
    }
  }
  
  /**
   * updateObject runs first so deviceIDs is current. Only the last ID is added, so a device that
   * gains a second ID through addDeviceID is registered under the new one while its earlier entry
   * remains.
   */
  void registerDevice(TsapiDevice device)
  {
    device.updateObject();
    String name = ((ExtendedDeviceID) device.deviceIDs.lastElement()).deviceID;
    if (name != null)
    {
      deviceCache.put(name, device);
    }
  }
  
  /**
   * Removes every ID the device holds, undoing all the registerDevice calls made for it.
   */
  void unregisterDevice(TsapiDevice device)
  {
    device.updateObject();
    Vector ids = device.deviceIDs;
    for (int i = 0; i < ids.size(); i++)
    {
      String name = ((ExtendedDeviceID) ids.elementAt(i)).deviceID;
      deviceCache.remove(name);
    }
  }
  
  void putTrunk(String addrId, TsapiTrunk address)
  {
    if (addrId != null)
    {
      trunkCache.put(addrId, address);
    }
  }
  
  /**
   * A Hashtable holds at most one value per key, so the second remove returns null and ends the
   * loop.
   */
  void removeTrunk(String addrId)
  {
    while (trunkCache.remove(addrId) != null)
    {
      ;
    }
  }
  
  /**
   * An agent whose config is null is not stored.
   */
  void putAgent(TsapiAgent callMonitor)
  {
    AgentKey key = callMonitor.config;
    if (key != null)
    {
      agents.put(key, callMonitor);
    }
  }
  
  void auditAgent(TsapiAgent callMonitor)
  {
    auditThread.addAgent(callMonitor);
  }
  
  void removeAgent(AgentKey key)
  {
    if (key != null)
    {
      agents.remove(key);
    }
  }
  
  TsapiAgent getAgent(AgentKey key)
  {
    return (TsapiAgent) agents.get(key);
  }
  
  /**
   * The agent is looked up and inserted under the agents lock. Only the thread that created
   * it runs initialize; every other caller waits in awaitConstruction. An agent found in the
   * dispatcher is not put back into agents.
   */
  TsapiAgent getOrCreateAgent(AgentKey key, String switchName, String acdNum)
  {
    TsapiAgent callMonitor = null;
    boolean latch = false;
    boolean found = false;
    synchronized (agents)
    {
      callMonitor = (TsapiAgent) agents.get(key);
      if (callMonitor == null)
      {
        callMonitor = auditThread.getAgent(key);
        if (callMonitor == null)
        {
          latch = true;
          callMonitor = new TsapiAgent(this, key, acdNum);
          putAgent(callMonitor);
        }
        else
        {
          found = true;
        }
      }
    }
    if (latch)
    {
      // initialize runs outside the agents lock, so a slow setup does not block lookups of other
      // agents. Concurrent callers for the same key find the new agent in agents and wait in
      // awaitConstruction.
      callMonitor.initialize();
    }
    else
    {
      callMonitor.awaitConstruction();
      if (callMonitor.acdDevice == null)
      {
        // A device is added only when the agent came from agents, has no ACD device yet, and
        // the key carries an extension.
        if (key.extension != null)
        {
          if (found == false)
          {
            callMonitor.addDevice(key.extension);
          }
        }
      }
    }
    return callMonitor;
  }
  
  /**
   * terminalID 0 bypasses both lookups and always builds a new CallHandle. This method never
   * stores the new handle in callCache.
   */
  CallHandle getOrCreateCall(int terminalID)
  {
    synchronized (callCache)
    {
      CallHandle call = null;
      if (terminalID != 0)
      {
        call = (CallHandle)
          callCache.get(new Integer(terminalID));
        if (call != null)
        {
          return call;
        }
        // A handle still tracked by the audit thread is returned instead of a duplicate being
        // built.
        call = auditThread.getCall(terminalID);
        if (call != null)
        {
          return call;
        }
      }
      call = new CallHandle(this, terminalID);
      return call;
    }
  }
  
  /**
   * A null connectionId always yields a new connection that is never cached. On G3 a terminal
   * connection is replaced by its delegate (its connection) in the result.
   */
  TsapiConnectionCore getOrCreateConnection(ConnectionID connectionId, TsapiDevice device, ObjectVector events)
  {
    TsapiConnectionCore connection = null;
    boolean latch = false;
    synchronized (connectionCache)
    {
      if (connectionId != null)
      {
        connection = (TsapiConnectionCore) connectionCache.get(connectionId);
      }
      if (connection == null)
      {
        if (connectionId != null)
        {
          connection = auditThread.getConnection(connectionId);
        }
        if (connection == null)
        {
          // latch marks the one thread that created the connection. Only that thread calls
          // finishConstruction, and it does so outside the lock.
          latch = true;
          connection = new TsapiConnectionCore(this, connectionId, device, false);
          if (connectionId != null)
          {
            putConnection(connection);
          }
        }
      }
    }
    if (latch)
    {
      connection.finishConstruction(null, events);
    }
    else
    {
      connection.waitForConstruction();
    }
    // Reads the flag through the connection's own provider reference rather than this provider's
    // field.
    if (connection.provider.definityG3)
    {
      if (connection.isTerminalConnection)
      {
        return connection.delegate;
      }
    }
    return connection;
  }
  
  /**
   * Unlike getOrCreateConnection, this passes true to the constructor and hands protoTsapiDevice
   * to finishConstruction. connectionId must not be null, because Hashtable.get and put reject a
   * null key.
   */
  TsapiConnectionCore getOrCreateConnectionEx(ConnectionID connectionId, TsapiDevice device, ObjectVector events, TsapiDevice protoTsapiDevice)
  {
    TsapiConnectionCore connection = null;
    boolean latch = false;
    boolean found = false;
    synchronized (connectionCache)
    {
      connection = (TsapiConnectionCore)
        connectionCache.get(connectionId);
      if (connection == null)
      {
        connection = auditThread.getConnection(connectionId);
        if (connection == null)
        {
          latch = true;
          connection = new TsapiConnectionCore(this, connectionId, device, true);
          putConnection(connection);
        }
        else
        {
          found = true;
        }
      }
    }
    if (latch)
    {
      connection.finishConstruction(protoTsapiDevice, events);
    }
    else
    {
      connection.waitForConstruction();
    }
    // The device is refreshed so that isTerminal reflects current data before it decides the
    // branch below.
    device.updateObject();
    if ((device.isTerminal) && (connection.isTerminalConnection == false))
    {
      // With a terminal device and a non-terminal connection on G3, an instance not taken from the
      // dispatcher is dropped from the cache. The lookup then runs again with the same arguments,
      // so the returned object may differ from the one built above.
      if (definityG3)
      {
        if (found == false)
        {
          if (connectionId != null)
          {
            connectionCache.remove(connectionId);
          }
          connection = getOrCreateConnectionEx(connectionId, device, events, protoTsapiDevice);
        }
      }
      else
      {
        // On a non-G3 provider the existing connection is marked as a terminal connection in place
        // instead of being rebuilt.
        if (connection.provider.definityG3 == false)
        {
          connection.isTerminalConnection = true;
        }
      }
    }
    return connection;
  }
  
  /**
   * A null ID gives null; any other ID is wrapped with a zero status so the lookup below accepts
   * it.
   */
  TsapiDevice getOrCreateDevice(String deviceId)
  {
    TsapiDevice device = (deviceId == null) ?
      null
      : getOrCreateDevice(new ExtendedDeviceID
                          (deviceId, (short) 0, (short) 0));
    return device;
  }
  
  /**
   * registerDevice runs under the deviceCache lock, so the new device can be found before
   * construction finishes. Only the inserting thread calls finishConstruction, and every other
   * caller blocks in waitForConstruction.
   */
  TsapiDevice getOrCreateDevice(ExtendedDeviceID extendedId)
  {
    if ((extendedId == null) || (extendedId.deviceIDStatus != 0))
    {
      return null;
    }
    if (extendedId.deviceID == null)
    {
      return null;
    }
    TsapiDevice device = null;
    boolean latch = false;
    synchronized (deviceCache)
    {
      device = (TsapiDevice)
        deviceCache.get(extendedId.deviceID);
      if (device == null)
      {
        latch = true;
        device = new TsapiDevice(this, extendedId);
        registerDevice(device);
      }
    }
    if (latch)
    {
      device.finishConstruction();
    }
    else
    {
      device.waitForConstruction();
    }
    return device;
  }
  
  /**
   * On a cache miss with a known connection, that connection's device takes on the new ID and is
   * registered under it, so two IDs map to one device. That path leaves latch false, so it waits
   * for construction rather than finishing it.
   */
  TsapiDevice getOrCreateDevice(ExtendedDeviceID extendedId, ConnectionID connectionId)
  {
    if ((extendedId == null) || (extendedId.deviceIDStatus != 0))
    {
      return null;
    }
    if (extendedId.deviceID == null)
    {
      return null;
    }
    TsapiDevice device = null;
    boolean latch = false;
    synchronized (deviceCache)
    {
      device = (TsapiDevice)
        deviceCache.get(extendedId.deviceID);
      if (device == null)
      {
        if (connectionId != null)
        {
          TsapiConnectionCore connection =
            (TsapiConnectionCore) connectionCache.get(connectionId);
          if (connection == null)
          {
            connection = auditThread.getConnection(connectionId);
          }
          if (connection != null)
          {
            device = connection.device;
            device.addDeviceID(extendedId);
            registerDevice(device);
          }
        }
        if (device == null)
        {
          latch = true;
          device = new TsapiDevice(this, extendedId);
          registerDevice(device);
        }
      }
    }
    if (latch)
    {
      device.finishConstruction();
    }
    else
    {
      device.waitForConstruction();
    }
    return device;
  }
  
  /**
   * Always asks for device type 1.
   */
  TsapiTrunk getTrunk(String addrId)
  {
    return getOrCreateTrunk(addrId, 1);
  }
  
  /**
   * On a miss, a new entry is returned without being added to trunkCache, so repeated misses
   * build separate objects.
   */
  TsapiTrunk getOrCreateTrunk(String addrId, int devType)
  {
    if (addrId == null)
    {
      return null;
    }
    synchronized (trunkCache)
    {
      TsapiTrunk address = null;
      address = (TsapiTrunk)
        trunkCache.get(addrId);
      if (address == null)
      {
        return new TsapiTrunk(this, addrId, devType);
      }
      return address;
    }
  }
  
  /**
   * Only the compare-and-set of state and the oldFlags read run under the lock, so two callers
   * asking for the same state cannot both emit events. oldFlags is taken before the change. For
   * example, going from 0 to 1 keeps flags at 17, so only the ProviderTsapiInitializingEvent holder
   * is added and no type-2 holder.
   */
  void setState(int newState, ObjectVector eventList)
  {
    int oldFlags;
    synchronized (this)
    {
      if (state == newState)
      {
        return;
      }
      oldFlags = getStateFlags();
      state = newState;
    }
    // With a null eventList the state still changes and no holders are built; only the shutdown
    // branch does work beyond building holders.
    switch (newState)
    {
    case ITsapiProvider.TSAPI_INITIALIZING:
      if (eventList != null)
      {
        if (oldFlags != Provider.OUT_OF_SERVICE)
        {
          eventList.addElement(new EventHolder(2, this));
        }
        eventList.addElement(new EventHolder(9999, this, new ProviderTsapiInitializingEvent()));
      }
      break;
    case ITsapiProvider.TSAPI_IN_SERVICE:
      if (eventList != null)
      {
        if (oldFlags != Provider.IN_SERVICE)
        {
          eventList.addElement(new EventHolder(1, this));
        }
        eventList.addElement(new EventHolder(9999, this, new ProviderTsapiInServiceEvent()));
      }
      break;
    case ITsapiProvider.TSAPI_OUT_OF_SERVICE:
      if (eventList != null)
      {
        if (oldFlags != Provider.OUT_OF_SERVICE)
        {
          eventList.addElement(new EventHolder(2, this));
        }
        eventList.addElement(new EventHolder(9999, this, new ProviderTsapiOutOfServiceEvent()));
      }
      break;
    case ITsapiProvider.TSAPI_SHUTDOWN:
      if (eventList != null)
      {
        if (oldFlags != Provider.SHUTDOWN)
        {
          eventList.addElement(new EventHolder(3, this));
        }
        eventList.addElement(new EventHolder(9999, this, new ProviderTsapiShutdownEvent()));
      }
      // Pending objects are notified before the session is shut down and before the tables they
      // came from are cleared.
      Enumeration e = pendingObjects.elements();
      Object pending = null;
      while (e.hasMoreElements())
      {
        pending = null;
        try
        {
          pending = e.nextElement();
        }
        catch (NoSuchElementException nsee)
        {
          continue;
        }
        if ((pending instanceof TsapiDevice))
        {
          ((TsapiDevice) pending).deliverPrivateData(100,
                                                     null,
                                                     0);
        }
        else if ((pending instanceof CallHandle))
        {
          ((CallHandle) pending).deliverPrivateData(100,
                                                     null,
                                                     0);
        }
      }
      protocolSession.shutdown();
      deviceCache.clear();
      trunkCache.clear();
      agents.clear();
      connectionCache.clear();
      callCache.clear();
      unknownCalls.clear();
      pendingObjects.clear();
      deviceByHandle.clear();
      deviceByKey.clear();
      secondaryListeners.removeAllElements();
      callbackObjects.removeAllElements();
      routeListeners.removeAllElements();
      callObserverListeners.removeAllElements();
      terminalListeners.removeAllElements();
      // Clearing running comes last, after every table and listener list has been emptied.
      auditThread.running = false;
    }
  }
  
  /**
   * When the provider is not in service or domain checks are off, every ID passes, null included.
   * In service with checks on, a null ID fails.
   */
  boolean isDeviceInDomain(String deviceId)
  {
    if ((state == ITsapiProvider.TSAPI_IN_SERVICE) && (domainCheckEnabled == true))
    {
      if (deviceId == null)
      {
        return false;
      }
      return(deviceIds.contains(deviceId));
    }
    else
    {
      return true;
    }
  }
  
  boolean isRestricted()
  {
    return restricted;
  }
  
  /**
   * Pages through three list kinds, op codes 1 to 3, each starting from firstHandle and following
   * response.flags until endHandle. A failed request ends only the current kind. A response whose
   * majorVersion equals lastId turns off domain checking and stops all loading, keeping the IDs
   * gathered so far.
   */
  void loadDeviceList()
  {
    EventMessage event = null;
    short[] opCodes = { 1, 2, 3 };
    int iter = firstHandle;
    for (int op = 0; op < opCodes.length; op++)
    {
      iter = ProviderImpl.firstHandle;
      while (true)
      {
        event = null;
        try
        {
          event = protocolSession.getDeviceList(iter, opCodes[op]);
        }
        catch (Exception e)
        {
          break;
        }
        StringListResponse response = (StringListResponse) event.data;
        if (response.majorVersion == StringListResponse.lastId)
        {
          domainCheckEnabled = false;
          return;
        }
        for (int i = 0; i < response.values.length; i++)
        {
          String id = response.values[i];
          if (!(deviceIds.contains(id)))
          {
            deviceIds.addElement(id);
          }
        }
        iter = response.flags;
        if (iter == endHandle)
        {
          break;
        }
      }
    }
  }
  
  /**
   * Single-kind version of loadDeviceList using op code 6. It has no lastId check, and a failed
   * request simply ends the paging.
   */
  void loadRouteDevices()
  {
    EventMessage event = null;
    int iter = firstHandle;
    while (true)
    {
      event = null;
      short opCode = 6;
      try
      {
        event = protocolSession.getDeviceList(iter, opCode);
      }
      catch (Exception e)
      {
        break;
      }
      StringListResponse response = (StringListResponse) event.data;
      for (int i = 0; i < response.values.length; i++)
      {
        String id = response.values[i];
        if (!(routeDeviceIds.contains(id)))
        {
          routeDeviceIds.addElement(id);
        }
      }
      iter = response.flags;
      if (iter == endHandle)
      {
        break;
      }
    }
  }
  
  void setRestricted(boolean restricted)
  {
    this.restricted = restricted;
  }
  
  void setCapabilities(ApiCapabilities capabilities)
  {
    this.capabilities = capabilities;
  }
  
  ApiCapabilities getCapabilities()
  {
    return capabilities;
  }
  
  void setDomainCheckEnabled(boolean enabled)
  {
    domainCheckEnabled = enabled;
  }
  
  /**
   * Example: with lastSlot 97 and slots 97 to 99 in use, the first pass fails and the second finds
   * the lowest free slot from 0. Because the first pass starts at lastSlot itself, a just-released
   * last slot is reused first. Returns -1 when all 100 are in use.
   */
  synchronized int allocateSlot()
  {
    // search from the last allocated slot, then wrap around to the start
    int[] iters = { lastSlot, 0 };
    int iter = 0;
    while (iter < iters.length)
    {
      for (int i = iters[iter]; i < 100; i++)
      {
        if (slotFlags[i] == slotFree)
        {
          lastSlot = i;
          slotFlags[i] = slotInUse;
          return lastSlot;
        }
      }
      iter++;
    }
    return -1;
  }
  
  /**
   * index must be between 0 and 99, or the array access throws.
   */
  synchronized void releaseSlot(int index)
  {
    slotFlags[index] = slotFree;
  }
  
  /**
   * On G3, markReady is called before the query. A null reply or any exception calls resetSlots;
   * otherwise readValue01 to readValue79 are copied one to one into slots 1 to 79. Slots 19 and 66
   * later gate getDeviceType and queryDeviceVector.
   */
  ApiCapabilities loadCapabilities()
  {
    ApiCapabilities sorted = new ApiCapabilities();
    if (definityG3)
    {
      sorted.markReady();
    }
    try
    {
      EventMessage event = protocolSession.getApiCaps();
      CapabilityMessage capabilities = (CapabilityMessage) event.data;
      if (capabilities == null)
      {
        sorted.resetSlots();
      }
      else
      {
        sorted.setSlot1(capabilities.readValue01);
        sorted.setSlot2(capabilities.readValue02);
        sorted.setSlot3(capabilities.readValue03);
        sorted.setSlot4(capabilities.readValue04);
        sorted.setSlot5(capabilities.readValue05);
        sorted.setSlot6(capabilities.readValue06);
        sorted.setSlot7(capabilities.readValue07);
        sorted.setSlot8(capabilities.readValue08);
        sorted.setSlot9(capabilities.readValue09);
        sorted.setSlot10(capabilities.readValue10);
        sorted.setSlot11(capabilities.readValue11);
        sorted.setSlot12(capabilities.readValue12);
        sorted.setSlot13(capabilities.readValue13);
        sorted.setSlot14(capabilities.readValue14);
        sorted.setSlot15(capabilities.readValue15);
        sorted.setSlot16(capabilities.readValue16);
        sorted.setSlot17(capabilities.readValue17);
        sorted.setSlot18(capabilities.readValue18);
        sorted.setSlot19(capabilities.readValue19);
        sorted.setSlot20(capabilities.readValue20);
        sorted.setSlot21(capabilities.readValue21);
        sorted.setSlot22(capabilities.readValue22);
        sorted.setSlot23(capabilities.readValue23);
        sorted.setSlot24(capabilities.readValue24);
        sorted.setSlot25(capabilities.readValue25);
        sorted.setSlot26(capabilities.readValue26);
        sorted.setSlot27(capabilities.readValue27);
        sorted.setSlot28(capabilities.readValue28);
        sorted.setSlot29(capabilities.readValue29);
        sorted.setSlot30(capabilities.readValue30);
        sorted.setSlot31(capabilities.readValue31);
        sorted.setSlot32(capabilities.readValue32);
        sorted.setSlot33(capabilities.readValue33);
        sorted.setSlot34(capabilities.readValue34);
        sorted.setSlot35(capabilities.readValue35);
        sorted.setSlot36(capabilities.readValue36);
        sorted.setSlot37(capabilities.readValue37);
        sorted.setSlot38(capabilities.readValue38);
        sorted.setSlot39(capabilities.readValue39);
        sorted.setSlot40(capabilities.readValue40);
        sorted.setSlot41(capabilities.readValue41);
        sorted.setSlot42(capabilities.readValue42);
        sorted.setSlot43(capabilities.readValue43);
        sorted.setSlot44(capabilities.readValue44);
        sorted.setSlot45(capabilities.readValue45);
        sorted.setSlot46(capabilities.readValue46);
        sorted.setSlot47(capabilities.readValue47);
        sorted.setSlot48(capabilities.readValue48);
        sorted.setSlot49(capabilities.readValue49);
        sorted.setSlot50(capabilities.readValue50);
        sorted.setSlot51(capabilities.readValue51);
        sorted.setSlot52(capabilities.readValue52);
        sorted.setSlot53(capabilities.readValue53);
        sorted.setSlot54(capabilities.readValue54);
        sorted.setSlot55(capabilities.readValue55);
        sorted.setSlot56(capabilities.readValue56);
        sorted.setSlot57(capabilities.readValue57);
        sorted.setSlot58(capabilities.readValue58);
        sorted.setSlot59(capabilities.readValue59);
        sorted.setSlot60(capabilities.readValue60);
        sorted.setSlot61(capabilities.readValue61);
        sorted.setSlot62(capabilities.readValue62);
        sorted.setSlot63(capabilities.readValue63);
        sorted.setSlot64(capabilities.readValue64);
        sorted.setSlot65(capabilities.readValue65);
        sorted.setSlot66(capabilities.readValue66);
        sorted.setSlot67(capabilities.readValue67);
        sorted.setSlot68(capabilities.readValue68);
        sorted.setSlot69(capabilities.readValue69);
        sorted.setSlot70(capabilities.readValue70);
        sorted.setSlot71(capabilities.readValue71);
        sorted.setSlot72(capabilities.readValue72);
        sorted.setSlot73(capabilities.readValue73);
        sorted.setSlot74(capabilities.readValue74);
        sorted.setSlot75(capabilities.readValue75);
        sorted.setSlot76(capabilities.readValue76);
        sorted.setSlot77(capabilities.readValue77);
        sorted.setSlot78(capabilities.readValue78);
        sorted.setSlot79(capabilities.readValue79);
      }
    }
    catch (Exception e)
    {
      sorted.resetSlots();
    }
    return sorted;
  }
  
  /**
   * A failed query counts as not restricted; otherwise the reply's flag is returned.
   */
  boolean loadRestrictedFlag()
  {
    EventMessage event = null;
    try
    {
      event = protocolSession.queryCallMonitor();
    }
    catch (Exception e)
    {
      return false;
    }
    ResultMessage2 result = (ResultMessage2) event.data;
    return result.flag;
  }
  
  /**
   * A duplicate registration is ignored. A new listener has incrementPending called on it and is
   * then sent the current state through sendInitRequests.
   */
  void addProviderListener(ProviderEventDispatcher listener)
    throws TsapiResourceUnavailableException
  {
    if (providerListeners.contains(listener))
    {
      return;
    }
    providerListeners.addElement(listener);
    listener.incrementPending();
    sendInitRequests(listener);
  }
  
  Vector getProviderListeners()
  {
    return (Vector) providerListeners.clone();
  }
  
  /**
   * Iterates a snapshot, and finishEvent runs only for listeners this call actually removed, so a
   * listener taken out concurrently by removeProviderListener is not finished twice.
   */
  void notifyProviderListeners(int errorId, Object delegate)
  {
    Vector listeners = (Vector) providerListeners.clone();
    for (int i = 0; i < listeners.size(); i++)
    {
      ProviderEventDispatcher listener = (ProviderEventDispatcher) listeners.elementAt(i);
      boolean removed = providerListeners.removeElement(listener);
      if (removed)
      {
        listener.finishEvent(errorId, delegate);
      }
    }
  }
  
  /**
   * Finishes with the same arguments, 100 and null, that shutdown passes to
   * notifyProviderListeners.
   */
  void removeProviderListener(ProviderEventDispatcher listener)
  {
    boolean removed = providerListeners.removeElement(listener);
    if (removed)
    {
      listener.finishEvent(100, null);
    }
  }
  
  void removeProviderListener(ProviderEventDispatcher listener, int errorId, Object delegate)
  {
    boolean removed = providerListeners.removeElement(listener);
    if (removed)
    {
      listener.finishEvent(errorId, delegate);
    }
  }
  
  /**
   * The getters return clones, so a caller iterating the result is not affected by later adds or
   * removes. Each add method ignores a listener already present.
   */
  Vector getSecondaryListeners()
  {
    return (Vector) secondaryListeners.clone();
  }
  
  void addSecondaryListener(ProviderEventDispatcher listener)
  {
    if (secondaryListeners.contains(listener))
    {
      return;
    }
    secondaryListeners.addElement(listener);
  }
  
  void removeSecondaryListener(ProviderEventDispatcher listener)
  {
    secondaryListeners.removeElement(listener);
  }
  
  Vector getCallbackObjects()
  {
    return (Vector) callbackObjects.clone();
  }
  
  void addCallbackObject(AddressEventDispatcher object)
  {
    if (callbackObjects.contains(object))
    {
      return;
    }
    callbackObjects.addElement(object);
  }
  
  void removeCallbackObject(AddressEventDispatcher object)
  {
    callbackObjects.removeElement(object);
  }
  
  Vector getRouteListeners()
  {
    return (Vector) routeListeners.clone();
  }
  
  void addRouteListener(RouteEventDispatcher listener)
  {
    if (routeListeners.contains(listener))
    {
      return;
    }
    routeListeners.addElement(listener);
  }
  
  void removeRouteListener(RouteEventDispatcher listener)
  {
    routeListeners.removeElement(listener);
  }
  
  Vector getTerminalListeners()
  {
    return (Vector) terminalListeners.clone();
  }
  
  void addTerminalListener(TerminalEventDispatcher listener)
  {
    if (terminalListeners.contains(listener))
    {
      return;
    }
    terminalListeners.addElement(listener);
  }
  
  void removeTerminalListener(TerminalEventDispatcher listener)
  {
    terminalListeners.removeElement(listener);
  }
  
  Vector getCallObserverListeners()
  {
    return (Vector) callObserverListeners.clone();
  }
  
  void addCallObserverListener(CallObserverDispatcher listener)
  {
    if (callObserverListeners.contains(listener))
    {
      return;
    }
    callObserverListeners.addElement(listener);
  }
  
  void removeCallObserverListener(CallObserverDispatcher listener)
  {
    callObserverListeners.removeElement(listener);
  }
  
  /**
   * Runs once at class load. initTimeoutMs becomes 6 × 30000 = 180000 ms, and stateDefault copies
   * stateSeven, which is 7.
   */
  static
  {
    shortTimeoutMs = (30 * 1000);
    initTimeoutMs = (6 * shortTimeoutMs);
    stateOne = 1;
    stateTwo = 2;
    stateThree = 3;
    stateFour = 4;
    stateFive = 5;
    stateSix = 6;
    stateSeven = 7;
    stateDefault = stateSeven;
  }
}
