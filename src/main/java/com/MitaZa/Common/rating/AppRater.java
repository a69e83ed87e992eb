/*
 * Sends the user to the app's store listing or the developer's page, and decides when to show a
 * rating dialog. showRatingPrompt keeps a counter in ReviewSettings that rises by one per call and
 * shows the three-button dialog once it reaches 4. RateDialogListener then writes a new counter
 * value through the reviewSettings field, which showRatingPrompt assigns before creating that
 * listener.
 */
package com.MitaZa.Common.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.MitaZa.Common.dialog.ThreeButtonDialog;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.settings.ReviewSettings;

public final class AppRater {

    private Context context;
    private Activity activity;
    private AppConfig config;
    private StringResources strings;
    ReviewSettings reviewSettings;

    public AppRater(Activity activity, Context context, AppConfig config, StringResources strings){
        this.activity = activity;
        this.context = context;
        this.config = config;
        this.strings = strings;
    }

    public final void openMarketPage(){
        try {
            // The market scheme targets an installed store app; if no activity handles it, the
            // catch below opens the same listing as a web URL.
            Uri uri = Uri.parse("market://details?id=" + config.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(goToMarket);
            } catch ( ActivityNotFoundException e ) {
                activity.startActivity(new Intent( Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + config.getPackageName())));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void showRatingPrompt(){
        try {
            reviewSettings = new ReviewSettings(context, config);
            int promptCount = reviewSettings.getReviewId();
            int promptThreshold = 4;
            // Starting from 0 the dialog appears on the fifth call: four calls raise the counter
            // to 4, and the fifth sees it.
            if (promptCount >= promptThreshold) {
                // Reset before showing, so a dialog closed without a button choice returns after
                // another five calls.
                reviewSettings.setReviewId(0);
                final ThreeButtonDialog dialog = new ThreeButtonDialog(activity, strings);
                dialog.setListener(new RateDialogListener(this));
                dialog.show();
            } else {
                reviewSettings.setReviewId(++promptCount);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    public final void openDeveloperPage(){
        try {
            String devLink = "https://play.google.com/store/apps/dev?id=1000000000000000001";
            Uri uri = Uri.parse(devLink);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(goToMarket);
            } catch ( ActivityNotFoundException e ) {
                // The fallback reuses the same link without the flags, leaving the choice of
                // handler to the system.
                activity.startActivity(new Intent( Intent.ACTION_VIEW,Uri.parse(devLink)));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
