/*
 * Event handler that gathers a CallHandle for each entry of a CallDataArrayMessage into calls, in
 * message order. It uses the provider to find or create each call.
 */
package com.pelsalio.jtapi.tsapi;

final class SnapshotDeviceCallCollector implements EventHandler
{
    ProviderImpl provider;
    HandleVector calls;

    SnapshotDeviceCallCollector( ProviderImpl p )
    {
        calls = new HandleVector();
        provider = p;
    }

    public void handleEvent( EventMessage eventmessage )
    {
        // Null events, other payload types and a null callData array add nothing to calls.
        if(eventmessage == null)
            return;
        if(!(eventmessage.data instanceof CallDataArrayMessage))
            return;
        ConnectionShortArrayMessage callData[] = ((CallDataArrayMessage)eventmessage.data).callData;
        if(callData == null)
            return;
        for(int i = 0; i < callData.length; i++)
            try
            {
                // A TsapiPlatformException for one entry skips only that entry, and the later
                // entries are still collected.
                CallHandle call = provider.getOrCreateCall(callData[i].connectionId.callID);
                // a call in state 34 is dropped from the dispatcher and fetched anew
                if(call.state == 34)
                {
                    provider.auditThread.removeCall(callData[i].connectionId.callID);
                    call = provider.getOrCreateCall(callData[i].connectionId.callID);
                }
                calls.addElement(call);
            }
            catch(TsapiPlatformException e)
            {
            }

    }
}
