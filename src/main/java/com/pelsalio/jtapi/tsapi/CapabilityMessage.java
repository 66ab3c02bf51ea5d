package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;

/**
 * Get API capabilities confirmation: one number per service or event, in the order of the
 * CounterSet slots; 0 means not supported.
 */
final class CapabilityMessage extends BaseIntMessage
{
	int readValue01;
	int readValue02;
	int readValue03;
	int readValue04;
	int readValue05;
	int readValue06;
	int readValue07;
	int readValue08;
	int readValue09;
	int readValue10;
	int readValue11;
	int readValue12;
	int readValue13;
	int readValue14;
	int readValue15;
	int readValue16;
	int readValue17;
	int readValue18;
	int readValue19;
	int readValue20;
	int readValue21;
	int readValue22;
	int readValue23;
	int readValue24;
	int readValue25;
	int readValue26;
	int readValue27;
	int readValue28;
	int readValue29;
	int readValue30;
	int readValue31;
	int readValue32;
	int readValue33;
	int readValue34;
	int readValue35;
	int readValue36;
	int readValue37;
	int readValue38;
	int readValue39;
	int readValue40;
	int readValue41;
	int readValue42;
	int readValue43;
	int readValue44;
	int readValue45;
	int readValue46;
	int readValue47;
	int readValue48;
	int readValue49;
	int readValue50;
	int readValue51;
	int readValue52;
	int readValue53;
	int readValue54;
	int readValue55;
	int readValue56;
	int readValue57;
	int readValue58;
	int readValue59;
	int readValue60;
	int readValue61;
	int readValue62;
	int readValue63;
	int readValue64;
	int readValue65;
	int readValue66;
	int readValue67;
	int readValue68;
	int readValue69;
	int readValue70;
	int readValue71;
	int readValue72;
	int readValue73;
	int readValue74;
	int readValue75;
	int readValue76;
	int readValue77;
	int readValue78;
	int readValue79;

	static CapabilityMessage fromStream(InputStream in)
	{
		CapabilityMessage msg = new CapabilityMessage();
		msg.readFrom(in);
		return msg;
	}

	void readBody(InputStream in)
	{
		readValue01 = IntCodec.decode(in);
		readValue02 = IntCodec.decode(in);
		readValue03 = IntCodec.decode(in);
		readValue04 = IntCodec.decode(in);
		readValue05 = IntCodec.decode(in);
		readValue06 = IntCodec.decode(in);
		readValue07 = IntCodec.decode(in);
		readValue08 = IntCodec.decode(in);
		readValue09 = IntCodec.decode(in);
		readValue10 = IntCodec.decode(in);
		readValue11 = IntCodec.decode(in);
		readValue12 = IntCodec.decode(in);
		readValue13 = IntCodec.decode(in);
		readValue14 = IntCodec.decode(in);
		readValue15 = IntCodec.decode(in);
		readValue16 = IntCodec.decode(in);
		readValue17 = IntCodec.decode(in);
		readValue18 = IntCodec.decode(in);
		readValue19 = IntCodec.decode(in);
		readValue20 = IntCodec.decode(in);
		readValue21 = IntCodec.decode(in);
		readValue22 = IntCodec.decode(in);
		readValue23 = IntCodec.decode(in);
		readValue24 = IntCodec.decode(in);
		readValue25 = IntCodec.decode(in);
		readValue26 = IntCodec.decode(in);
		readValue27 = IntCodec.decode(in);
		readValue28 = IntCodec.decode(in);
		readValue29 = IntCodec.decode(in);
		readValue30 = IntCodec.decode(in);
		readValue31 = IntCodec.decode(in);
		readValue32 = IntCodec.decode(in);
		readValue33 = IntCodec.decode(in);
		readValue34 = IntCodec.decode(in);
		readValue35 = IntCodec.decode(in);
		readValue36 = IntCodec.decode(in);
		readValue37 = IntCodec.decode(in);
		readValue38 = IntCodec.decode(in);
		readValue39 = IntCodec.decode(in);
		readValue40 = IntCodec.decode(in);
		readValue41 = IntCodec.decode(in);
		readValue42 = IntCodec.decode(in);
		readValue43 = IntCodec.decode(in);
		readValue44 = IntCodec.decode(in);
		readValue45 = IntCodec.decode(in);
		readValue46 = IntCodec.decode(in);
		readValue47 = IntCodec.decode(in);
		readValue48 = IntCodec.decode(in);
		readValue49 = IntCodec.decode(in);
		readValue50 = IntCodec.decode(in);
		readValue51 = IntCodec.decode(in);
		readValue52 = IntCodec.decode(in);
		readValue53 = IntCodec.decode(in);
		readValue54 = IntCodec.decode(in);
		readValue55 = IntCodec.decode(in);
		readValue56 = IntCodec.decode(in);
		readValue57 = IntCodec.decode(in);
		readValue58 = IntCodec.decode(in);
		readValue59 = IntCodec.decode(in);
		readValue60 = IntCodec.decode(in);
		readValue61 = IntCodec.decode(in);
		readValue62 = IntCodec.decode(in);
		readValue63 = IntCodec.decode(in);
		readValue64 = IntCodec.decode(in);
		readValue65 = IntCodec.decode(in);
		readValue66 = IntCodec.decode(in);
		readValue67 = IntCodec.decode(in);
		readValue68 = IntCodec.decode(in);
		readValue69 = IntCodec.decode(in);
		readValue70 = IntCodec.decode(in);
		readValue71 = IntCodec.decode(in);
		readValue72 = IntCodec.decode(in);
		readValue73 = IntCodec.decode(in);
		readValue74 = IntCodec.decode(in);
		readValue75 = IntCodec.decode(in);
		readValue76 = IntCodec.decode(in);
		readValue77 = IntCodec.decode(in);
		readValue78 = IntCodec.decode(in);
		readValue79 = IntCodec.decode(in);
	}

	int getType()
	{
		return 125;
	}
}
