/*
 * Stand-in for ksoap2's KvmSerializable, written from its callers
 * (TokenProperty): an object whose properties the envelope writes as nested elements.
 */
package org.ksoap2.serialization;

public interface KvmSerializable
{
    /** Number of properties. */
    int getPropertyCount();

    /** Value of property index. */
    Object getProperty(int index);

    /** Sets property index. */
    void setProperty(int index, Object value);

    /** Fills info with the name, type and value of property index. */
    void getPropertyInfo(int index, PropertyInfo info);
}
