/*
 * Watchdog thread whose run waits on this object for up to timeoutMillis. cancel clears armed and
 * wakes it, so the socket stays open.
 */
package com.pelsalio.jtapi.tsapi;

import java.net.Socket;

/**
 * Closes the socket once the timeout elapses, unless cancelled first.
 */
final class SocketWatchdog extends Thread
{
    Socket socket;
    long timeoutMillis;
    boolean armed;
    
    SocketWatchdog( Socket s, long timeout )
    {
	socket = s;
	timeoutMillis = timeout;
	armed = true;
    }

    synchronized void cancel()
    {
	armed = false;
	notify();
    }
    
    public void run()
    {
	synchronized (this)
	{
	    try
	    {
		// A timeout of 0 waits until cancel sends a notify.
		wait(timeoutMillis);
		if (armed)
		    socket.close();
	    }
	    catch (Exception ex) {}
	}
    }
}
