/*
 * A StringCodec subclass that declares no members, so it behaves exactly like StringCodec.
 */
package com.pelsalio.jtapi.tsapi;

final class EmptyDataElement extends StringCodec
{
}
