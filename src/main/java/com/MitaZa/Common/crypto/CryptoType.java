/*
 * Chooses the CryptoWrapper implementation: AES128 gives AesCrypto, anything else PlainCrypto.
 */
package com.MitaZa.Common.crypto;

public enum CryptoType
{
	Internal,
    AES128
}
