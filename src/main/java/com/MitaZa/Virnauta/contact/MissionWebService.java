/*
 * Client wrapper for a remote mission web service: each public method builds a request for one
 * operation, sends it through the inherited sendRequest and reads the XML Document that comes
 * back. Every outgoing value except the token, remote IP, client type and raw image bytes is
 * encrypted with the codec, and every value read back is decrypted before it is parsed. getMission
 * stores the parsed mission in instance fields that the getters then expose, while addMission and
 * the two action methods write the returned ID into the id field and return a success flag.
 * Request parameters are added only when the cache load reports false, but sendRequest runs in
 * both cases. Most failures are printed and turned into a false result rather than thrown.
 */
package com.MitaZa.Virnauta.contact;

import com.MitaZa.Common.cache.CacheManager;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.webservice.CloudService;
import com.MitaZa.Common.webservice.TokenProperty;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One instance keeps the state of its latest parsed reply across calls, so getter values always
 * reflect whichever call last wrote the fields.
 */
final public class MissionWebService extends CloudService {
	/**
	 * The template ends with the placeholder string below. The template, the placeholder, the
	 * plain namespace and the service file name are passed together to configureWithSuffix in
	 * every method, along with that method's operation name.
	 */
	static String missionNamespaceTemplate = "http://www.appmaker.example/apps/virnauta/mission/***";
	static String missionNamespacePlaceholder = "***";
	static String missionNamespace = "http://www.appmaker.example/apps/virnauta/mission/";
	static String missionServiceFile = "wsmission.asmx";
	
	/**
	 * These fields hold the latest parsed mission, and each getMission call overwrites them.
	 * addMission, addMissionAction and addTrainingAction also overwrite id with the ID from their
	 * reply.
	 */
	int id;
	String entryDate;
	String photo;
	String title;
	String body;
	String trainingDate;
	String departureDate;
	Boolean enabled;
	String promotionalCode;
	/**
	 * Set only by getMission: a missing or unparseable Result gives 0, and a missing ResultError
	 * gives the empty string. No getter exposes either value.
	 */
	int resultCode;
	String resultError;

	/**
	 * Starts with id -1, enabled false and empty strings, so the getters return non-null values
	 * before any successful getMission. The true flag and the fresh config objects are handed
	 * straight to CloudService.
	 */
	public MissionWebService(CryptoWrapper codec) {
		super(codec, true, new AppConfig(), new ResourceIds());
		this.resultCode = 0;
		this.id = -1;
		this.entryDate = "";
		this.photo = "";
		this.title = "";
		this.body = "";
		this.trainingDate = "";
		this.departureDate = "";
		this.enabled = false;
		this.promotionalCode = "";
	}
	
	/**
	 * Uploads raw image bytes for the given id under the fixed file name nothing.png. The reply is
	 * not inspected and any exception is only printed, so the caller gets no signal of success or
	 * failure.
	 */
	public final void changePhoto(File cacheDir, String delimitedToken, int id, byte []rawData) {
		try {
			TokenProperty inToken = new TokenProperty(delimitedToken);
			
			CacheManager cc = this.getCache();
			boolean ok = cc.loadCache(cacheDir);
			if (!ok) {

				this.configureWithSuffix(missionNamespaceTemplate, missionNamespacePlaceholder, missionNamespace, missionServiceFile, "ChangePhoto");
				this.addParameter("iToken", inToken);
				this.addParameter("iRemoteIP", this.getRemoteIp());
				this.addParameter("iIDClientType", this.getClientType());
				// The id is encrypted as decimal text, so id 42 is sent as the encryption of "42".
				this.addStringParameter("iID", this.getCodec().encrypt(Integer.toString(id)));
				this.addParameter("iContent", rawData);
				this.addStringParameter("iFileName", this.getCodec().encrypt("nothing.png"));
			}
			
			this.sendRequest(cacheDir, inToken);
		} catch (Exception err) {
			err.printStackTrace();
		}
	};

	/**
	 * Returns true whenever a reply is parsed, even when the collection is empty and no field
	 * changes. Returns false on any exception that escapes the per-field guards.
	 */
	public final boolean getMission(File cacheDir, String delimitedToken, int id, int id_mission) {
		Document doc;
		boolean ok = false;
		try {
			TokenProperty inToken = new TokenProperty(delimitedToken);
			
			CacheManager cc = this.getCache();
			// The cache key is built only from id_mission, so calls with different ids share one
			// entry. updateMission clears this same key so the next getMission does not serve
			// stale data.
			ok = cc.load(cacheDir, "WSMission_getMission_"+String.valueOf(id_mission), true, 360, false);
			if (!ok) {

				this.configureWithSuffix(missionNamespaceTemplate, missionNamespacePlaceholder, missionNamespace, missionServiceFile, "Mission_Get");
				this.addParameter("iToken", inToken);
				this.addParameter("iRemoteIP", this.getRemoteIp());
				this.addParameter("iIDClientType", this.getClientType());
				this.addStringParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(id)));
				this.addStringParameter("iIDMission", this.getCodec().encrypt(Integer.toString(id_mission)));
			}
			
			doc = this.sendRequest(cacheDir, inToken);
			// If the reply has no WSMissionCollection, item(0) is null and the resulting
			// NullPointerException lands in the outer catch, so the method returns false. When the
			// collection has several children, the last child's values win.
			NodeList nlo = doc.getElementsByTagName("WSMissionCollection").item(0).getChildNodes();
			for (int index = 0, maxitems = nlo.getLength(); index < maxitems; index++) {
				Element e = (Element)nlo.item(index);
				
				boolean haveError = false;
				try {
					// Each guarded field follows the same pattern: decrypt the first text child of
					// the tag, and on any failure fall back to a default. That default is 0 here
					// and the empty string for the text fields.
					this.resultCode = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.resultCode = 0;
				}
				
				haveError = false;
				try {
					this.resultError = this.getCodec().decrypt(e.getElementsByTagName("ResultError").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.resultError = "";
				}
				
				haveError = false;
				// ID is not guarded. A missing tag or non-numeric text throws to the outer catch,
				// so the method returns false, while resultCode and resultError already hold this
				// item's values.
				this.id = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				
				try {
					this.entryDate = this.getCodec().decrypt(e.getElementsByTagName("EntryDate").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.entryDate = "";
				}
				
				haveError = false;
				try {
					this.photo = this.getCodec().decrypt(e.getElementsByTagName("Photo").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.photo = "";
				}
				
				haveError = false;
				try {
					this.title = this.getCodec().decrypt(e.getElementsByTagName("Title").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.title = "";
				}

				haveError = false;
				try {
					this.body = this.getCodec().decrypt(e.getElementsByTagName("Body").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.body = "";
				}

				haveError = false;
				try {
					this.trainingDate = this.getCodec().decrypt(e.getElementsByTagName("TrainingDate").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.trainingDate = "";
				}

				haveError = false;
				try {
					this.departureDate = this.getCodec().decrypt(e.getElementsByTagName("DepartureDate").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.departureDate = "";
				}

				// Also unguarded: only a decrypted value equal to True ignoring case, such as
				// "true" or "TRUE", sets enabled, while "1" or "yes" gives false. A missing tag
				// aborts the parse with false, leaving the fields already written for this item in
				// place.
				if (this.getCodec().decrypt(e.getElementsByTagName("Enabled").item(0).getChildNodes().item(0).getNodeValue()).equalsIgnoreCase("True")) {
					this.enabled = true;
				} else {
					this.enabled = false;
				}
				
				haveError = false;
				try {
					this.promotionalCode = this.getCodec().decrypt(e.getElementsByTagName("PromotionalCode").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception err) {
					haveError = true;
				}
				if (haveError) {
					this.promotionalCode = "";
				}
			}
			ok = true;
		} catch (Exception err) {
			err.printStackTrace();
			ok = false;
		}
		return ok;
	};

	/**
	 * Sends the edited mission and returns true only when the last child of
	 * WSMissionUpdateCollection reports Result 1.
	 */
	public final boolean updateMission(File cacheDir, String delimitedToken, int id, int id_mission, String title, String body, String training_date, String departure_date, Boolean enabled) {
		Document doc;
		boolean haveError;
		boolean isUpdated = false;
		try {
			String en = "";
			// A null enabled fails on unboxing here, before any cache work, and the method returns
			// false.
			if (enabled) {
				en = "1";
			} else {
				en = "0";
			}
			
			TokenProperty inToken = new TokenProperty(delimitedToken);
			
			CacheManager cc = this.getCache();
			// The key is cleared before the request is sent, so it is gone even when the update
			// itself fails.
			cc.clearCache(cacheDir, "WSMission_getMission_"+String.valueOf(id_mission));
			
			boolean ok = cc.loadCache(cacheDir);
			if (!ok) {

				this.configureWithSuffix(missionNamespaceTemplate, missionNamespacePlaceholder, missionNamespace, missionServiceFile, "Mission_Update");
				this.addParameter("iToken", inToken);
				this.addParameter("iRemoteIP", this.getRemoteIp());
				this.addParameter("iIDClientType", this.getClientType());
				this.addStringParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(id)));
				// String.valueOf and Integer.toString give the same decimal text for an int, so
				// this matches the encoding used elsewhere.
				this.addStringParameter("iID", this.getCodec().encrypt(String.valueOf(id_mission)));
				this.addStringParameter("iTitle", this.getCodec().encrypt(title));
				this.addStringParameter("iBody", this.getCodec().encrypt(body));
				this.addStringParameter("iTrainingDate", this.getCodec().encrypt(training_date));
				this.addStringParameter("iDepartureDate", this.getCodec().encrypt(departure_date));
				this.addStringParameter("iEnabled", this.getCodec().encrypt(en));
			}
			
			doc = this.sendRequest(cacheDir, inToken);
			NodeList nlo = doc.getElementsByTagName("WSMissionUpdateCollection").item(0).getChildNodes();
			for (int index = 0, maxitems = nlo.getLength(); index < maxitems; index++) {
				Element e = (Element)nlo.item(index);
				
				haveError = false;
				int ret = 0;
				try {
					// Result and ID share one try block. If Result parses to 1 but ID is missing,
					// haveError forces ret to 0 and the update counts as failed.
					ret = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
					id = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception err) {
					haveError = true;
				}
				
				if (haveError) {
					ret = 0;
				}
				
				// Each child overwrites the flag, so replies of 1 then 0 give false. An empty
				// collection leaves the flag false.
				if (ret == 1) {
					isUpdated = true;
				} else {
					isUpdated = false;
				}
			}
		} catch (Exception err) {
			isUpdated = false;
			err.printStackTrace();
		}
		
		return isUpdated;
	};

	/**
	 * Creates a mission together with its image bytes, sent under the fixed file name nothing.png.
	 * On a parsed reply the new ID is left in the id field.
	 */
	public final boolean addMission(File cacheDir, String delimitedToken, int id, String title, String body, String training_date, String departure_date, Boolean enabled, byte []raw_data) {
		Document doc;
		boolean haveError;
		boolean isAdded = false;
		try {
			String en = "";
			// As in updateMission, a null enabled throws here through unboxing and the method
			// returns false.
			if (enabled) {
				en = "1";
			} else {
				en = "0";
			}
			
			TokenProperty inToken = new TokenProperty(delimitedToken);
			
			CacheManager cc = this.getCache();
			boolean ok = cc.loadCache(cacheDir);
			if (!ok) {

				this.configureWithSuffix(missionNamespaceTemplate, missionNamespacePlaceholder, missionNamespace, missionServiceFile, "Add");
				this.addParameter("iToken", inToken);
				this.addParameter("iRemoteIP", this.getRemoteIp());
				this.addParameter("iIDClientType", this.getClientType());
				this.addStringParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(id)));
				this.addStringParameter("iTitle", this.getCodec().encrypt(title));
				this.addStringParameter("iBody", this.getCodec().encrypt(body));
				this.addStringParameter("iTrainingDate", this.getCodec().encrypt(training_date));
				this.addStringParameter("iDepartureDate", this.getCodec().encrypt(departure_date));
				this.addStringParameter("iEnabled", this.getCodec().encrypt(en));
				this.addParameter("iContent", raw_data);
				this.addStringParameter("iFileName", this.getCodec().encrypt("nothing.png"));
			}
			
			doc = this.sendRequest(cacheDir, inToken);
			NodeList nlo = doc.getElementsByTagName("WSMissionAddCollection").item(0).getChildNodes();
			for (int index = 0, maxitems = nlo.getLength(); index < maxitems; index++) {
				Element e = (Element)nlo.item(index);
				
				haveError = false;
				int ret = 0;
				try {
					ret = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
					// The ID is stored whenever both values parse, even when Result is not 1. When
					// ID fails to parse, ret is forced to 0 but the field keeps its earlier value.
					this.id = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception err) {
					haveError = true;
				}
				
				if (haveError) {
					ret = 0;
				}
				
				if (ret == 1) {
					isAdded = true;
				} else {
					isAdded = false;
				}
			}
		} catch (Exception err) {
			isAdded = false;
			err.printStackTrace();
		}
		
		return isAdded;
	};
	
	/**
	 * Records an action on a mission for a device account. The reply is read from
	 * WSMissionActionCollection, the same collection addTrainingAction reads, and the returned ID
	 * replaces the id field.
	 */
	public final boolean addMissionAction(File cacheDir, String delimitedToken, int id, int id_mission) {
		Document doc;
		boolean haveError;
		boolean isAdded = false;
		try {
			TokenProperty inToken = new TokenProperty(delimitedToken);
			
			CacheManager cc = this.getCache();
			boolean ok = cc.loadCache(cacheDir);
			if (!ok) {

				this.configureWithSuffix(missionNamespaceTemplate, missionNamespacePlaceholder, missionNamespace, missionServiceFile, "Mission_Action_Add");
				this.addParameter("iToken", inToken);
				this.addParameter("iRemoteIP", this.getRemoteIp());
				this.addParameter("iIDClientType", this.getClientType());
				this.addStringParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(id)));
				this.addStringParameter("iIDMission", this.getCodec().encrypt(Integer.toString(id_mission)));
			}
			
			doc = this.sendRequest(cacheDir, inToken);
			NodeList nlo = doc.getElementsByTagName("WSMissionActionCollection").item(0).getChildNodes();
			for (int index = 0, maxitems = nlo.getLength(); index < maxitems; index++) {
				Element e = (Element)nlo.item(index);
				
				haveError = false;
				int ret = 0;
				try {
					ret = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
					this.id = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception err) {
					haveError = true;
				}
				
				if (haveError) {
					ret = 0;
				}
				
				if (ret == 1) {
					isAdded = true;
				} else {
					isAdded = false;
				}
			}
		} catch (Exception err) {
			isAdded = false;
			err.printStackTrace();
		}
		
		return isAdded;
	};
	
	/**
	 * Uses the same request parameters and reply parsing as addMissionAction and differs only in
	 * the Mission_Action_Training operation name. The result is true only when the last child
	 * reports Result 1 with a parseable ID.
	 */
	public final boolean addTrainingAction(File cacheDir, String delimitedToken, int id, int id_mission) {
		Document doc;
		boolean haveError;
		boolean isAdded = false;
		try {
			TokenProperty inToken = new TokenProperty(delimitedToken);
			
			CacheManager cc = this.getCache();
			boolean ok = cc.loadCache(cacheDir);
			if (!ok) {

				this.configureWithSuffix(missionNamespaceTemplate, missionNamespacePlaceholder, missionNamespace, missionServiceFile, "Mission_Action_Training");
				this.addParameter("iToken", inToken);
				this.addParameter("iRemoteIP", this.getRemoteIp());
				this.addParameter("iIDClientType", this.getClientType());
				this.addStringParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(id)));
				this.addStringParameter("iIDMission", this.getCodec().encrypt(Integer.toString(id_mission)));
			}
			
			doc = this.sendRequest(cacheDir, inToken);
			NodeList nlo = doc.getElementsByTagName("WSMissionActionCollection").item(0).getChildNodes();
			for (int index = 0, maxitems = nlo.getLength(); index < maxitems; index++) {
				Element e = (Element)nlo.item(index);
				
				haveError = false;
				int ret = 0;
				try {
					ret = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
					this.id = Integer.parseInt(this.getCodec().decrypt(e.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception err) {
					haveError = true;
				}
				
				if (haveError) {
					ret = 0;
				}
				
				if (ret == 1) {
					isAdded = true;
				} else {
					isAdded = false;
				}
			}
		} catch (Exception err) {
			isAdded = false;
			err.printStackTrace();
		}
		
		return isAdded;
	};
	
	/*
	 * Getters
	 */
	public final String getTitle() {
		// The getters return values from the most recent getMission parse, or the constructor
		// defaults. A getMission that fails partway can leave some fields updated and others from
		// an earlier mission.
		return this.title;
	}
	
	public final String getBody() {
		return this.body;
	}
	
	public final String getTrainingDate() {
		return this.trainingDate;
	}
	
	public final String getDepartureDate() {
		return this.departureDate;
	}
	
	/**
	 * Returns a boxed Boolean that is false by default and after any Enabled value other than
	 * True.
	 */
	public final Boolean getEnabled() {
		return this.enabled;
	}
	
	public final String getPhoto() {
		return this.photo;
	}
}
