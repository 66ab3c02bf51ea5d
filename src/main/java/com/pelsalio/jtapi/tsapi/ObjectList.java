/*
 * A final Vector subclass that adds nothing to Vector.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class ObjectList extends Vector {

}
