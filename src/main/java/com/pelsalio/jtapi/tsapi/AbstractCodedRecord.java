package com.pelsalio.jtapi.tsapi;

/**
 * Base of ACS confirmations (class 2). kind holds the invoke id of the request answered.
 */
abstract class AbstractCodedRecord extends AbstractEventData
{
	int kind;
}
