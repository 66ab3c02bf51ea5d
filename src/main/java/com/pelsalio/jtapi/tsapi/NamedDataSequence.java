/*
 * Reads and writes a sequence of NamedData through SequenceOf. Decoding collects the elements via
 * readElement, then readElements copies them into a typed array. Encoding wraps the array and
 * writes v.length entries through writeElement.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

final class NamedDataSequence extends SequenceOf
{
    NamedData[] items;


    NamedDataSequence()
    {
    }

    NamedDataSequence( NamedData[] v )
    {
	items = v;
    }

    static NamedData[] decode( InputStream in )
    {
	NamedDataSequence pattern = new NamedDataSequence();
	pattern.readElements(in);
	return pattern.items;
    }

    void readElements( InputStream in )
    {
	super.readElements(in);
	// Runs after super.readElements has filled elements. An empty sequence gives a zero-length
	// array, not null.
	items = new NamedData[elements.size()];
	for (int i=0; i<items.length; i++)
	    items[i] = (NamedData) elements.elementAt(i);
    }

    Object readElement( InputStream in )
    {
	return NamedData.decode(in);
    }

    static void encode( NamedData[] v, OutputStream out )
    {
	new NamedDataSequence(v).writeElements(v.length,out);
    }

    void writeElement( int i, OutputStream out )
    {
	ConnectionIdBase x = items[i];
	// A null entry stops encoding with a TsapiPlatformException.
	if (x == null)
	    throw new TsapiPlatformException(4,0,"Encoder: received null sequence");
	x.encode(out);
    }

    static void print( NamedData[] items, String label, String prefix, PrintStream out )
    {
    }
}
