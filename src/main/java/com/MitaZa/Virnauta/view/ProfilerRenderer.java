/*
 * Holds a profile's name, last name, detail and photo read from XML and renders them into the
 * attached views. The name view and the empty-state view switch visibility on whether any name is
 * present, and the photo goes to an ImageLoader.
 */
package com.MitaZa.Virnauta.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.image.ImageLoader;
import com.MitaZa.Common.xml.XmlParser;

public final class ProfilerRenderer
{

    public ProfilerRenderer(Boolean boolean1)
    {
        detail = "";
        name = "";
        lastName = "";
        photo = "";
        extraE = "";
        extraF = "";
        extraG = "";
        extraH = "";
        flag = boolean1;
    }

    public final ProfilerRenderer render(Activity activity, Context context)
    {
        try
        {
            if(detailView != null)
                detailView.setText(detail);
            // A name counts as present if either part has non-whitespace text. The view then shows
            // name, a space and last name, untrimmed, so name "Ann" with last name "" shows "Ann "
            // with a trailing space.
            if(nameView != null)
                if(name.trim().length() == 0 && lastName.trim().length() == 0)
                {
                    nameView.setVisibility(View.GONE);
                } else
                {
                    nameView.setText(name.concat(" ").concat(lastName));
                    nameView.setVisibility(View.VISIBLE);
                }
            // The empty view is the exact opposite of the name view: it is visible only when both
            // parts are blank.
            if(emptyView != null)
                if(name.trim().length() == 0 && lastName.trim().length() == 0)
                    emptyView.setVisibility(View.VISIBLE);
                else
                    emptyView.setVisibility(View.GONE);
            // A new ImageLoader is built on every render call, with true as its last argument.
            if(photoView != null)
                new ImageLoader(activity, context, photoView, photo, Boolean.valueOf(true));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return this;
    }

    public final ProfilerRenderer setPhotoView(ImageView imageview)
    {
        photoView = imageview;
        return this;
    }

    public final ProfilerRenderer setNameView(TextView textview)
    {
        nameView = textview;
        return this;
    }

    /**
     * Only Name, LastName, Detail and Photo are read. Empty XML leaves the previous values, and
     * null XML throws at length.
     */
    public final ProfilerRenderer parse(String xml)
    {
        if(xml.length() > 0)
        {
            XmlParser xmlreader = new XmlParser();
            xmlreader.parse(xml);
            name = xmlreader.getStringValue("Name", "");
            lastName = xmlreader.getStringValue("LastName", "");
            detail = xmlreader.getStringValue("Detail", "");
            photo = xmlreader.getStringValue("Photo", "");
        }
        return this;
    }

    public final ProfilerRenderer setEmptyView(TextView textview)
    {
        emptyView = textview;
        return this;
    }

    Boolean flag;
    ImageView photoView;
    TextView nameView;
    TextView emptyView;
    TextView detailView;
    String detail;
    String name;
    String lastName;
    String photo;
    String extraE;
    String extraF;
    String extraG;
    String extraH;
}
