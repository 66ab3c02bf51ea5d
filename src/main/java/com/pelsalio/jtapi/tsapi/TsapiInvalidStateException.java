/*
 * Extends JTAPI InvalidStateException with a TSAPI error type and error code, read back through
 * the ITsapiException getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.InvalidStateException;

public final class TsapiInvalidStateException
	extends InvalidStateException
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

	protected TsapiInvalidStateException(
		int errorType, int errorCode, Object object, int objectState, int objectID)
	{
		// The object whose state was wrong, its state value and its id are handed to
		// InvalidStateException; only the two codes are stored in this class.
		super(object, objectState, objectID);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	protected TsapiInvalidStateException(
		int errorType, int errorCode, Object object, int objectState, int objectID, String message)
	{
		super(object, objectState, objectID, message);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}
}
