/*
 * Empty subclass that adds nothing to StringCodec.
 */
package com.pelsalio.jtapi.tsapi;

final class StringOps extends StringCodec {
}
