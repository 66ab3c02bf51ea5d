package com.pelsalio.jtapi.tsapi;

/**
 * A server host name and its port.
 */
final class NamedIntPair
{
	String name;
	int value;
}
