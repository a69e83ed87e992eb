package com.MitaZa.Common.webservice;

import static org.junit.Assert.*;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.notification.NotificationEntry;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.contact.MissionWebService;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CloudServiceTest extends ServerFixture
{
	final AppConfig cfg = new AppConfig();

	@Test public void loginTokenOpensTheServices()
	{
		assertEquals(1000001, loginResponse);
		assertTrue(account() > 0);
	}

	@Test public void peerPollReadsEachNewMessageAfterThePivot()
	{
		int from = account(), to = account();
		File polls = dir();
		List<ScreenItem> items = new ArrayList<>();
		MessageService messages = new MessageService(cx, codec, cfg, res);
		messages.addMessage(dir(), token, from, to, "hola", items);
		int id = items.get(0).getId();
		messages.loadRecords(polls, token, to, from, 0, items);
		assertEquals(id, items.get(0).getId());
		messages.addMessage(dir(), token, from, to, "adios", items);
		messages.loadRecords(polls, token, to, from, id, items);
		assertEquals(1, items.size());
		assertEquals("adios", items.get(0).getDetail());
	}

	@Test public void newMessageRaisesANotificationUnlessExcluded()
	{
		int from = account(), to = account();
		new MessageService(cx, codec, cfg, res).addMessage(dir(), token, from, to, "ping", new ArrayList<ScreenItem>());
		List<NotificationEntry> notes = new ArrayList<>();
		NotificationService service = new NotificationService(cx, codec, cfg, res, id -> id);
		service.loadNotifications(dir(), token, to, 0, -1, -1, notes);
		assertEquals("ping", notes.get(0).getDetail());
		int type = notes.get(0).getIdType();
		notes.clear();
		service.loadNotifications(dir(), token, to, 0, type, from, notes);
		assertTrue(notes.isEmpty());
	}

	@Test public void screenListShowsStoredMissionAndTakesAnAction()
	{
		int id = account();
		new MissionWebService(codec).addMission(dir(), token, id, "Dive", "deep", "t", "d", true, PNG);
		ScreenService screens = new ScreenService(cx, codec, cfg, res);
		List<ScreenItem> rows = new ArrayList<>();
		assertTrue(screens.loadScreens(dir(), token, id, rows, "Virnauta_Init", "", 0, -1, "Virnauta", 0));
		assertTrue(rows.stream().anyMatch(r -> r.getTitle().equals("Dive")));
		assertTrue(screens.addAction(dir(), token, id, "48", "share", 0));
		assertEquals(1, screens.resultCode);
	}

	@Test public void failReplyUnknownTokenAndUnreachableServerGiveNullOrFalse() throws Exception
	{
		assertNull(send(server.getBaseUrl().replace("/ws/virnauta/", "/elsewhere/")));
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertNull(send("http://127.0.0.1:" + closed.getLocalPort() + "/ws/virnauta/"));
		assertFalse(new ScreenService(cx, codec, cfg, res).loadScreens(dir(), "unknown", account(), new ArrayList<ScreenItem>(), "Virnauta_Init", "", 0, -1, "V", 0));
	}

	private org.w3c.dom.Document send(String baseUrl)
	{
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
