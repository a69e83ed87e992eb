package com.MitaZa.Common.Screen;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Virnauta.R;

import org.w3c.dom.Element;

/**
 * One row of WSScreenCollection (or WSMessageCollection). Each child value is encrypted; ID, Type
 * and IconID are required, the text values read as "" when absent. AdditionalData holds the row's
 * plain XML payload, ImageURL the row's picture.
 */
public class ScreenItem {

	private final Context context;
	private final CryptoWrapper cipher;
	private final Element element;
	private final int index;
	private int id;
	private int type;
	private int iconId;
	private String title;
	private String detail;
	private String additionalData;
	private String imageUrl;
	/**
	 * Unset until setIcon is called. createView skips a null icon.
	 */
	private Drawable icon;
	private int backgroundColor;

	/**
	 * Set by the subclass from the row type; the default row's click reads them. Boxed Booleans
	 * start as false rather than null, so unboxing them cannot throw.
	 */
	protected Boolean isFolder = false;
	protected Boolean hasNumber=false;
	protected Boolean hasNoAction=false;
	protected Boolean isShortCutSharing=false;
	protected Boolean isPromotionCode=false;
	protected Boolean isMessage=false;
	protected Boolean isDefault = false;

	public ScreenItem(Context context, CryptoWrapper cipher, Element element, int index) {
		this.context = context;
		this.cipher = cipher;
		this.element = element;
		this.index = index;

		// ID, Type and IconID have no fallback. A missing tag or a non-numeric decrypted value
		// throws from the constructor, so no row is built.
		id = Integer.parseInt(cipher.decrypt(element.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
		type = Integer.parseInt(cipher.decrypt(element.getElementsByTagName("Type").item(0).getChildNodes().item(0).getNodeValue()));
		iconId = Integer.parseInt(cipher.decrypt(element.getElementsByTagName("IconID").item(0).getChildNodes().item(0).getNodeValue()));

		// These texts are optional. readText gives an empty string instead of throwing.
		title = readText("Title");
		detail = readText("Detail");
		additionalData = readText("AdditionalData");
		imageUrl = readText("ImageURL");
	}

	private String readText(String tag) {
		try {
			// getElementsByTagName searches all descendants, and only the first match is read.
			return cipher.decrypt(element.getElementsByTagName(tag).item(0).getChildNodes().item(0).getNodeValue());
		} catch (Exception e) {
			return "";
		}
	}

	public final Context getContext() {
		return context;
	}

	public final CryptoWrapper getCipher() {
		return cipher;
	}

	public final Element getElement() {
		return element;
	}

	public final int getIndex() {
		return index;
	}

	public final int getId() {
		return id;
	}

	public final int getType() {
		return type;
	}

	public final int getIconId() {
		return iconId;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDetail() {
		return detail;
	}

	public final String getAdditionalData() {
		return additionalData;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final Drawable getIcon() {
		return icon;
	}

	public final void setIcon(Drawable icon) {
		this.icon = icon;
	}

	/**
	 * Picks the row's marker colour from its position, cycling through More_color1..6.
	 */
	public final void setBackgroundColor(int position) {
		int[] colors = {R.color.More_color1, R.color.More_color2, R.color.More_color3,
				R.color.More_color4, R.color.More_color5, R.color.More_color6};
		// position must be 0 or more and wraps modulo six. For example, position 7 gives 7 % 6 =
		// 1, which is More_color2.
		backgroundColor = context.getResources().getColor(colors[position % colors.length]);
	}

	public final int getBackgroundColor() {
		return backgroundColor;
	}

	public final Boolean isFolder() {
		return isFolder;
	}

	public final Boolean isShortCutSharing() {
		return isShortCutSharing;
	}

	public final Boolean isPromotionCode() {
		return isPromotionCode;
	}

	public final Boolean isMessage() {
		return isMessage;
	}
}
