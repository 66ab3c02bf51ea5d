/*
 * A raw Vector subclass that adds no members of its own.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class TerminalVector extends Vector {
}
