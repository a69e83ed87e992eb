/*
 * Stand-in for ksoap2's HttpTransportSE, written from its caller (CloudService): POSTs an
 * envelope to the URL and keeps the raw reply text in responseDump.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE
{
    private final String url;
    private String xmlVersionTag = "";
    /** Keep the reply text in responseDump when set. */
    public boolean debug;
    /** Raw reply text of the last call (UTF-8). */
    public String responseDump;

    public HttpTransportSE(String url)
    {
        this.url = url;
    }

    /** Sets the text written before the envelope. */
    public void setXmlVersionTag(String tag)
    {
        xmlVersionTag = tag;
    }

    /**
     * Sends the envelope with the SOAPAction header.
     * @throws IOException on an I/O error or an answer other than 2xx
     */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException
    {
        byte[] request = (xmlVersionTag + envelope.write()).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();

            int status = connection.getResponseCode();
            if (status < 200 || status > 299)
                throw new IOException("HTTP " + status + " from " + url);

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                reply.write(buffer, 0, n);
            in.close();
            // The reply is only kept as text and is never parsed into the envelope, unlike ksoap2,
            // which reads it into bodyIn.
            if (debug)
                responseDump = new String(reply.toByteArray(), "UTF-8");
        }
        finally
        {
            connection.disconnect();
        }
    }
}
