/*
 * Lookahead info variant that reads a sourceVDN_asn string after the base fields.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

final class SourceVdnLookaheadInfo extends LookaheadInfo {

    static LookaheadInfo decode(InputStream in, ProviderImpl provider) {
	SourceVdnLookaheadInfo x = new SourceVdnLookaheadInfo(provider);
	x.readFrom(in);
	// A type of -1 after reading makes decode return null instead of an object, and promote is
	// then skipped.
	if (x.type == -1)
	    return null;
	x.promote(provider);
	return x;
    }
    void readBody(InputStream in) {
	super.readBody(in);
	sourceVDN_asn = StringSequence.decodeString(in);
    }

    ///////////////////////// INTERNAL /////////////////////////

    SourceVdnLookaheadInfo(ProviderImpl provider) {
	super(provider);
    }
}
