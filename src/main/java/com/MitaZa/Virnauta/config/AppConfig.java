/*
 * Supplies this app's fixed settings to the shared base configuration. The constructor forwards
 * the database name and version, the server address, the package name and the preferences version.
 * For each of the notification, screen and message web services it also forwards a namespace
 * template with its placeholder, the plain namespace and the service file. getAccessKey and
 * getAccessSecret each build a CryptoWrapper with AES128 and a StringShuffler-transformed key,
 * then decrypt a fixed encoded string on every call.
 */
package com.MitaZa.Virnauta.config;

import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.crypto.StringShuffler;

public final class AppConfig extends com.MitaZa.Common.config.AppConfig {

    /**
     * These statics are read only by the constructor, and they are set before super(...) runs
     * because static initializers run when the class loads.
     */
    private static String databaseName = "Virnauta.db";
	private static int databaseVersion = 1;
	private static String serverUrl = "http://203.0.113.10/ws/virnauta/";
	private static int preferencesVersion = 1;
	private static String packageName = "com.MitaZa.Virnauta";
	/**
	 * Each template here is the plain namespace followed by its placeholder, and the base class
	 * receives both forms.
	 */
	private static String notificationNamespaceTemplate = "http://www.vendor.example/apps/virnauta/notification/***";
	private static String notificationNamespacePlaceholder = "***";
	private static String notificationNamespace = "http://www.vendor.example/apps/virnauta/notification/";
	private static String notificationServiceFile = "wsnotification.asmx";
	private static String screenNamespaceTemplate = "http://www.vendor.example/apps/virnauta/screen/***";
	private static String screenNamespacePlaceholder = "***";
	private static String screenNamespace = "http://www.vendor.example/apps/virnauta/screen/";
	private static String screenServiceFile = "wsscreen.asmx";
	private static String messageNamespaceTemplate = "http://www.vendor.example/apps/virnauta/message/***";
	private static String messageNamespacePlaceholder = "***";
	private static String messageNamespace = "http://www.vendor.example/apps/virnauta/message/";
	private static String messageServiceFile = "wsmessage.asmx";
	/**
	 * Used as the third CryptoWrapper argument in getAccessKey only; getAccessSecret passes false
	 * directly and ignores this field.
	 */
	private static Boolean encryptionEnabled = false;

    public AppConfig() {
        super(databaseName, databaseVersion,
                serverUrl, packageName,
                notificationNamespaceTemplate, notificationNamespacePlaceholder, notificationNamespace, notificationServiceFile,
                screenNamespaceTemplate, screenNamespacePlaceholder, screenNamespace, screenServiceFile,
                messageNamespaceTemplate, messageNamespacePlaceholder, messageNamespace, messageServiceFile,
                preferencesVersion);
    }

    @Override
    public final String getAccessKey() {
        // A new wrapper is built and the text decrypted on each call; nothing is cached.
        return new CryptoWrapper(
            StringShuffler.transform("64004019u13bm110009130600i00410461o60209302001o0404401e413lo2231000320e003c1020s920320000r0006004"),
            CryptoType.AES128,
            encryptionEnabled).decrypt("+rFhF/CyF0cc0DU7YFp9ww==");
    }

    @Override
    public final String getAccessSecret() {
        return new CryptoWrapper(
            StringShuffler.transform("44002097e100340003s210s0e00392300100030g200029204300i100229700014217003122n321t00740t00004004"),
            CryptoType.AES128,
            false).decrypt("ZM2vNIKUasjZngd1B7Kiky4xQ0u0GS6j1TyoKKMoT20=");
    }
}
