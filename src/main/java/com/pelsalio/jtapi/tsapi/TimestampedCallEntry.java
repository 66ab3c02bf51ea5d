package com.pelsalio.jtapi.tsapi;

/**
 * Holds a call handle together with the time the entry was created.
 */
final class TimestampedCallEntry {
    
    CallBase2 callHandle;
    long timestamp;

    TimestampedCallEntry(CallBase2 c) {

	callHandle = c;
	// Creation time in wall-clock milliseconds, taken once in the constructor.
	timestamp = System.currentTimeMillis();
    }
}
