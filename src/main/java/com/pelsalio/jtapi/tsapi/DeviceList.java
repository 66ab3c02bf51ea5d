/*
 * Vector subclass that adds only a no-argument constructor.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class DeviceList extends Vector
{

    DeviceList()
    {
    }
}
