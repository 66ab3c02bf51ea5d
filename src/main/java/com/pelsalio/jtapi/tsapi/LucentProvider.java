package com.pelsalio.jtapi.tsapi;

/**
 * Each query declares TsapiMethodNotSupportedException for when the operation is not available.
 */
public interface LucentProvider extends ITsapiProvider {

    /**
     * This method retrieves the trunk group information for the named
     * trunk group.
     *
     * @return The data associated with the trunk group.
     */
    IntPairMessage2 getTrunkGroupInfo(String tgName)
        throws TsapiMethodNotSupportedException;

    /**
     * Returns call classifier information for the provider.
     */
    CallClassifierInfo getCallClassifierInfo()
        throws TsapiMethodNotSupportedException;

    /**
     * This method retrieves the current date and time from the switch.
     *
     * @return The date and time of the current switch (java.util.Date object).
     */
    java.util.Date getSwitchDateAndTime()
        throws TsapiMethodNotSupportedException;
}
