/*
 * Base activity that holds what every screen in this package shares: a toast helper, the app
 * config, resource ids, and an AES-128 CryptoWrapper built from the config's access key. It also
 * holds the session token and account id. onCreate reads these two from the "token" and
 * "idDeviceAccount" extras of the launching intent. This is how CustomActivityMainBase hands its
 * session to the screens it starts.
 */
package com.MitaZa.Common.CustomActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.ui.ToastHelper;

public class CustomActivityBase extends Activity {

	private String token;
	private int accountId;
	private ToastHelper toastHelper;
	private AppConfig    config;
	private StringResources resourceIds;
	private CryptoWrapper cipher;
	
	public CustomActivityBase(ToastHelper toastHelper, AppConfig settings, StringResources resourceIds, Boolean isInDebugMode) {
		super();
		this.config = settings;
		this.resourceIds = resourceIds;
		this.toastHelper = toastHelper;
		// settings must not be null here; the debug flag passes straight to the wrapper.
		cipher = new CryptoWrapper(settings.getAccessKey(),CryptoType.AES128 , isInDebugMode);
		
	}
	
	public final void setToken(String value) {
		token = value;
	}

	public final AppConfig getConfig() {
		return config;
	}

	public final StringResources getResourceIds() {
		return resourceIds;
	}

	public final CryptoWrapper getCipher() {
		return this.cipher;
	}

	public final String getToken() {
		return token;
	}

	public final int getAccountId() {
		return accountId;
	}

	public final ToastHelper getToastHelper() {
		return toastHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			Intent callerIntent = this.getIntent();
			
			// Each extra is read only when present, so a missing key keeps the previous token or
			// the default account id 0.
			if(callerIntent.getExtras()!=null) {
				if(callerIntent.getExtras().containsKey("token")){
					this.token = callerIntent.getExtras().getString("token" );
		    	}
		    	if(callerIntent.getExtras().containsKey("idDeviceAccount")){
					this.accountId = callerIntent.getExtras().getInt("idDeviceAccount" );
		    	}
			}else{
				finalize();
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}catch (Throwable e){
		    e.printStackTrace();
		}
	}	
}
