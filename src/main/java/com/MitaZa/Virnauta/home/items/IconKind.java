/*
 * Nine icon kinds; ordinal() follows declaration order, with NoIcon as 0.
 */
package com.MitaZa.Virnauta.home.items;

public enum IconKind
{
	NoIcon, Number1, Number2, Help, Information, Virnauta,
	ShortCutSharing, PromotionalCode, OneEntity
}
