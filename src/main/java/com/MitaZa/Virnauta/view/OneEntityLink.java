/*
 * Holds one entity record parsed from XML, including a second photo and name under DA_ tags, and
 * copies it into whichever views were attached. The expected order is chained setters, then parse,
 * then bind. bind skips any view that is null and catches its own failures, and getId exposes the
 * parsed IDOneEntity.
 */
package com.MitaZa.Virnauta.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.xml.XmlParser;
import com.bumptech.glide.Glide;

public final class OneEntityLink
{

    /**
     * daPhoto and daName are not set here, so they stay null until a parse with non-empty XML; the
     * other strings start empty.
     */
    public OneEntityLink()
    {
        idOneEntity = 0;
        photo = "";
        title = "";
        body = "";
        enabled = "";
        canModify = "";
        canDelete = "";
    }

    /**
     * Returns 0 until parse reads IDOneEntity, and keeps the earlier id if that read throws.
     */
    public final int getId()
    {
        return idOneEntity;
    }

    public final OneEntityLink bind(Activity activity)
    {
        try
        {
            // Each photo load sits in its own try, so a failed load is printed and the following
            // views are still filled.
            if(daPhotoView != null)
                try
                {
                    Glide.with(activity).load(daPhoto).into(daPhotoView);
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                }
            if(daNameView != null)
                daNameView.setText(daName);
            if(photoView != null)
                try
                {
                    Glide.with(activity).load(photo).into(photoView);
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
            if(titleView != null)
                titleView.setText(title);
            if(bodyView != null)
                bodyView.setText(body);
            if(enabledView != null)
                enabledView.setText(enabled);
            // Only the exact string "1" makes the icon visible; any other value, including the
            // constructor's "", hides it. Delete uses the same rule.
            if(canModifyView != null)
                if(canModify.equals("1"))
                    canModifyView.setVisibility(View.VISIBLE);
                else
                    canModifyView.setVisibility(View.GONE);
            if(canDeleteView != null)
                if(canDelete.equals("1"))
                    canDeleteView.setVisibility(View.VISIBLE);
                else
                    canDeleteView.setVisibility(View.GONE);
        }
        catch(Exception exception2)
        {
            exception2.printStackTrace();
        }
        return this;
    }

    /**
     * Setters store the view and return this for chaining; a view left unset is skipped by bind.
     */
    public final OneEntityLink setDaPhotoView(ImageView imageview)
    {
        daPhotoView = imageview;
        return this;
    }

    public final OneEntityLink setDaNameView(TextView textview)
    {
        daNameView = textview;
        return this;
    }

    /**
     * Empty XML leaves all fields unchanged, and null XML throws at length. The id read is wrapped
     * on its own, so the string fields are still read if it fails.
     */
    public final OneEntityLink parse(String xml)
    {
        if(xml.length() > 0)
        {
            XmlParser xmlreader = new XmlParser();
            xmlreader.parse(xml);
            try
            {
                idOneEntity = xmlreader.getIntValue("IDOneEntity");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            // The DA_ values feed the separate daPhotoView and daNameView, which bind fills before
            // the main photo.
            daPhoto = xmlreader.getStringValue("DA_Photo", "");
            daName = xmlreader.getStringValue("DA_Name", "");
            photo = xmlreader.getStringValue("Photo", "");
            title = xmlreader.getStringValue("Title", "");
            body = xmlreader.getStringValue("Body", "");
            enabled = xmlreader.getStringValue("Enabled", "");
            canModify = xmlreader.getStringValue("CanModify", "");
            canDelete = xmlreader.getStringValue("CanDelete", "");
        }
        return this;
    }

    public final OneEntityLink setPhotoView(ImageView imageview)
    {
        photoView = imageview;
        return this;
    }

    public final OneEntityLink setTitleView(TextView textview)
    {
        titleView = textview;
        return this;
    }

    public final OneEntityLink setCanModifyView(ImageView imageview)
    {
        canModifyView = imageview;
        return this;
    }

    public final OneEntityLink setBodyView(TextView textview)
    {
        bodyView = textview;
        return this;
    }

    public final OneEntityLink setCanDeleteView(ImageView imageview)
    {
        canDeleteView = imageview;
        return this;
    }

    public final OneEntityLink setEnabledView(TextView textview)
    {
        enabledView = textview;
        return this;
    }

    int idOneEntity;
    ImageView photoView;
    String photo;
    TextView titleView;
    String title;
    TextView bodyView;
    String body;
    ImageView daPhotoView;
    String daPhoto;
    TextView daNameView;
    String daName;
    TextView enabledView;
    String enabled;
    ImageView canModifyView;
    String canModify;
    ImageView canDeleteView;
    String canDelete;
}
