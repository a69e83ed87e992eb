/*
 * Main activity base. configure must run first. onCreate then binds the main layout's views,
 * attaches click listeners, and creates the device id store, a PeriodicNotifier, a
 * FrequentLocationTracker and a ScreenController. It then hides the content and runs a refresh
 * task. The package-level static helpers take the activity as an argument, so listener and
 * callback classes can reach its fields. login decrypts the stored credentials, makes sure a
 * device UUID exists, and stores the token on success; the detail screen receives that token and
 * the session index. onDestroy stops refreshes, timers, location updates and the configured
 * service.
 */
package com.MitaZa.Common.CustomActivity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.MitaZa.Common.Screen.ScreenController;
import com.MitaZa.Common.Screen.ScreenListAdapter;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.dialog.MessageDialog;
import com.MitaZa.Common.location.FrequentLocationTracker;
import com.MitaZa.Common.location.LocationData;
import com.MitaZa.Common.notification.PeriodicNotifier;
import com.MitaZa.Common.notification.ProgressListener;
import com.MitaZa.Common.protect.ProtectActivityLauncher;
import com.MitaZa.Common.rating.AppRater;
import com.MitaZa.Common.settings.DeviceIdSettings;
import com.MitaZa.Common.image.TaskRunner;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Common.webservice.SecurityService;

import java.io.File;
import java.util.UUID;

public class CustomActivityMainBase extends CustomActivityBase {

	/**
	 * Filled from the package manager near the end of onCreate.
	 */
	int versionCode;
	Class aboutClass;
	Class detailClass;
	Class serviceClass;
	
	/**
	 * Passed to FrequentLocationTracker as its enable flag.
	 */
	private Boolean locationEnabled;
	/**
	 * Built from the access key with the caller's debug flag; shared by the notifier, the
	 * ScreenController and SecurityService.
	 */
	private CryptoWrapper cipherKey; 
	/**
	 * Built from the access secret with the debug flag always off; used only to decrypt the login
	 * user and password resources.
	 */
	private CryptoWrapper secondaryCipher;
	/**
	 * Created in onCreate; login reads and stores the device UUID through it.
	 */
	private DeviceIdSettings storage;
	PeriodicNotifier notifier;
	ScreenController screenManager;
	private FrequentLocationTracker locationTracker;
	
	
	/**
	 * Set by login, either from storage or as a newly generated id when the stored one is blank.
	 */
	String deviceId;
	
	ImageView mainLogo;
	ImageButton menuButton;
	ListView listView;
	LinearLayout menuLayout;
	LinearLayout overlayLayout;
	ImageButton reconnectButton;
	LinearLayout bottomLayout;
	LinearLayout contentLayout;
	LinearLayout loadingLayout;
	ImageView loadingImage;
	AnimationDrawable loadingAnimation;
	
	/**
	 * Optional; if set before onCreate, its onStart runs after the views are bound and before the
	 * click listeners are attached.
	 */
	protected TaskListener callback;
	

	private ScreenListAdapter listAdapter;
	private Boolean enableSelection;
	FileBackedService session;
	ProgressListener notificationHandler;
	
	public CustomActivityMainBase(Boolean locationEnabled, ToastHelper toastHelper, AppConfig settings, StringResources resourceIds, Boolean isInDebugMode) {
		super(toastHelper, settings, resourceIds, isInDebugMode);
		this.locationEnabled = locationEnabled;
		this.cipherKey = new CryptoWrapper(settings.getAccessKey(), CryptoType.AES128 , isInDebugMode);
		this.secondaryCipher = new CryptoWrapper(settings.getAccessSecret(), CryptoType.AES128 , false);
	}

	/**
	 * Request code 1 matches onActivityResult, which on RESULT_OK reloads through an
	 * ExternalStorageTaskCallback.
	 */
	static void startDetailActivity(CustomActivityMainBase base) {
		try {
			Intent intent = new Intent(base, base.detailClass);
			intent.putExtra("token", base.getToken());
			// The session's index is sent as idDeviceAccount, which CustomActivityBase reads back
			// into the account id.
			intent.putExtra("idDeviceAccount", base.session.getIndex());
			base.startActivityForResult(intent, 1);
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	static void sendLocation(CustomActivityMainBase base, File file, LocationData data) {
		try {
			TaskRunner task = new TaskRunner(base, Boolean.FALSE, base.getResourceIds());
			// The file and location are handed to FileSendCallback, which the task calls back.
			task.setCallback(new FileSendCallback(base, file, data));
			task.execute();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * Sets the enabled state of the main controls and the visibility of the overlay, the loader
	 * (with its animation) and the content. E.g. refreshData's (false, false, true) disables the
	 * controls, hides content and bottom bar, and shows the running loader; onCreate's (false,
	 * false, false) hides everything but the logo.
	 */
	final void setUiState(boolean status, boolean overlay, boolean loader) {

		mainLogo.setEnabled(status);
		menuButton.setEnabled(status);
		listView.setEnabled(status);
		menuLayout.setEnabled(status);
		bottomLayout.setEnabled(status);
		
		if(overlay) {
			overlayLayout.setVisibility(View.VISIBLE);
		}else {
			overlayLayout.setVisibility(View.GONE);
		}
		
		if(loader) {
			loadingLayout.setVisibility(View.VISIBLE);
			loadingAnimation.start();
		}else {
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}

		
		if(status) {
			contentLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
		}else {
			contentLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Joins two random UUIDs with "-NS-", giving a 76-character id: 36 + 4 + 36.
	 */
	public static String generateUniqueId() {
		String uuid = UUID.randomUUID().toString();
		uuid = uuid.concat("-NS-");
		uuid = uuid.concat(UUID.randomUUID().toString());
		return uuid;
	}

	/**
	 * Flips the options bar between visible and gone; any exception, such as views not yet bound,
	 * is dropped without logging.
	 */
	static void toggleMenu(CustomActivityMainBase base) {
		try {
			if(base.menuLayout.getVisibility() == View.VISIBLE) {
				base.menuLayout.setVisibility(View.GONE);
			}else {
				base.menuLayout.setVisibility(View.VISIBLE);
			}
		}catch(Exception exception) {
		}
	}

	static void startAboutActivity(CustomActivityMainBase base) {
		try {
			Intent intent = new Intent(base, base.aboutClass);
			// Sends the about text under "Detail", the key CustomActivitySplashBase reads to show
			// a message instead of starting its timer.
			intent.putExtra("Detail", base.getResources().getString(base.getResourceIds().getSplashAboutDetailString()));
			base.startActivity(intent);
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	static void runRefresh(CustomActivityMainBase base) {
		base.refreshData();
	}

	static boolean runLogin(CustomActivityMainBase base) {
		return base.login();
	}
	
	/**
	 * Disables the UI and shows the loader, then runs an import task. If the task cannot start,
	 * startLoader is called with content off and overlay on.
	 */
	private void refreshData() {
		try {
			setUiState(false, false, true);
			TaskRunner task = new TaskRunner(this, false, getResourceIds());
			task.setCallback(new ImportTaskCallback(this));
			task.execute();
			
		}catch(Exception exception) {
			exception.printStackTrace();
			startLoader(false, true);
		}
	}
	
	/**
	 * Returns true only when the service answers with response id 1000001. Any other response, and
	 * any exception (including a null stored id or missing storage), yields false and leaves the
	 * token unchanged.
	 */
	private boolean login() {
		
		boolean success = false;
		try {
			String username = secondaryCipher.decrypt(getResources().getString(getResourceIds().getGeneralLoginUserString()));
			String password = secondaryCipher.decrypt(getResources().getString(getResourceIds().getGeneralLoginPasswordString()));

			deviceId = storage.getUuid();
			// A blank or whitespace-only stored id counts as absent and is replaced.
			if(deviceId.trim().length() == 0) {
				// se crea una nueva versión del UUID del dispositivo..
				String newDeviceId = generateUniqueId();
				storage.setUuid(newDeviceId);
				deviceId = newDeviceId;
			}
			SecurityService security = new SecurityService(cipherKey, getConfig(), getResourceIds());
			// The credentials and the app's files directory go to the service; the outcome is read
			// back through getResponseId and getToken.
			security.login(getExternalFilesDir(null), username, password);
			
			if(security.getResponseId() == 1000001) {
				setToken(security.getToken());
				success = true;				
			}else {
				// Sends the failure into the catch below, so success stays false.
				throw new Exception("Login Error");
			}
		}catch(Exception exception) {
			
		}

		return success;
	}

	static void runBackgroundSync(CustomActivityMainBase base) {
		try {
			// Unlike the other tasks here, this one receives no activity.
			TaskRunner task = new TaskRunner(null, Boolean.FALSE, base.getResourceIds());
			task.setCallback(new BackgroundSyncCallback(base));
			task.execute();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	static void checkProtectedApps(CustomActivityMainBase base) {
		try {
			new ProtectActivityLauncher(base, base.getBaseContext(), base.getConfig(), base.getResourceIds()).checkProtectActivity();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	static void showRatingPrompt(CustomActivityMainBase base) {
		try {
			new AppRater(base, base.getBaseContext(), base.getConfig(), base.getResourceIds()).showRatingPrompt();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	public final FileBackedService getSession() {
		return session;
	}

	public final void setCallback(TaskListener callback) {
		this.callback = callback;
	}

	/**
	 * Must be called before onCreate. onCreate passes listAdapter and enableSelection to ScreenController,
	 * and later actions use the classes, session and handler.
	 */
	public final void configure(Class aboutActivity, Class detailActivity, Class serviceClass, ScreenListAdapter listAdapter, Boolean enableSelection, FileBackedService session, ProgressListener notificationHandler) {
		this.detailClass = detailActivity;
		this.aboutClass = aboutActivity;
		this.serviceClass =  serviceClass;
		this.listAdapter = listAdapter;
		this.enableSelection = enableSelection;
		this.session = session;
		this.notificationHandler = notificationHandler;
	}
	
	public final void startLoader(boolean displayContent, boolean displayOverlay) {
		// The two flags pass unchanged to TimedLoadThread.
		new TimedLoadThread(this, this, displayContent, displayOverlay).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		try {
			// Only a RESULT_OK for the request code used by startDetailActivity triggers the
			// reload; cancelled or other results do nothing.
			if (requestCode == 1 && resultCode == RESULT_OK) {
				TaskRunner task =  new TaskRunner( this,  false, getResourceIds());
				task.setCallback(new ExternalStorageTaskCallback(this));
				task.execute();
			}
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		try {
			// Back press only shows a MessageDialog with the app name and closing message; this
			// method does not call super, so the activity is not finished here.
			MessageDialog dialog  = new MessageDialog(this, getResources().getString(getResourceIds().getAppNameString()) , getResources().getString(getResourceIds().getClosingMessageString()) , getResourceIds());
			dialog.show();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate reads the token and account id first. setContentView runs outside the
		// try, so a bad layout id throws to the system.
		super.onCreate(savedInstanceState);
		setContentView(getResourceIds().getMainLayout());

		try {
			
			mainLogo = (ImageView)findViewById(getResourceIds().getLogoId());
			menuButton = (ImageButton)findViewById(getResourceIds().getMenuId());
			listView = (ListView)findViewById(getResourceIds().getListViewSheetId());
			menuLayout =  (LinearLayout)findViewById(getResourceIds().getOptionsBarId());
			overlayLayout = (LinearLayout)findViewById(getResourceIds().getReconnectionBarId());
			reconnectButton = (ImageButton)findViewById(getResourceIds().getReconnectIconId());
			
			loadingLayout = (LinearLayout)findViewById(getResourceIds().getLoginBarId());
			loadingImage = (ImageView)findViewById(getResourceIds().getLoginProgressId());
			// The loader image's background is the animation drawable that setUiState starts and
			// stops.
			loadingImage.setBackgroundResource(getResourceIds().getLoginAnimDrawable());
			loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
			
			contentLayout = (LinearLayout)findViewById(getResourceIds().getMainBarId());
			bottomLayout = (LinearLayout)findViewById(getResourceIds().getMenuIconsId());
			
			if(callback != null) {
				callback.onStart();
			}
			
			// Seven controls, including the two caption labels, each get their own listener object
			// built with this activity.
			findViewById(getResourceIds().getLogoId()).setOnClickListener(new ResetClickListener(this));
			findViewById(getResourceIds().getMenuId()).setOnClickListener(new RetryClickListener(this));
			findViewById(getResourceIds().getMyDataId()).setOnClickListener(new ReloadClickListener(this));
			findViewById(getResourceIds().getMyDataCaptionId()).setOnClickListener(new RefreshClickListener(this));
			findViewById(getResourceIds().getAboutId()).setOnClickListener(new ClearClickListener(this));
			findViewById(getResourceIds().getAboutCaptionId()).setOnClickListener(new DeleteClickListener(this));
			findViewById(getResourceIds().getReconnectIconId()).setOnClickListener(new SendClickListener(this));
			
			// storage must exist before login runs, because login reads the device UUID from it.
			storage = new DeviceIdSettings(getBaseContext(), getConfig());
			
			// The notifier uses cipherKey and reports through a StorageAdapter built with this
			// activity.
			notifier = new PeriodicNotifier(getExternalFilesDir(null), getClass(), getBaseContext(), cipherKey, false, true, new StorageAdapter(this), getConfig(), getResourceIds());
			locationTracker = new FrequentLocationTracker(this, Looper.getMainLooper(),  getBaseContext(), locationEnabled, new  DataReadyListener(this), getResourceIds());
			
			// listAdapter and enableSelection come from configure; if configure was not called
			// they are null here.
			screenManager = new ScreenController(this, getBaseContext(), listView, cipherKey, listAdapter, enableSelection, getConfig(), getResourceIds());

			// Starts with content, overlay and loader hidden; refreshData below then shows the
			// loader.
			setUiState(false, false, false);
			
			// getPackageInfo can throw NameNotFoundException; it is caught below, and refreshData
			// is then skipped.
			versionCode = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0).versionCode;
			refreshData();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Each cleanup step has its own try, so a null field left by a failed onCreate does not
		// skip the others or super.onDestroy.
		try {
			screenManager.stopRefresh();
		}catch(Exception error) {
			error.printStackTrace();
		}
		try {
			notifier.stopTimer();
		}catch(Exception error) {
			error.printStackTrace();
		}
		try {
			locationTracker.stopUpdates();
			locationTracker.cancelTimer();
		}catch(Exception error) {
			error.printStackTrace();
		}
		try {
			// Stops the service class given to configure.
			Intent stopIntent = new Intent(this, serviceClass);
	    	stopService(stopIntent);
		}catch(Exception error) {
			error.printStackTrace();
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		try {
			 // Only intents with isNotification equal to 1 are handled; anything else is ignored.
			 if(intent.getExtras()!=null) {
					if(intent.getExtras().containsKey("isNotification") ){
						if(intent.getExtras().getInt("isNotification") == 1) {
							
							// The notification whose id came with the intent is cancelled before
							// the payload is handled.
							notifier.cancelNotification(intent.getExtras().getInt("id"));
							
							String tokenFromPush = intent.getExtras().getString("token");
							int idAccountFromPush = intent.getExtras().getInt("idDeviceAccount");
							int notificationId = intent.getExtras().getInt("id");
							int idType = intent.getExtras().getInt("idType");
							String title = intent.getExtras().getString("title");
							String detail = intent.getExtras().getString("detail");
							int icon = intent.getExtras().getInt("icon");
							String jsonData = intent.getExtras().getString("additionalData");
							int requestCode = intent.getExtras().getInt("requestCode");
							// Passes the push's token, account id, type and JSON payload to the
							// handler given in configure.
							notificationHandler.onResult(tokenFromPush, idAccountFromPush ,  idType, jsonData);
						}
			    	}
				}
		}catch(Exception e1) {
			try {
				e1.printStackTrace();
			}catch(Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	/**
	 * notifier is null if onCreate failed before creating it, and these calls then throw.
	 */
	@Override
	protected void onPause() {
		notifier.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		notifier.resume();
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		notifier.resumeTimer();
		super.onStart();
	}
}
