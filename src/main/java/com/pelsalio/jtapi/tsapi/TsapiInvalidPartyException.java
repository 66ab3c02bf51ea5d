/*
 * Extends JTAPI InvalidPartyException with a TSAPI error type and error code; the party id, and
 * the message if given, go to the superclass, while the two codes are kept here for the getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.InvalidPartyException;

public final class TsapiInvalidPartyException
	extends InvalidPartyException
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

	TsapiInvalidPartyException(int errorType, int errorCode, int id)
	{
		super(id);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	TsapiInvalidPartyException(int errorType, int errorCode, int id, String message)
	{
		super(id, message);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}
}
