/*
 * Distinct type over StringCodec that adds no fields or methods.
 */
package com.pelsalio.jtapi.tsapi;

final class EmptyStringMessage extends StringCodec
{
	// empty
}
