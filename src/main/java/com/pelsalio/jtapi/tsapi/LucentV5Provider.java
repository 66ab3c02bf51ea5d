package com.pelsalio.jtapi.tsapi;

/**
 * Adds Advice of Charge switching to the provider queries.
 */
public interface LucentV5Provider extends LucentProvider {

    /**
     * This method enables or disables Advice Of Charge reporting.
     *
     * @param value A boolean indicating if Advice of Charge is enabled.
     */
    void setAdviceOfCharge(boolean value)
        throws TsapiMethodNotSupportedException;

}
