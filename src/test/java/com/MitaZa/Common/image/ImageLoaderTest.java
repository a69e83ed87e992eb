package com.MitaZa.Common.image;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MitaZa.Common.BackendAccountsBase;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImageLoaderTest extends BackendAccountsBase {

	@Test
	public void storedPhotoIsDrawnIntoTheView() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 40×40 source image; both views below expect it drawn at 20, the size of their layout
		// params.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		DeviceAccountWebService profile = new DeviceAccountWebService(cipher, res);
		profile.saveBytes(dir(), token, a, png.toByteArray());
		profile.isCached(dir(), token, a);
		Activity activity = Robolectric.setupActivity(Activity.class);
		ImageView cached = new ImageView(activity), uncached = new ImageView(activity);
		// Glide waits for a size, which a layout would give.
		cached.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
		uncached.setLayoutParams(new ViewGroup.LayoutParams(20, 20));

		new ImageLoader(activity, activity, cached, profile.getPhoto(), false);
		// Both values of the last argument must still end in a drawable in the view.
		new ImageLoader(activity, activity, uncached, profile.getPhoto(), true);
		waitFor(() -> cached.getDrawable() != null && uncached.getDrawable() != null);

		// 20 is half the 40-pixel source, so the loader sizes the image to the view.
		assertEquals(20, cached.getDrawable().getIntrinsicWidth());
		assertEquals(20, uncached.getDrawable().getIntrinsicWidth());
	}
}
