/*
 * Wraps a JTAPI InvalidArgumentException so it also carries a TSAPI error type and error code,
 * both set by the package-private constructors and read back through the ITsapiException getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.InvalidArgumentException;

public final class TsapiInvalidArgumentException
	extends InvalidArgumentException
	implements ITsapiException
{

	// Attributes.

	int errorType;
	int errorCode;



	public int getErrorType()
	{
		return errorType;
	}



	public int getErrorCode()
	{
		return errorCode;
	}


	// Constructors.

	TsapiInvalidArgumentException(int errorType, int errorCode)
	{
		super();
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	TsapiInvalidArgumentException(int errorType, int errorCode, String message)
	{
		// The message becomes the superclass detail text; the two codes are stored the same way as
		// without it.
		super(message);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}
}
