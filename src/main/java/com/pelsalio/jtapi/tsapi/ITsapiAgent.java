package com.pelsalio.jtapi.tsapi;

import javax.telephony.callcenter.Agent;

/**
* This interface is a java representation for the tsapi Agent object.
*/
public interface ITsapiAgent
		 extends Agent
{

}
