/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, and returns ciphertext as
 * Base64 text. The constructor derives the key and IV once from the seed held by CryptoBase, and
 * both methods reuse them, so a string only decrypts under an instance built from the same seed.
 * When the instance is disabled, no key is built and both methods return their input unchanged. On
 * a failure they print a message and return an empty string.
 */
package com.MitaZa.Common.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public final class AesCrypto extends CryptoBase
{
	/**
	 * Built only when not disabled; it stays null if disabled or if the derivation below throws.
	 */
	private SecretKeySpec secretKey;
	private IvParameterSpec ivSpec;

	public AesCrypto(String key, Boolean useDefaultKeys)
	{
		super(key, useDefaultKeys);

		boolean ignore = isDisabled();

		try
		{
			if (!ignore)
			{
				// Generate MD5 hash from the seed for the secret key.

				MessageDigest md = MessageDigest.getInstance("md5");
				// The digest is taken over the seed after CryptoBase repeated it, encoded as
				// UTF-8; MD5 always gives 16 bytes.
				byte[] rawKey = md.digest(getKey().getBytes("UTF-8"));

				byte[] fullKey = new byte[32];

				// Only 16 digest bytes exist, so Math.min gives 16 and bytes 16 to 31 stay zero
				// until the loop below fills them.
				System.arraycopy(rawKey, 0, fullKey, 0, Math.min(rawKey.length, 32));

				// Copy the first 16 bytes of the key into the last 16 bytes of the key.

				for (int i=0, j=16; i<16; i++, j++)
				{
					fullKey[j] = fullKey[i];
				}

				// The result is 32 bytes, digest bytes d0..d15 followed by d0..d15 again, which
				// AES takes as a 256-bit key.
				secretKey = new SecretKeySpec(fullKey, "AES");

				byte[] iv = new byte[16];

				// Fixed IV bytes (placeholder values).
				iv[0] = 0;
				iv[1] = 0;
				iv[2] = 0;
				iv[3] = 0;
				iv[4] = 0;
				iv[5] = 0;
				iv[6] = 0;
				iv[7] = 0;
				iv[8] = 0;
				iv[9] = 0;
				iv[10] = 0;
				iv[11] = 0;
				iv[12] = 0;
				iv[13] = 0;
				iv[14] = 0;

				ivSpec = new IvParameterSpec(iv);
			}
		}
		catch (Exception ex)
		{
			// Only printed, so construction still succeeds with the key and IV unset.
			ex.printStackTrace();
		}

	}

	@Override
	public final String encrypt(String message)
	{
		if (!isDisabled())
		{
			try
			{
				Cipher ca = Cipher.getInstance("AES/CBC/PKCS5Padding");

				try
				{
					ca.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
				}
				catch (InvalidAlgorithmParameterException ex)
				{
					ex.printStackTrace();
				}

				// PKCS5 padding rounds up to the next 16-byte block: a 5-byte message gives 16
				// bytes, a 16-byte message gives 32, which Base64 turns into 24 and 44 characters.
				byte [] encrypted = ca.doFinal(message.getBytes("UTF-8"));

				return new String(Base64.encodeBase64(encrypted), "UTF-8");
			}
			catch (NoSuchPaddingException npe)
			{
				System.out.println("No Such Padding");
			}
			catch (NoSuchAlgorithmException nae)
			{
				System.out.println("No Such Algorithm");
			}
			catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException ike)
			{
				System.out.println("Invalid Key");
			}

			return "";
		}

		// Disabled: the plain message passes through.
		return message;
	}

	@Override
	public final String decrypt(String message)
	{
		if (!isDisabled())
		{
			try
			{
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

				// Reverses encrypt: Base64 text back to bytes, then decrypt and strip the padding.
				byte[] decrypted = cipher.doFinal(Base64.decodeBase64(message.getBytes("UTF-8")));

				return new String(decrypted, "UTF-8");
			}
			catch (InvalidAlgorithmParameterException iape)
			{
				System.out.println("Invalid Algorithm");
			}
			catch (NoSuchPaddingException npe)
			{
				System.out.println("No Such Padding");
			}
			catch (NoSuchAlgorithmException nae)
			{
				System.out.println("No Such Algorithm");
			}
			catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException ike)
			{
				System.out.println("Invalid Key");
			}
			catch (Exception ex)
			{
				// Catches anything else, such as a null message, so the method returns an empty
				// string rather than throwing.
				System.out.println(ex.toString());
			}

			return "";
		}

		return message;
	}
}
