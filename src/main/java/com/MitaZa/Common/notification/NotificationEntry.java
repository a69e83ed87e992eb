package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;

/**
 * One notification row of WSNotificationCollection. Each child value is encrypted; ID, Type and
 * IconID are required, the text values read as "" when absent. The icon is resolved through the
 * provider while the entry is built.
 */
public final class NotificationEntry {

	private int id;
	private int idType;
	private String title;
	private String detail;
	private int icon;
	private String imageUrl;
	private String additionalData;

	public NotificationEntry(Context context, CryptoWrapper codec, org.w3c.dom.Element record, ValueProvider provider) {
		// ID, Type and IconID have no fallback: a missing element, an empty element or a decrypted
		// value that is not an integer throws out of the constructor.
		id = Integer.parseInt(codec.decrypt(record.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
		idType = Integer.parseInt(codec.decrypt(record.getElementsByTagName("Type").item(0).getChildNodes().item(0).getNodeValue()));
		// The stored icon is the provider's value for IconID, not IconID itself.
		icon = provider.provideValue(Integer.parseInt(codec.decrypt(record.getElementsByTagName("IconID").item(0).getChildNodes().item(0).getNodeValue())));

		title = readText(codec, record, "Title");
		detail = readText(codec, record, "Detail");
		imageUrl = readText(codec, record, "ImageURL");
		additionalData = readText(codec, record, "AdditionalData");
	}

	private static String readText(CryptoWrapper codec, org.w3c.dom.Element record, String tag) {
		try {
			// Any failure, such as a missing tag, an element with no text child or a decrypt
			// error, reads as "".
			return codec.decrypt(record.getElementsByTagName(tag).item(0).getChildNodes().item(0).getNodeValue());
		} catch (Exception e) {
			return "";
		}
	}

	public final int getId() {
		return id;
	}

	public final int getIdType() {
		return idType;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDetail() {
		return detail;
	}

	public final int getIcon() {
		return icon;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getAdditionalData() {
		return additionalData;
	}

}
