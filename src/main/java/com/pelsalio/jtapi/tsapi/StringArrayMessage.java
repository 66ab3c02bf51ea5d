/*
 * Reads and writes a sequence of strings through SequenceOf. readElement decodes each entry with
 * StringCodec, readElements copies the collected elements into items, and encode writes v.length
 * entries via writeElement.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class StringArrayMessage extends SequenceOf
{
    String[] items;

    StringArrayMessage()
    {
    }

    StringArrayMessage( String[] v )
    {
	items = v;
    }
    
    static String[] decode( InputStream in )
    {
	StringArrayMessage pattern = new StringArrayMessage();
	pattern.readElements(in);
	return pattern.items;
    }

    void readElements( InputStream in )
    {
	super.readElements(in);
	// Runs after super.readElements. An empty sequence yields a zero-length array.
	items = new String[elements.size()];
	for (int i=0; i<items.length; i++)
	    items[i] = (String) elements.elementAt(i);
    }

    Object readElement( InputStream in )
    {
	return StringCodec.decode(in);
    }

    static void encode( String[] v, OutputStream out )
    {
	// A null array fails on v.length before anything is written.
	new StringArrayMessage(v).writeElements(v.length,out);
    }

    void writeElement( int i, OutputStream out )
    {
	StringCodec.encode(items[i],out);
    }

    static void print( String[] v, String label, String prefix, PrintStream out )
    {
    }
}
