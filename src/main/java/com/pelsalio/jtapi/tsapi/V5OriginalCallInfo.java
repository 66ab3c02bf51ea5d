/*
 * Extends original call information with a UCID string, an optional originator count and a
 * flexible-billing flag, all read after the base fields. decode reads one record and returns null
 * when all of the listed optional fields are null. Otherwise it promotes the record with the
 * provider before returning it.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

public final class V5OriginalCallInfo extends OriginalCallInfo {
	String							ucid;
	FlagCountMessage				callOriginatorInfo;
	boolean							flexibleBilling;
	public String getUCID() {
		return ucid;
	}
	public int getCallOriginatorType() {
		// Returns -1 when originator info is absent, so callers should check hasCallOriginatorType
		// first.
		return (callOriginatorInfo != null ? callOriginatorInfo.count : -1);
	}
	public boolean hasCallOriginatorType() {
		if (callOriginatorInfo == null)
			return false;
		else
			return true;
	}
	public boolean canSetBillRate() {
		return flexibleBilling;
	}

	V5OriginalCallInfo(ProviderImpl pi) {
		super(pi);
	}
	static OriginalCallInfo decode(InputStream is, ProviderImpl pi) {
		V5OriginalCallInfo v5oci = new V5OriginalCallInfo(pi);
		v5oci.readFrom(is);
		// flexibleBilling is not part of this emptiness test, so a record whose only content is
		// that flag still yields null.
		if (	(v5oci.callingDevice_asn == null)
			&&	(v5oci.calledDevice_asn == null)
			&&	(v5oci.trunkGroup == null)
			&&	(v5oci.trunkMember == null)
			&&	(v5oci.lookaheadInfo == null)
			&&	(v5oci.userEnteredCode == null)
			&&	(v5oci.userInfo == null)
			&&	(v5oci.ucid == null)
			&&	(v5oci.callOriginatorInfo == null))
			return null;
		v5oci.promote(pi);
		return v5oci;
	}
	void readBody(InputStream is) {
		super.readBody(is);
		// These three fields follow the base fields in this order, and reordering them would
		// misread the stream.
		ucid = StringCodec.decode(is);
		callOriginatorInfo = FlagCountMessage.decode(is);
		flexibleBilling = BooleanCodec.decode(is);
	}
	/**
	 * Lookahead data in this record is decoded as SourceVdnLookaheadInfo.
	 */
	LookaheadInfo decodeLookahead(InputStream is, ProviderImpl pi) {
		return SourceVdnLookaheadInfo.decode(is, pi);
	}
	static void print(V5OriginalCallInfo v5oci, String type, String label, PrintStream ps) {
	}
}
