package com.pelsalio.jtapi.tsapi;

/**
 * Charge type values returned by LucentChargeAdviceEvent.getChargeType.
 */
 final public class LucentChargeType extends ShortCodec {

    	/**
     	 * The value returned by LucentChargeAdviceEvent.getChargeType flagging
     	 * an intermediate charge type.
     	 */
    	public final static short CT_INTERMEDIATE_CHARGE = 1;

    	/**
     	 * The value returned by LucentChargeAdviceEvent.getChargeType flagging
     	 * a final charge type.
     	 */
    	public final static short CT_FINAL_CHARGE = 2;

    	/**
     	 * The value returned by LucentChargeAdviceEvent.getChargeType flagging
     	 * a split charge type.
     	 */
    	public final static short CT_SPLIT_CHARGE = 3;
	/**
	 * Holds constants only; instances are created only inside this package.
	 */
	LucentChargeType () {}

	/**
	 * Writes nothing, whatever the value.
	 */
	static void print(short v, String pfx, String nodeName, java.io.PrintStream ostr)
	{
	}
}
