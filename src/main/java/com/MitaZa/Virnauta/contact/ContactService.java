/*
 * Posts a contact message to a remote web service and reports whether the service accepted it.
 * submitContact wraps the token. When getCache().loadCache(cacheDir) returns false, it configures
 * the endpoint with the Add suffix and adds these parameters: the token, remote IP and client
 * type, plus the encrypted account id, title, body, email and phone. sendRequest then yields an
 * XML document whose WSContactCollection children each carry an encrypted Result, and the call
 * returns true only when the last child's Result decrypts to 1.
 */
package com.MitaZa.Virnauta.contact;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.webservice.CloudService;
import com.MitaZa.Common.webservice.TokenProperty;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Contact web service.
 */
public final class ContactService extends CloudService
{
	/**
	 * The template, its placeholder, the base namespace and the service file name go together into
	 * configureWithSuffix.
	 */
	static String contactNamespaceTemplate = "http://www.appvendor.example/apps/virnauta/contact/***";
	static String contactNamespacePlaceholder = "***";
	static String contactNamespace = "http://www.appvendor.example/apps/virnauta/contact/";
	static String contactServiceFile = "wscontact.asmx";

	/**
	 * Creates the contact web service.
	 */
	public ContactService(CryptoWrapper codec)
	{
		super(codec, false, new AppConfig(), new ResourceIds());
	}

	/**
	 * Submits a contact invocation to the service.
	 */
	public boolean submitContact(File cacheDir, String token, int idDeviceAccount, String title, String body, String email, String phone)
	{
		try
		{
			TokenProperty deviceAccountToken = new TokenProperty(token);

			// request parameters are only set up when the cache check fails
			if (!getCache().loadCache(cacheDir))
			{
				configureWithSuffix(contactNamespaceTemplate, contactNamespacePlaceholder, contactNamespace, contactServiceFile, "Add");

				// Configure parameters
				addParameter("iToken", deviceAccountToken);
				addStringParameter("iRemoteIP", getRemoteIp());
				addStringParameter("iIDClientType", getClientType());
				addStringParameter("iIDDeviceAccount", getCodec().encrypt(Integer.toString(idDeviceAccount)));
				addStringParameter("iTitle", getCodec().encrypt(title));
				addStringParameter("iBody", getCodec().encrypt(body));
				addStringParameter("iEmail", getCodec().encrypt(email));
				addStringParameter("iPhone", getCodec().encrypt(phone));
			}

			Document xmlDocument = sendRequest(cacheDir, deviceAccountToken);

			// A response without WSContactCollection makes item(0) null and the next call throw,
			// which the outer catch turns into false.
			Node wSContactCollection = xmlDocument.getElementsByTagName("WSContactCollection").item(0);
			NodeList contactNodes = wSContactCollection.getChildNodes();

			int numElements = contactNodes.getLength();
			int sentResult = 0;

			// sentResult is overwritten on each pass, so only the last entry counts; an empty
			// collection leaves 0 and returns false.
			for (int i = 0; i < numElements; i++)
			{
				Element contactEntry = (Element) contactNodes.item(i);

				try
				{
					sentResult = Integer.parseInt(getCodec().decrypt(contactEntry.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
				}
				catch (Exception e)
				{
					// A missing, undecryptable or non-numeric Result counts as 0 for that entry.
					sentResult = 0;
				}
			}
			  return sentResult == 1;
        }
		catch (Exception e)
		{

			e.printStackTrace();
			return false;
		}
    }
}
