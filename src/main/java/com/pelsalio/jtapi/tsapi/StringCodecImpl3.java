/*
 * Subclass of StringCodec that adds no members, so it behaves as StringCodec.
 */
package com.pelsalio.jtapi.tsapi;

final class StringCodecImpl3 extends StringCodec {
}
