/*
 * Vector subclass that adds only constructors, with or without an initial capacity.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class ObjectVector3 extends Vector
{
   ObjectVector3( int n )
   {
      super(n);
   }

   ObjectVector3()
   {
   }
}
