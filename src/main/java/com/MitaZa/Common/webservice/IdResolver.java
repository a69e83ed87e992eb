package com.MitaZa.Common.webservice;

/**
 * Service dependant ID resolver
 */
public interface IdResolver
{
    /**
     * Local ID resolver used over the cloud client
     *  
     * @param RefId Reference r_ID
     * @return local resolved ID value
     */
    int resolve(int RefId);
}
