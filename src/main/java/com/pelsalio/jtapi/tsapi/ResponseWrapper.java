package com.pelsalio.jtapi.tsapi;

/**
 * Adds nothing to IntCodec; exists only as a separate type.
 */
final class ResponseWrapper extends IntCodec
{
	// nothing
}
