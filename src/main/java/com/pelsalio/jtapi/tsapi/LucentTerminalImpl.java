/*
 * Terminal whose constructors all pass straight through to TerminalBase, the two-argument
 * ProviderBase one fixing mediaAccess to false. Two terminals are equal when their key fields are
 * equal.
 */
package com.pelsalio.jtapi.tsapi;

class LucentTerminalImpl extends TerminalBase 
    implements LucentV5Terminal
{
    
    public boolean equals(Object obj)
    {
	if ( obj instanceof LucentTerminalImpl ) {
	    // Null, and any object that is not of this class, is never equal.
	    return key.equals(((LucentTerminalImpl)obj).key);
	}
	return false;
    }

    //////////////////////////// INTERNAL ///////////////////////////////

    LucentTerminalImpl(ProviderBase key, String atd, boolean mediaAccess)
	throws TsapiInvalidArgumentException
    {
	super(key, atd, mediaAccess);
    }
    
    LucentTerminalImpl(ProviderImpl provider, String atd) 
	throws TsapiInvalidArgumentException
    {
	super(provider, atd);
    }

    LucentTerminalImpl(ProviderBase key, String atd)
	throws TsapiInvalidArgumentException
    {
	super(key, atd, false);
    }

    LucentTerminalImpl(TsapiDevice call)
    {
	super(call);
    }

    protected void finalize() {
	super.finalize();
    }

}
