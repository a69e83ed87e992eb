package com.MitaZa.Common.Screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.MitaZa.Common.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a screenshot of a view: draws it into a PNG under the app's Pictures folder and offers it
 * with a title and a text through the FileProvider.
 */
public final class ScreenRenderer {

	private final Activity activity;
	private final Context context;

	/**
	 * config is not kept. render takes it again.
	 */
	public ScreenRenderer(Activity activity, Context context, AppConfig config) {
		this.activity = activity;
		this.context = context;
	}

	public final void render(View root, AppConfig config, int titleId, int textId) {
		try {
			// The view must be laid out, because a zero width or height makes createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));

			// The file name is the same each time, so each share overwrites the previous
			// screenshot.
			File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();

			// The authority is the package name plus .android.fileprovider. It must match the
			// provider declared for the app.
			Uri uri = FileProvider.getUriForFile(activity, config.getPackageName() + ".android.fileprovider", file);
			String title = context.getResources().getString(titleId);
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/png");
			share.putExtra(Intent.EXTRA_STREAM, uri);
			share.putExtra(Intent.EXTRA_SUBJECT, title);
			share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(textId));
			// Lets the receiving app read the content URI.
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			activity.startActivity(Intent.createChooser(share, title));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
