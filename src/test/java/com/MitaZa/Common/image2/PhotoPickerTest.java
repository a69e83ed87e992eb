package com.MitaZa.Common.image2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);
	/**
	 * Results must fit a 240×240 box.
	 */
	private final PhotoPicker picker = new PhotoPicker(240, 240, activity, new AppConfig(), new ResourceIds());
	private Bitmap received;

	private static void writeImage(File file, int w, int h, Bitmap.CompressFormat format) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(format, 90, out);
		}
	}

	private void assertPngInBox(int w, int h) {
		byte[] bytes = picker.getImageBytes();
		// 0x89 followed by 'P' is the start of the PNG signature.
		assertEquals((byte) 0x89, bytes[0]);
		assertEquals('P', bytes[1]);
		Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertEquals(w, b.getWidth());
		assertEquals(h, b.getHeight());
		assertEquals(w, received.getWidth());
	}

	@Test
	public void galleryPickFromTheDialogBecomesPngBytesWithinTheBoxOrAtItsOwnSizeWithNoBox() throws Exception {
		File image = new File(activity.getCacheDir(), "pick.png");
		// 480×240 scaled into the 240 box keeps its 2:1 ratio, giving 240×120.
		writeImage(image, 480, 240, Bitmap.CompressFormat.PNG);
		picker.setListener(b -> received = b);
		picker.showPickerDialog(activity);
		ShadowDialog.getLatestDialog().findViewById(R.id.customdialogcapturephotofrom_gallery).performClick();
		// 100002 is the gallery request code, and the result below must use it.
		assertEquals(100002, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		picker.onActivityResult(100002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

		assertPngInBox(240, 120);

		// A first dimension of 0 turns the box off, so the 480-wide image keeps its own width.
		PhotoPicker noBox = new PhotoPicker(0, 240, activity, new AppConfig(), new ResourceIds());
		noBox.setListener(b -> received = b);
		noBox.onActivityResult(100002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		assertEquals(480, received.getWidth());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void cameraAsksEachPermissionInTurnThenCapturesIntoTheBox() throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		picker.setListener(b -> received = b);

		picker.startCapture(activity);
		// Empty results count as interrupted, so the camera permission is asked for again.
		picker.onRequestPermissionsResult(350001, new int[0]); // interrupted: no results
		assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
		shadow.grantPermissions(Manifest.permission.CAMERA);
		// Once the camera is granted, the next request is for storage write.
		picker.onRequestPermissionsResult(350001, new int[]{0});
		assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
		// Read and write are both granted so the last result goes on to start the camera.
		shadow.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		picker.onRequestPermissionsResult(350001, new int[]{0});

		ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
		assertEquals(100001, capture.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The capture output is a content URI with this FileProvider authority, not a file path.
		assertEquals("com.MitaZa.Virnauta.android.fileprovider", output.getAuthority());

		// Writes the file the camera would fill at imagePath. 300×600 fits the 240 box as 120×240.
		writeImage(new File(picker.imagePath), 300, 600, Bitmap.CompressFormat.JPEG);
		// With null data the picker reads the image back from imagePath.
		picker.onActivityResult(100001, Activity.RESULT_OK, null);

		assertEquals(120, received.getWidth());
		assertEquals(240, received.getHeight());
	}

	@Test
	public void belowApi23WherePermissionsComeWithTheInstallTheCameraStartsAtOnce() {
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is restored in finally so later tests see the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		try {
			picker.startCapture(activity);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}
}
