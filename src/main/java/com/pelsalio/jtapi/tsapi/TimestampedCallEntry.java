package com.pelsalio.jtapi.tsapi;

/**
 * Holds a call handle together with the time the entry was created.
 */
final class TimestampedCallEntry {
    
    TsapiConnectionCore callHandle;
    long timestamp;

    TimestampedCallEntry(TsapiConnectionCore c) {

	callHandle = c;
	// Creation time in wall-clock milliseconds, taken once in the constructor.
	timestamp = System.currentTimeMillis();
    }
}
