/*
 * Stand-in for ksoap2's SoapObject (obfuscated name org.b.a.i), written from its caller
 * (CloudService): the method element of a request, with its ordered properties.
 */
package org.b.a;

import java.util.ArrayList;
import java.util.List;

public class i
{
    final String namespace;
    final String name;
    final List<h> properties = new ArrayList<h>();

    public i(String namespace, String name)
    {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property. */
    public void a(h property)
    {
        properties.add(property);
    }
}
