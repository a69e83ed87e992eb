/*
 * Maps the three rating-dialog buttons to new counter values: 0 prompts again on the fifth call,
 * -30 on the 35th, and -3000 on the 3005th, the last also opening the store page.
 */
package com.MitaZa.Common.rating;

import com.MitaZa.Common.dialog.ThreeButtonListener;

final class RateDialogListener implements ThreeButtonListener {
    final AppRater rater;

    RateDialogListener(AppRater rater){this.rater = rater;}

    @Override
    public final void onFirst(){
        rater.reviewSettings.setReviewId(0);
    }
    @Override
    public final void onSecond(){
        rater.reviewSettings.setReviewId(-30);
    }
    @Override
    public final void onThird(){
        rater.reviewSettings.setReviewId(-3000);
        rater.openMarketPage();
    }
}
