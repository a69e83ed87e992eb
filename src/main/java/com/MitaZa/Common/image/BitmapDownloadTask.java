/*
 * Downloads an image from a URL on an AsyncTask worker thread and decodes it into a Bitmap. On the
 * UI thread it then shows the bitmap in target if one is set and passes it to the listener. A
 * failure gives a null bitmap, which is still delivered.
 */
package com.MitaZa.Common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class BitmapDownloadTask extends AsyncTask {

	ImageView target;
	BitmapListener listener;

	public BitmapDownloadTask(BitmapListener listener) {
		this.listener = listener;
	}

	private static Bitmap downloadBitmap(String... params) {
		String requestUrl = params[0];

		Bitmap img = null;
		try {
			URL url = new URL(requestUrl);
			try (InputStream in = url.openStream()) {
				img = BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			// Bad URLs and network errors are logged and leave img null.
			e.printStackTrace();
		}

		return img;
	}


	@Override
	protected final Object doInBackground(Object... params) {
		// The cast needs execute to receive a real String[], such as new String[]{url}; only the
		// first element is read.
		return downloadBitmap((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap img = ((Bitmap) result);
		if (target != null) {
			target.setImageBitmap(img);
			target.setVisibility(View.VISIBLE);
		}
		if (listener != null) {
			listener.accept(img);
		}
	}

}
