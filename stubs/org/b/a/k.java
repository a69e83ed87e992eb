/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (obfuscated name org.b.a.k), written from its
 * caller (CloudService): writes the SOAP 1.1 envelope around the method element in b.
 */
package org.b.a;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

public class k
{
    /** Method element in the default namespace (otherwise prefixed n0). */
    public boolean p;
    /** Encoding style of the body, or null. */
    public String e;
    /** The method element and its properties. */
    public i b;
    /** No i:type attributes when set. */
    public boolean o;

    boolean base64;
    private final Map<Object, String[]> mappings = new HashMap<Object, String[]>();

    /** Maps a class to the type namespace and name written for it. */
    public void a(String namespace, String name, Class<?> c)
    {
        mappings.put(c, new String[] { namespace, name });
    }

    /** The envelope as XML text. */
    public String write()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
          .append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
          .append(" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\"")
          .append(" xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header />");
        sb.append("<v:Body");
        if (e != null)
            sb.append(" v:encodingStyle=\"").append(escape(e)).append('"');
        sb.append('>');
        if (b != null)
        {
            String tag = p ? b.name : "n0:" + b.name;
            sb.append('<').append(tag).append(p ? " xmlns=\"" : " xmlns:n0=\"")
              .append(escape(b.namespace)).append("\">");
            for (h property : b.properties)
                writeProperty(sb, property);
            sb.append("</").append(tag).append('>');
        }
        sb.append("</v:Body></v:Envelope>");
        return sb.toString();
    }

    private void writeProperty(StringBuilder sb, h property)
    {
        Object value = property.value;
        sb.append('<').append(property.h);
        if (!o)
        {
            String[] mapped = mappings.get(property.l);
            if (property.l == String.class)
                sb.append(" i:type=\"d:string\"");
            else if (property.l == byte[].class)
                sb.append(" i:type=\"d:base64Binary\"");
            else if (mapped != null)
                sb.append(" i:type=\"n1:").append(mapped[1]).append("\" xmlns:n1=\"")
                  .append(escape(mapped[0])).append('"');
        }
        sb.append('>');
        if (value instanceof byte[])
        {
            if (!base64)
                throw new IllegalStateException("Cannot serialize byte[] " + property.h + ": no Base64 marshal");
            sb.append(new String(Base64.encodeBase64((byte[]) value)));
        }
        else if (value instanceof e)
        {
            e object = (e) value;
            for (int index = 0; index < object.a(); index++)
            {
                h info = new h();
                object.a(index, info);
                writeProperty(sb, info);
            }
        }
        else if (value != null)
            sb.append(escape(value.toString()));
        sb.append("</").append(property.h).append('>');
    }

    static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
