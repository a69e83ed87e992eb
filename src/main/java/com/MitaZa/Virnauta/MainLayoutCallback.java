/*
 * Sets up the Main activity's layout in two phases. onStart looks up the header, the ten menu
 * icons, the five sheet panels and their list views and the search field, storing them in Main's
 * fields, and then attaches the scroll and click listeners. onFinish then builds the five sheets
 * in order. Each listener gets this callback and reaches the activity through its main field, so
 * the views have to be assigned before any listener fires.
 */
package com.MitaZa.Virnauta;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.MitaZa.Common.CustomActivity.TaskListener;

/** callback.
 */
final class MainLayoutCallback implements TaskListener {
    final Main main;

    /**
     * injected by parent.
     * @param parent main activity
     */
    MainLayoutCallback(final Main parent) {
        this.main = parent;
    }

    @Override
    public void onStart() {
        // The header is the view that SheetScrollListener slides out and back in.
        main.header = (LinearLayout) main.findViewById(R.id.header);
        // headerShown starts true here and is then toggled by SheetScrollListener to show whether the
        // header is visible.
        main.headerShown = Boolean.TRUE;

        // The icons come in pairs per menu entry, a "select" variant and a plain one, for home,
        // search, virnauta, notification and profile; only the plain icons get click listeners
        // below.
        main.iconA = (ImageView) main.findViewById(R.id.menuselecthomeicon);
        main.iconB = (ImageView) main.findViewById(R.id.menuhomeicon);
        main.iconC = (ImageView) main.findViewById(R.id.menuselectsearchicon);
        main.iconD = (ImageView) main.findViewById(R.id.menusearchicon);
        main.iconE = (ImageView) main.findViewById(R.id.menuselectvirnautaicon);
        main.iconF = (ImageView) main.findViewById(R.id.menuvirnautaicon);
        main.iconG = (ImageView) main.findViewById(R.id.menuselectnotificationicon);
        main.iconH = (ImageView) main.findViewById(R.id.menunotificationicon);
        main.iconI = (ImageView) main.findViewById(R.id.menuselectprofilericon);
        main.iconJ = (ImageView) main.findViewById(R.id.menuprofilericon);

        // Panels A to E and list views A to E correspond to sheets 1 to 5 in the layout.
        main.panelLayoutA = (LinearLayout) main.findViewById(R.id.sheet1);
        main.panelLayoutB = (LinearLayout) main.findViewById(R.id.sheet2);
        main.panelLayoutC = (LinearLayout) main.findViewById(R.id.sheet3);
        main.panelLayoutD = (LinearLayout) main.findViewById(R.id.sheet4);
        main.panelLayoutE = (LinearLayout) main.findViewById(R.id.sheet5);

        main.listViewA = (ListView) main.findViewById(R.id.listviewsheet1);
        main.listViewB = (ListView) main.findViewById(R.id.listviewsheet2);
        main.listViewC = (ListView) main.findViewById(R.id.listviewsheet3);
        main.listViewD = (ListView) main.findViewById(R.id.listviewsheet4);
        main.listViewE = (ListView) main.findViewById(R.id.listviewsheet5);

        main.searchField = (EditText) main.findViewById(R.id.searchText);
        // Loads the resource names before any listener can ask the resource table for an icon.
        main.getResourceIds().loadResourceName(main.getBaseContext());
        // Only the first sheet's list hides and shows the header while scrolling; the other four
        // lists have no scroll listener.
        main.listViewA.setOnScrollListener(new SheetScrollListener(this));

        // The menu taps select panels 1 to 5 in the order home, search, virnauta, notification,
        // profile; the logo below also selects panel 4, and the search button starts a search
        // instead.
        main.findViewById(R.id.menuhomeicon).setOnClickListener(new HomeMenuClickListener(this));
        main.findViewById(R.id.menusearchicon).setOnClickListener(new SearchMenuClickListener(this));
        main.findViewById(R.id.menuvirnautaicon).setOnClickListener(new VirnautaMenuClickListener(this));
        main.findViewById(R.id.menunotificationicon).setOnClickListener(new NotificationMenuClickListener(this));
        main.findViewById(R.id.menuprofilericon).setOnClickListener(new ProfileMenuClickListener(this));
        main.findViewById(R.id.searchButton).setOnClickListener(new SearchButtonClickListener(this));
        main.findViewById(R.id.logohidenotification).setOnClickListener(new LogoHideNotificationClickListener(this));
    }

    @Override
    public void onFinish() {
        // The first sheet is the only one given an argument; the sheets are built in the order 1
        // to 5 after onStart has assigned their views.
        main.initFirstSheet(Boolean.TRUE);

        main.initSecondSheet();

        main.initThirdSheet();

        main.initFourthSheet();

        main.initFifthSheet();
    }
}
