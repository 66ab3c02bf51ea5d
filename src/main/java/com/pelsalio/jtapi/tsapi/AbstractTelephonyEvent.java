package com.pelsalio.jtapi.tsapi;

/**
 * Base of CSTA unsolicited events (class 4): route registration and route session updates.
 */
abstract class AbstractTelephonyEvent extends AbstractEventData
{
}
