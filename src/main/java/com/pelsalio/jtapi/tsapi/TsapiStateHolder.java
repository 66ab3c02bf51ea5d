/*
 * Base class that stores an int state at construction and returns it from getTsapiState.
 */
package com.pelsalio.jtapi.tsapi;

abstract class TsapiStateHolder
{
    int state;

    public int getTsapiState()
    {
        return state;
    }

    TsapiStateHolder(int i)
    {
        state = i;
    }
}
