/*
 * Decodes a type-0x20 packet whose whole body is one sequence of ShortStringMessage2 items.
 * ShortStringSequence reads that sequence into the items array.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class DataArrayPacket extends BaseIntMessage
{
    static final int TYPE_CODE = 0x20;
    ShortStringMessage2[] items;

    static DataArrayPacket decode( InputStream in )
    {
	DataArrayPacket packet = new DataArrayPacket();
	packet.readFrom(in);
	return packet;
    }

    void readBody( InputStream in )
    {
	items = ShortStringSequence.decode(in);
    }

    void printBody( PrintStream out )
    {
    }

    int getTypeCode()
    {
	return TYPE_CODE;
    }
}
