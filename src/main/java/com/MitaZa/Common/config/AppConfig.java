package com.MitaZa.Common.config;

// Base of the app's fixed configuration: database, server, package and the three service endpoints.
// The access key and secret are supplied by the subclass.
public abstract class AppConfig {

	private String databaseName;
	private int databaseVersion;
	private String serverUrl;
	private String packageName;
	private String notificationAction;
	private String notificationMethod;
	private String notificationNamespace;
	private String notificationPath;
	private String screenAction;
	private String screenMethod;
	private String screenNamespace;
	private String screenPath;
	private String messageAction;
	private String messageMethod;
	private String messageNamespace;
	private String messagePath;
	private int preferencesVersion;

	/**
	 * Values are stored exactly as passed, with no checks, so a null part of an endpoint is kept
	 * as null.
	 */
	public AppConfig(String databaseName, int databaseVersion, String serverUrl, String packageName,
			String notificationAction, String notificationMethod, String notificationNamespace, String notificationPath,
			String screenAction, String screenMethod, String screenNamespace, String screenPath,
			String messageAction, String messageMethod, String messageNamespace, String messagePath,
			int preferencesVersion) {
		this.databaseName = databaseName;
		this.databaseVersion = databaseVersion;
		this.serverUrl = serverUrl;
		this.packageName = packageName;
		this.notificationAction = notificationAction;
		this.notificationMethod = notificationMethod;
		this.notificationNamespace = notificationNamespace;
		this.notificationPath = notificationPath;
		this.screenAction = screenAction;
		this.screenMethod = screenMethod;
		this.screenNamespace = screenNamespace;
		this.screenPath = screenPath;
		this.messageAction = messageAction;
		this.messageMethod = messageMethod;
		this.messageNamespace = messageNamespace;
		this.messagePath = messagePath;
		this.preferencesVersion = preferencesVersion;
	}

	public abstract String getAccessKey();

	public abstract String getAccessSecret();

	public String getDatabaseName() {
		return databaseName;
	}

	public int getDatabaseVersion() {
		return databaseVersion;
	}

	/**
	 * The fixed server address, unless the system property "virnauta.server" names another base URL.
	 */
	public String getServiceUrl() {
		// The property is read on every call, so setting or clearing it also changes instances
		// built earlier.
		return System.getProperty("virnauta.server", serverUrl);
	}

	public String getPackageName() {
		return packageName;
	}

	public long getSplashDelay() {
		// Fixed at 1500 for every subclass unless overridden; no constructor argument sets it.
		return 1500;
	}

	public int getCacheVersion() {
		// The cache version is whatever was passed as preferencesVersion.
		return preferencesVersion;
	}

	public String getNotificationAction() {
		return notificationAction;
	}

	public String getNotificationMethod() {
		return notificationMethod;
	}

	public String getNotificationNamespace() {
		return notificationNamespace;
	}

	public String getNotificationPath() {
		return notificationPath;
	}

	public String getScreenAction() {
		return screenAction;
	}

	public String getScreenMethod() {
		return screenMethod;
	}

	public String getScreenNamespace() {
		return screenNamespace;
	}

	public String getScreenPath() {
		return screenPath;
	}

	public String getMessageAction() {
		return messageAction;
	}

	public String getMessageMethod() {
		return messageMethod;
	}

	public String getMessageNamespace() {
		return messageNamespace;
	}

	public String getMessagePath() {
		return messagePath;
	}
}
