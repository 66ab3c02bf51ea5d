/*
 * A StringCodec subclass whose only member is an empty no-argument constructor.
 */
package com.pelsalio.jtapi.tsapi;

final class PlainStringPacket extends StringCodec
{

	PlainStringPacket() {
	}
}
