/*
 * Holds user-to-user data as a short type tag and a byte array, encoded and decoded as that pair.
 * Type 4 marks ASCII text built from a string, 0 marks raw bytes, and -1 marks an empty value.
 * encode substitutes an empty instance for null, and decode returns null when the type is -1 or
 * the data is null.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public final class UserToUserInfo extends TsapiMessage
{

    public UserToUserInfo(String s)
    {
        type = 4;
        data = new byte[s.length()];
        // The deprecated String.getBytes(int, int, byte[], int) keeps only the low eight bits of
        // each char, one byte per char.
        s.getBytes(0, s.length(), data, 0);
    }

    public UserToUserInfo(byte bytes[])
    {
        type = 0;
        // The caller's array is stored without copying, and getBytes returns that same array.
        data = bytes;
    }

    public String getString()
    {
        // The deprecated String(byte[], int) constructor with hibyte 0 maps each byte back to one
        // char.
        return new String(data, 0);
    }

    public byte[] getBytes()
    {
        return data;
    }

    public boolean isAscii()
    {
        return type == 4;
    }

    UserToUserInfo()
    {
        type = -1;
    }

    /**
     * type keeps its default 0 and data stays null until readBody assigns them.
     */
    UserToUserInfo(ProviderImpl providerimpl)
    {
        provider = providerimpl;
    }

    static UserToUserInfo decode(InputStream inputstream, ProviderImpl providerimpl)
    {
        UserToUserInfo usertouserinfo = new UserToUserInfo(providerimpl);
        usertouserinfo.readFrom(inputstream);
        if (usertouserinfo.type == -1 || usertouserinfo.data == null)
            return null;
        else
            return usertouserinfo;
    }

    static void encode(UserToUserInfo usertouserinfo, OutputStream outputstream)
    {
        if (usertouserinfo == null)
            usertouserinfo = new UserToUserInfo();
        usertouserinfo.encode(outputstream);
    }

    void readBody(InputStream inputstream)
    {
        type = ShortCodec.decode(inputstream);
        data = ByteArrayCodec.decode(inputstream);
    }

    void writeBody(OutputStream outputstream)
    {
        ShortCodec.encode(type, outputstream);
        ByteArrayCodec.encode(data, outputstream);
    }

    static void print(UserToUserInfo usertouserinfo, String s, String indent, PrintStream printstream)
    {
    }

    short type;
    byte data[];
}
