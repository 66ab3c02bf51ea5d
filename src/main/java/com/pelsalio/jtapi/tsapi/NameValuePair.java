/*
 * Mutable holder for one name string and one value string.
 */
package com.pelsalio.jtapi.tsapi;

final class NameValuePair
{
	public String name;
	public String value;

	NameValuePair(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
}
