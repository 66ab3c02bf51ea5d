/*
 * A StringCodec subclass that adds no members of its own.
 */
package com.pelsalio.jtapi.tsapi;

final class DefaultStringPacket extends StringCodec
{
}
