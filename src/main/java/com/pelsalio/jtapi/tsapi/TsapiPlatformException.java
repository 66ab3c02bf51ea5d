/*
 * Extends JTAPI PlatformException with a TSAPI error type and error code, filled in by either
 * constructor, with or without a message, and read through the ITsapiException getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.PlatformException;

public final class TsapiPlatformException
	extends PlatformException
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

	TsapiPlatformException(int errorType, int errorCode)
	{
		super();
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	TsapiPlatformException(int errorType, int errorCode, String message)
	{
		super(message);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}
}
