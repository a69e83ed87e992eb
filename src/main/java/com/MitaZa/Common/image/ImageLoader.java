package com.MitaZa.Common.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.a.a.h_2;

/**
 * Loads the image at url into the given view. It does nothing when context or image is null, and
 * any load failure is only printed.
 */
public final class ImageLoader {

	private ImageTarget callback;

	public ImageLoader(Activity activity, Context context, ImageView image, String url, Boolean noCache) {
		if ((context != null) && (image != null)) {
			try {
				// Only the noCache == true path adds the extra NONE and b() steps before the
				// target is set.
				if (noCache == false) {
					h_2.a(activity).a(url).a().a().a(image);
				} else {
					h_2.a(activity).a(url).a().a().a(com.a.a.d.b.e.NONE).b().a(image);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (callback != null) {
				image.setImageBitmap(null);
			}
		}
	}

}
