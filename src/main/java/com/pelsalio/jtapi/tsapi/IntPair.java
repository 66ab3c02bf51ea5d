/*
 * Plain holder of two ints set by the constructor, with constants KIND_0 to KIND_6 numbered 0 to
 * 6.
 */
package com.pelsalio.jtapi.tsapi;

final class IntPair
{
    static final int KIND_0 = 0;
    static final int KIND_1 = 1;
    static final int KIND_2 = 2;
    static final int KIND_3 = 3;
    static final int KIND_4 = 4;
    static final int KIND_5 = 5;
    static final int KIND_6 = 6;

    int first;
    int second;

    IntPair( int x, int y )
    {
	first = x;
	second = y;
    }
    
}
