/*
 * Extends JTAPI ResourceUnavailableException with a TSAPI error type and error code; the resource
 * id, and the message if given, go to the superclass while the codes stay here for the getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.ResourceUnavailableException;

public final class TsapiResourceUnavailableException
	extends ResourceUnavailableException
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

	TsapiResourceUnavailableException(int errorType, int errorCode, int resourceID)
	{
		super(resourceID);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	TsapiResourceUnavailableException(int errorType, int errorCode, int resourceID, String message)
	{
		super(resourceID, message);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}
}
