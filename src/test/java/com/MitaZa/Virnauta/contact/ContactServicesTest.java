package com.MitaZa.Virnauta.contact;

import static org.junit.Assert.*;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.settings.DeviceAccountSettings;
import com.MitaZa.Common.webservice.ScreenService;
import com.MitaZa.Common.webservice.ServerFixture;
import com.MitaZa.Virnauta.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * register(), account(), dir(), get() and the PNG bytes come from ServerFixture.
 */
public class ContactServicesTest extends ServerFixture
{
	@Test public void deviceRegisteredTwiceKeepsItsAccountAndSettings()
	{
		// Registering the same device id twice returns the same index. The promotional code is
		// also stored in DeviceAccountSettings.
		DeviceAccountWebService first = register("dev-A-NS-1"), again = register("dev-A-NS-1");
		assertTrue(first.getIndex() > 0);
		assertEquals(first.getIndex(), again.getIndex());
		assertFalse(first.getPromotionalCode().isEmpty());
		assertEquals(first.getPromotionalCode(), new DeviceAccountSettings(cx, new AppConfig()).getPromotionalCode());
	}

	@Test public void myDataIsReadBackAsSaved()
	{
		int id = account();
		DeviceAccountWebService session = new DeviceAccountWebService(codec, res);
		session.saveData(dir(), cx, token, id, "Ana", "Ruiz", "111", "222", true, "Calle 1", "ana@example.org", 22, 7, new AppConfig());
		// The getters are read only after isCached has run for this account.
		assertTrue(session.isCached(dir(), token, id));
		assertEquals("Ana", session.getName());
		assertEquals("222", session.getCellPhone());
		assertTrue(session.getCellPhoneWithWhatsapp());
		assertEquals(7, session.getToSleepHour());
	}

	@Test public void uploadedPhotoIsServedAtItsUrl() throws Exception
	{
		int id = account();
		DeviceAccountWebService session = new DeviceAccountWebService(codec, res);
		session.saveBytes(dir(), token, id, PNG);
		assertTrue(session.isCached(dir(), token, id));
		// The photo URL must serve exactly the uploaded bytes.
		assertArrayEquals(PNG, get(session.getPhoto()));
	}

	@Test public void searchTextPicksTheSearchSheetRows()
	{
		int id = account();
		OneEntityService entities = new OneEntityService(codec);
		entities.addOneEntity(dir(), token, id, "Kayak club", "river", true, PNG);
		entities.addOneEntity(dir(), token, id, "Chess", "board", true, PNG);
		// saveText stores the search text for the account. Search_Init then lists only the
		// matching rows, and "kayak" matches "Kayak club" despite the capital letter.
		new DeviceAccountWebService(codec, res).saveText(dir(), token, id, "kayak");
		List<ScreenItem> rows = new ArrayList<>();
		assertTrue(new ScreenService(cx, codec, new AppConfig(), res).loadScreens(dir(), token, id, rows, "Search_Init", "", 0, -1, "Search", 0));
		assertTrue(rows.stream().anyMatch(r -> r.getTitle().equals("Kayak club")));
		assertFalse(rows.stream().anyMatch(r -> r.getTitle().equals("Chess")));
	}

	@Test public void firstRunDataIsReadBackAsUpdated()
	{
		int id = account();
		DeviceAccountWebService session = new DeviceAccountWebService(codec, res);
		assertTrue(session.updateDeviceAccount(dir(), token, id, "Leo", "Mar", "leo@example.org"));
		assertTrue(session.loadInitData(dir(), token, id));
		assertEquals("Mar", session.getLastName());
		assertEquals("leo@example.org", session.getEmail());
	}

	@Test public void friendsPromotionalCodeIsAcceptedOnce()
	{
		String code = register("dev-P-NS-1").getPromotionalCode();
		DeviceAccountWebService friend = register("dev-P-NS-2");
		assertTrue(friend.setPromotionalCode(dir(), token, friend.getIndex(), code));
		// The same code is refused for the same account a second time.
		assertFalse(friend.setPromotionalCode(dir(), token, friend.getIndex(), code));
	}

	@Test public void missionIsAddedReadAndUpdated() throws Exception
	{
		int owner = account();
		MissionWebService mission = new MissionWebService(codec);
		// Dates are sent as plain strings and come back unchanged. The update even accepts "t" and
		// "d".
		assertTrue(mission.addMission(dir(), token, owner, "Hike", "Up", "2024-05-01", "2024-06-01", true, PNG));
		int id = mission.id;
		assertTrue(mission.getMission(dir(), token, owner, id));
		assertEquals("2024-06-01", mission.getDepartureDate());
		assertArrayEquals(PNG, get(mission.getPhoto()));
		assertTrue(mission.updateMission(dir(), token, owner, id, "Hike 2", "Down", "t", "d", false));
		// The result of changePhoto is not checked; the getMission that follows verifies the new
		// photo.
		mission.changePhoto(dir(), token, id, PNG2);
		assertTrue(mission.getMission(dir(), token, owner, id));
		assertEquals("Hike 2", mission.getTitle());
		assertFalse(mission.getEnabled());
		assertArrayEquals(PNG2, get(mission.getPhoto()));
	}

	@Test public void trainingNeedsAJoinedMission()
	{
		int owner = account(), member = account();
		MissionWebService mission = new MissionWebService(codec);
		mission.addMission(dir(), token, owner, "Sail", "b", "t", "d", true, PNG);
		int id = mission.id;
		// Training is refused until the member has joined through addMissionAction.
		assertFalse(mission.addTrainingAction(dir(), token, member, id));
		assertTrue(mission.addMissionAction(dir(), token, member, id));
		assertTrue(mission.addTrainingAction(dir(), token, member, id));
	}

	@Test public void oneEntityIsAddedReadAndUpdated() throws Exception
	{
		int owner = account();
		OneEntityService entity = new OneEntityService(codec);
		assertTrue(entity.addOneEntity(dir(), token, owner, "Boat", "Blue", true, PNG));
		int id = entity.entityId;
		assertTrue(entity.loadOneEntity(dir(), token, owner, id));
		assertEquals("Blue", entity.getBody());
		assertTrue(entity.updateOneEntity(dir(), token, owner, id, "Boat", "Red", false));
		entity.changePhoto(dir(), token, id, PNG2);
		assertTrue(entity.loadOneEntity(dir(), token, owner, id));
		assertEquals("Red", entity.getBody());
		assertFalse(entity.getEnabled());
		assertArrayEquals(PNG2, get(entity.getPhoto()));
	}

	@Test public void removedOneEntityIsGone()
	{
		int owner = account();
		OneEntityService entity = new OneEntityService(codec);
		entity.addOneEntity(dir(), token, owner, "Raft", "Old", true, PNG);
		int id = entity.entityId;
		assertTrue(entity.removeOneEntity(dir(), token, owner, id));
		// The return value of loadOneEntity is ignored. After removal, resultCode must be 0.
		entity.loadOneEntity(dir(), token, owner, id);
		assertEquals(0, entity.resultCode);
	}

	@Test public void contactIsListedInTheHomeFolderWithItsTitles()
	{
		int id = account();
		assertTrue(new ContactService(codec).submitContact(dir(), token, id, "Help", "It broke", "a@example.org", "555"));
		ScreenService screens = new ScreenService(cx, codec, new AppConfig(), res);
		List<ScreenItem> rows = new ArrayList<>();
		assertTrue(screens.loadScreens(dir(), token, id, rows, "Screen_Get", "", 0, -1, "Home", 0));
		// The type 4 row on Home is followed by its id, first for titles and then for rows. The
		// contact just sent is the first row.
		ScreenItem folder = rows.stream().filter(r -> r.getType() == 4).findFirst().get();
		assertTrue(screens.loadScreenTitles(dir(), token, id, folder.getId(), 0));
		assertEquals(folder.getTitle(), screens.getTitle());
		assertTrue(screens.loadScreens(dir(), token, id, rows, "Screen_Get", "", folder.getId(), 0, "Folder", 0));
		assertEquals("Help", rows.get(0).getTitle());
	}
}
