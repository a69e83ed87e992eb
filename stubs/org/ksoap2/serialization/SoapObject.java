/*
 * Stand-in for ksoap2's SoapObject, written from its caller
 * (CloudService): the method element of a request, with its ordered properties.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject
{
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name)
    {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property. */
    public void addProperty(PropertyInfo property)
    {
        properties.add(property);
    }
}
