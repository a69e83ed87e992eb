/*
 * Stand-in for ksoap2's MarshalBase64, written from its caller
 * (CloudService): once registered on an envelope, byte[] values are written as Base64.
 */
package org.ksoap2.serialization;

public class MarshalBase64
{
    /** Registers Base64 for byte[] on the envelope. */
    public void register(SoapSerializationEnvelope envelope)
    {
        // Only sets a flag, unlike ksoap2, which adds a base64Binary type mapping for byte[].
        envelope.base64 = true;
    }
}
