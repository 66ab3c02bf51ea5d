/*
 * Couples a CallObserverDispatcher with an ObjectFlagKey handle, both stored by the constructor as
 * given.
 */
package com.pelsalio.jtapi.tsapi;

final class EventTargetPair
{
	CallObserverDispatcher target;
	ObjectFlagKey handle;

	EventTargetPair(CallObserverDispatcher target, ObjectFlagKey handle)
	{
		this.target = target;
		this.handle = handle;
	}
}
