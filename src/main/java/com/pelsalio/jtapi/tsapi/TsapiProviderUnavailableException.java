/*
 * Extends JTAPI ProviderUnavailableException with a TSAPI error type and error code, exposed
 * through the ITsapiException getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.ProviderUnavailableException;

public final class TsapiProviderUnavailableException
	extends ProviderUnavailableException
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

	TsapiProviderUnavailableException(int errorType, int errorCode)
	{
		super();
		this.errorCode = errorCode;
		this.errorType = errorType;
	}

	TsapiProviderUnavailableException(int errorType, int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
		this.errorType = errorType;
	}

	TsapiProviderUnavailableException(int cause, String message)
	{
		// Only the cause and message reach the superclass here; errorType and errorCode keep the
		// int default of 0, so both getters return 0.
		super(cause, message);
	}
}
