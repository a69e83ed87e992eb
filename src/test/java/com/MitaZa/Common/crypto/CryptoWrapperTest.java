package com.MitaZa.Common.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.MitaZa.Virnauta.config.AppConfig;

import org.junit.Test;

public class CryptoWrapperTest
{
	@Test
	public void aesValueComesBackWithItsKeyOnly()
	{
		CryptoWrapper aes = new CryptoWrapper(new AppConfig().getAccessKey(), CryptoType.AES128, false);
		String sealed = aes.encrypt("Hola <Virnauta>");

		assertNotEquals("Hola <Virnauta>", sealed);
		assertEquals("Hola <Virnauta>", aes.decrypt(sealed));
		// A wrong key and input that is not ciphertext both give "" instead of throwing.
		assertEquals("", new CryptoWrapper(new AppConfig().getAccessSecret(), CryptoType.AES128, false).decrypt(sealed));
		assertEquals("", aes.decrypt("not base64 ciphertext"));
	}
}
