/*
 * Stand-in for ksoap2's MarshalBase64 (obfuscated name org.b.a.g), written from its caller
 * (CloudService): once registered on an envelope, byte[] values are written as Base64.
 */
package org.b.a;

public class g
{
    /** Registers Base64 for byte[] on the envelope. */
    public void a(k envelope)
    {
        envelope.base64 = true;
    }
}
