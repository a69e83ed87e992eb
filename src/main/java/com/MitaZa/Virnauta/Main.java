/*
 * Main activity with five panels. Each panel has a ListView that one of the initXSheet methods
 * wraps in a new ScreenController, configured with the token and session, before starting a
 * TaskRunner with a sheet-specific callback. Static helpers take a Main to switch panels, start a
 * search, or clear and rebuild a sheet. onActivityResult clears and rebuilds sheets A, C and E.
 * Clearing always goes through the existing controller before the init method replaces it, so a
 * sheet must have been initialised once before it can be reloaded.
 */
package com.MitaZa.Virnauta;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.MitaZa.Common.CustomActivity.CustomActivityMainBase;
import com.MitaZa.Common.Screen.ScreenController;
import com.MitaZa.Common.image.TaskRunner;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;
import com.MitaZa.Virnauta.home.items.HomeListAdapter;

public class Main extends CustomActivityMainBase {

	public Main() {
		// loginEnabled is static and read here before any instance field exists.
		super(loginEnabled, new ConfigStore(), new AppConfig(), new ResourceIds(), Boolean.FALSE);
		
		Class<?> splash = new Splash_View().getClass();
		Class<?> myData = new MyData_View().getClass();
		Class<?> service = new VirnautaService().getClass();
		new AppConfig();

		// getCipher and getResourceIds are called after super returns, so they rely on state the
		// base constructor already set.
		configure(splash, myData, service, new HomeListAdapter(), Boolean.FALSE, new DeviceAccountWebService(getCipher(), getResourceIds()), new MainCallback(this));

		setCallback(new MainLayoutCallback(this));
	}
	
	/**
	 * Being static, this is already false when the constructor hands it to super; a change affects
	 * only Main instances created afterwards.
	 */
	static Boolean loginEnabled = false;
	
	Boolean headerShown;
	
	/**
	 * Holds the last number passed to selectPanel, starting at 1.
	 */
	int currentPanel = 1;
	
    /**
     * The letters pair up: each initXSheet method builds sheetListX on listViewX.
     */
    LinearLayout panelLayoutA;
    LinearLayout panelLayoutB;
    LinearLayout panelLayoutC;
    LinearLayout panelLayoutD;
    LinearLayout panelLayoutE;
    LinearLayout header;
    
    ScreenController sheetListA;
    ScreenController sheetListB;
    ScreenController sheetListC;
    ScreenController sheetListD;
    ScreenController sheetListE;
    
    ListView listViewA;
    ListView listViewB;
    ListView listViewC;
    ListView listViewD;
    ListView listViewE;
    
    EditText searchField;
    
    ImageView iconA;
    ImageView iconB;
    ImageView iconC;
    ImageView iconD;
    ImageView iconE;
    ImageView iconF;
    ImageView iconG;
    ImageView iconH;
    ImageView iconI;
    ImageView iconJ;
    
    /**
     * Each sheet name is the key clearSheet uses in the external cache dir: search for sheetListB,
     * virnauta for sheetListC, notification for sheetListD and profiler for sheetListE.
     */
    final String searchSheetName = "sheetSearch";
    /**
     * 60 * 60 * 8 evaluates to 28800, the same value as the other three intervals.
     */
    final int searchInterval = (60 * 60 * 8);
    final String searchInitName = "Search_Init";
    
    String virnautaSheetName = "sheetVirnauta";
    int virnautaInterval = (60 * 60 * 8);
    String virnautaInitName = "Virnauta_Init";
    
    String notificationSheetName = "sheetNotification";
    int notificationInterval = (60 * 60 * 8);
    String notificationInitName = "Notification_Init";
    
    String profilerSheetName = "sheetProfiler";
    int profilerInterval = (60 * 60 * 8);
    String profilerInitName = "Profiler_Init";
    
    /**
     * Clears the cached notification sheet through the current sheetListD, then rebuilds it. If
     * sheetListD is still null, the exception is logged and initFourthSheet is skipped.
     */
    static void reloadNotificationSheet(final Main main) {
    	try {
    		main.sheetListD.clearSheet(main.getExternalCacheDir(), main.notificationSheetName);
    		main.initFourthSheet();
    	} catch (Exception error) {
    		error.printStackTrace();
    	}
    }
    
    // Shows only the panel with the given number (1 to 5)
    static void selectPanel(final Main main, final int panel) {
    	// currentPanel is stored even for a number outside 1 to 5, for example 7; in that case the
    	// default branch leaves every panel as it was.
    	main.currentPanel = panel;
    	
    	switch(panel) {
    		case 1:
    			main.setPanelVisibility(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
    			break;
    		case 2:
    			main.setPanelVisibility(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
    			break;
    		case 3:
    			main.setPanelVisibility(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
    			break;
    		case 4:
    			main.setPanelVisibility(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
    			break;
    		case 5:
    			main.setPanelVisibility(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
    			break;
    		default:
    			break;
    	}
    }
    
    static void startSearch(final Main main) {
    	try {
    		// Searches start only from two characters: "a" does nothing, while "ab" launches a
    		// TaskRunner with SendMessageTask as its callback.
    		if(main.searchField.getText().toString().length() > 1) {
    			TaskRunner searchTask = new TaskRunner(main, Boolean.TRUE, main.getResourceIds());
    			searchTask.setCallback(new SendMessageTask(main));
    			searchTask.execute();
    		}
    	} catch (Exception error) {
    		error.printStackTrace();
    	}
    }
    
    /**
     * Works like reloadNotificationSheet, but for the search sheet and sheetListB.
     */
    static void reloadSearchSheet(final Main main) {
    	try {
    		main.sheetListB.clearSheet(main.getExternalCacheDir(), main.searchSheetName);
    		main.initSecondSheet();
    	} catch (Exception error) {
    		error.printStackTrace();
    	}
    }
    
    /**
     * Clears only the home sheet, which lives in the external files dir rather than the cache. It
     * does not rebuild it.
     */
    public final void refreshData() {
    	try {
			sheetListA.clearHomeSheet(getExternalFilesDir(null));
		} catch (Exception error) {
			error.printStackTrace();
		}
    }
    
    /**
     * With background true only the controller is built and no task starts. A null background
     * fails on unboxing before any task is created.
     */
    void initFirstSheet(final Boolean background) {
    	sheetListA = new ScreenController(this, getBaseContext(), listViewA, getCipher(), new HomeListAdapter(), Boolean.FALSE, getConfig(), getResourceIds());
		sheetListA.setHideWhenEmpty(false);
		sheetListA.setSubject(getToken());
		sheetListA.setSession(getSession());

		if(background == false) {
			TaskRunner sheetTask = new TaskRunner(this, Boolean.FALSE, getResourceIds());
			sheetTask.setCallback(new MainStorageTask(this));
			sheetTask.execute();
		}
    }
    
    /**
     * Each call replaces sheetListB with a fresh controller, so any earlier one is no longer
     * referenced here. The third to fifth init methods repeat these steps with their own list view
     * and callback.
     */
    final void initSecondSheet() {
    	sheetListB = new ScreenController(this, getBaseContext(), listViewB, getCipher(), new HomeListAdapter(), Boolean.FALSE, getConfig(), getResourceIds());
		sheetListB.setHideWhenEmpty(false);
		sheetListB.setSubject(getToken());
		sheetListB.setSession(getSession());

		TaskRunner sheetTask = new TaskRunner(this, Boolean.FALSE, getResourceIds());
		sheetTask.setCallback(new SearchSheetTask(this));
		sheetTask.execute();
    }
    
    /**
     * Each panel has a pair of icons, one shown when the panel is visible and the other when it is
     * hidden; panel E's hidden icon is iconJ.
     */
    final void setPanelVisibility(final Boolean panelA, final Boolean panelB, final Boolean panelC, final Boolean panelD, final Boolean panelE) {
    	// Mapping: iconA/iconB go with panel A, iconC/iconD with B, iconE/iconF with C and
    	// iconG/iconH with D. Each Boolean is unboxed, so a null argument throws.
    	if(panelA) {
    		iconA.setVisibility(View.VISIBLE);
    		iconB.setVisibility(View.GONE);
    		panelLayoutA.setVisibility(View.VISIBLE);
    	}
    	else {
    		iconA.setVisibility(View.GONE);
    		iconB.setVisibility(View.VISIBLE);
    		panelLayoutA.setVisibility(View.GONE);
    	}
    	
    	if(panelB) {
    		iconC.setVisibility(View.VISIBLE);
    		iconD.setVisibility(View.GONE);
    		panelLayoutB.setVisibility(View.VISIBLE);
    	}
    	else {
    		iconC.setVisibility(View.GONE);
    		iconD.setVisibility(View.VISIBLE);
    		panelLayoutB.setVisibility(View.GONE);
    	}
    	
    	if(panelC) {
    		iconE.setVisibility(View.VISIBLE);
    		iconF.setVisibility(View.GONE);
    		panelLayoutC.setVisibility(View.VISIBLE);
    	}
    	else {
    		iconE.setVisibility(View.GONE);
    		iconF.setVisibility(View.VISIBLE);
    		panelLayoutC.setVisibility(View.GONE);
    	}
    	
    	if(panelD) {
    		iconG.setVisibility(View.VISIBLE);
    		iconH.setVisibility(View.GONE);
    		panelLayoutD.setVisibility(View.VISIBLE);
    	}
    	else {
    		iconG.setVisibility(View.GONE);
    		iconH.setVisibility(View.VISIBLE);
    		panelLayoutD.setVisibility(View.GONE);
    	}
    	
    	if(panelE) {
    		iconI.setVisibility(View.VISIBLE);
    		iconJ.setVisibility(View.GONE);
    		panelLayoutE.setVisibility(View.VISIBLE);
    	}
    	else {
    		iconI.setVisibility(View.GONE);
    		iconJ.setVisibility(View.VISIBLE);
    		panelLayoutE.setVisibility(View.GONE);
    	}
    }
    
    final void initThirdSheet() {
    	sheetListC = new ScreenController(this, getBaseContext(), listViewC, getCipher(), new HomeListAdapter(), Boolean.FALSE, getConfig(), getResourceIds());
    	sheetListC.setHideWhenEmpty(false);
    	sheetListC.setSubject(getToken());
    	sheetListC.setSession(getSession());
    	
    	TaskRunner sheetTask = new TaskRunner(this, Boolean.FALSE, getResourceIds());
    	sheetTask.setCallback(new SheetTask(this));
    	sheetTask.execute();
    }
    
    /**
     * reloadNotificationSheet calls this right after clearing, so the new controller and
     * PhotoCacheTask start from a cleared notification sheet.
     */
    final void initFourthSheet() {
    	sheetListD = new ScreenController(this, getBaseContext(), listViewD, getCipher(), new HomeListAdapter(), Boolean.FALSE, getConfig(), getResourceIds());
    	sheetListD.setHideWhenEmpty(false);
    	sheetListD.setSubject(getToken());
    	sheetListD.setSession(getSession());
    	
    	TaskRunner sheetTask = new TaskRunner(this, Boolean.FALSE, getResourceIds());
    	sheetTask.setCallback(new PhotoCacheTask(this));
    	sheetTask.execute();
    }
    
    final void initFifthSheet() {
    	sheetListE = new ScreenController(this, getBaseContext(), listViewE, getCipher(), new HomeListAdapter(), Boolean.FALSE, getConfig(), getResourceIds());
    	sheetListE.setHideWhenEmpty(false);
    	sheetListE.setSubject(getToken());
    	sheetListE.setSession(getSession());
    	
    	TaskRunner sheetTask = new TaskRunner(this, Boolean.FALSE, getResourceIds());
    	sheetTask.setCallback(new DocumentCacheTask(this));
    	sheetTask.execute();
    }
    
    @Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	try {
        	if (requestCode == 35 && resultCode == Activity.RESULT_OK) {
        		int id = data.getExtras().getInt("paymentResult_id");
            	int installments = data.getExtras().getInt("paymentResult_installments");
            	String paymentMethodId = data.getExtras().getString("paymentResult_paymentMethodId");
            	String paymentTypeId = data.getExtras().getString("paymentResult_paymentTypeId");
            	String status = data.getExtras().getString("paymentResult_status");
            	String statusDetail = data.getExtras().getString("paymentResult_statusDetail");
            	Double total = data.getExtras().getDouble("paymentResult_transactionAmount");
            	int cardExpirationMonth = data.getExtras().getInt("paymentResult_cardExpirationMonth");
            	int cardExpirationYear = data.getExtras().getInt("paymentResult_cardExpirationYear");
            	String cardFirstSixDigits = data.getExtras().getString("paymentResult_firstSixDigits");
            	String cardLastFourDigits = data.getExtras().getString("paymentResult_lastFourDigits");
            	
        	}
        	
        	// These three refreshes run for every request and result code. Each has its own try,
        	// so a failure in one still lets the next run.
        	try {
				// sheetListA must already exist, since it is used before initFirstSheet replaces
				// it; if it is null, the exception is logged and sheet A is not rebuilt.
				sheetListA.clearHomeSheet(getExternalFilesDir(null));
				initFirstSheet(Boolean.FALSE);
			} catch (Exception error) {
				error.printStackTrace();
			}
        	
        	try {
    			sheetListC.clearSheet(getExternalCacheDir(), virnautaSheetName);
    			initThirdSheet();
    		} catch (Exception error) {
    			error.printStackTrace();
    		}
        	
        	try {
    			sheetListE.clearSheet(getExternalCacheDir(), profilerSheetName);
    			initFifthSheet();
    		} catch (Exception error) {
    			error.printStackTrace();
    		}
    	}
    	catch(Exception error) {
    		error.printStackTrace();
    	}
    }
    
    
}
