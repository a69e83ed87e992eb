package com.MitaZa.Common.webservice;

import android.content.Context;

import java.io.File;
import java.util.List;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;

/**
 * WS Message
 */
public final class MessageService extends CloudService
{
  
    private Context context;
    /**
     * Templates hold a "***" placeholder that each call fills with its operation suffix.
     */
    String operationTemplate, methodTemplate, headerNamespaceTemplate, urlPathTemplate;
    
    /**
     * Class constructor
     * 
     * @param cx Context
     * @param Codec General codec reference
     */
    public MessageService (
        Context cx, 
        CryptoWrapper Codec, 
        AppConfig pAppConfig,
        StringResources resources) 
    {
        
        super(Codec, false, pAppConfig, resources);
        
        operationTemplate = pAppConfig.getMessageAction();
        methodTemplate = pAppConfig.getMessageMethod();
        headerNamespaceTemplate = pAppConfig.getMessageNamespace();
        urlPathTemplate = pAppConfig.getMessagePath();
        
        context = cx;
        
    }

    /**
     * Load the messages
     * 
     * @param dir Temporary storage directory
     * @param Token Authentication token
     * @param IdAccount Account Id
     * @param IDAccountTo Accound Id to remote the messages to be returned
     * @param IdPivot Pivot message id
     * @param Items ListView with the messages
     */
    public final void loadRecords (
        File dir, 
        String Token, 
        int IdAccount, 
        int IDAccountTo, 
        int IdPivot, 
        List<ScreenItem> Items
        )
    {
        
        try
        {

            // Identification token     
            TokenProperty AuthToken = new TokenProperty(Token); 
            
            // Cache key "WSMessage_getRecord" with a limit of 120. Flushed: each poll asks the
            // server for the messages after IdPivot, and the reply is still stored under the key.
            boolean LoadedFromCache = 
                getCache().load(
                        dir, 
                        "WSMessage_getRecord", 
                        true, 
                        120, 
                        true);
            
            // Configure and add parameters only on a cache miss; sendRequest then reads the cached
            // reply instead.
            if (!LoadedFromCache)
            {
                
                // Configure web service call
                configureWithSuffix(
                    operationTemplate,
                    methodTemplate, 
                    headerNamespaceTemplate, 
                    urlPathTemplate, 
                    "Get_Record");           

                addParameter("iToken", AuthToken);
                addStringParameter("iRemoteIP", getRemoteIp());
                addStringParameter("iIDClientType", getClientType());
                // Numeric ids are sent as encrypted decimal strings.
                addStringParameter("iIDDeviceAccount", codec.encrypt(Integer.toString(IdAccount)));
                addStringParameter("iIDDeviceAccountTo", codec.encrypt(Integer.toString(IDAccountTo)));
                addStringParameter("iIDPivot", codec.encrypt(Integer.toString(IdPivot)));
                addStringParameter("iIDLanguage", getLanguageId());
                
            }
            
            // Send message
            org.w3c.dom.Document doc = 
                this.sendRequest(
                    dir, 
                    AuthToken);    

            // Get root node
            org.w3c.dom.NodeList wRoot = 
                doc.getElementsByTagName("WSMessageCollection")
                .item(0).getChildNodes();
            
            // Retrieve the response parameters
            // and fill the list
            Items.clear();
            // Assumes every child of the collection is an Element. Any other node type throws and
            // leaves Items cleared or partly filled.
            int recCount = wRoot.getLength();
            for (int i = 0; i < recCount; i++)
            {
                
                // Any failure, including a null document from sendRequest, is swallowed. The
                // caller sees only a cleared or partial list.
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
                
        }
        catch (Exception Ex)
        {
    
        }        
        
    }

    /**
     * Add new message
     * 
     * @param dir Temporary storage directory
     * @param Token Authentication token
     * @param IdAccount Account Id
     * @param IDAccountTo Accound Id to remote the messages to be returned
     * @param Message Message in plain text
     * @param Items ListView with the messages
     */
    public final void addMessage (
        File dir, 
        String Token, 
        int IdAccount, 
        int IDAccountTo, 
        String Message, 
        List<ScreenItem> Items
        )
    {
        
        try
        {

            // Identification token     
            TokenProperty AuthToken = new TokenProperty(Token); 
            
            // Uses loadCache with no key, unlike loadRecords, which calls load with an explicit
            // key and age.
            boolean LoadedFromCache = getCache().loadCache(dir);
            
            if (!LoadedFromCache)
            {
                
                // Configure web service call
                configureWithSuffix(
                    operationTemplate,
                    methodTemplate, 
                    headerNamespaceTemplate, 
                    urlPathTemplate,
                    "Add");
                
                addParameter("iToken", AuthToken);
                addStringParameter("iRemoteIP", getRemoteIp());
                addStringParameter("iIDClientType", getClientType());
                addStringParameter("iIDDeviceAccount", codec.encrypt(Integer.toString(IdAccount)));
                addStringParameter("iIDDeviceAccountTo", codec.encrypt(Integer.toString(IDAccountTo)));
                addStringParameter("iMessage", codec.encrypt(Message));
                // -1 is sent for each coordinate, encrypted as Double.toString(-1), which is
                // "-1.0".
                addStringParameter("iPosLatitude", codec.encrypt(Double.toString(-1) ));
                addStringParameter("iPosLongitude", codec.encrypt(Double.toString(-1) ));
                addStringParameter("iPosAltitude", codec.encrypt(Double.toString(-1) ));

            }
            
            // Send message
            org.w3c.dom.Document doc = 
                this.sendRequest(
                    dir, 
                    AuthToken);    


            // Get root node
            org.w3c.dom.NodeList wRoot = 
                doc.getElementsByTagName("WSMessageCollection")
                .item(0).getChildNodes();
            
            // Retrieve the response parameters
            // and fill the list
            Items.clear();
            // The reply has the same layout as loadRecords, so the list is rebuilt from the
            // updated collection.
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
                
        }
        catch (Exception Ex)
        {
            
            // Passed on, so the caller knows the message was not sent.
            throw new RuntimeException(Ex);
    
        }        
        
    }    
    
}
