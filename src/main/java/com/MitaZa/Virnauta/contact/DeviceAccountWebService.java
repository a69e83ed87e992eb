/*
 * Wraps a device-account web service. Each operation either finds a request in the cache for the
 * device cache directory, or configures the endpoint and adds the token, remote IP, client type
 * and codec-encrypted arguments. It then calls sendRequest. Replies are XML documents whose text
 * values are decrypted with the same codec and copied into the instance fields that the getters
 * expose. Some reads and writes also push the sleep hours, promotional code and photo size into
 * NotificationSettings and DeviceAccountSettings, and almost every failure is caught and turned
 * into false or a plain return.
 */
package com.MitaZa.Virnauta.contact;

import android.content.Context;

import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.settings.DeviceAccountSettings;
import com.MitaZa.Common.settings.NotificationSettings;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Common.webservice.TokenProperty;
import com.MitaZa.Virnauta.config.AppConfig;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The fields below hold whatever the last reply decoded on this instance. No call clears them
 * first, so values from one operation stay visible through the getters after another operation.
 */
public final class DeviceAccountWebService extends FileBackedService
{
    /**
     * Every operation passes this template, its placeholder, the concrete namespace and the
     * service file to configureWithSuffix. Only the operation-name suffix differs from call to
     * call.
     */
    static String deviceAccountNamespaceTemplate = "http://www.appservices.example/apps/virnauta/deviceaccount/***";
    static String deviceAccountNamespacePlaceholder = "***";
    static String deviceAccountNamespace = "https://www.appservices.example/apps/virnauta/deviceaccount/";
    static String deviceAccountServiceFile = "wsdeviceaccount.asmx";

    private String name;
    private String lastName;
    private String phone;
    private String cellPhone;
    private Boolean cellPhoneWithWhatsapp;
    private String address;
    private String email;
    /**
     * The sleep hours are written by saveData after a successful send, by saveRecord and by
     * isCached.
     */
    private int fromSleepHour;
    private int toSleepHour;
    /**
     * Written only by saveRecord.
     */
    private int activeFromInMinutes;
    private String promotionalCode;
    private int photoMaxSize;
    private String photo;
    /**
     * Written only by setPromotionalCode, which falls back to 0 and "" when the reply lacks them.
     */
    private int resultOperationId;
    private String resultOperation;

    /**
     * Sends the whole profile as Data_Set. Numbers become decimal strings before encryption, and
     * the position goes as "0" for all three coordinates. Of the values passed in, only the two
     * sleep hours are kept on this instance, and only after sendRequest returns a document.
     */
    public boolean saveData(File deviceCacheDir, Context context, String mobileToken, int idDeviceAccount, String name, String lastName, String phone, String cellPhone, Boolean cellPhoneWithWhatsapp, String address, String email, int fromSleppingHour, int toSleppingHour, com.MitaZa.Common.config.AppConfig config)
    {
        String cellPhoneWithWhatsappStr;

        try
        {
            // The flag is encoded as "1" or "0" before encryption. A null Boolean throws on
            // unboxing here, and the catch returns false before any request is configured.
            cellPhoneWithWhatsappStr = (cellPhoneWithWhatsapp) ? "1" : "0";
            TokenProperty ws = new TokenProperty(mobileToken);

            // When loadCache returns true, none of this call's arguments are added, and
            // sendRequest works from whatever the cache loaded.
            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "Data_Set");
                // The token object itself goes in as the first parameter, not an encrypted string,
                // and the same object is handed to sendRequest.
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                // Integers pass through Integer.toString before encryption. For example,
                // idDeviceAccount 42 is sent as the encrypted form of "42".
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
                this.addParameter("iName", this.getCodec().encrypt(name));
                this.addParameter("iLastName", this.getCodec().encrypt(lastName));
                this.addParameter("iPhone", this.getCodec().encrypt(phone));
                this.addParameter("iCellPhone", this.getCodec().encrypt(cellPhone));
                this.addParameter("iCellPhoneWithWhatsapp", this.getCodec().encrypt(cellPhoneWithWhatsappStr));
                this.addParameter("iAddress", this.getCodec().encrypt(address));
                this.addParameter("iEmail", this.getCodec().encrypt(email));
                this.addParameter("iFromSleepHour", this.getCodec().encrypt(Integer.toString(fromSleppingHour)));
                this.addParameter("iToSleepHour", this.getCodec().encrypt(Integer.toString(toSleppingHour)));
                // No location is known here, so latitude, longitude and altitude all go as the
                // encrypted string "0". saveCoordinates is the operation that sends real values.
                this.addParameter("iPosLatitude", this.getCodec().encrypt("0"));
                this.addParameter("iPosLongitude", this.getCodec().encrypt("0"));
                this.addParameter("iPosAltitude", this.getCodec().encrypt("0"));
            }

            // A failed request or a reply without IDResponse yields no document: nothing was saved.
            if (this.sendRequest(deviceCacheDir, ws) == null)
                return false;

            // The fields and notification settings change only if the server took the data, so a
            // failed request leaves the local sleep hours as they were.
            this.fromSleepHour = fromSleppingHour;
            this.toSleepHour = toSleppingHour;

            // A new NotificationSettings is built from context and config on each call. It
            // receives the same hours the server accepted.
            NotificationSettings notificationSettings = new NotificationSettings(context, config);
            notificationSettings.setFromSleepHour(fromSleppingHour);
            notificationSettings.setToSleepHour(toSleppingHour);
            return true;
        }
        catch(Exception e)
        {
            // Errors are printed and reported as false; callers of the void methods below cannot
            // tell whether the request was sent.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the account record for a device through Get_Record. The decoded ID goes to setIndex,
     * and the hours, promotional code and photo size go to the fields. Every node read is
     * mandatory: a missing element or empty text throws, and the catch prints it. Fields assigned
     * before the failure keep their new values, and later fields keep their old ones.
     */
    @Override
    public void saveRecord(File deviceCacheDir, Context context, String mobileToken, String deviceCode, int releaseVersion, com.MitaZa.Common.config.AppConfig config)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            // Only this operation loads the cache by a named key, with the extra arguments true,
            // 600 (60 * 10) and false. On a hit the Get_Record parameters are not added.
            if (!this.getCache().load(deviceCacheDir, "WSDeviceAccount_getRecord", true, 60 * 10, false))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "Get_Record");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDevice", this.getCodec().encrypt(deviceCode));
                this.addParameter("iIsPrivate", this.getLanguage());
                this.addParameter("iIDLanguage", this.getLanguageId());
                this.addParameter("iIDVersion", this.getCodec().encrypt(String.valueOf(releaseVersion)));
            }

            // A null document throws on the first getElementsByTagName call. The method then ends
            // through the catch and leaves all fields and settings untouched.
            Document data = this.sendRequest(deviceCacheDir, ws);

            // Each value is the text child of the first element with that tag, decrypted and then
            // parsed. For example, FromSleepHour holding the encrypted form of "22" gives
            // fromSleepHour 22.
            this.setIndex(Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("ID").item(0).getChildNodes().item(0).getNodeValue())));
            this.activeFromInMinutes = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("ActiveFromInMinutes").item(0).getChildNodes().item(0).getNodeValue()));
            this.fromSleepHour = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("FromSleepHour").item(0).getChildNodes().item(0).getNodeValue()));
            this.toSleepHour = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("ToSleepHour").item(0).getChildNodes().item(0).getNodeValue()));
            this.promotionalCode = this.getCodec().decrypt(data.getElementsByTagName("PromotionalCode").item(0).getChildNodes().item(0).getNodeValue());
            this.photoMaxSize = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("PhotoMaxSize").item(0).getChildNodes().item(0).getNodeValue()));

            // The settings are written only after all six values have parsed. A partial reply can
            // change fields but never the stored settings.
            NotificationSettings notificationSettings = new NotificationSettings(context, config);
            notificationSettings.setFromSleepHour(this.fromSleepHour);
            notificationSettings.setToSleepHour(this.getToSleepHour());

            DeviceAccountSettings deviceAccountSettings = new DeviceAccountSettings(context, config);
            deviceAccountSettings.setPromotionalCode(this.promotionalCode);
            deviceAccountSettings.setPhotoMaxSize(this.photoMaxSize);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends a position as Set_Position. Each coordinate passes through Double.toString before
     * encryption, so 12.5 is sent as the encrypted "12.5". The reply is not read.
     */
    @Override
    public void saveCoordinates(File deviceCacheDir, String mobileToken, int idDeviceAccount, double latitude, double longitude, double altitude)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "Set_Position");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
                this.addParameter("iPosLatitude", this.getCodec().encrypt(Double.toString(latitude)));
                this.addParameter("iPosLongitude", this.getCodec().encrypt(Double.toString(longitude)));
                this.addParameter("iPosAltitude", this.getCodec().encrypt(Double.toString(altitude)));
            }

            this.sendRequest(deviceCacheDir, ws);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends text as the iSearch parameter of Search_Set with a zero position, as saveData does.
     * Nothing from the reply is read.
     */
    @Override
    public void saveText(File deviceCacheDir, String mobileToken, int idDeviceAccount, String text)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "Search_Set");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
                this.addParameter("iSearch", this.getCodec().encrypt(text));
                this.addParameter("iPosLatitude", this.getCodec().encrypt("0"));
                this.addParameter("iPosLongitude", this.getCodec().encrypt("0"));
                this.addParameter("iPosAltitude", this.getCodec().encrypt("0"));
            }

            this.sendRequest(deviceCacheDir, ws);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uploads content as ChangePhoto. The byte array is added as is, without the codec, while the
     * file name is the encrypted constant "nothing.png". The photo field is not updated.
     */
    @Override
    public void saveBytes(File deviceCacheDir, String mobileToken, int idDeviceAccount, byte[] content)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "ChangePhoto");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
                this.addParameter("iContent", content);
                this.addParameter("iFileName", this.getCodec().encrypt("nothing.png"));
            }

            this.sendRequest(deviceCacheDir, ws);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches profile data through Data_Get and copies it into the fields. Returns true when the
     * reply has a WSDeviceAccountDataCollection element, whatever it holds. Returns false when the
     * document or that element is missing, because the exception lands in the outer catch.
     */
    @Override
    public boolean isCached(File deviceCacheDir, String mobileToken, int idDeviceAccount)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "Data_Get");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
            }

            Document doc = this.sendRequest(deviceCacheDir, ws);

            // getChildNodes returns every child, so a text node such as whitespace between
            // elements fails the Element cast below. That ends the method with false.
            NodeList lstData = doc.getElementsByTagName("WSDeviceAccountDataCollection").item(0).getChildNodes();
            int count = lstData.getLength();

            // With several children, each one overwrites the same fields, so the last child wins.
            // With none, the fields keep their previous values and true is still returned.
            for (int i = 0; i < count; i++)
            {
                Element data = (Element) lstData.item(i);

                // Each field is read in its own try. A missing or undecodable element resets only
                // that field to its default ("" here), and the remaining fields are still read.
                try
                {
                    this.name = this.getCodec().decrypt(data.getElementsByTagName("Name").item(0).getChildNodes().item(0).getNodeValue());
                }
                catch(Exception errName)
                {
                    this.name = "";
                }

                try
				{
					this.lastName = this.getCodec().decrypt(data.getElementsByTagName("LastName").item(0).getChildNodes().item(0).getNodeValue());
				}
				catch(Exception errLastName)
				{
					this.lastName = "";
				}

				try
				{
					this.phone = this.getCodec().decrypt(data.getElementsByTagName("Phone").item(0).getChildNodes().item(0).getNodeValue());
				}
				catch(Exception errPhone)
				{
					this.phone = "";
				}

				try
				{
					this.cellPhone = this.getCodec().decrypt(data.getElementsByTagName("CellPhone").item(0).getChildNodes().item(0).getNodeValue());
				}
				catch(Exception errCellPhone)
				{
					this.cellPhone = "";
				}

				try
				{
					String sCellPhoneWithWhatsapp = this.getCodec().decrypt(data.getElementsByTagName("CellPhoneWithWhatsapp").item(0).getChildNodes().item(0).getNodeValue());
					// Only the decrypted text "true", in any letter case, yields true. Any other
					// text, such as "1", yields false.
					this.cellPhoneWithWhatsapp = (sCellPhoneWithWhatsapp.equalsIgnoreCase("True")) ? true : false;
				}
				catch(Exception errCellPhoneWithWhatsapp)
				{
					this.cellPhoneWithWhatsapp = false;
				}

				try
				{
					this.address = this.getCodec().decrypt(data.getElementsByTagName("Address").item(0).getChildNodes().item(0).getNodeValue());
				}
				catch(Exception errAddress)
				{
					this.address = "";
				}

				try
				{
					this.email = this.getCodec().decrypt(data.getElementsByTagName("Email").item(0).getChildNodes().item(0).getNodeValue());
				}
				catch(Exception errEmail)
				{
					this.email = "";
				}

				try
				{
					// A parse failure, such as decrypted text "abc", falls back to 0 just like a
					// missing element.
					this.fromSleepHour = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("FromSleepHour").item(0).getChildNodes().item(0).getNodeValue()));
				}
				catch(Exception errFromHour)
				{
					this.fromSleepHour = 0;
				}

				try
				{
					this.toSleepHour = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("ToSleepHour").item(0).getChildNodes().item(0).getNodeValue()));
				}
				catch(Exception errToHour)
				{
					this.toSleepHour = 0;
				}

				try
				{
					this.promotionalCode = this.getCodec().decrypt(data.getElementsByTagName("PromotionalCode").item(0).getChildNodes().item(0).getNodeValue());
				}
				catch(Exception errPromotionalCode)
				{
					this.promotionalCode = "";
				}

				try
                {
					// The photo is kept as decrypted text. It is not decoded into bytes here.
					this.photo = this.getCodec().decrypt(data.getElementsByTagName("Photo").item(0).getChildNodes().item(0).getNodeValue());
                }
				catch(Exception errPhoto)
                {
					this.photo = "";
                }
            }
        }
        catch(Exception e)
        {
            return false;
        }

        return true;
    }

    /**
     * Init_Get decodes only name, last name and email from the children of
     * WSLifeCalculateDataCollection. It uses the same per-field defaults and last-child-wins rule
     * as isCached. True means the document and that collection element were present.
     */
    public boolean loadInitData(File deviceCacheDir, String mobileToken, int idDeviceAccount)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "Init_Get");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
            }

            Document doc = this.sendRequest(deviceCacheDir, ws);

            NodeList lstData = doc.getElementsByTagName("WSLifeCalculateDataCollection").item(0).getChildNodes();
            int i = 0;
            int count = lstData.getLength();

            while (i < count)
            {
                Element data = (Element) lstData.item(i);

                try
                {
                    this.name = this.getCodec().decrypt(data.getElementsByTagName("Name").item(0).getChildNodes().item(0).getNodeValue());
                }
                catch(Exception errName)
                {
                    this.name = "";
                }

                try
                {
                    this.lastName = this.getCodec().decrypt(data.getElementsByTagName("LastName").item(0).getChildNodes().item(0).getNodeValue());
                }
                catch(Exception errLastName)
                {
                    this.lastName = "";
                }

                try
                {
                    this.email = this.getCodec().decrypt(data.getElementsByTagName("Email").item(0).getChildNodes().item(0).getNodeValue());
                }
                catch(Exception errEmail)
                {
                    this.email = "";
                }

                i++;
            }
        }
        catch(Exception e)
        {
            return false;
        }

        return true;
    }

    /**
     * Submits promoCode through PromotionalCode_Set. It reports success only when Result in the
     * last child of WSPromotionalCodeCollection decrypts to 1. ResultOperation and
     * ResultOperationID are stored on the instance, but neither the promotionalCode field nor
     * DeviceAccountSettings changes here.
     */
    public boolean setPromotionalCode(File deviceCacheDir, String mobileToken, int idDeviceAccount, String promoCode)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "PromotionalCode_Set");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
                this.addParameter("iPromotionalCode", this.getCodec().encrypt(promoCode));
            }

            Document doc = this.sendRequest(deviceCacheDir, ws);

            NodeList lstData = doc.getElementsByTagName("WSPromotionalCodeCollection").item(0).getChildNodes();
            int count = lstData.getLength();
            int resultInt = 0;

            for (int i = 0; i < count; i++)
            {
                Element data = (Element) lstData.item(i);

                // Resetting to 0 for each child means a 1 in an earlier child does not survive a
                // later child without a valid Result. An empty collection leaves 0, so the method
                // returns false.
                resultInt = 0;

                try
                {
                    // A missing, undecodable or non-numeric Result leaves resultInt at 0, which
                    // counts as failure.
                    resultInt = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("Result").item(0).getChildNodes().item(0).getNodeValue()));
                }
                catch(Exception errResultId)
                {
                }

                try
				{
					this.resultOperation = this.getCodec().decrypt(data.getElementsByTagName("ResultOperation").item(0).getChildNodes().item(0).getNodeValue());
				}
				catch(Exception errResultOperation)
				{
					this.resultOperation = "";
				}

				try
				{
					this.resultOperationId = Integer.parseInt(this.getCodec().decrypt(data.getElementsByTagName("ResultOperationID").item(0).getChildNodes().item(0).getNodeValue()));
				}
				catch(Exception errResultOperationId)
				{
					this.resultOperationId = 0;
				}
            }

            return resultInt == 1;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The getters return the values last decoded on this instance. Before any successful read, the
     * string getters return null and the int getters return 0.
     */
    public String getName()
    {
        return name;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getCellPhone()
    {
        return cellPhone;
    }

    /**
     * Only isCached assigns this field, so it stays null until then. Unboxing it into a boolean
     * before that would throw.
     */
    public Boolean getCellPhoneWithWhatsapp()
    {
        return cellPhoneWithWhatsapp;
    }

    public String getAddress()
    {
        return address;
    }

    public String getEmail()
    {
        return email;
    }

    public int getFromSleepHour()
    {
        return fromSleepHour;
    }

    public int getToSleepHour()
    {
        return toSleepHour;
    }

    public String getPromotionalCode()
    {
        return promotionalCode;
    }

    public String getPhoto()
    {
        return photo;
    }

    /**
     * The codec given here encrypts every outgoing argument and decrypts every reply value. The
     * superclass gets this package's AppConfig, not the config passed to saveData and saveRecord.
     */
    public DeviceAccountWebService(CryptoWrapper codec, StringResources resources)
    {
        super(codec, true, new AppConfig(), resources);
    }

    /**
     * Sends name, last name and email as Init_Update. The returned document is not inspected, so
     * true only means sendRequest did not throw. The local name, lastName and email fields stay
     * unchanged, so loadInitData or isCached must run to see the stored values.
     */
    public Boolean updateDeviceAccount(File deviceCacheDir, String mobileToken, int idDeviceAccount, String name, String lastName, String email)
    {
        try
        {
            TokenProperty ws = new TokenProperty(mobileToken);

            if (!this.getCache().loadCache(deviceCacheDir))
            {
                this.configureWithSuffix(deviceAccountNamespaceTemplate, deviceAccountNamespacePlaceholder, deviceAccountNamespace, deviceAccountServiceFile, "Init_Update");
                this.addParameter("iToken", ws);
                this.addParameter("iRemoteIP", this.getRemoteIp());
                this.addParameter("iIDClientType", this.getClientType());
                this.addParameter("iIDDeviceAccount", this.getCodec().encrypt(Integer.toString(idDeviceAccount)));
                this.addParameter("iName", this.getCodec().encrypt(name));
                this.addParameter("iLastName", this.getCodec().encrypt(lastName));
                this.addParameter("iEmail", this.getCodec().encrypt(email));
            }

            this.sendRequest(deviceCacheDir, ws);

            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
