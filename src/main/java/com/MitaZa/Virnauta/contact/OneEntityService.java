/*
 * Client for a web service that handles one entity record, with calls to read, add, update and
 * remove it and to replace its photo. Each call wraps the authentication token and asks the cache
 * first. When the cache returns false, it names the service method through configureWithSuffix and
 * adds the parameters, encrypting ids and text with the shared codec. It then calls sendRequest
 * and parses the returned XML collection, decrypting each child value. loadOneEntity fills the
 * instance fields that the getters read, addOneEntity records the new id, and every method catches
 * and prints its own exceptions instead of throwing them.
 */
package com.MitaZa.Virnauta.contact;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.webservice.CloudService;
import com.MitaZa.Common.webservice.TokenProperty;
import com.MitaZa.Virnauta.config.ResourceIds;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class OneEntityService extends CloudService {
    /**
     * These four values are passed to every configureWithSuffix call in this class; the template
     * is the plain namespace followed by the placeholder.
     */
    static String oneEntityNamespaceTemplate = "http://www.vendor.example/apps/virnauta/oneentity/***";
    static String oneEntityNamespacePlaceholder = "***";
    static String oneEntityNamespace = "http://www.vendor.example/apps/virnauta/oneentity/";
    static String oneEntityServiceFile = "wsoneentity.asmx";
	/**
	 * Per-instance state written by loadOneEntity, and entityId also by addOneEntity; it holds -1,
	 * empty strings and false until a call writes it. When a response has several children, the
	 * last child's values remain.
	 */
	int entityId = -1;
	String entryDate = "";
	String photo = "";
	String title = "";
	String body = "";
	Boolean enabled = false;
	String promotionalCode = "";
	/**
	 * Result code and error text of the last loadOneEntity; update, add and remove use a local
	 * resultCode and leave these untouched.
	 */
	int resultCode;
	String resultError;

    /**
     * Passes the codec through and creates a fresh AppConfig and ResourceIds for each service
     * instance.
     */
    public OneEntityService(CryptoWrapper codec) {
		super(
            codec,
            true,
            new com.MitaZa.Virnauta.config.AppConfig(),
            new ResourceIds());
	}

    /**
     * Uploads photo bytes for an entity: the bytes go as raw content, while the id and the fixed
     * file name nothing.png are encrypted. The response document is not read and errors are only
     * printed.
     */
    public final void changePhoto(File cacheDir, String authenticationToken, int oneEntityId, byte[] photoByteArr){
		try {
			TokenProperty token = new TokenProperty(authenticationToken);
			// Parameters are added only when loadCache returns false; when it returns true the
			// setup is skipped, but sendRequest below still runs.
			if (!getCache().loadCache(cacheDir)) {
                configureWithSuffix(oneEntityNamespaceTemplate, oneEntityNamespacePlaceholder, oneEntityNamespace, oneEntityServiceFile, "ChangePhoto");
				addParameter("iToken", token);
				addStringParameter("iRemoteIP", getRemoteIp());
				addStringParameter("iIDClientType", getClientType());
				addStringParameter("iID", getCodec().encrypt(Integer.toString(oneEntityId)));
				addParameter("iContent", photoByteArr);
				addStringParameter("iFileName", getCodec().encrypt("nothing.png"));
			}
			sendRequest(cacheDir, token);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Returns true once the response parses without an exception, whatever the decrypted Result
     * value; that value is kept in resultCode and resultError.
     */
    public final boolean loadOneEntity(File cacheDir, String authenticationToken,
                                       int deviceAccountId, int oneEntityId) {
		boolean result = false;
		try {
			TokenProperty token = new TokenProperty(authenticationToken);
			// One cache key per entity, so id 42 gives WSOneEntity_getOneEntity_42;
			// updateOneEntity builds the same key, so the two must change together.
			String specificName = "WSOneEntity_getOneEntity_" + Integer.toString(oneEntityId);
			if (!getCache().load(cacheDir, specificName, true, 360, false)) {
                configureWithSuffix(oneEntityNamespaceTemplate, oneEntityNamespacePlaceholder, oneEntityNamespace, oneEntityServiceFile, "OneEntity_Get");
				addParameter("iToken", token);
				addStringParameter("iRemoteIP", getRemoteIp());
				addStringParameter("iIDClientType", getClientType());
				addStringParameter("iIDDeviceAccount", getCodec().encrypt(Integer.toString(deviceAccountId)));
				addStringParameter("iIDOneEntity", getCodec().encrypt(Integer.toString(oneEntityId)));
			}
			Document doc = sendRequest(cacheDir, token);
			// If the collection element is absent, item(0) is null and the resulting exception
			// makes the method return false.
			NodeList collNodes = doc.getElementsByTagName("WSOneEntityCollection").item(0).getChildNodes();
			for (int i = 0, len = collNodes.getLength(); i < len; i++) {
				boolean err = false;
				Element nodeElement = (Element) collNodes.item(i);
				try {
					// A missing or undecryptable Result sets err and falls back to 0; ResultError
					// falls back to an empty string the same way.
					resultCode = Integer.parseInt(getCodec().decrypt(
							nodeElement.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception ex) {
					err = true;
				}
				if (err) {
					resultCode = 0;
				}
				try {
					resultError = getCodec().decrypt(
						nodeElement.getElementsByTagName("ResultError").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception ex) {
					resultError = "";
				}
				// ID and Enabled have no fallback: if either is missing or fails to decrypt or
				// parse, the outer catch ends the loop and returns false. Fields already written
				// from this response stay as written.
				entityId = Integer.parseInt(getCodec().decrypt(
						nodeElement.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				err = false;
				try {
					entryDate = getCodec().decrypt(
							nodeElement.getElementsByTagName("EntryDate").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception ex) {
					err = true;
				}
				if (err) {
					entryDate = "";
				}
				err = false;
				try {
					photo = getCodec().decrypt(nodeElement.getElementsByTagName("Photo").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception ex) {
					err = true;
				}
				if (err) {
					photo = "";
				}
				err = false;
				try {
					title = getCodec().decrypt(
							nodeElement.getElementsByTagName("Title").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception ex) {
					err = true;
				}
				if (err) {
					title = "";
				}
				try {
					body = getCodec().decrypt(
							nodeElement.getElementsByTagName("Body").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception ex) {
					body = "";
				}
				// The match ignores case, so True, true or TRUE give true and any other decrypted
				// text gives false.
				if (getCodec().decrypt(nodeElement.getElementsByTagName("Enabled").item(0).getChildNodes().item(0).getNodeValue()).equalsIgnoreCase("True")){
					enabled = true;
				} else {
					enabled = false;
				}
				try {
					promotionalCode = getCodec().decrypt(nodeElement.getElementsByTagName("PromotionalCode").item(0).getChildNodes().item(0).getNodeValue());
				} catch (Exception ex) {
					promotionalCode = "";
				}
			}
			result = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

    /**
     * These parameters shadow the fields, so a successful update does not change getTitle, getBody
     * or getEnabled until the next loadOneEntity.
     */
    public final boolean updateOneEntity(File cacheDir, String authenticationToken,
                                         int deviceAccountId, int oneEntityId,
                                         String title, String body, Boolean enabled) {
		boolean result = false;
		try {
			// The flag is sent as the string 1 or 0 before encryption; a null enabled throws on
			// unboxing, which the outer catch turns into a false return.
			String enabledString = "0";
			if (enabled) {
				enabledString = "1";
			}
			TokenProperty token = new TokenProperty(authenticationToken);
			String specificName = "WSOneEntity_getOneEntity_" + Integer.toString(oneEntityId);
			// Drops the cached read under the key loadOneEntity uses, before the update is sent.
			getCache().clearCache(cacheDir, specificName);
			if (!getCache().loadCache(cacheDir)) {
                configureWithSuffix(oneEntityNamespaceTemplate, oneEntityNamespacePlaceholder, oneEntityNamespace, oneEntityServiceFile, "OneEntity_Update");
				addParameter("iToken", token);
				addStringParameter("iRemoteIP", getRemoteIp());
				addStringParameter("iIDClientType", getClientType());
				addStringParameter("iIDDeviceAccount", getCodec().encrypt(Integer.toString(deviceAccountId)));
				addStringParameter("iID", getCodec().encrypt(String.valueOf(oneEntityId)));
				addStringParameter("iTitle", getCodec().encrypt(title));
				addStringParameter("iBody", getCodec().encrypt(body));
				addStringParameter("iEnabled", getCodec().encrypt(enabledString));
			}
			Document doc = sendRequest(cacheDir, token);
			NodeList collNodes = doc.getElementsByTagName("WSOneEntityUpdateCollection").item(0).getChildNodes();
			// This local value stays 0 when the collection has no children, which makes the method
			// return false.
			int resultCode = 0;
			for (int i = 0, len = collNodes.getLength(); i < len; i++) {
				Element nodeElement = (Element) collNodes.item(i);
				try {
					resultCode = Integer.parseInt(getCodec().decrypt(
							nodeElement.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
					// The ID is parsed only to check it: a missing or unparsable ID resets the
					// code to 0 even when Result was 1. Only the last child decides the return,
					// which is true only for code 1.
					Integer.parseInt(getCodec().decrypt(
							nodeElement.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception ex) {
					resultCode = 0;
				}
			}
			result = resultCode == 1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

    /**
     * Creates an entity and its photo in one request, sending the same encrypted id and text
     * parameters as the update call plus the raw photo bytes and the encrypted fixed file name.
     */
    public final boolean addOneEntity(File cacheDir, String authenticationToken,
                                      int deviceAccountId, String title, String body,
                                      Boolean enabled, byte[] photo) {
		boolean result = false;
		try {
			String enabledString = "0";
			if (enabled) {
				enabledString = "1";
			}
			TokenProperty token = new TokenProperty(authenticationToken);
			if (!getCache().loadCache(cacheDir)) {
                configureWithSuffix(oneEntityNamespaceTemplate, oneEntityNamespacePlaceholder, oneEntityNamespace, oneEntityServiceFile, "Add");
				addParameter("iToken", token);
				addStringParameter("iRemoteIP", getRemoteIp());
				addStringParameter("iIDClientType", getClientType());
				addStringParameter("iIDDeviceAccount", getCodec().encrypt(Integer.toString(deviceAccountId)));
				addStringParameter("iTitle", getCodec().encrypt(title));
				addStringParameter("iBody", getCodec().encrypt(body));
				addStringParameter("iEnabled", getCodec().encrypt(enabledString));
				addParameter("iContent", photo);
				addStringParameter("iFileName", getCodec().encrypt("nothing.png"));
			}
			Document doc = sendRequest(cacheDir, token);
			NodeList collNodes = doc.getElementsByTagName("WSOneEntityAddCollection").item(0).getChildNodes();
			int resultCode = 0;
			for (int i = 0, len = collNodes.getLength(); i < len; i++) {
				Element nodeElement = (Element) collNodes.item(i);
				try {
					resultCode = Integer.parseInt(getCodec().decrypt(
							nodeElement.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
					// entityId is written only when both Result and ID parse. If ID fails after
					// Result succeeded, the code becomes 0 and entityId keeps its old value.
					entityId = Integer.parseInt(getCodec().decrypt(
							nodeElement.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception ex) {
					resultCode = 0;
				}
			}
			result = resultCode == 1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

    /**
     * Removes by id; the outcome is judged as in updateOneEntity, from the last child of
     * WSOneEntityRemoveCollection.
     */
    public final boolean removeOneEntity(File cacheDir, String authenticationToken,
                                         int deviceAccountId, int oneEntityId) {
		boolean result = false;
		try {
			TokenProperty token = new TokenProperty(authenticationToken);
			if (!getCache().loadCache(cacheDir)) {
                configureWithSuffix(oneEntityNamespaceTemplate, oneEntityNamespacePlaceholder, oneEntityNamespace, oneEntityServiceFile, "OneEntity_Remove");
				addParameter("iToken", token);
				addStringParameter("iRemoteIP", getRemoteIp());
				addStringParameter("iIDClientType", getClientType());
				addStringParameter("iIDDeviceAccount", getCodec().encrypt(Integer.toString(deviceAccountId)));
				addStringParameter("iID", getCodec().encrypt(String.valueOf(oneEntityId)));
			}
			Document doc = sendRequest(cacheDir, token);
			NodeList collNodes = doc.getElementsByTagName("WSOneEntityRemoveCollection").item(0).getChildNodes();
			int resultCode = 0;
			for (int i = 0, len = collNodes.getLength(); i < len; i++) {
				Element nodeElement = (Element) collNodes.item(i);
				try {
					resultCode = Integer.parseInt(getCodec().decrypt(
							nodeElement.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
					Integer.parseInt(getCodec().decrypt(
							nodeElement.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue()));
				} catch (Exception ex) {
					resultCode = 0;
				}
			}
			result = resultCode == 1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

    /**
     * These getters return the values written by the last loadOneEntity, or the defaults if none
     * has run.
     */
    public final String getTitle() {
		return title;
	}

    public final String getBody() {
		return body;
	}
	
	public final Boolean getEnabled() {
		return enabled;
	}

    public final String getPromotionalCode() {
		return promotionalCode;
	}

    public final String getPhoto() {
		return photo;
	}
}
