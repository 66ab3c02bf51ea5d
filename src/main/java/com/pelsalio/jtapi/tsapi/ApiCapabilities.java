/*
 * Stores a fixed set of numbered int capability values plus a one-way ready flag. Values arrive
 * one at a time through the setters or all at once through resetSlots, and readers fetch them with
 * the getters; AddressCaps, for one, tests getSlot60() against 0 to answer isObservable. The flag
 * and the slots are independent, so a caller that wants isReady to mean the values are in place
 * must finish writing slots before it calls markReady. The slots hold plain numbers with no
 * meaning assigned in this class; any meaning lives in the code that reads them.
 */
package com.pelsalio.jtapi.tsapi;

/**
 * Holds seventy-nine separate int slots and a ready flag that only ever goes from false to true.
 * Nothing here is synchronized, so an instance shared across threads must be guarded by its
 * callers.
 */
final class ApiCapabilities {

	/**
	 * A new instance has every slot at 0, the Java default, not 1. Only resetSlots puts them at 1,
	 * so code that expects 1 as the starting value must call resetSlots first.
	 */
	int slot1;
	/**
	 * Numbering starts at slot1 and has no slot0, so slot n is field slotn with getSlotn and
	 * setSlotn. There is no index-based access, so a caller must name each slot in code. The
	 * fields are package-private, so code in this package may also read or write them directly;
	 * the setters and direct writes reach the same field.
	 */
	int slot2;
	int slot3;
	int slot4;
	int slot5;
	int slot6;
	int slot7;
	int slot8;
	int slot9;
	int slot10;
	int slot11;
	int slot12;
	int slot13;
	int slot14;
	int slot15;
	int slot16;
	int slot17;
	int slot18;
	int slot19;
	int slot20;
	int slot21;
	int slot22;
	int slot23;
	int slot24;
	int slot25;
	int slot26;
	int slot27;
	int slot28;
	int slot29;
	int slot30;
	int slot31;
	int slot32;
	int slot33;
	int slot34;
	int slot35;
	int slot36;
	int slot37;
	int slot38;
	int slot39;
	int slot40;
	int slot41;
	int slot42;
	int slot43;
	int slot44;
	int slot45;
	int slot46;
	int slot47;
	int slot48;
	int slot49;
	int slot50;
	int slot51;
	int slot52;
	int slot53;
	int slot54;
	int slot55;
	int slot56;
	int slot57;
	int slot58;
	int slot59;
	/**
	 * AddressCaps.isObservable reads this slot and answers true for any non-zero value. Traced: a
	 * new instance holds 0, so false; after resetSlots it holds 1, so true; a value set to -1 or 7
	 * also gives true.
	 */
	int slot60;
	int slot61;
	int slot62;
	int slot63;
	int slot64;
	int slot65;
	int slot66;
	int slot67;
	int slot68;
	int slot69;
	int slot70;
	int slot71;
	int slot72;
	int slot73;
	int slot74;
	int slot75;
	int slot76;
	int slot77;
	int slot78;
	/**
	 * This is the last of the 79 slots; resetSlots must list an assignment for each of them, from
	 * slot1 through slot79.
	 */
	int slot79;

	/**
	 * Only markReady changes this, and only to true. No method clears it, and resetSlots leaves it
	 * untouched.
	 */
	boolean ready = false;


	/**
	 * Each getter and setter pair reads or writes its field directly. Setters accept any int, zero
	 * and negatives included, with no range check. A new slot needs its own pair.
	 */
	int getSlot1() { return slot1; }
	/**
	 * No setter touches any field but its own, so writing one slot never changes another slot or
	 * the ready flag.
	 */
	void setSlot1(int value) { slot1 = value; }

	int getSlot2() { return slot2; }
	/**
	 * Setting a slot to 1 by hand matches what resetSlots gives it, and setting 0 matches a new
	 * instance.
	 */
	void setSlot2(int value) { slot2 = value; }

	int getSlot3() { return slot3; }
	void setSlot3(int value) { slot3 = value; }

	int getSlot4() { return slot4; }
	void setSlot4(int value) { slot4 = value; }

	int getSlot5() { return slot5; }
	void setSlot5(int value) { slot5 = value; }

	int getSlot6() { return slot6; }
	void setSlot6(int value) { slot6 = value; }

	int getSlot7() { return slot7; }
	void setSlot7(int value) { slot7 = value; }

	int getSlot8() { return slot8; }
	void setSlot8(int value) { slot8 = value; }

	int getSlot9() { return slot9; }
	void setSlot9(int value) { slot9 = value; }

	int getSlot10() { return slot10; }
	void setSlot10(int value) { slot10 = value; }

	int getSlot11() { return slot11; }
	void setSlot11(int value) { slot11 = value; }

	int getSlot12() { return slot12; }
	void setSlot12(int value) { slot12 = value; }

	int getSlot13() { return slot13; }
	void setSlot13(int value) { slot13 = value; }

	int getSlot14() { return slot14; }
	void setSlot14(int value) { slot14 = value; }

	int getSlot15() { return slot15; }
	void setSlot15(int value) { slot15 = value; }

	int getSlot16() { return slot16; }
	void setSlot16(int value) { slot16 = value; }

	int getSlot17() { return slot17; }
	void setSlot17(int value) { slot17 = value; }

	int getSlot18() { return slot18; }
	void setSlot18(int value) { slot18 = value; }

	int getSlot19() { return slot19; }
	void setSlot19(int value) { slot19 = value; }

	int getSlot20() { return slot20; }
	void setSlot20(int value) { slot20 = value; }

	int getSlot21() { return slot21; }
	void setSlot21(int value) { slot21 = value; }

	int getSlot22() { return slot22; }
	void setSlot22(int value) { slot22 = value; }

	int getSlot23() { return slot23; }
	void setSlot23(int value) { slot23 = value; }

	int getSlot24() { return slot24; }
	void setSlot24(int value) { slot24 = value; }

	int getSlot25() { return slot25; }
	void setSlot25(int value) { slot25 = value; }

	int getSlot26() { return slot26; }
	void setSlot26(int value) { slot26 = value; }

	int getSlot27() { return slot27; }
	void setSlot27(int value) { slot27 = value; }

	int getSlot28() { return slot28; }
	void setSlot28(int value) { slot28 = value; }

	int getSlot29() { return slot29; }
	void setSlot29(int value) { slot29 = value; }

	int getSlot30() { return slot30; }
	void setSlot30(int value) { slot30 = value; }

	int getSlot31() { return slot31; }
	void setSlot31(int value) { slot31 = value; }

	int getSlot32() { return slot32; }
	void setSlot32(int value) { slot32 = value; }

	int getSlot33() { return slot33; }
	void setSlot33(int value) { slot33 = value; }

	int getSlot34() { return slot34; }
	void setSlot34(int value) { slot34 = value; }

	int getSlot35() { return slot35; }
	void setSlot35(int value) { slot35 = value; }

	int getSlot36() { return slot36; }
	void setSlot36(int value) { slot36 = value; }

	int getSlot37() { return slot37; }
	void setSlot37(int value) { slot37 = value; }

	int getSlot38() { return slot38; }
	void setSlot38(int value) { slot38 = value; }

	int getSlot39() { return slot39; }
	void setSlot39(int value) { slot39 = value; }

	int getSlot40() { return slot40; }
	void setSlot40(int value) { slot40 = value; }

	int getSlot41() { return slot41; }
	void setSlot41(int value) { slot41 = value; }

	int getSlot42() { return slot42; }
	void setSlot42(int value) { slot42 = value; }

	int getSlot43() { return slot43; }
	void setSlot43(int value) { slot43 = value; }

	int getSlot44() { return slot44; }
	void setSlot44(int value) { slot44 = value; }

	int getSlot45() { return slot45; }
	void setSlot45(int value) { slot45 = value; }

	int getSlot46() { return slot46; }
	void setSlot46(int value) { slot46 = value; }

	int getSlot47() { return slot47; }
	void setSlot47(int value) { slot47 = value; }

	int getSlot48() { return slot48; }
	void setSlot48(int value) { slot48 = value; }

	int getSlot49() { return slot49; }
	void setSlot49(int value) { slot49 = value; }

	int getSlot50() { return slot50; }
	void setSlot50(int value) { slot50 = value; }

	int getSlot51() { return slot51; }
	void setSlot51(int value) { slot51 = value; }

	int getSlot52() { return slot52; }
	void setSlot52(int value) { slot52 = value; }

	int getSlot53() { return slot53; }
	void setSlot53(int value) { slot53 = value; }

	int getSlot54() { return slot54; }
	void setSlot54(int value) { slot54 = value; }

	int getSlot55() { return slot55; }
	void setSlot55(int value) { slot55 = value; }

	int getSlot56() { return slot56; }
	void setSlot56(int value) { slot56 = value; }

	int getSlot57() { return slot57; }
	void setSlot57(int value) { slot57 = value; }

	int getSlot58() { return slot58; }
	void setSlot58(int value) { slot58 = value; }

	int getSlot59() { return slot59; }
	void setSlot59(int value) { slot59 = value; }

	/**
	 * This is the getter behind AddressCaps.isObservable, so a change to slot 60's numbering or to
	 * this method's name changes that check too.
	 */
	int getSlot60() { return slot60; }
	void setSlot60(int value) { slot60 = value; }

	int getSlot61() { return slot61; }
	void setSlot61(int value) { slot61 = value; }

	int getSlot62() { return slot62; }
	void setSlot62(int value) { slot62 = value; }

	int getSlot63() { return slot63; }
	void setSlot63(int value) { slot63 = value; }

	int getSlot64() { return slot64; }
	void setSlot64(int value) { slot64 = value; }

	int getSlot65() { return slot65; }
	void setSlot65(int value) { slot65 = value; }

	int getSlot66() { return slot66; }
	void setSlot66(int value) { slot66 = value; }

	int getSlot67() { return slot67; }
	void setSlot67(int value) { slot67 = value; }

	int getSlot68() { return slot68; }
	void setSlot68(int value) { slot68 = value; }

	int getSlot69() { return slot69; }
	void setSlot69(int value) { slot69 = value; }

	int getSlot70() { return slot70; }
	void setSlot70(int value) { slot70 = value; }

	int getSlot71() { return slot71; }
	void setSlot71(int value) { slot71 = value; }

	int getSlot72() { return slot72; }
	void setSlot72(int value) { slot72 = value; }

	int getSlot73() { return slot73; }
	void setSlot73(int value) { slot73 = value; }

	int getSlot74() { return slot74; }
	void setSlot74(int value) { slot74 = value; }

	int getSlot75() { return slot75; }
	void setSlot75(int value) { slot75 = value; }

	int getSlot76() { return slot76; }
	void setSlot76(int value) { slot76 = value; }

	int getSlot77() { return slot77; }
	void setSlot77(int value) { slot77 = value; }

	int getSlot78() { return slot78; }
	void setSlot78(int value) { slot78 = value; }

	/**
	 * A slot number above 79 has no field or accessor, so asking for one fails at compile time,
	 * not at run time.
	 */
	int getSlot79() { return slot79; }
	void setSlot79(int value) { slot79 = value; }


	/**
	 * Reports only whether markReady has been called. It does not depend on any slot value.
	 */
	boolean isReady() {
		// Checking isReady and then calling getters are separate reads. Without a lock held across
		// both, the slots read may not be the ones present when ready was seen.
		return ready;
	}

	/**
	 * Calling this again has no further effect.
	 */
	void markReady() {
		// The flag never goes back, so marking ready before the slots are written leaves isReady
		// true while the getters of a new instance still return 0.
		ready = true;
	}

	// Sets every slot back to 1.
	void resetSlots() {
		// Fields are assigned one by one. A slot added to the class must also be added here, or it
		// keeps its old value after a reset.
		slot1 = 1;
		// Assignments run from slot 1 to 79 with no lock, so a reader on another thread during a
		// reset may see some slots at 1 and others still at their previous values.
		slot2 = 1;
		slot3 = 1;
		slot4 = 1;
		slot5 = 1;
		slot6 = 1;
		slot7 = 1;
		slot8 = 1;
		slot9 = 1;
		slot10 = 1;
		slot11 = 1;
		slot12 = 1;
		slot13 = 1;
		slot14 = 1;
		slot15 = 1;
		slot16 = 1;
		slot17 = 1;
		slot18 = 1;
		slot19 = 1;
		slot20 = 1;
		slot21 = 1;
		slot22 = 1;
		slot23 = 1;
		slot24 = 1;
		slot25 = 1;
		slot26 = 1;
		slot27 = 1;
		slot28 = 1;
		slot29 = 1;
		slot30 = 1;
		slot31 = 1;
		slot32 = 1;
		slot33 = 1;
		slot34 = 1;
		slot35 = 1;
		slot36 = 1;
		slot37 = 1;
		slot38 = 1;
		slot39 = 1;
		slot40 = 1;
		slot41 = 1;
		slot42 = 1;
		slot43 = 1;
		slot44 = 1;
		slot45 = 1;
		slot46 = 1;
		slot47 = 1;
		slot48 = 1;
		slot49 = 1;
		slot50 = 1;
		slot51 = 1;
		slot52 = 1;
		slot53 = 1;
		slot54 = 1;
		slot55 = 1;
		slot56 = 1;
		slot57 = 1;
		slot58 = 1;
		slot59 = 1;
		// After this line isObservable in AddressCaps answers true, since slot 60 is now non-zero.
		slot60 = 1;
		slot61 = 1;
		slot62 = 1;
		slot63 = 1;
		slot64 = 1;
		slot65 = 1;
		slot66 = 1;
		slot67 = 1;
		slot68 = 1;
		slot69 = 1;
		slot70 = 1;
		slot71 = 1;
		slot72 = 1;
		slot73 = 1;
		slot74 = 1;
		slot75 = 1;
		slot76 = 1;
		slot77 = 1;
		slot78 = 1;
		// Once this line runs, every one of the 79 slots holds 1; calling resetSlots again gives
		// the same result.
		slot79 = 1;
	}

}
