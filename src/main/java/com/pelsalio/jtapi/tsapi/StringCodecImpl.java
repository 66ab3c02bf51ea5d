/*
 * Final StringCodec subclass that adds no members of its own.
 */
package com.pelsalio.jtapi.tsapi;

final class StringCodecImpl extends StringCodec
{
}
