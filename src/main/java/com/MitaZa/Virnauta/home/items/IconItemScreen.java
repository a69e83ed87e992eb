/*
 * Builds a home-list entry from an XML element and turns its numeric codes into behaviour and an
 * icon. The constructor first passes everything to ScreenItem. It then maps getType() through
 * itemKindOf to set at most one kind flag, and maps getIconId() to an IconKind that picks the
 * drawable. itemKindOf is static, so a raw type code can be classified without building an item.
 */
package com.MitaZa.Virnauta.home.items;

import android.content.Context;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Virnauta.R;

import org.w3c.dom.Element;

public final class IconItemScreen extends ScreenItem {
	/**
	 * Relies on super() having read the element, because getType() and getIconId() are used right
	 * after it.
	 */
	public IconItemScreen(Context context, CryptoWrapper codec, Element element, int imageId) {
		super(context,codec,element,imageId);
		// Only Folder, MyData, Number1, ShortCutSharing, PromotionCode and Message set a flag (the
		// flags live in ScreenItem, where the default row's click reads them); every other kind
		// leaves all flags false.
		switch (itemKindOf(this.getType())){
			case Folder:
				isFolder=true;
				break;
			case MyData:
				hasNumber=true;
				break;
			case Number1:
				hasNumber=true;
				break;
			case ShortCutSharing:
				isShortCutSharing=true;
				break;
			case PromotionCode:
				isPromotionCode=true;
				break;
			case Message:
				isMessage=true;
				break;
			default:
				break;
		}
		IconKind iconKind;
		// Icon ids 1 to 10, except 7, have their own kind. 7 and any id outside that set, such as
		// 0 or 11, fall back to NoIcon, so the item still gets the noicon drawable.
		switch (getIconId()){
			case 1:
				iconKind=IconKind.NoIcon;
				break;
			case 2:
				iconKind=IconKind.Number1;
				break;
			case 3:
				iconKind=IconKind.Number2;
				break;
			case 4:
				iconKind=IconKind.Help;
				break;
			case 5:
				iconKind=IconKind.Information;
				break;
			case 6:
				iconKind=IconKind.Virnauta;
				break;
			case 8:
				iconKind=IconKind.ShortCutSharing;
				break;
			case 9:
				iconKind=IconKind.PromotionalCode;
				break;
			case 10:
				iconKind=IconKind.OneEntity;
				break;
			default:
				iconKind=IconKind.NoIcon;
				break;
		}
		// Only NoIcon, Help, Virnauta, Information and PromotionalCode call setIcon. Number1 (id
		// 2), Number2 (id 3), ShortCutSharing (id 8) and OneEntity (id 10) leave the icon as the
		// super constructor left it.
		switch (iconKind){
			case Number1:
				break;
			case NoIcon:
				this.setIcon(context.getResources().getDrawable(R.drawable.noicon));
				break;
			case Help:
				this.setIcon(context.getResources().getDrawable(R.drawable.help1icon));
				break;
			case Virnauta:
				this.setIcon(context.getResources().getDrawable(R.drawable.virnautaicon));
				break;
			case Information:
				this.setIcon(context.getResources().getDrawable(R.drawable.informationicon));
				break;
			case PromotionalCode:
				this.setIcon(context.getResources().getDrawable(R.drawable.promotionalcodeicon));
				break;
			default:
				break;
		}
	}
	/**
	 * Maps raw type codes from the element to ItemKind. For example, 7 gives MyData, so the
	 * constructor sets hasNumber, and 26 gives OneEntity.
	 */
	public static ItemKind itemKindOf(int type){
		ItemKind typeOfItem=ItemKind.Unknown;
		switch (type){
			case 4://Folder
				typeOfItem= ItemKind.Folder;
				break;
			case 10://NormalItem
				typeOfItem= ItemKind.NormalItem;
				break;
			case 11://Profiler
				typeOfItem=ItemKind.ProfilerItem;
				break;
			case 1://Vote
				typeOfItem=ItemKind.Vote;
				break;
			case 44://Main
				typeOfItem=ItemKind.MainSpace;
				break;
			case 23://Message
				typeOfItem=ItemKind.Message;
				break;
			case 7://MyData
				typeOfItem=ItemKind.MyData;
				break;
			case 25://Contact
				typeOfItem=ItemKind.Contact;
				break;
			case 20://ShortCutSharing
				typeOfItem=ItemKind.ShortCutSharing;
				break;
			case 19://PromotionCode
				typeOfItem=ItemKind.PromotionCode;
				break;
			case 26://OneEntity
				typeOfItem=ItemKind.OneEntity;
				break;
			case 27://OneEntityAdd
				typeOfItem=ItemKind.OneEntityAdd;
				break;
			case 37:
				typeOfItem=ItemKind.HelpInitMain;
				break;
			case 38:
				typeOfItem=ItemKind.HelpInitSearch;
				break;
			case 39:
				typeOfItem=ItemKind.HelpInitNotification;
				break;
			case 40:
				typeOfItem=ItemKind.HelpInitProfiler;
				break;
			case 45:
				typeOfItem=ItemKind.HelpInitMainPhoto;
				break;
			case 47:
				typeOfItem=ItemKind.HelpInitVirnauta;
				break;
			case 46://Social App
				typeOfItem=ItemKind.AppSocial;
				break;
			case 48://Mission
				typeOfItem=ItemKind.Mission;
				break;
			case 49://MissionAdd
				typeOfItem=ItemKind.MissionAdd;
				break;
			// Any code not listed, such as 2 or 50, yields Unknown, which sets no flag in the
			// constructor.
			default:
				typeOfItem=ItemKind.Unknown;
				break;
		}
		return typeOfItem;
	}


}
