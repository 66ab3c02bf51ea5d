package com.pelsalio.jtapi.tsapi;

/**
 * Adds nothing to IntCodec2; exists only as a separate type.
 */
final class ResponseWrapper extends IntCodec2
{
	// nothing
}
