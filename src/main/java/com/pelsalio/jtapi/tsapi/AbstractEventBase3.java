package com.pelsalio.jtapi.tsapi;

/**
 * Subclasses get only AbstractEventData behavior through this class.
 */
abstract class AbstractEventBase3 extends AbstractEventData {

    // No methods of its own

}
