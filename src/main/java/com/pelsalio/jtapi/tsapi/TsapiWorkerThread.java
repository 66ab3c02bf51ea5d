package com.pelsalio.jtapi.tsapi;

/**
 * Runs one flush of a dispatcher on a thread of its own, so observers are called outside the
 * thread that produced the events.
 */
final class TsapiWorkerThread extends Thread
{
	EventFlusher flusher;

	TsapiWorkerThread(EventFlusher flusher, ProviderImpl provider)
	{
		super("JtapiWorker-" + provider.hashCode());
		this.flusher = flusher;
		setDaemon(true);
	}

	public void run()
	{
		flusher.flush();
	}

	/**
	 * Starts a thread that calls flusher.flush() once and returns it.
	 */
	static Thread runOnPooledThread(EventFlusher flusher, ProviderImpl provider)
	{
		Thread thread = new TsapiWorkerThread(flusher, provider);
		thread.start();
		return thread;
	}
}
