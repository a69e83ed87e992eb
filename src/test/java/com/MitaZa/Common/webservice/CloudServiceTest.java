package com.MitaZa.Common.webservice;

import static org.junit.Assert.*;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Virnauta.config.AppConfig;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Test;

public class CloudServiceTest extends ServerFixture
{
	final AppConfig cfg = new AppConfig();

	@Test public void loginTokenOpensTheServices()
	{
		// The fixture's login must have given this response id.
		assertEquals(1000001, loginResponse);
		assertTrue(account() > 0);
	}

	@Test public void aSecondLoginInTheSameFolderGetsItsOwnToken()
	{
		// Both logins share one folder, so the second must not reuse the first one's token.
		java.io.File folder = dir();
		SecurityService first = new SecurityService(codec, cfg, res), second = new SecurityService(codec, cfg, res);
		first.login(folder, "nick", "secret");
		second.login(folder, "other", "password");
		assertEquals(1000001, second.getResponseId());
		assertNotEquals(first.getToken(), second.getToken());
	}

	@Test public void aSecondConfigureSendsThePlainClientTypeAndLanguageEncryptedOnce()
	{
		CloudService service = new CloudService(codec, false, cfg, res);
		service.configure("Login", "Login", "http://services.example/", "wssecurity.asmx");
		service.configure("Login", "Login", "http://services.example/", "wssecurity.asmx");
		// Decrypting once gives the plain "1", so the second configure did not encrypt the value
		// again.
		assertEquals("1", codec.decrypt(service.getClientType()));
		assertEquals("1", codec.decrypt(service.getLanguage()));
	}

	@Test public void screenActionIsTaken()
	{
		ScreenService screens = new ScreenService(cx, codec, cfg, res);
		assertTrue(screens.addAction(dir(), token, account(), "OneEntity", "SOneEntity", 0));
		assertEquals(1, screens.resultCode);
	}

	@Test public void failReplyUnknownTokenAndUnreachableServerGiveNullOrFalse() throws Exception
	{
		// A path the server does not serve gives null.
		assertNull(send(server.getBaseUrl().replace("/ws/virnauta/", "/elsewhere/")));
		// Opening and closing a socket on port 0 yields a port with no listener, so the connection
		// is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertNull(send("http://127.0.0.1:" + closed.getLocalPort() + "/ws/virnauta/"));
		// An unknown token makes loadScreens return false.
		assertFalse(new ScreenService(cx, codec, cfg, res).loadScreens(dir(), "unknown", account(), new ArrayList<ScreenItem>(), "Virnauta_Init", "", 0, -1, "V", 0));
	}

	private org.w3c.dom.Document send(String baseUrl)
	{
		// The server address is read from this property. The finally block restores it even if
		// sendRequest throws, so later tests reach the server.
		System.setProperty("virnauta.server", baseUrl);
		try
		{
			CloudService service = new CloudService(codec, false, new AppConfig(), res);
			service.configure("http://services.example/apps/cloud/security/Login", "Login", "http://services.example/apps/cloud/security/", "wssecurity.asmx");
			return service.sendRequest(dir(), null);
		}
		finally
		{
			System.setProperty("virnauta.server", server.getBaseUrl());
		}
	}
}
