package com.MitaZa.Common.webservice;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Class created to store the token
 */
public final class TokenProperty implements KvmSerializable
{
    private String token;
    
    /**
     * Class constructor
     * 
     * @param t Token String
     */
    public TokenProperty(String t)
    {
        
        token = t;
        
    }
    
    /**
     * Return number of properties
     * @return Number of properties
     */
    @Override
    public final int getPropertyCount ()
    {
        
        // Exposes exactly one property, index 0, which is the token.
        return 1;
        
    }
    
    /**
     * Get property by its index
     * @param Index Property's index
     * @return Get the property value
     */
    @Override
    public final Object getProperty (int Index)
    {

        Object Result = null;
        
        switch (Index)
        {
            case 0:
                // Other indexes return null.
                Result = token;
                break;
        }
        
        return(Result);
        
    }
    
    /**
     * Set property by its index
     * @param Index Property's index
     */
    @Override
    public final void setProperty (int Index, Object Value)
    {

        switch (Index)
        {
            case 0:
                // A null Value throws, and unknown indexes are ignored.
                token = Value.toString();
                break;
        }
        
    }
    
    /**
     * Get additional information about property
     * @param Index Property's index
     * @param Info information to return
     */
    @Override
    public final void getPropertyInfo (int Index, PropertyInfo Info)
    {

        switch (Index)
        {
            case 0:
                // The header entry is named "Token", which matches the header name sendRequest
                // registers.
                Info.type = PropertyInfo.STRING_CLASS;
                Info.name = "Token";
                Info.setValue(token);
                break;
        }
        
    }
    
}
