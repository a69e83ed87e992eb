package com.MitaZa.Common.webservice;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import com.MitaZa.Common.cache.CacheManager;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;

import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;

/**
 * Utility component that offers base webservice features
 */
public class CloudService
{
    /**
     * Encrypted once per configureWithSuffix call to fill remoteIp, so the service never sends
     * this plain value.
     */
    private static String localAddress = "::1";
    private String operation;
    private String methodName;
    private String headerNamespace;
    private String endpointUrl;
    private String remoteIp;
    /**
     * Holds the plain value only until the first configureWithSuffix call; after that it holds the
     * encrypted form.
     */
    private String clientType = "1";
    private String language = "1";
    
    CryptoWrapper codec;
    private Boolean soapEncoding;
    private String baseUrl;
    
    /**
     * Body message for the next request. It is created only by configureWithSuffix, so
     * addParameter before configure fails with a null reference.
     */
    SoapObject message;
    /**
     * Set only when a response parses and its IDResponse decrypts to an integer. A failed response
     * leaves the previous value in place.
     */
    int responseId;
    private StringResources settings;
    private CacheManager cache;
    
    public CloudService (
            CryptoWrapper Codec, 
            Boolean SoapEncoding, 
            AppConfig pAppConfig,
            StringResources resources)
    {
        
        codec = Codec;
        soapEncoding = SoapEncoding;
        baseUrl = pAppConfig.getServiceUrl();
        settings = resources;
        cache = new CacheManager(pAppConfig);
        
    }   
    
    /**
     * Returns current instance of codec 
     * @return Codec object
     */
    public final CryptoWrapper getCodec()
    {        
        return codec;
        
    }
    
    /**
     * Sends the request message
     * 
     * @param dir Temporary storage directory
     * @param Token Authentication token
     * @return Returning message, or null if the response could not be read
     */
    public final org.w3c.dom.Document sendRequest (File dir, TokenProperty Token) 
    {
        org.w3c.dom.Document doc = null;
        String ResXML = "";

        // On a cache hit no envelope is built and nothing is sent. The stored XML goes through the
        // same parsing as a live reply.
        if (!cache.getLoadedFromCache())
        {
            // Create envelope entity
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
            // This flag belongs to the transport library. Setting it here, before the encoding and
            // header setup, keeps every envelope built the same way.
            envelope.dotNet = true;
    
            // Encoding style (Defined in the end point)
            if (soapEncoding)
            {
                
                (new MarshalBase64()).register(envelope);
                // This is the standard SOAP 1.1 encoding namespace. It is set only when the
                // subclass asked for SOAP encoding.
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                
            }
            
            // Message (Already filled previously by Add_Parameter)
            envelope.bodyOut = message;
            
            // Token 
            if (Token != null)
            {
                // The header is added only when a token is given. The login call passes null, so
                // it sends no Token header.
                envelope.implicitTypes = true;
                envelope.addMapping(headerNamespace, "Token", Token.getClass());                  
                
            }
            
            // Send Envelope through transport
            try
            {
                        
                HttpTransportSE ht = new HttpTransportSE(endpointUrl);
                ht.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                ht.debug = true;
                ht.call(operation, envelope);       
                // Raw reply text from the transport. It is cached before parsing, so a reply that
                // later fails to parse is still stored.
                ResXML = ht.responseDump;
                
                // Save in cache
                if (cache.getUseCache())
                    cache.saveCache(dir, ResXML);
     
            }
            catch (Exception ex)
            {     
                // Set common response in case of an Error
                ResXML = "<?xml version='1.0' encoding='utf-8'?>" +
                        "<Message " +
                        "response='FAIL' " +
                        "ErrorMessage='Error'>" +
                        "</Message>" ;

            } 

        }
        else
        {
            // A cache hit skips the network, so any parameters added after configure are ignored.
            ResXML = cache.getCachedValue();
        }
        
        // Generate web service xml document response
        try
        {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // setFeature throws on parsers without this feature. The catch lets parsing go on
            // without the restriction instead of failing the call.
            try
            {
                // Reject DOCTYPE declarations so no external entities are resolved
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            }
            catch (ParserConfigurationException pce)
            {
                // Parser does not support the feature
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(new InputSource(new StringReader(ResXML)));  
            
            // A reply without IDResponse, including the built-in FAIL message, throws here. The
            // method then returns null, even though the XML itself parsed.
            org.w3c.dom.Element iid = 
                    (org.w3c.dom.Element)doc.getElementsByTagName("IDResponse").item(0);
            org.w3c.dom.Node id = 
                    iid.getChildNodes().item(0);
            // The response id comes back encrypted and must decrypt to a decimal integer, or the
            // whole document is discarded.
            responseId = Integer.parseInt(codec.decrypt(id.getNodeValue()));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            doc = null;
            
        }
        
        // Return message
        return(doc); 
        
    }

    /**
     * Adds body parameter
     * 
     * @param name Name of the parameter
     * @param value Value of the paramenter
     */
    public final void addParameter(String name, Object value)
    {
        
        PropertyInfo pi = new PropertyInfo();
        pi.name = name;
        pi.setValue(value);
        // The declared type is taken from the runtime class, so a null value throws before
        // anything is added to the message.
        pi.type = value.getClass();
        message.addProperty(pi);
        
    }

    /**
     * Adds string parameter
     * 
     * @param name Name of the parameter
     * @param value Value of the paramenter
     */
    protected final void addStringParameter(String name, String value)
    {
        
        PropertyInfo pi = new PropertyInfo();
        pi.name = name;
        pi.setValue(value);
        // The type is fixed to String so a null value can still be added without calling getClass.
        pi.type = String.class;
        message.addProperty(pi);
        
    }
    
    /**
     * Configure the environment for connecting the web service
     * 
     * @param Operation Operation name (from NAMESPACE)
     * @param methodName Method name
     * @param headerNamespace Namespace for headers
     * @param URLPath Specific path in the domain
     */
    public final void configure(        
        String Operation,
        String methodName,
        String headerNamespace,
        String URLPath)
    {
        
        configureWithSuffix(
                Operation,
                methodName,
                headerNamespace,
                URLPath,
                "");
        
    }
    
    /**
     * Configure the environment for connecting the web service
     * 
     * @param Operation Operation name (from NAMESPACE)
     * @param methodName Method name
     * @param headerNamespace Namespace for headers
     * @param URLPath Specific path in the domain
     * @param UrlSuffix Replacement for the *** placeholder in all values
     */
    public final void configureWithSuffix(        
        String Operation,
        String methodName,
        String headerNamespace,
        String URLPath,
        String UrlSuffix)
    {
        
        // Each "***" is replaced, for example "Msg_***" with suffix "Add" becomes "Msg_Add". An
        // empty suffix just removes the placeholder.
        operation = Operation.replace("***", UrlSuffix);
        this.methodName = methodName.replace("***", UrlSuffix);
        this.headerNamespace = headerNamespace.replace("***", UrlSuffix);
        
        // End point
        endpointUrl = baseUrl.concat(URLPath.replace("***", UrlSuffix));
        
        // Message
        message = new SoapObject(headerNamespace.replace("***", UrlSuffix), methodName.replace("***", UrlSuffix));
        
        // Encrypting global parameters
        remoteIp = codec.encrypt(localAddress);
        clientType = codec.encrypt("1");
        language = codec.encrypt("1");
        
    }
    
    /**
     * Returns the remote I.P. (default is local)
     * @return Remote I.P
     */
    public final String getRemoteIp()
    {
        return(remoteIp);
        
    }
 
    /**
     * Returns the client type
     * @return ClientType
     */
    public final String getClientType()
    {
        return(clientType);
        
    }
    
    /**
     * Returns the language 
     * @return Language
     */
    public final String getLanguage()
    {
        return(language);
        
    }

    /**
     * Returns the language id from the string resources
     * @return Language
     */
    public final String getLanguageId()
    {
        // Encrypted on every call, unlike language, which is encrypted once per configure.
        return(codec.encrypt(settings.getResourceName()));
        
    }
    
    /**
     * Returns the response Id
     * @return responseId
     */
    public final int getResponseId()
    {
        return(responseId);
        
    }
    
    /**
     * Returns the cache management object
     * @return Cache object
     */
    public final CacheManager getCache()
    {
        return(cache);
        
    }
}
