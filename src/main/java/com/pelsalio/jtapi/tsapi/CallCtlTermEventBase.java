/*
 * Abstract terminal event base whose constructor always passes 1 as the final superclass argument.
 */
package com.pelsalio.jtapi.tsapi;

abstract class CallCtlTermEventBase extends AbstractTerminalEvent {

    CallCtlTermEventBase(TsapiDevice call, int i, int j, Object obj) {
        super(call, i, j, obj, 1);
    }
}
