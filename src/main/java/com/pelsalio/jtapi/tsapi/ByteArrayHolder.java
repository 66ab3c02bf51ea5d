/*
 * Distinct type name over ByteArrayCodec that adds no members of its own.
 */
package com.pelsalio.jtapi.tsapi;

final class ByteArrayHolder extends ByteArrayCodec
{
	// nothing
}
