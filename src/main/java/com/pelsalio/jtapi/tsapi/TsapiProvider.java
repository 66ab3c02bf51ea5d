/*
 * A provider type whose two constructors defer entirely to ProviderBase, and whose equality
 * compares only the name field against another TsapiProvider.
 */
package com.pelsalio.jtapi.tsapi;

import java.util.Vector;

final class TsapiProvider extends ProviderBase
	implements LucentV5Provider
{

	public boolean equals(Object obj)
	{
		// Any object that is not a TsapiProvider is unequal, and this includes null, since
		// instanceof is false for it.
		if((obj instanceof TsapiProvider))
		{
			TsapiProvider tsp = (TsapiProvider)obj;
			return name.equals(tsp.name);
		} else
		{
			return false;
		}
	}

	TsapiProvider(String s, Vector vector)
	{
		super(s, vector);
	}

    TsapiProvider(ProviderImpl pub) {
		super(pub);
	}
}
