package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.CallCenterTrunk;

/**
 * A trunk: its "group:member" name, type (CallCenterTrunk INCOMING_TRUNK or OUTGOING_TRUNK), state
 * (VALID_TRUNK while its call lasts, then INVALID_TRUNK) and the call it carries.
 */
final class TsapiTrunk
{
	ProviderImpl provider;
	String name;
	int type;
	int state;
	CallHandle call;

	TsapiTrunk(ProviderImpl provider, String name, int type)
	{
		this.provider = provider;
		this.name = name;
		this.type = type;
		state = CallCenterTrunk.VALID_TRUNK;
	}
}
