/*
 * Stand-in for ksoap2's PropertyInfo (obfuscated name org.b.a.h), written from its callers
 * (CloudService, TokenProperty): name, type and value of one property.
 */
package org.b.a;

public class h
{
    /** Type of a string property. */
    public static final Class<?> b = String.class;

    /** Property name. */
    public String h;
    /** Property type. */
    public Object l;

    Object value;

    /** Sets the value. */
    public void a(Object v)
    {
        value = v;
    }
}
