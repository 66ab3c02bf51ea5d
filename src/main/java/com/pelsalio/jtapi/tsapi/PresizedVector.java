/*
 * Vector whose int constructor sets the initial capacity, not the size.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class PresizedVector extends Vector
{
	PresizedVector(int i)
	{
		super(i);
	}
}
