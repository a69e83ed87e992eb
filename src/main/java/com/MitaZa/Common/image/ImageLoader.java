package com.MitaZa.Common.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads the image at url into the given view. It does nothing when context or image is null, and
 * any load failure is only printed.
 */
public final class ImageLoader {

	private ImageTarget callback;

	public ImageLoader(Activity activity, Context context, ImageView image, String url, Boolean noCache) {
		if ((context != null) && (image != null)) {
			try {
				// Only the noCache == true path adds the extra NONE and dontAnimate() steps before the
				// target is set.
				if (noCache == false) {
					Glide.with(activity).load(url).centerCrop().centerCrop().into(image);
				} else {
					Glide.with(activity).load(url).centerCrop().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(image);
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
