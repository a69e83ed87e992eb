package com.MitaZa.Common.webservice;

import android.content.Context;

import backend.BackendServer;
import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

import java.io.*;
import java.net.URL;
import java.util.UUID;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in, logs in as the app does; every call gets a fresh cache folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerFixture
{
	/**
	 * Both start with the PNG signature bytes and differ only in the last byte, so two uploads can
	 * be told apart.
	 */
	protected static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 1}, PNG2 = {(byte) 0x89, 'P', 'N', 'G', 2};
	/**
	 * Static: one server per test class, started before its first test and stopped after its last.
	 */
	protected static BackendServer server;
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	protected Context cx;
	protected CryptoWrapper codec;
	protected ResourceIds res;
	protected String token;
	protected int loginResponse;

	@BeforeClass public static void startServer()
	{
		// Port 0 takes a free port. The services read the base URL from this property.
		server = BackendServer.start(0);
		System.setProperty("virnauta.server", server.getBaseUrl());
	}

	@AfterClass public static void stopServer()
	{
		server.stop();
	}

	/**
	 * Each test logs in again, so it has its own token.
	 */
	@Before public void logIn()
	{
		cx = RuntimeEnvironment.getApplication();
		codec = new CryptoWrapper(new AppConfig().getAccessKey(), CryptoType.AES128, false);
		res = new ResourceIds();
		res.loadResourceName(cx);
		SecurityService security = new SecurityService(codec, new AppConfig(), res);
		security.login(dir(), "nick", "secret");
		token = security.getToken();
		loginResponse = security.getResponseId();
	}

	protected File dir()
	{
		// A new folder on every call, so no cached reply carries over between calls.
		// TemporaryFolder deletes them after the test.
		try { return tmp.newFolder(); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	protected DeviceAccountWebService register(String device)
	{
		DeviceAccountWebService session = new DeviceAccountWebService(codec, res);
		session.saveRecord(dir(), cx, token, device, 7, new AppConfig());
		return session;
	}

	protected int account()
	{
		// A random device name, so each call registers a new account.
		return register(UUID.randomUUID().toString()).getIndex();
	}

	protected static byte[] get(String url) throws IOException
	{
		try (InputStream in = new URL(url).openStream()) { return in.readAllBytes(); }
	}
}
