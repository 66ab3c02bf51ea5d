package com.pelsalio.jtapi.tsapi;

/**
 * Base of CSTA confirmations (class 5). value holds the invoke id of the request answered.
 */
abstract class BaseIntMessage extends AbstractEventData
{
	int value;
}
