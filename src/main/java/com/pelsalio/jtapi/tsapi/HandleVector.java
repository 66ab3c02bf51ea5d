/*
 * Raw Vector subclass that adds no members, giving the collection its own type.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class HandleVector extends Vector
{
}
