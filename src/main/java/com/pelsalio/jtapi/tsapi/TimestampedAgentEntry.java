package com.pelsalio.jtapi.tsapi;

/**
 * Holds an agent together with the time the entry was created.
 */
final class TimestampedAgentEntry {
    
    TsapiAgent agent;
    long timestamp;
	
    TimestampedAgentEntry(TsapiAgent a)
    {
	agent = a;
	// Creation time in wall-clock milliseconds, taken once in the constructor.
	timestamp = System.currentTimeMillis();
    }
}
