package com.pelsalio.jtapi.tsapi;

/**
 * Each MWI_ constant is a single separate bit, bits 24 to 28. They can be ORed together and tested
 * with AND against getMessageWaitingBits.
 */
public interface LucentAddress extends ITsapiAddress {

    /** Message waiting indicator bit for MCS messages. */
    final static int MWI_MCS = 0x01000000;

    /** Message waiting indicator bit for voice messages. */
    final static int MWI_VOICE = 0x02000000;

    /** Message waiting indicator bit for property management messages. */
    final static int MWI_PROPMGT = 0x04000000;

    /** Message waiting indicator bit for LWC messages. */
    final static int MWI_LWC = 0x08000000;

    /** Message waiting indicator bit for CTI messages. */
    final static int MWI_CTI = 0x10000000;

    /**
     * Returns the bitset flags representing the state of the
     * message waiting indicators for this address.
     *
     * @return the message waiting indicator bitset
     */
    int getMessageWaitingBits() throws TsapiMethodNotSupportedException;

    /**
     * Returns the directory name of this address.
     *
     * @return the directory name
     */
    String getDirectoryName();
}
