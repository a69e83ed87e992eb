/*
 * Stand-in for ksoap2's KvmSerializable (obfuscated name org.b.a.e), written from its callers
 * (TokenProperty): an object whose properties the envelope writes as nested elements.
 */
package org.b.a;

public interface e
{
    /** Number of properties. */
    int a();

    /** Value of property index. */
    Object a(int index);

    /** Sets property index. */
    void a(int index, Object value);

    /** Fills info with the name, type and value of property index. */
    void a(int index, h info);
}
