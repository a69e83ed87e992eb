/*
 * Adapts NotificationService to ValueProvider so each NotificationEntry resolves value ids through
 * the service's IdResolver.
 */
package com.MitaZa.Common.webservice;

import com.MitaZa.Common.notification.ValueProvider;

/**
 * Implements the ValueProvider for NotificationEntry class on NotificationService object
 *
 */
final class IdResolverAdapter implements ValueProvider
{
    final NotificationService owner;
    
    IdResolverAdapter(NotificationService service)
    {
        
        owner = service;
        
    }
    
    @Override
    final public int provideValue(int valueId)
    {
        
        // Reads the resolver at call time, passing valueId unchanged.
        return owner.idResolver.resolve(valueId);
        
    }
    
}
