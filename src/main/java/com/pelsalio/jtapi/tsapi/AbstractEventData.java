/*
 * Abstract base for the data held in an EventMessage's data field; it adds no members to
 * ConnectionIdBase.
 */
package com.pelsalio.jtapi.tsapi;

abstract class AbstractEventData extends ConnectionIdBase {
}
