/*
 * Empty subclass of StringCodec that adds no members of its own.
 */
package com.pelsalio.jtapi.tsapi;

final class StringCodecImpl2 extends StringCodec
{
}
