/*
 * Contract for a data source: a page state per type, an availability check that can use the toast
 * helper, adding an entry through a FileBackedService, loading data from one, and reloading.
 */
package com.MitaZa.Common.CustomActivity;

public abstract interface DataHandler {
    public abstract int getPageState(int type);

    public abstract Boolean isAvailable(com.MitaZa.Common.ui.ToastHelper toastHelper);

    public abstract Boolean addEntry(com.MitaZa.Common.webservice.FileBackedService session, String token, int accountId);

    public abstract void setData(com.MitaZa.Common.webservice.FileBackedService session);

    public abstract void reload();
}
