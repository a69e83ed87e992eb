/*
 * Shows a live camera preview in a surface view, tied to the surface's lifecycle. On creation it
 * builds a new controller and camera. On each size or format change it restarts the preview with a
 * fresh orientation, and on destruction it stops and releases the camera. surfaceChanged and
 * surfaceDestroyed use the controller made in surfaceCreated. The view's context must be an
 * Activity, because orientation is read from its window manager.
 */
package com.MitaZa.Common.Barcode.ZxingIntegration.Camera.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.MitaZa.Common.Barcode.ZxingIntegration.Camera.CameraController;

import java.io.IOException;

public class CameraPreviewViewBase extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = CameraPreviewViewBase.class.getSimpleName();
    private SurfaceHolder surfaceHolder;
    private CameraController cameraController;

    public CameraPreviewViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // The push-buffers type is deprecated and set automatically on newer Android versions;
        // older ones need it for a camera preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // Each new surface opens the camera again, since surfaceDestroyed releases it.
            cameraController = new CameraController();
            cameraController.setCameraDisplayOrientation((Activity) getContext());
            cameraController.getCamera().setPreviewDisplay(surfaceHolder);
            cameraController.startPreview();
        } catch (IOException ioException) {
            // Only IOException is caught here; runtime exceptions from opening the camera or
            // casting the context pass to the caller.
            Log.d(TAG, "Error setting camera preview: " + ioException.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Checks the view's own stored holder, not the argument; with no surface there is nothing
        // to draw to.
        if (this.surfaceHolder.getSurface() == null){
            return;
        }

        try {
            // The preview is stopped before the display is reconfigured; any failure here, such as
            // a preview that never started, is ignored.
            cameraController.stopPreview();
        } catch (Exception e) {
        }

        try {
            cameraController.setCameraDisplayOrientation((Activity) getContext());
            cameraController.getCamera().setPreviewDisplay(this.surfaceHolder);
            cameraController.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A released camera cannot be used again, which is why the next surfaceCreated builds a
        // new controller.
        cameraController.stopPreview();
        cameraController.getCamera().release();
    }
}
