package com.MitaZa.Common.webservice;

import java.io.File;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;

/**
 * WS Security
 */
public final class SecurityService extends CloudService
{
    
    /**
     * Template values
     */
    static String 
        serviceNamespace = "http://services.example/apps/cloud/security/", 
        servicePath = "wssecurity.asmx",
        loginAction = serviceNamespace + "Login", 
        loginOperation = "Login";
    
    // Authentication token
    String Token;
    
    /**
     * Class constructor
     * 
     * @param Codec General codec reference
     */
    public SecurityService (CryptoWrapper Codec, AppConfig pAppConfig, StringResources resources) 
    {
        
        // SOAP encoding is off. This service's URLs come from fixed values, not from AppConfig.
        super(Codec, false, pAppConfig, resources);
 
    }
    
    /**
     * Logs in and stores the authentication token
     * 
     * @param dir Temporary storage directory
     * @param NickName Customer nick
     * @param Password Customer password
     */
    public final void login (
        File dir, 
        String NickName, 
        String Password)
    {

        try
        {
            
            // The login reply is not cached, so the server checks NickName and Password on each call.
            boolean LoadedFromCache = 
                getCache().load(
                        dir, 
                        "WSSecurity_login", 
                        false, 
                        14400, 
                        false);
            
            if (!LoadedFromCache)
            {
                
                // Configure service
                configure(
                    loginAction,
                    loginOperation, 
                    serviceNamespace, 
                    servicePath);           

                // The client type "2" is sent here instead of the inherited clientType value.
                addStringParameter("iIDClientType", codec.encrypt("2"));
                addStringParameter("iNickName", codec.encrypt(NickName));
                addStringParameter("iPassword", codec.encrypt(Password));

            }

            // Send message
            org.w3c.dom.Document doc = this.sendRequest(dir, null);    

            // Get token
            org.w3c.dom.Element wRoot = (org.w3c.dom.Element)doc.getElementsByTagName("Token").item(0);
            // The token text is read two levels below Token, so the reply must nest the text
            // inside one child element. Any other layout leaves Token unchanged.
            org.w3c.dom.Node record = wRoot.getChildNodes().item(0);
            org.w3c.dom.Node wToken = record.getChildNodes().item(0);

            Token = wToken.getNodeValue();
            
        }
        catch (Exception Ex)
        {
            
   
        }        
        
    }

    public final String getToken()
    {

        return(Token);
        
    }
    
}
