/*
 * Shows a centred, long-duration toast built from a given layout resource, with the message placed
 * in its textView1 view.
 */
package com.MitaZa.Common.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.MitaZa.Virnauta.R;

public class ToastHelper
{
	public void showAlert(Context context, String message)
	{
	}

	public void showWarning(Context context, String message)
	{
	}

	public static void showLayoutToast(Context context, String message, int layout)
	{
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(layout, null);
        Toast toast = new Toast(context);

        // The layout must contain a TextView with id textView1, or findViewById returns null and
        // setText throws.
        TextView textView = (TextView) view.findViewById(R.id.textView1);
        textView.setText(message);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
	}
}
