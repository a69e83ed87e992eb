package com.MitaZa.Common.webservice;

import android.content.Context;

import java.io.File;
import java.util.List;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;

/**
 * Cloud service with overridable storage hooks
 */
public class FileBackedService extends CloudService
{

    /**
     * Plain value held for callers. Nothing in this class reads it.
     */
    private int index;
    
    /**
     * Constructor
     * 
     * @param Codec General codec reference
     */
    public FileBackedService (
        CryptoWrapper Codec, 
        Boolean SoapEncoding, 
        AppConfig pAppConfig,
        StringResources resources)
    {
        
        // Passes the SOAP encoding flag through, unlike the services that fix it to false.
        super(Codec, SoapEncoding, pAppConfig, resources);
        
    }     
    
    /**
     * Sets the index
     * 
     * @param idx Index number
     */
    public final void setIndex(int idx)
    {
        
        index = idx;
        
    }
    
    /**
     * Page and items of the screen that holds this session, handed on by its reload
     * (MessageViewHandler). Plain values held for callers, like index.
     */
    private int page;
    private List items;

    public final void setPage(int pageIndex)
    {
        page = pageIndex;
    }

    public final void setItems(List screenItems)
    {
        items = screenItems;
    }

    /**
     * Saves a record; the base implementation does nothing
     */
    public void saveRecord(
        File dir, 
        Context cx, 
        String Key, 
        String ItemId, 
        int TypeItem,
        AppConfig pAppConfig)
    {

    }

    /**
     * Saves coordinates; the base implementation does nothing
     */
    public void saveCoordinates(
        File dir, 
        String Key, 
        int ScreenItemId, 
        double latitude,
        double longitude,
        double altitude)
    {

    }
    
    /**
     * Saves text; the base implementation does nothing
     */
    public void saveText(
        File dir, 
        String Key, 
        int ScreenItemId, 
        String Text)
    {

    }

    /**
     * Saves bytes; the base implementation does nothing
     */
    public void saveBytes(
        File dir, 
        String key, 
        int ScreenItemId, 
        byte[] bytes)
    {

    }

    /**
     * Check if cache enabled for file; always false in the base implementation
     */
    public boolean isCached(
        File dir, 
        String key, 
        int ScreenItemId)
    {

        // Subclasses override this and the save hooks to give real storage. As written, nothing is
        // ever cached.
        return false;
        
    }
    
    /**
     * Returns the index
     * @return Index
     */
    public final int getIndex()
    {
        
        return(index);
        
    }
    
}
