/*
 * Row kinds for HomeListAdapter's switch; any kind without a case there, such as Vote or Unknown,
 * gets the default layout.
 */
package com.MitaZa.Virnauta.home.items;

public enum ItemKind
{
	Vote, Folder, MyData, NormalItem, Number1, Number2, ProfilerItem, PromotionCode,
	ShortCutSharing, Message, OneEntity, OneEntityAdd, Contact, HelpInitMain,
	HelpInitSearch, HelpInitVirnauta, HelpInitNotification, HelpInitProfiler,
	MainSpace, HelpInitMainPhoto,

	AppSocial, Mission, MissionAdd,

	Unknown
}
