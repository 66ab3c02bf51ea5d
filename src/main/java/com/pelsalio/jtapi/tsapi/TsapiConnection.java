/*
 * Manages one client link to a telephony server. It finds the server through name-server queries,
 * opens a socket, runs a key exchange and an open-stream handshake, then sends numbered requests
 * and decodes the length-prefixed binary frames that come back. A static initializer builds the
 * list of name servers from a properties stream supplied by the platform bridge, and lookupServer
 * and getServerNames query that list. Once the constructor succeeds, inService is set and every
 * request passes through sendRequestInternal, which registers a PendingReply under a fresh invoke
 * id, writes the frame and, when asked, waits for the reply. shutdown sends a close-stream request
 * and stops the helper threads.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Vector;

/**
 * Class to represent the connection to a particular TSAPI link.
 */
final class TsapiConnection
{
    /**
     * Chosen once by initPlatformBridge in the static initializer. It supplies the configuration
     * stream, the local host name and the sockets used by openSocket.
     */
    static PlatformBridge platformBridge;
    /**
     * Socket to the telephony server, opened in the main constructor. shutdown closes it.
     */
    Socket socket;
    /**
     * Wraps the socket's input stream. readMessage reads whole frames from it, both during the
     * handshake and through readReply.
     */
    StreamReader reader;
    /**
     * The socket's output stream. writeMessage locks on this object, so concurrent senders each
     * write a complete frame.
     */
    OutputStream outputStream;
    /**
     * Provider passed to the frame decoders, to PendingReply and to the EventQueue.
     */
    ProviderImpl provider;
    EventReaderThread connectionWatcher;
    EventDistributor eventThread;
    /**
     * Maps an invoke id, boxed as an Integer, to the PendingReply waiting for it. Entries are
     * added only by createPendingRequest; getPendingRequest looks them up.
     */
    Hashtable pendingRequests;
    /**
     * Vendor name from the private data of the open-stream reply. sendRequestInternal copies it
     * into the private data of each request.
     */
    String vendor;
    /**
     * Raw private bytes returned with the open-stream reply, kept for getVendorData.
     */
    byte[] vendorData;
    /**
     * First value of the LoginMessage reply. routeSelect and routeEnd compare it with "1"; it is
     * null until the handshake finishes.
     */
    String protocolVersion;
    /**
     * Becomes true only as the last step of a successful main constructor and false in shutdown.
     * sendRequestInternal rejects every request while it is false.
     */
    boolean inService;
    /**
     * Static list of NamedIntPair name-server host and port entries, filled by the static
     * initializer and read by queryNameServers.
     */
    static Vector serverList;
    static PrintStream debugStream;
    /**
     * Event queue created after the handshake and handed to the EventDistributor.
     */
    EventQueue eventDispatcher;
    static final int DEFAULT_VERSION = 1;
    /**
     * Next invoke id to hand out. It starts at 1 and is advanced under the pendingRequests lock,
     * so the first request gets id 1, the next 2, and so on.
     */
    int nextInvokeId;

    static
    {
        // Debug output goes to standard output through a 4096-byte buffer with no automatic flush,
        // so text appears only when the buffer fills or is flushed.
        TsapiConnection.debugStream = new PrintStream(new BufferedOutputStream(System.out, 4096), false);
        // The list is created before initPlatformBridge and the configuration load, so the catch
        // branches below always have a list to add to.
        TsapiConnection.serverList = new Vector();
        initPlatformBridge();
        try
        {
            final Properties properties = new Properties();
            // The bridge decides where the configuration comes from. If it fails, the catch branch
            // falls back to the local host.
            final InputStream stream = TsapiConnection.platformBridge.openStream();
            properties.load(stream);
            // closed before the values are parsed, so a bad value cannot leave it open
            stream.close();
            // Each key other than debugLevel is taken as a name-server host name, and its value as
            // that server's port.
            final Enumeration enumeration = properties.propertyNames();
            while (enumeration.hasMoreElements())
            {
                final String name = (String) enumeration.nextElement();
                // The key is matched case-insensitively, so "DEBUGLEVEL" also sets the default
                // level. A value that is not an integer throws and sends control to the fallback
                // branch.
                if ("debugLevel".equalsIgnoreCase(name))
                {
                    // The fallback argument only applies if the key is absent. The key comes from
                    // propertyNames, so the stored value is what gets parsed.
                    final String debugLevelValue = properties.getProperty(name, Integer.toString(ProviderImpl.stateDefault));
                    ProviderImpl.stateDefault = Integer.parseInt(debugLevelValue);
                } else
                {
                    final NamedIntPair connection = new NamedIntPair();
                    try
                    {
                        connection.name = name;
                    } catch (NoSuchElementException ex) { continue; }
                    // Host "pbxhost" with value "451" becomes a server entry at port 451. A
                    // non-numeric port throws, and the whole loop stops there.
                    final String portValue = properties.getProperty(name, "450");
                    connection.value = Integer.parseInt(portValue);
                    TsapiConnection.serverList.addElement(connection);
                }
            }
        } catch (final Exception ex2)
        {
            try
            {
                final NamedIntPair connection2 = new NamedIntPair();
                // The first fallback asks the platform bridge for the local host name.
                connection2.name = TsapiConnection.platformBridge.localHostName();
                connection2.value = 450;
                TsapiConnection.serverList.addElement(connection2);
            } catch (final Exception ex3)
            {
                // The second fallback uses the JVM's own local host lookup. If that also fails,
                // serverList stays as it is, possibly empty, and later lookups find no server.
                try
                {
                    final NamedIntPair connection3 = new NamedIntPair();
                    connection3.name = InetAddress.getLocalHost().getHostName();
                    connection3.value = 450;
                    TsapiConnection.serverList.addElement(connection3);
                } catch (final Exception ex)
                {
                }
            }
        }
    }

    /**
     * Leaves the socket, streams and threads null and inService false, so sendRequestInternal
     * refuses every request on such an instance.
     */
    TsapiConnection()
    {
        nextInvokeId = 1;
    }
    /**
     * Turns the bridge's socket errors into TsapiPlatformException. An unknown host gets a "not
     * found" message; any other IOException is reported as a timeout.
     */
    static Socket openSocket(final String hostname, final int port)
    {
        try
        {
            return TsapiConnection.platformBridge.openSocket(hostname, port);
        } catch (UnknownHostException ex)
        {
            throw new TsapiPlatformException(4, 0, "host <" + hostname + "> not found");
        } catch (IOException ex2)
        {
            throw new TsapiPlatformException(4, 0, "connection to host <" + hostname + "> timed out");
        }
    }
    /**
     * Performs the full login: resolve the server by name, exchange keys, open the stream, then
     * start the event threads. Any failure throws TsapiPlatformException, and inService stays
     * false.
     */
    TsapiConnection(final String server, final String login, final String passwd, final Vector parmList, final ProviderImpl provider)
    {
        nextInvokeId = 1;
        this.provider = provider;
        // The table exists before any frame is sent, because the handshake frames and all later
        // requests rely on it.
        pendingRequests = new Hashtable(20);
        try
        {
            // Asks every configured name server for its server list. The first entry whose name
            // matches the server argument, ignoring case, supplies the address and port.
            final NamedIntPair connection = lookupServer(server);
            socket = openSocket(connection.name, connection.value);
            reader = new StreamReader(socket.getInputStream());
            outputStream = socket.getOutputStream();
            // The login name goes into the key request. The password never goes on the wire; it is
            // only used below to derive the key from the reply.
            final AcsKeyRequest request = new AcsKeyRequest(login);
            final byte[] keydata =
            { -128, 1, 1, 1, 3, 1, 1 };
            final TsapiPrivate priv = new TsapiPrivate("NT_TCP", keydata, 0);
            writeMessage(outputStream, request, priv, this.provider);
            // Each handshake read is guarded by its own 10000 ms (10 second) watchdog on the
            // socket. An IOException from readMessage is then reported as a timeout.
            final SocketWatchdog breaker = new SocketWatchdog(socket, 10000L);
            breaker.start();
            EventMessage reply;
            try
            {
                reply = readMessage(reader, this.provider);
                // The watchdog is cancelled only after a successful read, so it cannot act on the
                // socket once the reply has arrived.
                breaker.cancel();
            } catch (final IOException intex)
            {
                throw new TsapiPlatformException(4, 0, "key request to <" + connection.name + "> timed out");
            }
            byte[] key = null;
            // The server may answer in any of three forms, each carrying the inputs for KeyCrypto.
            // Any other decoded type, or null from decodeBody, ends the login with "unexpected
            // reply".
            if (reply.data instanceof KeyReplyOne)
            {
                final KeyReplyOne keyreply = (KeyReplyOne) reply.data;
                key = KeyCrypto.deriveKeyFromPair(passwd, keyreply.first, keyreply.second);
            } else if (reply.data instanceof PayloadPacket)
            {
                final PayloadPacket keyreply2 = (PayloadPacket) reply.data;
                key = KeyCrypto.deriveKeyFromPair(passwd, keyreply2.count, keyreply2.data);
            } else
            {
                if (!(reply.data instanceof ByteDataMessage))
                {
                    throw new TsapiPlatformException(4, 0, "unexpected reply on key request to <" + connection.name + ">");
                }
                key = KeyCrypto.deriveKey(passwd, ((ByteDataMessage) reply.data).data);
            }
            // The derived key, not the password, goes into the open-stream request together with
            // the server name and the login.
            final AcsOpenStream request2 = new AcsOpenStream((short) 1, server, login, key, "Jtapi Client", (short) 1, "TS1:2", "Java", "");
            TsapiPrivate pex = null;
            // The private string starts with a fixed vendor name and level, then gets
            // "#name#value" for each entry in parmList whose name is not that vendor name.
            final StringBuffer privparms = new StringBuffer("#AT&T Definity G3#4-5");
            if (parmList != null)
            {
                final Enumeration vect = parmList.elements();
                while (vect.hasMoreElements())
                {
                    NameValuePair vec;
                    try
                    {
                        // The ClassCastException from a non-NameValuePair element is not caught
                        // here. It reaches the outer handler and becomes "initialization failed".
                        vec = (NameValuePair) vect.nextElement();
                    } catch (final NoSuchElementException ex) { continue; }
                    if (!"AT&T Definity G3".equals(vec.name))
                    {
                        privparms.append('#');
                        privparms.append(vec.name);
                        privparms.append('#');
                        privparms.append(vec.value);
                    }
                }
            }
            // With no parameters the string is the fixed "#vendor#4-5" followed by this '#'. With
            // one pair (a, b) it ends "#4-5#a#b#".
            privparms.append('#');
            final int nodotlen = privparms.length();
            final byte[] dotless = new byte[nodotlen];
            final String privstr = privparms.toString();
            // This String.getBytes form keeps only the low 8 bits of each char, so one byte per
            // character and nodotlen bytes in all.
            privstr.getBytes(0, nodotlen, dotless, 0);
            pex = new TsapiPrivate("VERSION", dotless, 0);
            // The leading and trailing '#' are replaced by zero bytes. For "#X#4-5#" the data
            // becomes 0,'X','#','4','-','5',0.
            pex.data[0] = 0;
            pex.data[pex.data.length - 1] = 0;
            writeMessage(outputStream, request2, pex, this.provider);
            // A fresh watchdog guards the open-stream reply in the same way as the key reply.
            final SocketWatchdog breaker2 = new SocketWatchdog(socket, 10000L);
            breaker2.start();
            try
            {
                reply = readMessage(reader, this.provider);
                breaker2.cancel();
            } catch (final IOException intex2)
            {
                throw new TsapiPlatformException(4, 0, "open stream to <" + connection.name + "> timed out");
            }
            // A ShortMessage reply carries an ACS error code, which ErrorMapper turns into an
            // exception. Any reply other than LoginMessage is rejected.
            if (reply.data instanceof ShortMessage)
            {
                ErrorMapper.throwAcsError(((ShortMessage) reply.data).value);
            } else if (!(reply.data instanceof LoginMessage))
            {
                throw new TsapiPlatformException(4, 0, "unexpected reply on open stream");
            }
            // protocolVersion later selects which message classes routeSelect and routeEnd use.
            protocolVersion = ((LoginMessage) reply.data).firstValue;
            // Vendor data is optional. Without it, vendor stays null and sendRequestInternal later
            // stamps null into outgoing private data.
            if (reply.privateData != null)
            {
                vendor = ((TsapiPrivate) reply.privateData).vendor;
                vendorData = ((TsapiPrivate) reply.privateData).data;
            }
            // The event queue and both threads are created only after a successful handshake, so
            // handshake replies are read directly here and never reach them.
            eventDispatcher = new EventQueue(this.provider);
            eventThread = new EventDistributor(this, eventDispatcher);
            eventThread.start();
            connectionWatcher = new EventReaderThread(this);
            connectionWatcher.start();
        } catch (TsapiPlatformException intex3)
        {
            throw intex3;
        } catch (Exception ex2)
        {
            throw new TsapiPlatformException(4, 0, "initialization failed");
        }
        // Set last, so a failure anywhere above leaves the connection out of service.
        inService = true;
    }

    String getVendor()
    {
        return vendor;
    }
    byte[] getVendorData()
    {
        return vendorData;
    }
    /**
     * Sends the request and blocks for its confirmation. Error replies come back as the declared
     * exceptions.
     */
    EventMessage sendRequest(final AbstractPacket request, final TsapiPrivate priv) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
    {
        return sendRequestInternal(request, priv, true, null);
    }
    /**
     * Waits like sendRequest, but also registers the handler with the pending record.
     */
    void sendRequestWithCallback(final AbstractPacket request, final TsapiPrivate priv, final EventHandler data) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
    {
        sendRequestInternal(request, priv, true, data);
    }
    /**
     * Sends without waiting. Only TsapiPlatformException escapes; the checked exceptions of
     * sendRequestInternal are dropped.
     */
    void sendNoReplyWithCallback(final AbstractPacket request, final TsapiPrivate priv, final EventHandler data)
    {
        try
        {
            sendRequestInternal(request, priv, false, data);
        } catch (TsapiPlatformException intex)
        {
            throw intex;
        } catch (Exception ex)
        {
        }
    }
    /**
     * Sends without waiting or a handler, so the pending record is dropped as soon as the frame is
     * written.
     */
    void sendNoReply(final AbstractPacket request, final TsapiPrivate priv)
    {
        sendNoReplyWithCallback(request, priv, null);
    }
    /**
     * Common path for all requests. It registers a PendingReply, stamps its id into the request,
     * writes the frame, then either waits for and checks the reply or returns null at once.
     */
    EventMessage sendRequestInternal(final AbstractPacket request, final TsapiPrivate priv, final boolean wait, final EventHandler data) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException
    {
        // Checked first, so no pending record is created and nothing is written once shutdown has
        // run or before the handshake finished.
        if (!inService)
        {
            throw new TsapiPlatformException(4, 2, "provider not in service");
        }
        final PendingReply record = createPendingRequest(data);
        // The invoke id goes into the packet's type field, which writeMessage writes into the
        // frame header. This is how a reply is matched to its PendingReply.
        request.type = record.sequenceId;
        if (priv != null)
        {
            // Mutates the caller's private-data object. Passing the same object to later requests
            // is fine because the same vendor is written each time.
            priv.vendor = vendor;
        }
        EventMessage reply = null;
        try
        {
            writeMessage(outputStream, request, priv, provider);
        } catch (Exception intex)
        {
            throw new TsapiPlatformException(4, 0, "send request failed");
        }
        if (wait)
        {
            // Blocks inside PendingReply until a reply is supplied. A null result is reported as a
            // missing confirmation event.
            reply = record.awaitReply();
            if (reply == null)
            {
                throw new TsapiPlatformException(4, 0, "no conf event");
            }
            // ShortValueMessage carries a CSTA error and ShortMessage an ACS error. Both are
            // turned into exceptions before any vendor data is decoded.
            if (reply.data instanceof ShortValueMessage)
            {
                ErrorMapper.throwCstaError(((ShortValueMessage) reply.data).value2);
            }
            if (reply.data instanceof ShortMessage)
            {
                ErrorMapper.throwAcsError(((ShortMessage) reply.data).value);
            }
            // On success, vendor private data in the reply is replaced by its decoded form when
            // the vendor matches.
            decodeVendorPrivate(reply);
            return reply;
        }
        // With no wait and no handler nobody will claim the reply, so the record is removed. With
        // a handler it stays in pendingRequests for getPendingRequest to find.
        if (data == null)
        {
            pendingRequests.remove(new Integer(record.sequenceId));
        }
        return null;
    }
    /**
     * Synchronizing on the stream keeps concurrent senders from interleaving the parts of two
     * frames. The whole frame is built in memory first so its length is known before anything is
     * written. Exceptions from encode are dropped, leaving the body empty.
     */
    static void writeMessage(final OutputStream stream, final AbstractPacket packet, final TsapiPrivate vendorPrivate, final ProviderImpl provider) throws IOException
    {
        synchronized (stream)
        {
            final PacketBuffer header = new PacketBuffer(18);
            final PacketBuffer body = new PacketBuffer();
            // Sized to the exact private-data length: 32 bytes of vendor name, 2 length bytes,
            // then the data.
            final PacketBuffer privBuffer = new PacketBuffer((vendorPrivate == null) ? 0 : (34 + vendorPrivate.data.length));
            try
            {
                packet.encode(body);
            } catch (Exception ex)
            {
            }
            if (vendorPrivate != null)
            {
                final int vendorlen = vendorPrivate.vendor.length();
                final byte[] vendorname = new byte[vendorlen];
                vendorPrivate.vendor.getBytes(0, vendorlen, vendorname, 0);
                // The vendor name is cut or zero-padded to exactly 32 bytes. A 6-character name
                // gives 6 name bytes followed by 26 zeros.
                for (int i = 0; i < 32; ++i)
                {
                    privBuffer.write((i < vendorlen) ? vendorname[i] : 0);
                }
                final int datalen = vendorPrivate.data.length;
                // Data length as two little-endian bytes. A 7-byte payload writes 7, 0, and a
                // 300-byte payload writes 44, 1.
                privBuffer.write(datalen & 0xFF);
                privBuffer.write(datalen >>> 8 & 0xFF);
                privBuffer.write(vendorPrivate.data, 0, vendorPrivate.data.length);
            }
            // The header begins with 1, 0, a little-endian 1 that readMessage checks as the
            // acBlock version.
            header.write(1);
            header.write(0);
            header.writeWord(packet.type);
            header.writeWord(0);
            // Each remaining 16-bit header field is written low byte first, the order in which
            // readMessage reads them back.
            int wd = packet.getSubtype();
            header.write(wd & 0xFF);
            header.write(wd >>> 8 & 0xFF);
            wd = packet.getType();
            header.write(wd & 0xFF);
            header.write(wd >>> 8 & 0xFF);
            // Body and private-data sizes go into the header so the receiver can split the frame.
            // A 10-byte body with no private data writes 10, 0 then 0, 0.
            wd = body.size();
            header.write(wd & 0xFF);
            header.write(wd >>> 8 & 0xFF);
            wd = privBuffer.size();
            header.write(wd & 0xFF);
            header.write(wd >>> 8 & 0xFF);
            // The 4-byte length prefix counts the header, body and private data. For an 18-byte
            // header, a 10-byte body and no private data it is 28.
            writeLength(stream, header.size() + body.size() + privBuffer.size());
            header.writeTo(stream);
            body.writeTo(stream);
            privBuffer.writeTo(stream);
        }
    }
    /**
     * Writes a 32-bit length low byte first. 28 becomes 28, 0, 0, 0 and 300 becomes 44, 1, 0, 0.
     */
    static void writeLength(final OutputStream stream, final int len) throws IOException
    {
        final byte[] data =
        { (byte) (len & 0xFF), (byte) (len >>> 8 & 0xFF), (byte) (len >>> 16 & 0xFF), (byte) (len >>> 24 & 0xFF) };
        stream.write(data);
    }
    /**
     * Reads the next frame from this connection's socket.
     */
    EventMessage readReply() throws IOException
    {
        return readMessage(reader, provider);
    }
    /**
     * Reads one length-prefixed frame, checks the header, decodes the body by type and subtype,
     * and attaches any vendor private data.
     */
    static EventMessage readMessage(final StreamReader reader, final ProviderImpl provider) throws IOException
    {
        final int length = reader.readInt();
        // The upper bound is an 18-byte header plus the largest body and private-data sizes the
        // two 16-bit fields can hold: 18 + 65535 + 65535 = 131088. Negative or larger lengths are
        // rejected before anything is allocated.
        if (length < 0 || length > 18 + 0xFFFF + 0xFFFF)
        {
            throw new TsapiPlatformException(4, 0, "message has invalid length");
        }
        final byte[] bytes = new byte[length];
        // The whole frame is read into memory first, so a body decoder cannot read past the frame
        // into the next one.
        reader.readFully(bytes);
        final LittleEndianInputStream stream = new LittleEndianInputStream(bytes);
        if (stream.readLittleShort() != 1)
        {
            throw new TsapiPlatformException(4, 0, "message has wrong acBlock version");
        }
        // These two 32-bit header fields are not part of the body. They are copied below into
        // message types that carry them.
        final int a1 = stream.readLittleInt();
        final int a2 = stream.readLittleInt();
        final short bodyType = stream.readLittleShort();
        final int bodySubtype = stream.readLittleShort();
        // The body-size field is skipped; decodeBody reads exactly what it needs from the stream.
        stream.readLittleShort();
        final int vendorLength = stream.readLittleShort();
        final IntPair id = new IntPair(bodyType, bodySubtype);
        // Unknown type or subtype pairs give null, which is returned as an EventMessage with no
        // data.
        final AbstractEventData eventData = decodeBody(stream, bodyType, bodySubtype, provider);
        // The order of these checks matters: a class matching more than one test gets only the
        // first matching assignment.
        if (eventData instanceof AbstractDeviceMessage)
        {
            ((AbstractDeviceMessage) eventData).value = a2;
        } else if (eventData instanceof BaseIntMessage)
        {
            ((BaseIntMessage) eventData).value = a1;
        } else if (eventData instanceof AbstractCodedRecord)
        {
            ((AbstractCodedRecord) eventData).kind = a1;
        }
        TsapiPrivate vendorPrivate = null;
        // Private data follows the body only when the header's length field is non-zero. Its
        // 16-bit value is not used further, because readPrivateData takes the real length from the
        // block itself.
        if (vendorLength > 0)
        {
            vendorPrivate = readPrivateData(stream, bodySubtype);
        }
        return new EventMessage(id, eventData, vendorPrivate);
    }
    /**
     * Reads the block that writeMessage produces: a 32-byte zero-padded vendor name, a 16-bit
     * little-endian length, then that many data bytes.
     */
    static TsapiPrivate readPrivateData(final LittleEndianInputStream stream, final int subtype) throws IOException
    {
        final byte[] vendorname = new byte[32];
        stream.read(vendorname);
        int len;
        // Finds the first zero byte. A full 32-byte name with no zero keeps all 32 bytes.
        for (len = 0; len < vendorname.length && vendorname[len] != 0; ++len)
        {
        }
        // Masked to keep lengths from 32768 to 65535 positive, so a length of 65535 reads 65535
        // bytes.
        final int datalen = stream.readLittleShort() & 0xFFFF;
        final byte[] data = new byte[datalen];
        stream.read(data);
        // This String constructor puts each byte into a char with a zero high byte, the reverse of
        // the getBytes form used when writing.
        return new TsapiPrivate(new String(vendorname, 0, 0, len), data, subtype);
    }
    /**
     * Resolves a server name to a dotted address and port using the entries returned by the name
     * servers. The first match, ignoring case, wins.
     */
    NamedIntPair lookupServer(final String serverName)
    {

        final Enumeration enumeration = queryNameServers(provider).elements();
        while (enumeration.hasMoreElements())
        {
            NamedData item;
            try
            {
                item = (NamedData) enumeration.nextElement();
            } catch (final NoSuchElementException ex) { continue; }
            if (item.name.equalsIgnoreCase(serverName))
            {
                final NamedIntPair data = new NamedIntPair();
                data.name = new StringBuffer(String.valueOf(item.data[4] & 0xFF)).append(".").append(item.data[5] & 0xFF).append(".").append(item.data[6] & 0xFF).append(".").append(item.data[7] & 0xFF).toString();
                // Bytes 2 and 3 hold the port high byte first. Bytes 1 and 194 give 1 * 256 + 194
                // = 450.
                data.value = ((item.data[2] & 0xFF) << 8) + (item.data[3] & 0xFF);
                return data;
            }
        }
        // Also thrown when no name server answered, because the queried list is then empty.
        throw new TsapiPlatformException(4, 0, "server not found");
    }
    /**
     * Asks every configured name server in turn and merges their entries into one list. A server
     * that fails or answers wrongly is skipped, so the result may be empty.
     */
    static Vector queryNameServers(final ProviderImpl provider)
    {
        final Enumeration en = TsapiConnection.serverList.elements();
        final Vector servers = new Vector();
        while (en.hasMoreElements())
        {
            NamedIntPair srv;
            try
            {
                srv = (NamedIntPair) en.nextElement();
            } catch (final NoSuchElementException ex) { continue; }
            try
            {
                final Socket sock = openSocket(srv.name, srv.value);
                final StreamReader reader = new StreamReader(sock.getInputStream());
                // Each query uses its own short-lived socket, closed in the finally block,
                // separate from any connection's socket.
                final AcsNameSrvRequest request = new AcsNameSrvRequest((short) 1);
                writeMessage(sock.getOutputStream(), request, null, provider);
                final SocketWatchdog breaker = new SocketWatchdog(sock, 10000L);
                breaker.start();
                try
                {
                    // Replies keep coming while their enabled flag is true. Entries from every
                    // ConfigPacket are collected, and the first packet with enabled false ends the
                    // loop.
                    while (true)
                    {
                        final EventMessage reply = readMessage(reader, provider);
                        if (reply.data instanceof ConfigPacket)
                        {
                            final ConfigPacket data = (ConfigPacket) reply.data;
                            for (int i = 0; i < data.entries.length; ++i)
                            {
                                servers.addElement(data.entries[i]);
                            }
                            if (!data.enabled)
                            {
                                breaker.cancel();
                                break;
                            }
                            continue;
                        } else
                        {
                            // Any other reply type aborts this server's query. The exception is
                            // caught below, and entries already collected from this server stay in
                            // the list.
                            throw new TsapiPlatformException(4, 0, "unexpected reply from name server");
                        }
                    }
                } catch (IOException intex)
                {
                    throw new TsapiPlatformException(4, 0, "name server request timed out");
                } finally
                {
                    // Runs on every path out of the inner try, so the query socket is closed
                    // whether the loop finished or threw.
                    sock.close();
                }
            } catch (TsapiPlatformException intex2)
            {
            } catch (Exception ex2)
            {
            }
        }
        return servers;
    }

    /**
     * Picks the bridge by probing for browser-specific classes. The first class that loads selects
     * a matching bridge subclass; if neither loads, the plain PlatformBridge is used.
     */
    static void initPlatformBridge()
    {
        try
        {
            Class.forName("netscape.security.PrivilegeManager");
            // Both probes are plain Class.forName calls. If a probe class exists but its bridge
            // fails to load or instantiate, the next probe is tried.
            TsapiConnection.platformBridge = (PlatformBridge) Class.forName("com.pelsalio.jtapi.tsapi.NsBr").newInstance();
            return;
        } catch (final Exception ex)
        {
            try
            {
                Class.forName("com.ms.security.PermissionID");
                TsapiConnection.platformBridge = (PlatformBridge) Class.forName("com.pelsalio.jtapi.tsapi.IeBr").newInstance();
            } catch (final Exception ex2)
            {
                TsapiConnection.platformBridge = new PlatformBridge();
            }
        }
    }
    /**
     * Creates the record and bumps the counter under one lock, so two threads never get the same
     * invoke id.
     */
    PendingReply createPendingRequest(final EventHandler data)
    {
        synchronized (pendingRequests)
        {
            final PendingReply reply = new PendingReply(nextInvokeId, data, provider);
            pendingRequests.put(new Integer(nextInvokeId), reply);
            ++nextInvokeId;
            return reply;
        }
    }
    /**
     * Removes by the record's own id. This is the counterpart of createPendingRequest for callers
     * holding the record.
     */
    void removePendingRequest(final PendingReply data)
    {
        pendingRequests.remove(new Integer(data.sequenceId));
    }
    /**
     * Returns the record for a reply's invoke id, or null if none is registered.
     */
    PendingReply getPendingRequest(final int pendingId)
    {
        final PendingReply data = (PendingReply) pendingRequests.get(new Integer(
                pendingId));
        if (data != null && data.sequenceId == pendingId)
        {
        }
        return data;
    }
    /**
     * Replaces raw vendor private data with its decoded form, but only for the vendor name checked
     * below. Any exception leaves privateData as it was.
     */
    void decodeVendorPrivate(final EventMessage msg)
    {
        try
        {
            if (!(msg.privateData instanceof TsapiPrivate))
            {
                return;
            }
            final TsapiPrivate priv = (TsapiPrivate) msg.privateData;
            // Private data with no bytes is dropped entirely, so callers see null rather than an
            // empty block.
            if (priv.data == null || priv.data.length <= 0)
            {
                msg.privateData = null;
                return;
            }
            if (!"AT&T Definity G3".equals(priv.vendor))
            {
                return;
            }
            // header.second is the body subtype recorded by readMessage, and it picks how the
            // vendor bytes are decoded.
            msg.privateData = TsapiMessage.decode4(provider, priv, msg.header.second);
        } catch (Exception ex)
        {
        }
    }
    /**
     * Synchronized and guarded by inService, so a second call returns at once.
     */
    synchronized void shutdown()
    {
        if (!inService)
        {
            return;
        }
        final AcsCloseStream shutdown = new AcsCloseStream();
        try
        {
            // The close request is sent while inService is still true, because sendRequestInternal
            // rejects requests once it is false.
            sendNoReply(shutdown, null);
            inService = false;
            outputStream.flush();
            socket.close();
        } catch (Exception ex)
        {
        } finally
        {
            eventThread.running = false;
            final EventReaderThread connectionWatcher = this.connectionWatcher;
            connectionWatcher.running = false;
            connectionWatcher.provider.eventDispatcher.stop();
        }
    }

    /**
     * Lists every server name reported by the configured name servers. A null provider is passed
     * because no connection exists yet.
     */
    static String[] getServerNames()
    {
        final Vector lst = queryNameServers(null);
        final String[] names = new String[lst.size()];
        for (int i = 0; i < lst.size(); ++i)
        {
            names[i] = ((NamedData) lst.elementAt(i)).name;
        }
        return names;
    }

    /**
     * Queries the server's API capabilities and waits for the reply.
     */
    EventMessage getApiCaps() throws TsapiInvalidStateException,
            TsapiInvalidArgumentException, TsapiProviderUnavailableException,
            TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException {
        final CstaGetApiCaps request = new CstaGetApiCaps();
        return sendRequestInternal(request, null, true, null);
    }

    /**
     * Waits for the reply to a call-monitor query.
     */
    EventMessage queryCallMonitor() throws TsapiInvalidStateException,
            TsapiInvalidArgumentException, TsapiProviderUnavailableException,
            TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException {
        final CstaQueryCallMonitor request = new CstaQueryCallMonitor();
        return sendRequestInternal(request, null, true, null);
    }

    /**
     * Requests one page of the device list, selected by index and level, and waits for it.
     */
    EventMessage getDeviceList(final int index, final short level)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaGetDeviceList request = new CstaGetDeviceList(index, level);
        return sendRequestInternal(request, null, true, null);
    }

    /**
     * Device-info query. Private data is sent along and the decoded reply returned.
     */
    EventMessage queryDeviceInfo(final String param_str, final TsapiPrivate priv)
            throws TsapiInvalidStateException,
            TsapiInvalidArgumentException, TsapiProviderUnavailableException,
            TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException {
        final CstaQueryDeviceInfo request = new CstaQueryDeviceInfo(param_str);
        return sendRequestInternal(request, priv, true, null);
    }

    /**
     * Starts a call monitor and waits. The returned reply carries the confirmation data.
     */
    EventMessage monitorCall(final ConnectionID conn, final VersionInfo2 sequence, final TsapiPrivate priv)
            throws TsapiInvalidStateException,
            TsapiInvalidArgumentException, TsapiProviderUnavailableException,
            TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException {
        final CstaMonitorCall request = new CstaMonitorCall(
                conn, sequence);
        return sendRequestInternal(request, priv, true, null);
    }

    /**
     * Starts a device monitor and waits for its confirmation.
     */
    EventMessage monitorDevice(final String a, final VersionInfo2 sequence,
            final TsapiPrivate priv) throws TsapiInvalidStateException,
            TsapiInvalidArgumentException, TsapiProviderUnavailableException,
            TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException {
        final CstaMonitorDevice request = new CstaMonitorDevice(a, sequence);
        return sendRequestInternal(request, priv, true, null);
    }

    /**
     * Monitors calls through a device and waits for the confirmation.
     */
    EventMessage monitorCallsViaDevice(final String a, final VersionInfo2 sequence,
            final TsapiPrivate priv) throws TsapiInvalidStateException,
            TsapiInvalidArgumentException, TsapiProviderUnavailableException,
            TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException {
        final CstaMonitorCallsViaDevice request = new CstaMonitorCallsViaDevice(a,
                sequence);
        return sendRequestInternal(request, priv, true, null);
    }

    /**
     * With a handler the stop request is sent without waiting and the handler stays registered.
     * Without one the caller blocks until the confirmation.
     */
    void requestMonitorCancel(final int monitorId, final TsapiPrivate priv,
            final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        CstaMonitorStop request = new CstaMonitorStop(monitorId);
        if (handler != null)
            sendNoReplyWithCallback(request, priv, handler);
        else
            sendRequestInternal(request, priv, true, null);
    }

    /**
     * Call-control requests from here on wait for the confirmation even when a handler is given.
     * The handler is still registered with the pending record.
     */
    void answerCall(final ConnectionID connection,
                            final TsapiPrivate priv, final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaAnswerCall request = new CstaAnswerCall(connection);
        sendRequestInternal(request, priv, true, handler);
    }

    void clearCall(final ConnectionID connection,
                            final TsapiPrivate priv, final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaClearCall request = new CstaClearCall(connection);
        sendRequestInternal(request, priv, true, handler);
    }

    void clearConnection(final ConnectionID connection,
                            final TsapiPrivate priv, final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaClearConnection request = new CstaClearConnection(connection);
        sendRequestInternal(request, priv, true, handler);
    }

    /**
     * The two connection ids are passed to the request in the order given.
     */
    void conferenceCall(final ConnectionID one,
                                final ConnectionID two, final TsapiPrivate priv,
                                final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaConferenceCall request = new CstaConferenceCall(one,
                two);
        sendRequestInternal(request, priv, true, handler);
    }

    /**
     * The flag is passed unchanged into the hold request.
     */
    void holdCall(final ConnectionID one,
                               final boolean flag, final TsapiPrivate priv,
                               final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaHoldCall request = new CstaHoldCall(one,
                flag);
        sendRequestInternal(request, priv, true, handler);
    }

    /**
     * Both strings go to CstaMakeCall in the order given.
     */
    void makeCall(final String one, final String two,
                           final TsapiPrivate priv, final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaMakeCall request = new CstaMakeCall(one, two);
        sendRequestInternal(request, priv, true, handler);
    }

    void retrieveCall(final ConnectionID connection,
                            final TsapiPrivate priv, final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaRetrieveCall request = new CstaRetrieveCall(connection);
        sendRequestInternal(request, priv, true, handler);
    }

    /**
     * All five agent fields go into the request unchanged.
     */
    void setAgentState(final String deviceId, final short mode,
                       final String agentId, final String acdDeviceId,
                       final String password, final TsapiPrivate priv,
                       final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaSetAgentState request = new CstaSetAgentState(deviceId, mode, agentId,
                acdDeviceId, password);
        sendRequestInternal(request, priv, true, handler);
    }

    void queryAgentState(final String name, final TsapiPrivate priv,
                        final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaQueryAgentState request = new CstaQueryAgentState(name);
        sendRequestInternal(request, priv, true, handler);
    }

    /**
     * Registers for routing on the named device and waits for the confirmation.
     */
    void routeRegister(final String name, final TsapiPrivate priv,
                        final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaRouteRegisterReq request = new CstaRouteRegisterReq(name);
        sendRequestInternal(request, priv, true, handler);
    }

    /**
     * Cancels a routing registration by its numeric id.
     */
    void routeRegisterCancel(final int value, final TsapiPrivate priv,
                    final EventHandler handler) throws TsapiInvalidStateException,
            TsapiInvalidArgumentException, TsapiProviderUnavailableException,
            TsapiInvalidPartyException, TsapiPrivilegeViolationException,
            TsapiResourceUnavailableException {
        final CstaRouteRegisterCancel request = new CstaRouteRegisterCancel(value);
        sendRequestInternal(request, priv, true, handler);
    }

    void queryForwarding(final String name, final TsapiPrivate priv,
                        final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaQueryForwarding request = new CstaQueryForwarding(name);
        sendRequestInternal(request, priv, true, handler);
    }

    void queryDoNotDisturb(final String name, final TsapiPrivate priv,
                        final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaQueryDoNotDisturb request = new CstaQueryDoNotDisturb(name);
        sendRequestInternal(request, priv, true, handler);
    }

    void queryMsgWaitingInd(final String name, final TsapiPrivate priv,
                        final EventHandler handler)
            throws TsapiInvalidStateException, TsapiInvalidArgumentException,
            TsapiProviderUnavailableException, TsapiInvalidPartyException,
            TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaQueryMsgWaitingInd request = new CstaQueryMsgWaitingInd(name);
        sendRequestInternal(request, priv, true, handler);
    }

    /**
     * The two flags and the text are first packed into a ShortStringMessage2, which becomes the
     * second part of the forwarding request.
     */
    void setForwarding(final String name, final short flag1, final boolean flag2, final String text, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final ShortStringMessage2 sub = new ShortStringMessage2(flag1, flag2, text);
        final CstaSetForwarding request = new CstaSetForwarding(name, sub);
        sendRequestInternal(request, priv, true, handler);
    }

    void setDoNotDisturb(final String text, final boolean flag, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaSetDoNotDisturb request = new CstaSetDoNotDisturb(text, flag);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void setMsgWaitingInd(final String text, final boolean flag, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaSetMsgWaitingInd request = new CstaSetMsgWaitingInd(text, flag);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void callCompletion(final short msgType, final ConnectionID id, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaCallCompletion request = new CstaCallCompletion(msgType, id);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void transferCall(final ConnectionID id1, final ConnectionID id2, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaTransferCall request = new CstaTransferCall(id1, id2);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void reconnectCall(final ConnectionID id1, final ConnectionID id2, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaReconnectCall request = new CstaReconnectCall(id1, id2);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void pickupCall(final ConnectionID id, final String text, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaPickupCall request = new CstaPickupCall(id, text);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void makePredictiveCall(final String text, final String name, final short data, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaMakePredictiveCall request = new CstaMakePredictiveCall(text, name, data);
        this.sendRequestInternal(request, priv, true, handler);
    }

    /**
     * The first argument to CstaGroupPickupCall is always null; only the text is supplied by the
     * caller.
     */
    void groupPickupCall(final String text, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaGroupPickupCall request = new CstaGroupPickupCall(null, text);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void deflectCall(final ConnectionID id, final String text, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaDeflectCall request = new CstaDeflectCall(id, text);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void consultationCall(final ConnectionID id, final String text, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaConsultationCall request = new CstaConsultationCall(id, text);
        this.sendRequestInternal(request, priv, true, handler);
    }

    void alternateCall(final ConnectionID id1, final ConnectionID id2, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaAlternateCall request = new CstaAlternateCall(id1, id2);
        this.sendRequestInternal(request, priv, true, handler);
    }

    /**
     * Sends an escape request whose content is only the private data passed in priv.
     */
    void escape(final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaEscape msg = new CstaEscape();
        this.sendRequestInternal(msg, priv, true, handler);
    }

    void snapshotDevice(final String text, final TsapiPrivate priv, final EventHandler handler) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        final CstaSnapshotDevice request = new CstaSnapshotDevice(text);
        this.sendRequestInternal(request, priv, true, handler);
    }

    /**
     * Unlike the other snapshot request, this one does not wait. The handler is registered
     * instead, and only platform exceptions reach the caller.
     */
    void snapshotCall(final ConnectionID conn, final TsapiPrivate priv, final EventHandler handler) {
        CstaSnapshotCall request = new CstaSnapshotCall(conn);
        this.sendNoReplyWithCallback(request, priv, handler);
    }

    /**
     * setupInformation must not be null. A protocol version of "1" selects CstaRouteSelectV1 and any
     * other selects CstaRouteSelect. The request is sent without waiting.
     */
    void routeSelect(final int routeRegisterReqID, final int routingCrossRefID, final String routeSelected, final int remainRetry, final String setupInformation, final boolean routeUsedReq, final TsapiPrivate priv) {
        // One byte per character, keeping only the low 8 bits of each char.
        byte[] setupBytes = new byte[setupInformation.length()];
        setupInformation.getBytes(0, setupInformation.length(), setupBytes, 0);
        AbstractObjectPacket channel;
        if (this.protocolVersion.equals("1")) {
            channel = new CstaRouteSelectV1(routeRegisterReqID, routingCrossRefID, routeSelected, remainRetry, setupBytes, routeUsedReq);
        } else {
            channel = new CstaRouteSelect(routeRegisterReqID, routingCrossRefID, routeSelected, remainRetry, setupBytes, routeUsedReq);
        }
        // Routing replies are sent without waiting or a handler, so their pending record is
        // removed right after writing.
        this.sendNoReplyWithCallback(channel, priv, null);
    }

    /**
     * Version "1" selects CstaRouteEndV1 and any other selects CstaRouteEnd; sent without
     * waiting.
     */
    void routeEnd(final int routeRegisterReqID, final int routingCrossRefID, final short errorValue, final TsapiPrivate priv) {
        AbstractObjectPacket idPair;
        if (this.protocolVersion.equals("1")) {
            idPair = new CstaRouteEndV1(routeRegisterReqID, routingCrossRefID, errorValue);
        } else {
            idPair = new CstaRouteEnd(routeRegisterReqID, routingCrossRefID, errorValue);
        }
        this.sendNoReplyWithCallback(idPair, priv, null);
    }

    /**
     * Sends only private data without waiting. Only platform exceptions can reach the caller.
     */
    void sendPrivateEvent(final TsapiPrivate priv) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiProviderUnavailableException, TsapiInvalidPartyException, TsapiPrivilegeViolationException, TsapiResourceUnavailableException {
        CstaSendPrivateEvent nul = new CstaSendPrivateEvent();
        this.sendNoReplyWithCallback(nul, priv, null);
    }

    /**
     * Picks the body decoder from the type and subtype header fields. Types 1 and 2 share the
     * handshake and name-server messages; types 3 to 6 share the larger message set. Unlisted
     * pairs give null.
     */
    static AbstractEventData decodeBody(final InputStream stream, final int bodyType, final int bodySubtype, final ProviderImpl provider)
    {
        switch (bodyType)
        {
        // Handshake-level bodies: login reply, the three key-reply forms, error codes and
        // name-server ConfigPacket replies all decode here.
        case 1:
        case 2:
            switch (bodySubtype)
            {
            case 2:
                return LoginMessage.decode(stream);
            case 4:
                return AckPacket.parse(stream);
            case 6:
                return ShortMessage.decode(stream);
            case 7:
                return ShortMessage2.decode(stream);
            case 9:
                return KeyReplyOne.decode(stream);
            case 11:
                return ConfigPacket.decode(stream);
            case 12:
                return PayloadPacket.decode(stream);
            case 13:
                return ByteDataMessage.decode(stream);
            default:
                return null;
            }

        // One subtype table serves all four types. A subtype not listed here, such as 36 or 68,
        // falls through to the break and returns null.
        case 3:
        case 4:
        case 5:
        case 6:
            switch (bodySubtype)
            {
            case 2:
                return AckMessage.decode(stream);
            case 4:
                return ReservedMessage.read(stream);
            case 6:
                return AckResponse.decode(stream);
            case 8:
                return EmptyMessage3.decode(stream);
            case 10:
                return UnknownBodyPacket.decode(stream);
            case 12:
                return ConnectionDataMessage.decode(stream);
            case 14:
                return ConnectionIdMessage4.decode(stream);
            case 16:
                return TsapiSkipMessageA.fromStream(stream);
            case 18:
                return EmptyBodyMessage.decode(stream);
            case 20:
                return ResultMessage.load(stream);
            case 22:
                return ShutdownMessage.decode(stream);
            case 24:
                return ConnectionIdMessage2.readMessage(stream);
            case 26:
                return ConnectionMessage.decode(stream);
            case 28:
                return FlagPacket.parse(stream);
            case 30:
                return BooleanPacket.decode(stream);
            case 32:
                return DataArrayPacket.decode(stream);
            case 34:
                return ShortMessage4.decode(stream);
            case 38:
                return DeviceInfoMessage.decode(stream);
            case 40:
                return OpaqueMessage.decode(stream);
            case 42:
                return CompletionMessage.decode(stream);
            case 44:
                return RawBodyPacket.decode(stream);
            case 46:
                return StatusReplyMessage.read(stream);
            case 48:
                return EmptyBodyMessage2.decode(stream);
            case 50:
                return FlagMessage.decode(stream);
            case 52:
                return ConnectionListMessage.decode(stream);
            case 53:
                return ShortValueMessage.read(stream);
            case 54:
                return ConnectionShortsMessage.decode(stream);
            case 55:
                return ConnectionPairMessage.decode(stream);
            case 56:
                return ConnectionDeviceMessage2.decode(stream);
            case 57:
                return ConnectionDeviceMessage4.decode(stream);
            case 58:
                return CauseDeviceConnectionMessage.decode(stream);
            case 59:
                return Csta_ConnectionDevicesMessage.decode(stream);
            case 60:
                return ConnectionDevicesMessage.decode(stream);
            case 61:
                return CauseConnectionMessage.decode(stream);
            case 62:
                return DeviceEventMessage.decode(stream);
            case 63:
                return DeviceStatusMessage.decode(stream);
            case 64:
                return CallEventMessage.decode(stream);
            case 65:
                return ConnectionDeviceMessage3.read(stream);
            case 66:
                return ConnectionRefMessage.read(stream);
            case 67:
                return DeviceCallMessage.readMessage(stream);
            case 69:
                return DeviceFlagMessage.decode(stream);
            case 70:
                return DeviceStatusPacket.parse(stream);
            case 71:
                return DevicePairMessage.fromStream(stream);
            case 72:
                return DeviceInfoMessage2.read(stream);
            case 73:
                return DeviceInfoPacket.decode(stream);
            case 74:
                return ExtendedDeviceIdMessage.read(stream);
            case 75:
                return ExtDeviceIdMessage.read(stream);
            case 76:
                return DeviceNameMessage.readMessage(stream);
            case 77:
                return DeviceNameMessage2.read(stream);
            case 79:
                return IntPacket2.parse(stream);
            case 81:
                return VersionMessage.read(stream);
            case 82:
                return IntValueMessage.decode(stream);
            case 83:
                return ConnectionInfoMessage.readMessage(stream);
            case 85:
                return IntPairMessage.decode(stream);
            case 86:
                return Csta_MonitorInfoMessage.decode(stream);
            case 87:
                return SessionInfoMessage.read(stream);
            case 90:
                return EmptyMessage.decode(stream);
            case 93:
                return SkippedBodyMessage.decode(stream);
            case 94:
                return TsapiSkipMessageB.fromStream(stream);
            case 114:
                return ConnectionWrapperMessage.read(stream);
            case 118:
                return AckMessage2.load(stream);
            case 119:
                return DeviceMessage.decode(stream);
            case 121:
                return DeviceListMessage.decode(stream);
            case 123:
                return CallDataArrayMessage.decode(stream);
            case 125:
                return CapabilityMessage.fromStream(stream);
            case 127:
                return StringListResponse.read(stream);
            case 129:
                return ResultMessage2.decode(stream);
            case 130:
                return ExtendedCallMessage2.decode(stream);
            case 131:
                return DeviceEventMessage2.read(stream);
            }
            break;
        }
        // Reached for an unknown type or a subtype missing from the larger table. readMessage then
        // returns an EventMessage with null data.
        return null;
    }

}
