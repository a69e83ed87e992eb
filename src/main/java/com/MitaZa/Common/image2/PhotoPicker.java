/*
 * Lets the user supply a photo from the camera or the gallery, fits it to the configured bounds
 * and hands it on. showPickerDialog leads through ChooserListener either to startCapture, which
 * asks for camera and storage permissions one at a time before launching the camera into a
 * temporary file, or to a gallery pick. The host activity must forward its
 * onRequestPermissionsResult and onActivityResult calls here: the first resumes the permission
 * chain, the second decodes the result, scales it, keeps its PNG bytes in imageBytes and calls the
 * listener.
 */
package com.MitaZa.Common.image2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.MitaZa.Common.dialog.ImageChoiceDialog;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PhotoPicker {

    /**
     * Must be set before a result arrives; if it is null the call on it throws and the catch in
     * onActivityResult only prints the trace.
     */
    protected BitmapListener listener;
    /**
     * Target bounds in pixels; if either is 0 the decoded image keeps its own size.
     */
    int maxWidth;
    int maxHeight;
    Activity activity;
    AppConfig config;
    StringResources strings;

    /**
     * Path of the temp file the camera writes to, set in launchCamera and read back when the
     * camera result arrives, so both must happen on the same instance.
     */
    String imagePath;
    /**
     * PNG encoding of the last delivered bitmap; null until a result has been processed and
     * replaced by each later one.
     */
    private byte[] imageBytes;

    public PhotoPicker(int maxWidth, int maxHeight, Activity activity, AppConfig config, StringResources strings){
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.activity = activity;
        this.config = config;
        this.strings = strings;
    }

    public final void showPickerDialog(Activity activity){
        try {
            final ImageChoiceDialog dialog = new ImageChoiceDialog(activity, strings);
            dialog.setListener(new ChooserListener(this, activity));
            dialog.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void setListener(BitmapListener listener){
        this.listener = listener;
    }

    public final byte[] getImageBytes(){
        return imageBytes;
    }

    public final void startCapture(Activity activity){
        try {
            requestCapturePermissions(activity);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks for at most one missing permission per call, in the order camera, write storage, read
     * storage, all under code 350001; onRequestPermissionsResult calls back in after each grant,
     * so the camera launches only once every check passes.
     */
    private void requestCapturePermissions(Activity activity){
        // Below API 23 the permissions are granted at install time, so the camera starts at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            if (activity.checkSelfPermission( Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{
                        Manifest.permission.CAMERA
                }, 350001);
            }
            else if (activity.checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 350001);
            }
            else if (activity.checkSelfPermission( Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 350001);
            }
            else{
                launchCamera(activity);
            }
        }
        else {
            launchCamera(activity);
        }

    }

    private void launchCamera(Activity activity){
        try {
            Uri photoURI = null;
            File photoFile = createImageFile();
            imagePath = photoFile.getAbsolutePath();
            if (photoFile != null)
                photoURI = FileProvider.getUriForFile(activity, config.getPackageName() + ".android.fileprovider", photoFile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            // Code 100001 marks the camera result in onActivityResult; the camera writes the
            // full-size image to photoURI instead of returning it in the intent.
            activity.startActivityForResult(cameraIntent, 100001);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a random number between prefix and suffix, so two captures in the
        // same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Only the first entry of grantResults is checked, since each request asks for a single
     * permission.
     */
    public final void onRequestPermissionsResult(int requestCode,int[] grantResults) {
        if (requestCode == 350001) {
            // A denial, or an interrupted request with no results, stops the chain silently, and
            // the user gets no feedback.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-runs the checks so the next missing permission is requested, or the camera
                // starts when none is left.
                requestCapturePermissions(activity);
            }
        }
    }

    /**
     * Results with other request codes, or with a code other than RESULT_OK, leave callbackCalled
     * false and do nothing.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent intent){
        try {
            Boolean callbackCalled = false;
            Bitmap finalBitmap = null;

            if (requestCode == 100001 && resultCode == Activity.RESULT_OK) { //camera case
                finalBitmap = BitmapFactory.decodeFile(imagePath);
                callbackCalled = true;
            }

            if (requestCode == 100002 && resultCode == Activity.RESULT_OK) { //gallery case
                // The picked content URI is opened through the content resolver;
                // try-with-resources closes the stream after decoding.
                Uri uri = intent.getData();
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    finalBitmap = BitmapFactory.decodeStream(in);
                }
                callbackCalled = true;
            }

            if (callbackCalled){
                int finalWidth = maxWidth;
                int finalHeight = maxHeight;
                Bitmap baseImage = finalBitmap;

                // A failed decode lands here and goes to the outer catch, so the listener is not
                // called.
                if (baseImage == null)
                    throw new RuntimeException("baseImage is null");
                Point outputSize = new Point();

                // A zero in either bound keeps the image at its own size.
                if (finalWidth == 0 || finalHeight == 0){
                    finalWidth = baseImage.getWidth();
                    finalHeight = baseImage.getHeight();
                }
                else{
                    // Scales by the smaller ratio so the image fits both bounds and keeps its
                    // aspect, enlarging it too when it is smaller; e.g. bounds 800x600 and a
                    // 4000x2000 image give ratios 0.2 and 0.3, so height becomes 2000*0.2=400 for
                    // 800x400, while a 1000x3000 image gives 0.8 and 0.2, so width becomes 200 for
                    // 200x600.
                    double widthMultiplier = (double)finalWidth / baseImage.getWidth();
                    double heightMultiplier = (double)finalHeight / baseImage.getHeight();
                    if (widthMultiplier > heightMultiplier){
                        // The int cast truncates, so the computed edge rounds down to a whole
                        // pixel.
                        finalWidth = (int)(baseImage.getWidth() * heightMultiplier);
                    }
                    else{
                        finalHeight = (int)(baseImage.getHeight() * widthMultiplier);
                    }
                }
                outputSize.x = finalWidth;
                outputSize.y = finalHeight;

                // The true argument turns on filtering while resizing.
                Bitmap outImage = Bitmap.createScaledBitmap(baseImage, outputSize.x, outputSize.y, true);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the encoder ignores the quality value 100.
                outImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // Stored before the callback, so getImageBytes inside onBitmapReady already
                // returns this image.
                imageBytes = stream.toByteArray();
                listener.onBitmapReady(outImage);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
