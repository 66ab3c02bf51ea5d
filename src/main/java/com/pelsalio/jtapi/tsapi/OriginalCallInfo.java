package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

import javax.telephony.Address;
import javax.telephony.callcenter.CallCenterTrunk;

/** Additional information about the original call of an event.
 */	
public class OriginalCallInfo extends TsapiMessage
{
   /**
    * Reason codes for the original call: 0 means none, and 1 to 4 mean consultation, conferenced,
    * transferred and new call.
    */
   public static final short OR_NONE = 0;
   public static final short
   OR_CONSULTATION  = 1,
   OR_CONFERENCED   = 2,
   OR_TRANSFERRED   = 3,
   OR_NEW_CALL      = 4;


    short reason;
    ExtendedDeviceID callingDevice_asn;
    ExtendedDeviceID calledDevice_asn;
    String trunkGroup;
    String trunkMember;
    LookaheadInfo lookaheadInfo;
    UserEnteredCode userEnteredCode;
    UserToUserInfo userInfo;
    DeviceAddressImpl callingDevice;
    DeviceAddressImpl calledDevice;
    CallCenterTrunkImpl trunk;

	/** Get the original call reason.
	 * @return original call reason
	 */	
	public short getReason() {return reason;}

	/** Get the original call's calling device address.
	 * @return calling device
	 */	
	public Address getCallingDevice() { return callingDevice; }

	/** Get the original call's called device address.
	 * @return called device
	 */	
	public Address getCalledDevice() {return calledDevice; }

	/** Get the original call's trunk. 
	 * @return trunk
	 */	
	public CallCenterTrunk getTrunk() {return trunk; }

	/** Get the original call's <protect>UserToUserInfo</protect> information.
	 * @return user information 
	 */	
	public UserToUserInfo getUserToUserInfo() {return userInfo;}

	/** Get the original call's <protect>LookaheadInfo</protect> information.
	 * @return lookahead information
	 */	
	public LookaheadInfo getLookaheadInfo() {return lookaheadInfo;}

	/** Get the original call's <protect>UserEnteredCode</protect> information.
	 * @return user entered code
	 */	
	public UserEnteredCode getUserEnteredCode() { return userEnteredCode; }


    OriginalCallInfo(ProviderImpl p)
    {
	provider = p;
    }

    
   
    
    /**
     * Returns null when every optional field decoded as null. The reason alone does not keep the
     * object. Otherwise the device IDs and trunk are promoted before the object is returned.
     */
    static OriginalCallInfo decode( InputStream in, ProviderImpl p )
    {
	OriginalCallInfo oci = new OriginalCallInfo(p);
	oci.readFrom(in);
	if ( (oci.callingDevice_asn == null
	      && oci.calledDevice_asn == null
	      && oci.trunkGroup == null
	          && oci.trunkMember == null
              && oci.lookaheadInfo == null
              && oci.userEnteredCode == null
              && oci.userInfo == null ) )
	{
	    return null;
	}
	else
	{
	    oci.promote(p);
	    return oci;
	}
    }

    /**
     * The read order must match the wire layout: reason, two devices, trunk group and member, then
     * lookahead, user code and user info.
     */
    void readBody( InputStream in )
    {
	reason = ShortCodec.decode(in);
	callingDevice_asn = ExtendedDeviceID.decode(in);
	calledDevice_asn = ExtendedDeviceID.decode(in);
	trunkGroup = StringCodec.decode(in);
	trunkMember = StringCodec.decode(in);
	lookaheadInfo = decodeLookahead(in,provider);
	userEnteredCode = UserEnteredCode.decode(in,provider);
	userInfo = UserToUserInfo.decode(in,provider);
    }

    /**
     * The trunk name is group and member joined by a colon, with member "0" when none was sent.
     * For example, group "12" and no member give "12:0". If the provider has no such entry, the
     * trunk constructor throws.
     */
    void promote( ProviderImpl p )
    {
	if (callingDevice_asn != null)
	    callingDevice = (DeviceAddressImpl) (callingDevice_asn.promote(p));
	if (calledDevice_asn != null)
	    calledDevice = (DeviceAddressImpl) (calledDevice_asn.promote(p));
	if (trunkGroup != null)
	{
	    String p_address = trunkGroup + ":";
	    if (trunkMember == null)
		p_address += "0";
	    else 
		p_address += trunkMember;
	    trunk = new CallCenterTrunkImpl(p,p_address);
	}
    }


   static void print( OriginalCallInfo values, String label, String prefix, PrintStream out )
   {
   
   }
}
