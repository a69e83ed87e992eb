/*
 * Holds the disabled flag and the repeated key seed for the crypto subclasses; encrypt and decrypt
 * here return an empty string.
 */
package com.MitaZa.Common.crypto;

public class CryptoBase
{
	private Boolean disabled;

	private String key;

	static int repeatCount = 5;

	public CryptoBase(String key, Boolean useDefaultKeys)
	{
		disabled = useDefaultKeys;

		// Unboxing means a null flag throws NullPointerException.
		if (!disabled)
		{
			// With repeatCount 5, "ab" becomes "ababababab".
			this.key = repeat(key, repeatCount);
		}
	}

	private static String repeat(String seed, int repeat)
	{
		String theString = seed;

		for (int i=1; i<repeat; i++)
		{
			theString = theString.concat(seed);
		}

		return theString;
	}

	public final String getKey()
	{
		return key;
	}

	public String encrypt(String message)
	{
		return "";
	}

	public final Boolean isDisabled()
	{
		return disabled;
	}

	public String decrypt(String message)
	{
		return "";
	}
}
