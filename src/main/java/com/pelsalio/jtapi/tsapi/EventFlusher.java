/*
 * Implemented by TerminalEventDispatcher, whose flush delivers its queued events.
 */
package com.pelsalio.jtapi.tsapi;

interface EventFlusher {

    void flush();
}
