package com.MitaZa.Virnauta;

import com.MitaZa.Common.notification.ScanValueProvider;

/** service callback.
 * 
 * @see VirnautaService
 */
final class VirnautaServiceCallback implements ScanValueProvider {
    /**
     * Scan values come from the service's resolver.
     */
    final VirnautaService parent;

    /**
     * injected by owner service.
     * @param owner - virnauta service
     */
    VirnautaServiceCallback(final VirnautaService owner) {
        this.parent = owner;
    }

    @Override
    public int provideScanValue(final int id) {
        return parent.getResourceIds().getNotificationIcon(id);
    }
}
