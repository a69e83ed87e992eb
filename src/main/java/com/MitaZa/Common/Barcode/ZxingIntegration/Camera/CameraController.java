/*
 * Wraps one hardware camera that is opened when the controller is constructed. It turns the
 * camera's preview to match the screen and starts or stops that preview. The owner calls
 * setCameraDisplayOrientation before starting the preview, and releases the camera through
 * getCamera when done.
 */
package com.MitaZa.Common.Barcode.ZxingIntegration.Camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

public final class CameraController {
    private int displayOrientation;
    private int cameraId;
    /**
     * Field initializers run in order and cameraId has no initializer, so this always opens camera
     * 0.
     */
    private Camera camera = Camera.open(cameraId);

    public final Camera getCamera() {
        return this.camera;
    }

    public final void setCameraDisplayOrientation(Activity activity) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int degrees = 0;
        int mainRotationConfig = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Maps the display rotation constant to degrees; any other value leaves 0.
        switch(mainRotationConfig) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera's image is mirrored, so the rotation is added and then inverted; e.g.
            // orientation 270 with the display at 90 gives (360 - (360 % 360)) % 360 = 0, and with
            // the display at 0 gives 90.
            degrees = (360 - (degrees + cameraInfo.orientation) % 360) % 360;
        }else {
            // For a back camera, orientation 90 with the display at 90 gives (90 - 90 + 360) % 360
            // = 0; the added 360 keeps the result non-negative.
            degrees = (cameraInfo.orientation - degrees + 360) % 360;
        }
        displayOrientation = degrees;
        camera.setDisplayOrientation(degrees);
    }

    public final void startPreview() {
        if(camera != null) {
            camera.startPreview();
        }
    }

    public final void stopPreview() {
        if(camera != null) {
            camera.stopPreview();
        }
    }
}
