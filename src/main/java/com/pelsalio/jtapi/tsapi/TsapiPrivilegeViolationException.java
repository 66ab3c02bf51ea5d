/*
 * Extends JTAPI PrivilegeViolationException with a TSAPI error type and error code; the privilege
 * value, and any message, go to the superclass, while the codes are kept for the getters.
 */
package com.pelsalio.jtapi.tsapi;

import javax.telephony.PrivilegeViolationException;

public final class TsapiPrivilegeViolationException
	extends PrivilegeViolationException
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

	TsapiPrivilegeViolationException(int errorType, int errorCode, int privilege)
	{
		super(privilege);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	TsapiPrivilegeViolationException(int errorType, int errorCode, int privilege, String message)
	{
		super(privilege, message);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}
}
