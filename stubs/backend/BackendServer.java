/*
 * Stand-in for the app's own SOAP backend (the server behind the serverUrl of Virnauta/config/AppConfig.java),
 * which can't be had. It does that server's work for real: it answers every operation the client calls
 * (ws{security,deviceaccount,mission,oneentity,contact,message,notification,screen}.asmx, routed on the last path
 * segment) in the reply formats the client parses, stores what it receives and answers from what it stores,
 * serves uploaded photos over GET at the URLs it hands out, raises notifications from events and builds each
 * sheet's rows from the stored data. Values are decoded and encoded with the project's own CryptoWrapper and the
 * key the app's own config classes give. Login is a sign-in stand-in: it issues and records tokens.
 * Listens on 127.0.0.1 only.
 */
package backend;

import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Virnauta.config.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class BackendServer {

	/** IDResponse codes: 1000001 is the one the client checks (login OK); the others are errors. */
	static final int OK = 1000001, BAD_LOGIN = 1000002, BAD_TOKEN = 1000003, BAD_REQUEST = 1000004, NO_ACCOUNT = 1000005;
	/** Row types of IconItemScreen.itemKindOf, and its icon ids. */
	static final int T_FOLDER = 4, T_NORMAL = 10, T_PROFILER = 11, T_PROMO = 19, T_MESSAGE = 23, T_ENTITY = 26,
			T_ENTITY_ADD = 27, T_HELP_MAIN = 37, T_HELP_SEARCH = 38, T_HELP_NOTIFICATION = 39, T_HELP_PROFILER = 40,
			T_SPACE = 44, T_HELP_PHOTO = 45, T_SOCIAL = 46, T_HELP_VIRNAUTA = 47, T_MISSION = 48, T_MISSION_ADD = 49;
	static final int I_NONE = 1, I_HELP = 4, I_INFO = 5, I_VIRNAUTA = 6, I_PROMO = 9, I_ENTITY = 10;
	/**
	 * Notification types: 2 = new message (reference id = the sender, so iExcludeIDType/iExcludeID 2/X leave out
	 * the conversation with X), 15 = new one-entity (reference id = the one-entity; MainCallback opens it).
	 * Every notification row has IconID 2, which ResourceIds.getNotificationIcon maps to the app's icon.
	 */
	static final int N_MESSAGE = 2, N_ENTITY = 15, N_ICON = 2;
	/** The home sheet's folder row: its children (Screen_Get) are the contact messages the account sent. */
	static final int FOLDER_CONTACTS = 1;
	/** Peer id of the operator in conversations (MessageSettings' default IDDeviceAccountTo). */
	static final int OPERATOR = -1;
	static final int PHOTO_MAX_SIZE = 1024;

	private final HttpServer http;
	private final CryptoWrapper codec;
	private final State st;
	private final File stateFile;
	private final String baseUrl;
	private boolean verbose;

	private BackendServer(int port, File stateFile) throws IOException {
		codec = new CryptoWrapper(new AppConfig().getAccessKey(), CryptoType.AES128, false);
		this.stateFile = stateFile;
		st = stateFile != null && stateFile.isFile() ? load(stateFile) : new State();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/ws/virnauta/";
		http.createContext("/ws/virnauta/", this::handle);
		http.start();
	}

	/** Starts a server with an in-memory store; port 0 takes a free port. */
	public static BackendServer start(int port) {
		return start(port, null);
	}

	/** As start(port), keeping the store (tokens, accounts, photos...) in stateFile across restarts. */
	public static BackendServer start(int port, File stateFile) {
		try {
			return new BackendServer(port, stateFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void stop() {
		http.stop(0);
	}

	/** Usage: BackendServer [port (default 8089) [state file]]. Prints the base URL and runs until killed. */
	public static void main(String[] args) {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? new File(args[1]) : null);
		s.verbose = true;
		System.out.println(s.getBaseUrl());
	}

	// ------------------------------------------------------------------ store

	static final class State implements Serializable {
		Map<String, Integer> counters = new HashMap<>();
		Set<String> tokens = new HashSet<>();
		Map<String, Integer> devices = new HashMap<>();
		Map<Integer, Account> accounts = new TreeMap<>();
		Map<Integer, Item> missions = new TreeMap<>(), entities = new TreeMap<>();
		List<Msg> messages = new ArrayList<>();
		List<Note> notes = new ArrayList<>();
		List<Contact> contacts = new ArrayList<>();
		List<String> actions = new ArrayList<>();
		Map<Integer, byte[]> photos = new HashMap<>();

		int next(String kind) {
			return counters.merge(kind, 1, Integer::sum);
		}
	}

	static final class Account implements Serializable {
		int id, fromSleep, toSleep;
		long created = System.currentTimeMillis();
		String device, version = "", name = "", lastName = "", phone = "", cellPhone = "", address = "", email = "",
				promo, redeemed = "", photo = "", search = "";
		boolean whatsapp;
		double lat, lon, alt;

		String fullName() {
			return (name + " " + lastName).trim();
		}
	}

	/** A mission or a one-entity (a one-entity has no dates, joins or trainings). */
	static final class Item implements Serializable {
		int id, owner;
		String title, body, training = "", departure = "", photo = "", entry = now();
		boolean enabled;
		Set<Integer> joined = new HashSet<>(), trained = new HashSet<>();
	}

	static final class Msg implements Serializable {
		int id, from, to;
		String text, date = now();
	}

	static final class Note implements Serializable {
		int id, account, type, ref;
		String title, detail, image, data;
	}

	static final class Contact implements Serializable {
		int id, account;
		String title, body, email, phone, date = now();
	}

	private static State load(File f) throws IOException {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return (State) in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// ------------------------------------------------------------------ transport

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] reply;
			synchronized (st) {
				if ("GET".equals(ex.getRequestMethod())) {
					int at = path.indexOf("/photo/");
					reply = at < 0 ? null : st.photos.get(Integer.parseInt(path.substring(at + 7)));
					send(ex, reply == null ? 404 : 200, reply != null && reply.length > 1 && reply[0] == (byte) 0xff
							&& reply[1] == (byte) 0xd8 ? "image/jpeg" : "image/png", reply == null ? new byte[0] : reply);
					return;
				}
				reply = answer(path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT),
						ex.getRequestBody().readAllBytes()).getBytes(StandardCharsets.UTF_8);
				if (stateFile != null)
					try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(stateFile))) {
						out.writeObject(st);
					}
			}
			send(ex, 200, "text/xml; charset=utf-8", reply);
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", new byte[0]);
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		if (data.length > 0)
			try (OutputStream out = ex.getResponseBody()) {
				out.write(data);
			}
		ex.close();
	}

	/** An error with its IDResponse code. */
	static final class Fail extends Exception {
		final int code;

		Fail(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	/** One SOAP request: the method element's local name and namespace, its parameters by local name. */
	final class Req {
		String op = "Error", ns = "", token;
		final Map<String, String> raw = new HashMap<>();

		/** The decrypted parameter. */
		String s(String name) throws Fail {
			String v = raw.get(name);
			if (v == null)
				throw new Fail(BAD_REQUEST);
			return codec.decrypt(v.trim());
		}

		int i(String name) throws Fail {
			return (int) d(name);
		}

		double d(String name) throws Fail {
			try {
				return name.startsWith("iPos") ? Double.parseDouble(s(name).trim()) : Integer.parseInt(s(name).trim());
			} catch (NumberFormatException e) {
				throw new Fail(BAD_REQUEST);
			}
		}

		/** Booleans arrive as "1"/"0". */
		boolean flag(String name) throws Fail {
			return s(name).trim().equals("1");
		}

		Account account() throws Fail {
			Account a = st.accounts.get(i("iIDDeviceAccount"));
			if (a == null)
				throw new Fail(NO_ACCOUNT);
			return a;
		}
	}

	private static String local(String qname) {
		return qname.substring(qname.indexOf(':') + 1);
	}

	private static List<Element> children(Node n) {
		List<Element> list = new ArrayList<>();
		for (Node c = n == null ? null : n.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				list.add((Element) c);
		return list;
	}

	private static Element child(Node n, String localName) {
		for (Element e : children(n))
			if (local(e.getTagName()).equals(localName))
				return e;
		return null;
	}

	/** Lenient: prefixes, namespaces, type attributes and parameter order don't matter. */
	private Req parse(byte[] body) throws Fail {
		Req q = new Req();
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
			Element op = children(child(env, "Body")).get(0);
			q.op = local(op.getTagName());
			int colon = op.getTagName().indexOf(':');
			q.ns = op.getAttribute(colon < 0 ? "xmlns" : "xmlns:" + op.getTagName().substring(0, colon));
			for (Element p : children(op))
				q.raw.put(local(p.getTagName()), p.getTextContent());
			Element tok = child(child(env, "Header"), "Token");
			q.token = tok != null ? tok.getTextContent().trim() : q.raw.containsKey("iToken") ? q.raw.get("iToken").trim() : null;
			return q;
		} catch (Exception e) {
			throw new Fail(BAD_REQUEST);
		}
	}

	/** Reply builder: every leaf value is encrypted with the codec. */
	final class Out {
		final StringBuilder b = new StringBuilder();

		Out leaf(String tag, Object value) {
			return open(tag).text(codec.encrypt(String.valueOf(value))).close(tag);
		}

		Out text(String s) {
			b.append(esc(s));
			return this;
		}

		Out open(String tag) {
			b.append('<').append(tag).append('>');
			return this;
		}

		Out close(String tag) {
			b.append("</").append(tag).append('>');
			return this;
		}

		/** A collection with one row of Result and ID (the Add/Update/Remove/Action replies). */
		Out result(String collection, boolean ok, int id) {
			return open(collection + "Collection").open(collection).leaf("Result", ok ? 1 : 0).leaf("ID", id)
					.close(collection).close(collection + "Collection");
		}
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Plain payload XML of a row's AdditionalData (read with XmlParser on the client), from tag/value pairs. */
	static String xml(String root, Object... tagValues) {
		StringBuilder b = new StringBuilder("<" + root + ">");
		for (int i = 0; i < tagValues.length; i += 2)
			b.append('<').append(tagValues[i]).append('>').append(esc(String.valueOf(tagValues[i + 1])))
					.append("</").append(tagValues[i]).append('>');
		return b.append("</").append(root).append('>').toString();
	}

	private String answer(String file, byte[] body) {
		Req q = new Req();
		Out out = new Out();
		int code = OK;
		try {
			q = parse(body);
			if (file.equals("wssecurity.asmx") && q.op.equals("Login"))
				login(q, out);
			else if (q.token == null || !st.tokens.contains(q.token))
				throw new Fail(BAD_TOKEN);
			else
				switch (file) {
					case "wsdeviceaccount.asmx": deviceAccount(q, out); break;
					case "wsmission.asmx": item(q, out, true); break;
					case "wsoneentity.asmx": item(q, out, false); break;
					case "wscontact.asmx": contact(q, out); break;
					case "wsmessage.asmx": message(q, out); break;
					case "wsnotification.asmx": notification(q, out); break;
					case "wsscreen.asmx": screen(q, out); break;
					default: throw new Fail(BAD_REQUEST);
				}
		} catch (Fail f) {
			code = f.code;
			out = new Out();
		}
		if (verbose)
			System.out.println(file + " " + q.op + " -> " + code);
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><" + q.op + "Response xmlns=\"" + esc(q.ns) + "\"><" + q.op + "Result>"
				+ new Out().leaf("IDResponse", code).b + out.b + "</" + q.op + "Result></" + q.op + "Response></soap:Body></soap:Envelope>";
	}

	// ------------------------------------------------------------------ operations

	private void login(Req q, Out out) throws Fail {
		// Sign-in stand-in: any nick/password the app sends is accepted (the app's own strings are placeholders).
		if (!q.raw.containsKey("iNickName") || !q.raw.containsKey("iPassword"))
			throw new Fail(BAD_LOGIN);
		byte[] r = new byte[16];
		new SecureRandom().nextBytes(r);
		String token = HexFormat.of().formatHex(r);
		st.tokens.add(token);
		// The client reads the raw token text two levels below Token.
		out.open("Token").open("Value").text(token).close("Value").close("Token");
	}

	private String url(String rel) {
		return rel == null || rel.isEmpty() ? "" : baseUrl + rel;
	}

	/** Stores the plain Base64 iContent and returns its relative URL; null when no bytes came. */
	private String storePhoto(Req q) {
		byte[] data = Base64.getMimeDecoder().decode(q.raw.getOrDefault("iContent", "").trim());
		if (data.length == 0)
			return null;
		int id = st.next("photo");
		st.photos.put(id, data);
		return "photo/" + id;
	}

	private void deviceAccount(Req q, Out out) throws Fail {
		Account a = q.op.equals("Get_Record") ? register(q) : q.account();
		switch (q.op) {
			case "Get_Record":
				out.leaf("ID", a.id).leaf("ActiveFromInMinutes", (System.currentTimeMillis() - a.created) / 60000)
						.leaf("FromSleepHour", a.fromSleep).leaf("ToSleepHour", a.toSleep)
						.leaf("PromotionalCode", a.promo).leaf("PhotoMaxSize", PHOTO_MAX_SIZE);
				break;
			case "Data_Set": {
				String[] v = { q.s("iName"), q.s("iLastName"), q.s("iPhone"), q.s("iCellPhone"), q.s("iAddress"), q.s("iEmail") };
				int from = q.i("iFromSleepHour"), to = q.i("iToSleepHour");
				if (from < 0 || from > 23 || to < 0 || to > 23)
					throw new Fail(BAD_REQUEST);
				a.whatsapp = q.flag("iCellPhoneWithWhatsapp");
				a.name = v[0];
				a.lastName = v[1];
				a.phone = v[2];
				a.cellPhone = v[3];
				a.address = v[4];
				a.email = v[5];
				a.fromSleep = from;
				a.toSleep = to;
				break;
			}
			case "Set_Position": {
				double lat = q.d("iPosLatitude"), lon = q.d("iPosLongitude");
				a.alt = q.d("iPosAltitude");
				a.lat = lat;
				a.lon = lon;
				break;
			}
			case "Search_Set":
				a.search = q.s("iSearch");
				break;
			case "ChangePhoto":
				a.photo = Objects.requireNonNullElse(storePhoto(q), a.photo);
				break;
			case "Data_Get":
				out.open("WSDeviceAccountDataCollection").open("WSDeviceAccountData").leaf("Name", a.name)
						.leaf("LastName", a.lastName).leaf("Phone", a.phone).leaf("CellPhone", a.cellPhone)
						.leaf("CellPhoneWithWhatsapp", a.whatsapp ? "True" : "False").leaf("Address", a.address)
						.leaf("Email", a.email).leaf("FromSleepHour", a.fromSleep).leaf("ToSleepHour", a.toSleep)
						.leaf("PromotionalCode", a.promo).leaf("Photo", url(a.photo))
						.close("WSDeviceAccountData").close("WSDeviceAccountDataCollection");
				break;
			case "Init_Get":
				out.open("WSLifeCalculateDataCollection").open("WSLifeCalculateData").leaf("Name", a.name)
						.leaf("LastName", a.lastName).leaf("Email", a.email)
						.close("WSLifeCalculateData").close("WSLifeCalculateDataCollection");
				break;
			case "Init_Update": {
				String name = q.s("iName"), lastName = q.s("iLastName");
				a.email = q.s("iEmail");
				a.name = name;
				a.lastName = lastName;
				break;
			}
			case "PromotionalCode_Set": {
				// Accepted once per account, when it is another account's code.
				Account owner = promoOwner(q.s("iPromotionalCode").trim());
				boolean ok = owner != null && owner != a && a.redeemed.isEmpty();
				if (ok)
					a.redeemed = owner.promo;
				out.open("WSPromotionalCodeCollection").open("WSPromotionalCode").leaf("Result", ok ? 1 : 0)
						.leaf("ResultOperation", ok ? "Promotional code accepted" : owner == null ? "Unknown promotional code"
								: owner == a ? "This is your own promotional code" : "A promotional code was already used")
						.leaf("ResultOperationID", owner == null ? 0 : owner.id)
						.close("WSPromotionalCode").close("WSPromotionalCodeCollection");
				break;
			}
			default:
				throw new Fail(BAD_REQUEST);
		}
	}

	/** Get_Record: the account of the device id, made on its first call (with its own promotional code). */
	private Account register(Req q) throws Fail {
		String device = q.s("iIDDevice");
		if (device.isEmpty())
			throw new Fail(BAD_REQUEST);
		Account a = st.accounts.get(st.devices.getOrDefault(device, 0));
		if (a == null) {
			a = new Account();
			a.id = st.next("account");
			a.device = device;
			SecureRandom r = new SecureRandom();
			do {
				StringBuilder b = new StringBuilder("VN");
				for (int i = 0; i < 6; i++)
					b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(r.nextInt(32)));
				a.promo = b.toString();
			} while (promoOwner(a.promo) != null);
			st.accounts.put(a.id, a);
			st.devices.put(device, a.id);
		}
		if (q.raw.containsKey("iIDVersion"))
			a.version = q.s("iIDVersion");
		return a;
	}

	private Account promoOwner(String code) {
		for (Account o : st.accounts.values())
			if (o.promo.equalsIgnoreCase(code))
				return o;
		return null;
	}

	/** wsmission (mission = true) and wsoneentity: the same operations under the prefix Mission / OneEntity. */
	private void item(Req q, Out out, boolean mission) throws Fail {
		String p = mission ? "Mission" : "OneEntity";
		Map<Integer, Item> items = mission ? st.missions : st.entities;
		if (q.op.equals("ChangePhoto")) {
			Item it = items.get(q.i("iID"));
			String photo = storePhoto(q);
			if (it == null || photo == null)
				throw new Fail(BAD_REQUEST);
			it.photo = photo;
			return;
		}
		Account a = q.account();
		if (q.op.equals(p + "_Get")) {
			Item it = items.get(q.i("iID" + p));
			out.open("WS" + p + "Collection").open("WS" + p);
			if (it == null)
				out.leaf("Result", 0).leaf("ResultError", p + " not found").leaf("ID", -1).leaf("Enabled", "False");
			else {
				out.leaf("Result", 1).leaf("ID", it.id).leaf("EntryDate", it.entry).leaf("Title", it.title).leaf("Body", it.body);
				if (mission)
					out.leaf("TrainingDate", it.training).leaf("DepartureDate", it.departure);
				out.leaf("Enabled", it.enabled ? "True" : "False").leaf("Photo", url(it.photo))
						.leaf("PromotionalCode", st.accounts.get(it.owner).promo);
			}
			out.close("WS" + p).close("WS" + p + "Collection");
		} else if (q.op.equals("Add") || q.op.equals(p + "_Update")) {
			boolean add = q.op.equals("Add");
			Item it = add ? new Item() : items.get(q.i("iID"));
			boolean ok = it != null && (add || it.owner == a.id);
			if (ok) {
				String title = q.s("iTitle"), body = q.s("iBody");
				if (mission) {
					String training = q.s("iTrainingDate");
					it.departure = q.s("iDepartureDate");
					it.training = training;
				}
				it.enabled = q.flag("iEnabled");
				it.title = title;
				it.body = body;
			}
			if (add) {
				it.owner = a.id;
				it.photo = Objects.requireNonNullElse(storePhoto(q), "");
				it.id = st.next(p);
				items.put(it.id, it);
				// Event: every other account is told about a new, enabled one-entity.
				for (Account o : st.accounts.values())
					if (!mission && it.enabled && o.id != a.id)
						notify(o.id, N_ENTITY, it.id, "New: " + it.title, nameOf(a.id) + " published " + it.title,
								url(it.photo), entityXml(it, o.id));
			}
			out.result("WS" + p + (add ? "Add" : "Update"), ok, it == null ? -1 : it.id);
		} else if (!mission && q.op.equals("OneEntity_Remove")) {
			Item it = items.get(q.i("iID"));
			boolean ok = it != null && it.owner == a.id;
			if (ok)
				items.remove(it.id);
			out.result("WSOneEntityRemove", ok, it == null ? -1 : it.id);
		} else if (mission && (q.op.equals("Mission_Action_Add") || q.op.equals("Mission_Action_Training"))) {
			// Join needs an enabled mission; training needs a join first.
			Item it = items.get(q.i("iIDMission"));
			boolean join = q.op.equals("Mission_Action_Add");
			boolean ok = it != null && (join ? it.enabled : it.joined.contains(a.id));
			if (ok)
				(join ? it.joined : it.trained).add(a.id);
			out.result("WSMissionAction", ok, it == null ? -1 : it.id);
		} else
			throw new Fail(BAD_REQUEST);
	}

	private void contact(Req q, Out out) throws Fail {
		if (!q.op.equals("Add"))
			throw new Fail(BAD_REQUEST);
		Contact c = new Contact();
		c.account = q.account().id;
		c.title = q.s("iTitle");
		c.body = q.s("iBody");
		c.email = q.s("iEmail");
		c.phone = q.s("iPhone");
		c.id = st.next("contact");
		st.contacts.add(c);
		out.result("WSContact", true, c.id);
	}

	private void message(Req q, Out out) throws Fail {
		Account a = q.account();
		int peer = q.i("iIDDeviceAccountTo");
		out.open("WSMessageCollection");
		if (q.op.equals("Get_Record")) {
			int pivot = q.i("iIDPivot");
			for (Msg m : st.messages)
				if (m.id > pivot && (m.from == a.id && m.to == peer || m.from == peer && m.to == a.id))
					messageRow(out, m, a.id);
		} else if (q.op.equals("Add")) {
			if (peer != OPERATOR && !st.accounts.containsKey(peer))
				throw new Fail(NO_ACCOUNT);
			Msg m = new Msg();
			m.from = a.id;
			m.to = peer;
			m.text = q.s("iMessage");
			m.id = st.next("message");
			st.messages.add(m);
			// Event: the recipient gets a notification of the new message.
			if (peer != OPERATOR && peer != a.id)
				notify(peer, N_MESSAGE, a.id, "New message from " + nameOf(a.id), m.text, url(a.photo),
						xml("Message", "IDMessage", m.id, "IDDeviceAccountFrom", a.id, "Message", m.text));
			// Only the new row: the client appends it to the list it shows.
			messageRow(out, m, a.id);
		} else
			throw new Fail(BAD_REQUEST);
		out.close("WSMessageCollection");
	}

	private String nameOf(int account) {
		Account a = st.accounts.get(account);
		return account == OPERATOR ? "Virnauta" : a == null || a.fullName().isEmpty() ? "Account " + account : a.fullName();
	}

	private void messageRow(Out out, Msg m, int viewer) {
		Account from = st.accounts.get(m.from);
		row(out, "WSMessage", m.id, T_NORMAL, I_NONE, m.from == viewer ? "Me" : nameOf(m.from), m.text,
				from == null ? "" : url(from.photo), xml("Message", "IDMessage", m.id, "IDDeviceAccountFrom", m.from,
						"IDDeviceAccountTo", m.to, "Message", m.text, "EntryDate", m.date));
	}

	private void notify(int account, int type, int ref, String title, String detail, String image, String data) {
		Note n = new Note();
		n.id = st.next("notification");
		n.account = account;
		n.type = type;
		n.ref = ref;
		n.title = title;
		n.detail = detail;
		n.image = image;
		n.data = data;
		st.notes.add(n);
	}

	private void notification(Req q, Out out) throws Fail {
		if (!q.op.equals("Get_Record"))
			throw new Fail(BAD_REQUEST);
		Account a = q.account();
		int pivot = q.i("iIDPivot"), exType = q.i("iExcludeIDType"), exId = q.i("iExcludeID");
		out.open("WSNotificationCollection");
		for (Note n : st.notes)
			if (n.account == a.id && n.id > pivot && !(n.type == exType && n.ref == exId))
				row(out, "WSNotification", n.id, n.type, N_ICON, n.title, n.detail, n.image, n.data);
		out.close("WSNotificationCollection");
	}

	// ------------------------------------------------------------------ screens

	private void screen(Req q, Out out) throws Fail {
		Account a = q.account();
		if (q.op.equals("Screen_Titles_Get")) {
			boolean folder = q.i("iIDScreenItem") == FOLDER_CONTACTS;
			out.leaf("Title", folder ? "Contact messages" : "").leaf("Detail", folder ? contacts(a.id) + " sent" : "");
			return;
		}
		if (q.op.equals("Action_Add")) {
			st.actions.add(a.id + " " + q.s("iKeyScreenItem") + " " + q.s("iKeyAction") + " "
					+ (q.raw.containsKey("iIDSecondary") ? q.s("iIDSecondary") : "") + " " + now());
			out.leaf("Result", 1).leaf("ResultError", "");
			return;
		}
		// Any other operation name is a sheet list.
		out.open("WSScreenCollection");
		switch (q.op) {
			case "Virnauta_Init":
				row(out, T_HELP_VIRNAUTA, I_HELP, "Missions", "Join a mission or create your own");
				for (Item m : st.missions.values())
					if (m.owner == a.id || m.enabled)
						missionRow(out, m, a.id);
				row(out, T_MISSION_ADD, I_NONE, "Add a mission", "");
				break;
			case "Search_Init":
				row(out, T_HELP_SEARCH, I_HELP, "Search", "Type at least two characters and search");
				String text = a.search.trim().toLowerCase(Locale.ROOT);
				for (Item e : st.entities.values())
					if (!text.isEmpty() && (e.owner == a.id || e.enabled)
							&& (e.title + "\n" + e.body).toLowerCase(Locale.ROOT).contains(text))
						entityRow(out, e, a.id);
				break;
			case "Notification_Init":
				row(out, T_HELP_NOTIFICATION, I_HELP, "Notifications", "News for you appear here");
				for (int i = st.notes.size() - 1; i >= 0; i--) {
					Note n = st.notes.get(i);
					Item e = n.type == N_ENTITY ? st.entities.get(n.ref) : null;
					if (n.account != a.id)
						continue;
					if (e != null)
						entityRow(out, e, a.id);
					else
						row(out, "WSScreen", n.type == N_MESSAGE ? n.ref : n.id, n.type == N_MESSAGE ? T_MESSAGE : T_NORMAL,
								I_INFO, n.title, n.detail, n.image, n.data);
				}
				break;
			case "Profiler_Init":
				row(out, T_HELP_PROFILER, I_HELP, "Your profile", "Keep your data up to date");
				profileRow(out, a);
				break;
			default:
				// Screen_Get lists a folder's children; the root (no iIDScreenItem) and any other name is the home sheet.
				int parent = q.raw.containsKey("iIDScreenItem") ? q.i("iIDScreenItem") : 0;
				for (Contact c : st.contacts)
					if (parent == FOLDER_CONTACTS && c.account == a.id)
						row(out, "WSScreen", c.id, T_NORMAL, I_INFO, c.title, c.body, "", "");
				if (parent == 0)
					home(out, a);
		}
		out.close("WSScreenCollection");
	}

	private void home(Out out, Account a) {
		row(out, T_HELP_MAIN, I_HELP, "Welcome to Virnauta", "Tell us who you are to get started");
		row(out, T_HELP_PHOTO, I_HELP, "Your photo", "Add a photo to your profile");
		profileRow(out, a);
		for (Item e : st.entities.values())
			if (e.owner == a.id)
				entityRow(out, e, a.id);
		row(out, T_ENTITY_ADD, I_NONE, "Add a one-entity", "");
		for (Item m : st.missions.values())
			if (m.owner == a.id)
				missionRow(out, m, a.id);
		row(out, T_MISSION_ADD, I_NONE, "Add a mission", "");
		row(out, T_SOCIAL, I_NONE, "Virnauta", "Share, review, more apps, contact us");
		row(out, "WSScreen", FOLDER_CONTACTS, T_FOLDER, I_INFO, "Contact messages", contacts(a.id) + " sent", "", "");
		Msg last = null;
		for (Msg m : st.messages)
			if (m.from == a.id && m.to == OPERATOR || m.to == a.id && m.from == OPERATOR)
				last = m;
		row(out, "WSScreen", OPERATOR, T_MESSAGE, I_VIRNAUTA, "Messages", last == null ? "Write to us" : last.text, "", "");
		row(out, T_PROMO, I_PROMO, "Promotional code", a.redeemed.isEmpty() ? "Enter a friend's code" : "Code " + a.redeemed + " used");
		row(out, T_SPACE, I_NONE, "", "");
	}

	private int contacts(int account) {
		int n = 0;
		for (Contact c : st.contacts)
			n += c.account == account ? 1 : 0;
		return n;
	}

	/** One row (ScreenItem, NotificationEntry): ID, Type, IconID, Title, Detail, ImageURL, AdditionalData, each encrypted. */
	private void row(Out out, String tag, int id, int type, int icon, String title, String detail, String image, String data) {
		out.open(tag).leaf("ID", id).leaf("Type", type).leaf("IconID", icon).leaf("Title", title).leaf("Detail", detail)
				.leaf("ImageURL", image).leaf("AdditionalData", data).close(tag);
	}

	/** A fixed sheet row (help, add, social, promotional code, spacer): ID 0, no payload. */
	private void row(Out out, int type, int icon, String title, String detail) {
		row(out, "WSScreen", 0, type, icon, title, detail, "", "");
	}

	private void profileRow(Out out, Account a) {
		String detail = a.email.isEmpty() ? a.cellPhone : a.email;
		row(out, "WSScreen", a.id, T_PROFILER, I_NONE, a.fullName(), detail, url(a.photo),
				xml("Profiler", "Name", a.name, "LastName", a.lastName, "Detail", detail, "Photo", url(a.photo)));
	}

	private void missionRow(Out out, Item m, int viewer) {
		String bodyShort = m.body.length() > 80 ? m.body.substring(0, 77) + "..." : m.body;
		row(out, "WSScreen", m.id, T_MISSION, I_VIRNAUTA, m.title, bodyShort, url(m.photo),
				xml("Mission", "IDMission", m.id, "Photo", url(m.photo), "Title", m.title, "BodyShort", bodyShort,
						"Body", m.body, "TrainingDate", m.training, "DepartureDate", m.departure,
						"IsAdd", m.joined.contains(viewer) ? "1" : "0",
						"IsAddMission", m.enabled && !m.trained.contains(viewer) ? "1" : "0",
						"Enabled", m.enabled ? "True" : "False", "CanModify", m.owner == viewer ? "1" : "0", "CanDelete", "0"));
	}

	private String entityXml(Item e, int viewer) {
		Account owner = st.accounts.get(e.owner);
		String mine = e.owner == viewer ? "1" : "0";
		return xml("OneEntity", "IDOneEntity", e.id, "DA_Photo", url(owner.photo), "DA_Name", nameOf(e.owner),
				"Photo", url(e.photo), "Title", e.title, "Body", e.body, "Enabled", e.enabled ? "True" : "False",
				"CanModify", mine, "CanDelete", mine);
	}

	private void entityRow(Out out, Item e, int viewer) {
		row(out, "WSScreen", e.id, T_ENTITY, I_ENTITY, e.title, e.body, url(e.photo), entityXml(e, viewer));
	}
}
