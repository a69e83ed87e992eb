/*
 * Routes the two choices of the image-choice dialog: the first starts PhotoPicker's camera path,
 * the second opens a gallery picker whose result PhotoPicker.onActivityResult handles under
 * request code 100002.
 */
package com.MitaZa.Common.image2;

import android.app.Activity;
import android.content.Intent;

import com.MitaZa.Common.dialog.ImageChoiceListener;

final class ChooserListener implements ImageChoiceListener {
    private final Activity activity;
    final PhotoPicker picker;

    ChooserListener(PhotoPicker picker, Activity activity){
        this.picker = picker; this.activity = activity;
    }

    @Override
    public final void onFirst(){
        picker.startCapture(activity);
    }

    @Override
    public final void onSecond(){
        try {
            Intent i = new Intent(Intent.ACTION_PICK,  android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            // The chooser caption comes from the picker's string resources; a failure, such as no
            // app able to pick, is printed and ignored.
            activity.startActivityForResult(Intent.createChooser(i, activity.getResources().getString(picker.strings.getCaptureChooserCaptionString())), 100002);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
