package com.pelsalio.jtapi.tsapi;

/**
 * CSTA equivalent of ConnNetworkReachedEv.
 */
class NetworkReachedEventImpl extends BaseCallInfo
    implements ITsapiConnNetworkReachedEvent, ITsapiCallInfo
{

    public final NetworkProgressInfo getNetworkProgressInfo() {
	// Returns null when privateData is null or of another type, instead of failing on the cast.
	if ( privateData instanceof NetworkProgressInfo )
	    return (NetworkProgressInfo)privateData;
	else 
	    return null;
    }

    public final int getID() {
	return 210;
    }
    
    //////////////////////////// INTERNAL //////////////////////////////////

    NetworkReachedEventImpl(TsapiConnectionCore call, TsapiDevice localLegA, TsapiDevice remoteLegA,
			    TsapiDevice localLegB, TsapiDevice remoteLegB, int eType, 
			    int sendid, Object evtSrc) 
    {
	super(call, localLegA, remoteLegA, localLegB, remoteLegB, eType, sendid, evtSrc);
    }
}
