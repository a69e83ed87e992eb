package com.MitaZa.Common.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CryptoWrapperTest
{
	@Test
	public void aesValueComesBackWithItsKeyOnly()
	{
		CryptoWrapper aes = new CryptoWrapper("seed", CryptoType.AES128, false);
		String sealed = aes.encrypt("Hola <Virnauta>");

		assertNotEquals("Hola <Virnauta>", sealed);
		assertEquals("Hola <Virnauta>", aes.decrypt(sealed));
		assertEquals("", new CryptoWrapper("other", CryptoType.AES128, false).decrypt(sealed));
		assertEquals("", aes.decrypt("not base64 ciphertext"));
	}

	@Test
	public void defaultKeysLeaveValuesPlain()
	{
		CryptoWrapper plain = new CryptoWrapper("seed", CryptoType.AES128, true);

		assertEquals("abc", plain.encrypt("abc"));
		assertEquals("abc", plain.decrypt("abc"));
	}
}
