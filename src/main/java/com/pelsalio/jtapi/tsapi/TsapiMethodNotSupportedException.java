/*
 * Extends JTAPI MethodNotSupportedException with a TSAPI error type and error code, set by the
 * package-private constructors and returned unchanged by the getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.MethodNotSupportedException;

public final class TsapiMethodNotSupportedException
	extends MethodNotSupportedException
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

	TsapiMethodNotSupportedException(int errorType, int errorCode)
	{
		super();
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	TsapiMethodNotSupportedException(int errorType, int errorCode, String message)
	{
		// The message becomes the superclass detail text; nothing else differs from the
		// two-argument constructor.
		super(message);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}
}
