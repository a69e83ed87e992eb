/*
 * Stand-in for ksoap2's PropertyInfo, written from its callers
 * (CloudService, TokenProperty): name, type and value of one property.
 */
package org.ksoap2.serialization;

public class PropertyInfo
{
    /** Type of a string property. */
    public static final Class<?> STRING_CLASS = String.class;

    /** Property name. */
    public String name;
    /** Property type. */
    public Object type;

    Object value;

    /** Sets the value. */
    public void setValue(Object value)
    {
        this.value = value;
    }
}
