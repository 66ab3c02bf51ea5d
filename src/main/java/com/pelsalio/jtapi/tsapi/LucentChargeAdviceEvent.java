/*
 * Decodes a charge-advice message of type 96 from a stream and turns its raw ids into call,
 * address and trunk objects. decode builds the event, and readFrom fills the _asn strings, the
 * trunk parts and the numbers through readBody. promote then looks up or creates objects through
 * the provider. The object getters return only promoted fields, so promote must run after
 * readBody, and decode calls them in that order.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Event carrying advice of charge information for a call.
 */

public final class LucentChargeAdviceEvent extends TsapiMessage
{
    public final LucentCall getCall() {return call;}
    public final LucentAddress getCalledAddress() {return (LucentAddress) calledDevice;}
    public final LucentAddress getChargingAddress() {return (LucentAddress) chargingDevice;}
    public final javax.telephony.callcenter.CallCenterTrunk getTrunk() {return trunk;}
    public final int getCharge() {return charge;}
    public final short getChargeType() {return chargeType;}
    public final short getChargeError() {return error;}

    static final int PDU = 96;

    LucentChargeAdviceEvent(ProviderImpl provider) {
        this.provider = provider;
    }

    static LucentChargeAdviceEvent decode(java.io.InputStream istr, ProviderImpl provider) {
        LucentChargeAdviceEvent retval = new LucentChargeAdviceEvent(provider);
        retval.readFrom(istr);
        retval.promote(provider);
        return retval;
    }


    /**
     * Read in the object from an InputStream
     */
    void readBody(java.io.InputStream istr)
    {
        // Fields are read in this fixed order, and reordering them would misread every later
        // field.
        connection_asn = ConnectionID.decode(istr);
        calledDevice_asn = StringCodec.decode(istr);
        chargingDevice_asn = StringCodec.decode(istr);
        trunkGroup = StringCodec.decode(istr);
        trunkMember = StringCodec.decode(istr);
        chargeType = ShortCodec.decode(istr);
        charge = IntCodec.decode(istr);
        error = ShortCodec.decode(istr);
    }

    /**
     * Print the object to a PrintStream
     */
    void printFields(java.io.PrintStream ostr)
    {
    }

    int getType() {
        return PDU;
    }

    /*
     * Promote the IDs read from the stream into object references; the
     * Provider is used to create or retrieve an object that matches the IDs.
     */
    
    void promote(ProviderImpl pimpl) {
        // A missing connection id leaves call null, so getCall then returns null.
        if (connection_asn != null) {
            call = new CallImpl(pimpl, connection_asn);
        }

        if (calledDevice_asn != null) {
            String s = calledDevice_asn;
            // The device is found or created by name with both short fields zero, then wrapped
            // before being stored.
            TsapiDevice obj = s == null ? null : pimpl.getOrCreateDevice(new ExtendedDeviceID(s, (short) 0, (short) 0));
            calledDevice = (DeviceAddressImpl)ObjectWrapper.wrap(obj, true);
        }

        if (chargingDevice_asn != null) {
            String s = chargingDevice_asn;
            TsapiDevice obj = s == null ? null : pimpl.getOrCreateDevice(new ExtendedDeviceID(s, (short) 0, (short) 0));
            chargingDevice = (DeviceAddressImpl)ObjectWrapper.wrap(obj, true);
        }

        // The trunk name joins group and member with a colon and uses member 0 when none came:
        // group "12" with no member gives "12:0". With no group, trunk stays null.
        if (trunkGroup != null) {
            String groupStr = trunkGroup + ":";
            if (trunkMember == null)
                groupStr += "0";
            else
                groupStr += trunkMember;
                
            trunk = new CallCenterTrunkImpl(pimpl, groupStr);
        }
    }

    CallCenterTrunkImpl trunk;
    DeviceAddressImpl calledDevice;
    DeviceAddressImpl chargingDevice;
    CallImpl call;
    ConnectionID connection_asn;
    String calledDevice_asn;
    String chargingDevice_asn;
    String trunkGroup;
    String trunkMember;
    short chargeType;                        //  Defined in LucentChargeType
    int charge;
    short error;

}
