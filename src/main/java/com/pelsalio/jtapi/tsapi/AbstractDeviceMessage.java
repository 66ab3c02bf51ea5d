package com.pelsalio.jtapi.tsapi;

/**
 * Base of CSTA event reports (class 6). value holds the monitor cross-reference id.
 */
abstract class AbstractDeviceMessage extends AbstractEventData
{
	int value;
}
