/*
 * Declares no methods; ImageLoader holds a field of this type.
 */
package com.MitaZa.Common.image;

public interface ImageTarget {

}
