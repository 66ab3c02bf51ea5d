/*
 * Holds vendor private data as a raw byte array, with a vendor name and a numeric type tag.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.PrintStream;

public final class TsapiPrivate {

	// Attributes.

	public String vendor;
	public byte[] data;
	public int tsType;


	public TsapiPrivate(byte[] data) {
		this(data, false);
	}


	public TsapiPrivate(byte[] data, boolean compatibilityMode) {
		this.data = data;
		// Public constructors leave vendor null; the flag selects tag 89 instead of 95.
		if (compatibilityMode) {
			tsType = 89;
		} else {
			tsType = 95;
		}
	}


  	TsapiPrivate(String vendor, byte[] data, int tsType) {
		this.vendor = vendor;
		this.data = data;
		this.tsType = tsType;
	}


	// Returns the raw private data.

	public byte[] getData() {
		// Returns the stored array itself, not a copy.
		return data;
	}


	// Not yet implemented.

	void print(PrintStream out) {
	}

}
