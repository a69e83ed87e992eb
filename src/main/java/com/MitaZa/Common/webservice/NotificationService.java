/*
 * Fetches notifications for an account from a SOAP service and appends them to a caller's list as
 * NotificationEntry objects. The constructor stores the four notification templates from
 * AppConfig. loadNotifications either reuses a cached reply or fills those templates with
 * "Get_Record" and adds encrypted parameters. It then sends through the inherited sendRequest and
 * turns each child of WSNotificationCollection into an entry. Each entry resolves ids through the
 * IdResolver given here.
 */
package com.MitaZa.Common.webservice;

import android.content.Context;

import java.io.File;
import java.util.List;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.notification.NotificationEntry;

/**
 * WS Notification
 */
public final class NotificationService extends CloudService
{
  
    private Context context;
    /**
     * Package-visible so IdResolverAdapter can reach it through its owner reference.
     */
    IdResolver idResolver;
    
    /**
     * Each template may hold "***", which configureWithSuffix replaces with the method suffix.
     */
    String operationTemplate, methodTemplate, headerNamespaceTemplate, urlPathTemplate;
    
    /**
     * Class constructor
     * 
     * @param cx Context
     * @param Codec General codec reference
     */
    public NotificationService (
        Context cx, 
        CryptoWrapper Codec, 
        AppConfig pAppConfig,
        StringResources resources,
        IdResolver idResolver) 
    {
        
        // SOAP encoding is off, so sendRequest registers no Base64 marshalling.
        super(Codec, false, pAppConfig, resources);
        
        operationTemplate = pAppConfig.getNotificationAction();
        methodTemplate = pAppConfig.getNotificationMethod();
        headerNamespaceTemplate = pAppConfig.getNotificationNamespace();
        urlPathTemplate = pAppConfig.getNotificationPath();
        
        context = cx;
        this.idResolver = idResolver;
        
    }

    /**
     * Load the notifications
     * 
     * @param dir Temporary storage directory
     * @param Token Authentication token
     * @param IDAccount Account Id
     * @param IdPivot Pivot message id
     * @param RefType Reference type to be ignored
     * @param RefId Reference ID to be ignored
     * @param Items ListView with the messages
     */
    public final void loadNotifications (
        File dir, 
        String Token, 
        int IDAccount, 
        int IdPivot, 
        int RefType,
        int RefId,
        List<NotificationEntry> Items
        )
    {
        
        try
        {

            // Identification token     
            TokenProperty AuthToken = new TokenProperty(Token); 
            
            // On a cache hit the call is not configured and no parameters are added; sendRequest
            // then parses the cached reply instead.
            boolean LoadedFromCache = getCache().loadCache(dir);
            
            if (!LoadedFromCache)
            {
                
                // Configure web service call
                configureWithSuffix(
                    operationTemplate, 
                    methodTemplate, 
                    headerNamespaceTemplate, 
                    urlPathTemplate, 
                    "Get_Record");           

                // Each numeric argument is sent as its encrypted decimal text, e.g. IdPivot 42
                // becomes codec.encrypt("42").
                addParameter("iToken", AuthToken);
                addStringParameter("iRemoteIP", getRemoteIp());
                addStringParameter("iIDClientType", getClientType());
                addStringParameter("iIDDeviceAccount", codec.encrypt(Integer.toString(IDAccount)));
                addStringParameter("iIDPivot", codec.encrypt(Integer.toString(IdPivot)));
                addStringParameter("iExcludeIDType", codec.encrypt(Integer.toString(RefType)));
                addStringParameter("iExcludeID", codec.encrypt(Integer.toString(RefId)));
                addStringParameter("iIDLanguage", getLanguageId());
                
            }
            
            // Send message
            org.w3c.dom.Document doc = 
                this.sendRequest(
                    dir, 
                    AuthToken);    

            // Get root node
            org.w3c.dom.NodeList wRoot = 
                doc.getElementsByTagName("WSNotificationCollection")
                .item(0).getChildNodes();
            
            // Retrieve the response parameters
            // and fill the list
            int recCount = wRoot.getLength();
            // Entries are appended; Items is not cleared first, so earlier contents stay in the
            // list.
            for (int i = 0; i < recCount; i++)
            {
                
                // A child that is not an Element throws ClassCastException, which ends the loop
                // through the outer catch.
                org.w3c.dom.Element Record = 
                    (org.w3c.dom.Element)wRoot.item(i);
    
                // Load record
                Items.add(
                    new NotificationEntry(
                        this.context, 
                        this.codec, 
                        Record,
                        new IdResolverAdapter(this)));

            }
                
        }
        catch (Exception Ex)
        {
            
            // A null document from sendRequest also ends here, through a NullPointerException.
            // Items keeps any entries already added, and the caller is not told of the failure.
            Ex.printStackTrace();
    
        }        
        
    }
            

}
