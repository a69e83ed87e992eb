package com.MitaZa.Common;

import android.content.Context;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.webservice.MessageService;
import com.MitaZa.Common.webservice.SecurityService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signs in at a fresh backend stand-in and registers two device accounts, a and b, through the app's own clients. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendAccountsBase {
	protected backend.BackendServer server;
	protected Context ctx;
	protected CryptoWrapper cipher;
	protected ResourceIds res = new ResourceIds();
	protected String token;
	protected int a, b;

	@Before
	public void twoAccounts() {
		// Port 0 lets the system pick a free port, and the real address is read back from
		// getBaseUrl.
		server = backend.BackendServer.start(0);
		// Set before any client is built, so every service URL points at this server. The @After
		// method does not clear it.
		System.setProperty("virnauta.server", server.getBaseUrl());
		ctx = RuntimeEnvironment.getApplication();
		cipher = new CryptoWrapper(new AppConfig().getAccessKey(), CryptoType.AES128, false);
		res.loadResourceName(ctx);
		SecurityService security = new SecurityService(cipher, new AppConfig(), res);
		// Each call gets its own new directory, so the login is not served from a cached reply.
		security.login(dir(), "user", "password");
		token = security.getToken();
		// a and b are the indexes the server returns, registered in this order.
		a = account("device-a");
		b = account("device-b");
	}

	@After
	public void stopServer() throws InterruptedException {
		com.MitaZa.TestProcess.end();
		server.stop();
	}

	/** A fresh directory, so no cached reply stands in for a request. */
	protected File dir() {
		File d = new File(ctx.getExternalFilesDir(null), "t" + System.nanoTime());
		d.mkdirs();
		return d;
	}

	private int account(String device) {
		DeviceAccountWebService da = new DeviceAccountWebService(cipher, res);
		da.saveRecord(dir(), ctx, token, device, 1, new AppConfig());
		return da.getIndex();
	}

	protected void message(int from, int to, String text) {
		new MessageService(ctx, cipher, new AppConfig(), res).addMessage(dir(), token, from, to, text, new ArrayList<ScreenItem>());
	}

	protected static void waitFor(BooleanSupplier done) {
		// The result of the wait is not asserted, so callers check their own condition after it.
		com.MitaZa.TestProcess.waitFor(10, done);
	}
}
