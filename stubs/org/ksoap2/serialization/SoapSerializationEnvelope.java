/*
 * Stand-in for ksoap2's SoapSerializationEnvelope, written from its caller (CloudService):
 * writes the SOAP 1.1 envelope around the method element in bodyOut.
 */
package org.ksoap2.serialization;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

public class SoapSerializationEnvelope
{
    /** Method element in the default namespace (otherwise prefixed n0). */
    public boolean dotNet;
    /** Encoding style of the body, or null. */
    public String encodingStyle;
    /** The method element and its properties. */
    public SoapObject bodyOut;
    /** No i:type attributes when set. */
    public boolean implicitTypes;

    boolean base64;
    private final Map<Object, String[]> mappings = new HashMap<Object, String[]>();

    /** Maps a class to the type namespace and name written for it. */
    public void addMapping(String namespace, String name, Class<?> type)
    {
        mappings.put(type, new String[] { namespace, name });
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
        if (encodingStyle != null)
            sb.append(" v:encodingStyle=\"").append(escape(encodingStyle)).append('"');
        sb.append('>');
        if (bodyOut != null)
        {
            String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
            sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
              .append(escape(bodyOut.namespace)).append("\">");
            for (PropertyInfo property : bodyOut.properties)
                writeProperty(sb, property);
            sb.append("</").append(tag).append('>');
        }
        sb.append("</v:Body></v:Envelope>");
        return sb.toString();
    }

    private void writeProperty(StringBuilder sb, PropertyInfo property)
    {
        Object value = property.value;
        sb.append('<').append(property.name);
        if (!implicitTypes)
        {
            String[] mapped = mappings.get(property.type);
            if (property.type == String.class)
                sb.append(" i:type=\"d:string\"");
            else if (property.type == byte[].class)
                sb.append(" i:type=\"d:base64Binary\"");
            else if (mapped != null)
                sb.append(" i:type=\"n1:").append(mapped[1]).append("\" xmlns:n1=\"")
                  .append(escape(mapped[0])).append('"');
        }
        sb.append('>');
        if (value instanceof byte[])
        {
            if (!base64)
                throw new IllegalStateException("Cannot serialize byte[] " + property.name + ": no Base64 marshal");
            sb.append(new String(Base64.encodeBase64((byte[]) value)));
        }
        else if (value instanceof KvmSerializable)
        {
            KvmSerializable object = (KvmSerializable) value;
            for (int index = 0; index < object.getPropertyCount(); index++)
            {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo(index, info);
                writeProperty(sb, info);
            }
        }
        else if (value != null)
            sb.append(escape(value.toString()));
        sb.append("</").append(property.name).append('>');
    }

    static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
