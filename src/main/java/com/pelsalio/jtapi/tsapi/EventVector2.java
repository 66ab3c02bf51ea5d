package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

// A Vector of events.

final class EventVector2 extends Vector {

}
