package com.MitaZa.Common.webservice;

import android.content.Context;

import java.io.File;
import java.util.List;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;

/**
 * WS Screen
 */
public final class ScreenService extends CloudService
{
  
    private Context context;
    private String title;
    private String detail;
    int resultCode;
    String resultError;
    
    String operationTemplate, methodTemplate, headerNamespaceTemplate, urlPathTemplate;
    
    /**
     * Class constructor
     * 
     * @param cx Context
     * @param Codec General codec reference
     */
    public ScreenService (
        Context cx, 
        CryptoWrapper Codec, 
        AppConfig pAppConfig,
        StringResources resources) 
    {
        
        super(Codec, false, pAppConfig, resources);
        operationTemplate = pAppConfig.getScreenAction();
        methodTemplate = pAppConfig.getScreenMethod();
        headerNamespaceTemplate = pAppConfig.getScreenNamespace();
        urlPathTemplate = pAppConfig.getScreenPath();
        
        context = cx; 
        
    }

    /**
     * Clears the cached init section
     * 
     * @param dir Temporary storage directory
     */
    public final void loadInit (File dir)
    {                
        
        // Only removes the cached "WSScreen_getInit" entry. No request is sent.
        getCache().clearCache(dir, "WSScreen_getInit");
        
    }

    /**
     * Load screen Titles
     * 
     * @param dir Temporary storage directory
     * @param Token Authentication token
     * @param IdAccount Account Id
     * @param ScreenItemId Selected screen item
     * @param SecondaryId Secondary ID
     * @return Flag value if the request was processed
     */
    public final boolean loadScreenTitles (
        File dir, 
        String Token, 
        int IdAccount, 
        int ScreenItemId,
        int SecondaryId
        )
    {
        
        boolean Result = false;
        
        try
        {

            // Identification token     
            TokenProperty AuthToken = new TokenProperty(Token); 
            
            // The cache key includes both ids, so each item and secondary pair is cached
            // separately, with a limit of 14400.
            boolean LoadedFromCache = 
                getCache().load(
                        dir, 
                        "WSScreen_getScreenTitles_" + String.valueOf(ScreenItemId) + "_" + String.valueOf(SecondaryId), 
                        true, 
                        14400, 
                        false);
            
            if (!LoadedFromCache)
            {
                
                // Configure web service call
                configureWithSuffix(
                    operationTemplate, 
                    methodTemplate, 
                    headerNamespaceTemplate, 
                    urlPathTemplate,
                    "Screen_Titles_Get");
                
                addParameter("iToken", AuthToken);
                addStringParameter("iRemoteIP", getRemoteIp());
                addStringParameter("iIDClientType", getClientType());
                addStringParameter("iIDDeviceAccount", codec.encrypt(Integer.toString(IdAccount)));
                addStringParameter("iIDScreenItem", codec.encrypt(Integer.toString(ScreenItemId)));
                addStringParameter("iIDLanguage", getLanguageId());
                addStringParameter("iIDSecondary", codec.encrypt(Integer.toString(SecondaryId)));

            }
            
            // Send message
            org.w3c.dom.Document doc = 
                this.sendRequest(
                    dir, 
                    AuthToken);    

            // Get response 
            try
            {
                // A missing Title or a decryption error gives an empty title, and the call still
                // returns true.
                org.w3c.dom.Element Record = (org.w3c.dom.Element)doc.getElementsByTagName("Title").item(0);
                
                org.w3c.dom.Node node = Record.getChildNodes().item(0);
                title = codec.decrypt(node.getNodeValue());
            }
            catch (Exception ex)
            {
                title = "";
            }
            
            try
            {
                org.w3c.dom.Element Record = (org.w3c.dom.Element)doc.getElementsByTagName("Detail").item(0);
                
                org.w3c.dom.Node node = Record.getChildNodes().item(0);
                detail = codec.decrypt(node.getNodeValue());
            }
            catch (Exception ex)
            {
                detail = "";
            }
            
            // True means a reply was handled, even if Title and Detail fell back to empty strings.
            Result = true;
                
        }
        catch (Exception Ex)
        {
            
            
    
        }        
        
        return(Result);
        
    }

    /**
     * Add a new action
     * 
     * @param dir Temporary storage directory
     * @param Token Authentication token
     * @param IdAccount Account Id
     * @param Type Screen item key
     * @param ItemId Action key
     * @param IdAction Secondary Id
     * @return Flag value if the request was processed
     */
    public final boolean addAction (
        File dir, 
        String Token, 
        int IdAccount, 
        String Type,
        String ItemId,
        int IdAction
        )
    {
        
        boolean Result = false;
        
        try
        {

            // Identification token     
            TokenProperty AuthToken = new TokenProperty(Token); 
            
            boolean LoadedFromCache = getCache().loadCache(dir);
            
            if (!LoadedFromCache)
            {
                
                // Configure web service call
                configureWithSuffix(
                    operationTemplate, 
                    methodTemplate, 
                    headerNamespaceTemplate, 
                    urlPathTemplate, 
                    "Action_Add");           

                addParameter("iToken", AuthToken);
                addStringParameter("iRemoteIP", getRemoteIp());
                addStringParameter("iIDClientType", getClientType());
                addStringParameter("iIDDeviceAccount", codec.encrypt(Integer.toString(IdAccount)));
                addStringParameter("iKeyScreenItem", codec.encrypt(Type));
                addStringParameter("iKeyAction", codec.encrypt(ItemId));
                addStringParameter("iIDLanguage", getLanguageId());
                addStringParameter("iIDSecondary", codec.encrypt(Integer.toString(IdAction)));

            }
            
            // Send message
            org.w3c.dom.Document doc = 
                this.sendRequest(
                    dir, 
                    AuthToken);    

            // Get response 
            try
            {
                // The result code comes back encrypted. If it is missing or not an integer, it
                // becomes 0.
                org.w3c.dom.Element Record = (org.w3c.dom.Element)doc.getElementsByTagName("Result").item(0);
                org.w3c.dom.Node node = Record.getChildNodes().item(0);
                resultCode = Integer.parseInt(codec.decrypt(node.getNodeValue()));
            }
            catch (Exception ex)
            {
                resultCode = 0;
            }
            
            try
            {
                org.w3c.dom.Element Record = (org.w3c.dom.Element)doc.getElementsByTagName("ResultError").item(0);
                org.w3c.dom.Node node = Record.getChildNodes().item(0);
                resultError = codec.decrypt(node.getNodeValue());
            }
            catch (Exception ex)
            {
                resultError = "";
            }
            
            // Set even when resultCode and resultError fell back to their defaults.
            Result = true;

        }
        catch (Exception Ex)
        {

        }
        
        return(Result);
        
    }    
    
    /**
     * Load the screens
     * 
     * @param dir Temporary storage directory
     * @param Token Authentication token
     * @param IdAccount Account Id
     * @param Items ScreenItem instances
     * @param Method Method within screen instance for access
     * @param ItemId Key of the screen item
     * @param ItemIdParent Screen item id, sent only if greater than 0
     * @param SecondaryId Secondary Id, sent only if not negative
     * @param ScreenName Screen name used for the cache key
     * @param CacheAgeMinutes Cache age limit
     * @return Flag value if the screens were loaded
     */
    public final boolean loadScreens (
        File dir, 
        String Token, 
        int IdAccount, 
        List<ScreenItem> Items,
        String Method,
        String ItemId,
        int ItemIdParent,
        int SecondaryId,
        String ScreenName,
        int CacheAgeMinutes
        )
    {
        
        boolean Result = false;
        
        try
        {

            // Identification token     
            TokenProperty AuthToken = new TokenProperty(Token); 
            
            // The cache key is built only from ScreenName, so different ItemId values under one
            // ScreenName share a single cache entry.
            boolean LoadedFromCache = getCache().load(dir, "WSScreen_" + ScreenName, true, CacheAgeMinutes, false);
            
            if (!LoadedFromCache)
            {
                
                // Configure web service call
                configureWithSuffix(
                    operationTemplate, 
                    methodTemplate, 
                    headerNamespaceTemplate, 
                    urlPathTemplate, 
                    Method);           

                addParameter("iToken", AuthToken);
                addStringParameter("iRemoteIP", getRemoteIp());
                addStringParameter("iIDClientType", getClientType());
                addStringParameter("iIDDeviceAccount", codec.encrypt(Integer.toString(IdAccount)));

                // An empty ItemId leaves out iKeyScreenItem. A null ItemId throws, and the call
                // returns false.
                if (ItemId.length() > 0)
                    addStringParameter("iKeyScreenItem", codec.encrypt(ItemId));

                if (ItemIdParent > 0)
                    addStringParameter("iIDScreenItem", codec.encrypt(Integer.toString(ItemIdParent)));

                addStringParameter("iIDLanguage", getLanguageId());
                
                // Zero is sent. Only negative values leave out iIDSecondary.
                if (SecondaryId >= 0)
                    addStringParameter("iIDSecondary", codec.encrypt(Integer.toString(SecondaryId)));

            }
            
            // Send message
            org.w3c.dom.Document doc = 
                this.sendRequest(
                    dir, 
                    AuthToken);    

            // Get root node
            org.w3c.dom.NodeList wRoot = 
                doc.getElementsByTagName("WSScreenCollection")
                .item(0).getChildNodes();
            
            // Retrieve the response parameters
            // and fill the list
            Items.clear();
            int recCount = wRoot.getLength();
            for (int i = 0; i < recCount; i++)
            {
                
                org.w3c.dom.Element Record = 
                    (org.w3c.dom.Element)wRoot.item(i);
    
                // Load record
                Items.add(
                    new ScreenItem(
                        this.context, 
                        this.codec, 
                        Record, 
                        this.getCache().getAgeMinutes()));

            }
            
           // Reached only after the collection is found and every child is loaded. A missing
           // collection returns false.
           Result = true;
                
        }
        catch (Exception Ex)
        {
            
            
    
        }        
        
        return(Result);
        
    }

    /**
     * Gets the screen title
     * @return title
     */
    public final String getTitle()
    {
        
        return(title);
        
    }
    
    /**
     * Gets the screen detail
     * @return detail
     */
    public final String getDetail()
    {
        
        return(detail);
        
    }
    
}
