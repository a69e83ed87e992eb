package com.MitaZa.Common.Screen;

/**
 * Base of the row view holders: each row keeps its looked-up child views in a subclass and stores
 * it as the row view's tag.
 */
public class ScreenBase {

	/**
	 * Holds no state. Subclasses add the row's child views.
	 */
	public ScreenBase() {
	}
}
