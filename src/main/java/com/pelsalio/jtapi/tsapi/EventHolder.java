/*
 * Holds one queued event: an int id, a primary data object, an optional extra object and the
 * device it belongs to, with plain getters and setters. The numbered constants cover id values 1
 * through 58, and TYPE_NONE is 9999. The holder never checks id against these constants, so any
 * int is stored as given.
 */
package com.pelsalio.jtapi.tsapi;

final class EventHolder
{
	/**
	 * Neither constructor sets call, so it stays null until setCall is used.
	 */
	TsapiDevice call;
	int id;
	Object data;
	Object extra;
	static final int TYPE_ONE = 1;
	static final int TYPE_2 = 2;
	static final int TYPE_3 = 3;
	static final int TYPE_4 = 4;
	static final int TYPE_5 = 5;
	static final int TYPE_6 = 6;
	static final int TYPE_7 = 7;
	static final int TYPE_8 = 8;
	static final int TYPE_9 = 9;
	static final int TYPE_10 = 10;
	static final int TYPE_11 = 11;
	static final int TYPE_12 = 12;
	static final int TYPE_13 = 13;
	static final int TYPE_14 = 14;
	static final int TYPE_15 = 15;
	static final int TYPE_16 = 16;
	static final int TYPE_17 = 17;
	static final int TYPE_18 = 18;
	static final int TYPE_19 = 19;
	static final int TYPE_20 = 20;
	static final int TYPE_21 = 21;
	static final int TYPE_22 = 22;
	static final int TYPE_23 = 23;
	static final int TYPE_24 = 24;
	static final int TYPE_25 = 25;
	static final int TYPE_26 = 26;
	static final int TYPE_27 = 27;
	static final int TYPE_28 = 28;
	static final int TYPE_29 = 29;
	static final int TYPE_30 = 30;
	static final int TYPE_31 = 31;
	static final int TYPE_32 = 32;
	static final int TYPE_33 = 33;
	static final int TYPE_34 = 34;
	static final int TYPE_35 = 35;
	static final int TYPE_36 = 36;
	static final int TYPE_37 = 37;
	static final int TYPE_38 = 38;
	static final int TYPE_39 = 39;
	static final int TYPE_40 = 40;
	static final int TYPE_41 = 41;
	static final int TYPE_42 = 42;
	static final int TYPE_43 = 43;
	static final int TYPE_44 = 44;
	static final int TYPE_45 = 45;
	static final int TYPE_46 = 46;
	static final int TYPE_47 = 47;
	static final int TYPE_48 = 48;
	static final int TYPE_49 = 49;
	static final int TYPE_50 = 50;
	static final int TYPE_51 = 51;
	static final int TYPE_52 = 52;
	static final int TYPE_53 = 53;
	static final int TYPE_54 = 54;
	static final int TYPE_55 = 55;
	static final int TYPE_56 = 56;
	static final int TYPE_57 = 57;
	static final int TYPE_58 = 58;
	/**
	 * TYPE_NONE sits far above the numbered range, so it cannot collide with values 1 to 58.
	 */
	static final int TYPE_NONE = 9999;

   TsapiDevice getCall() {
        return call;
    }

    /**
     * Replaces any device set earlier, and null is accepted.
     */
    void setCall(TsapiDevice call) {
        this.call = call;
    }

    int getId() {
        return id;
    }
    Object getData() {
        return data;
    }
    Object getExtra() {
        return extra;
    }
    /**
     * Overwrites whatever extra object the constructor stored.
     */
    void setExtra(Object obj) {
        extra = obj;
    }
    /**
     * The two-argument form sets extra to null, so getExtra returns null until setExtra is called.
     */
    EventHolder(int i, Object obj) {
	id = i;
	data = obj;
	extra = null;
    }
    /**
     * Neither object is checked, so both data and extra may be null.
     */
    EventHolder(int i, Object obj1, Object obj2) {
	id = i;
	data = obj1;
	extra = obj2;
    }

}
