/*
 * Picks a crypto implementation once at construction and forwards every encrypt and decrypt call
 * to it.
 */
package com.MitaZa.Common.crypto;

public final class CryptoWrapper
{
	private CryptoBase impl;

	public CryptoWrapper(String key, CryptoType cryptoType, Boolean useDefaultKeys)
	{
		switch (cryptoType)
		{
			case AES128:
			{
				impl = new AesCrypto(key, useDefaultKeys);
				break;
			}
			// Internal lands here, as would any other value.
			default:
			{
				impl = new PlainCrypto(key, useDefaultKeys);
				break;
			}
		}
	}

	public final String encrypt(String input)
	{
		return impl.encrypt(input);
	}

	public final String decrypt(String message)
	{
		return impl.decrypt(message);
	}
}
