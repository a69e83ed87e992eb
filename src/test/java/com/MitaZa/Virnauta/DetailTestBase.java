package com.MitaZa.Virnauta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.webservice.SecurityService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Signs a device in at a fresh backend stand-in and opens the detail screens as the app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class DetailTestBase {
	/**
	 * Every field is set again for each test by signIn.
	 */
	backend.BackendServer server;
	Context ctx;
	File dir;
	CryptoWrapper cipher;
	ResourceIds res;
	String token;
	int account;

	@Before
	public void signIn() throws Exception {
		com.MitaZa.TestProcess.begin();
		// The server is started on port 0 and its real address is read back from getBaseUrl. The
		// app takes the server URL from virnauta.server, so that property is set before any
		// service is created.
		server = backend.BackendServer.start(0);
		System.setProperty("virnauta.server", server.getBaseUrl());
		ctx = RuntimeEnvironment.getApplication();
		dir = ctx.getExternalFilesDir(null);
		cipher = new CryptoWrapper(new AppConfig().getAccessKey(), CryptoType.AES128, false);
		res = new ResourceIds();
		res.loadResourceName(ctx);
		SecurityService security = new SecurityService(cipher, new AppConfig(), res);
		security.login(dir, "user", "password");
		token = security.getToken();
		// The signed-in account belongs to device-1. Other devices get their own accounts through
		// record.
		account = newAccount("device-1");
	}

	@After
	public void stopServer() throws InterruptedException {
		com.MitaZa.TestProcess.end();
		server.stop();
	}

	int newAccount(String device) {
		return record(device).getIndex();
	}

	/**
	 * Each device gets its own subdirectory of dir, so two devices never share cached files.
	 */
	DeviceAccountWebService record(String device) {
		File d = new File(dir, device);
		d.mkdirs();
		DeviceAccountWebService da = new DeviceAccountWebService(cipher, res);
		da.saveRecord(d, ctx, token, device, 1, new AppConfig());
		return da;
	}

	<T extends Activity> T open(Class<T> cls, String key, int value) {
		// Every screen gets token and account. A null key adds no further extra.
		Intent intent = new Intent(ctx, cls).putExtra("token", token).putExtra("idDeviceAccount", account);
		if (key != null)
			intent.putExtra(key, value);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * The result of TestProcess.waitFor is discarded. A timeout does not fail here; the next
	 * assertion does.
	 */
	static void waitFor(BooleanSupplier done) {
		com.MitaZa.TestProcess.waitFor(25, done);
	}

	static String toast() {
		// This also returns null when no toast was shown. A toast with a custom view has no text
		// of its own, so its text is read from textView1 instead.
		if (ShadowToast.getLatestToast() == null || ShadowToast.getTextOfLatestToast() != null)
			return ShadowToast.getTextOfLatestToast();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
	}

	String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	String string(int id) {
		return ctx.getString(id);
	}
}
