/*
 * Crypto implementation whose encrypt and decrypt always return an empty string, whether or not
 * the instance is disabled.
 */
package com.MitaZa.Common.crypto;

public final class PlainCrypto extends CryptoBase
{
	static int repeatCount2 = 5;

	public PlainCrypto(String key, Boolean notEnabled)
	{
		super(key, notEnabled);
	}

	@Override
	public final String encrypt(String message)
	{
		return "";
	}

	@Override
	public final String decrypt(String message)
	{
		return "";
	}
}
