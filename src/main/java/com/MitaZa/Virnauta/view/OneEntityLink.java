package com.MitaZa.Virnauta.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.xml.XmlReader;
import com.a.a.h_2;

/**
 * Same pattern as MissionRequestBuilder, with an extra photo and name field that have the DA
 * prefix.
 */
public final class OneEntityLink
{

    public OneEntityLink()
    {
        idOneEntity = 0;
        // daPhoto and daName are not initialised here; they stay null until parse runs on
        // non-empty input.
        photo = "";
        title = "";
        body = "";
        enabled = "";
        canModify = "";
        canDelete = "";
    }

    public final int getId()
    {
        return idOneEntity;
    }

    public final OneEntityLink bind(Activity activity)
    {
        try
        {
            if(daPhotoView != null)
                try
                {
                    // Loads daPhoto into its own view. A failure here does not stop the other
                    // fields from binding.
                    h_2.a(activity).a(daPhoto).a(daPhotoView);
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
                    h_2.a(activity).a(photo).a(photoView);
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
            if(canModifyView != null)
                if(canModify.equals("1"))
                    canModifyView.setVisibility(0);
                else
                    canModifyView.setVisibility(8);
            if(canDeleteView != null)
                if(canDelete.equals("1"))
                    canDeleteView.setVisibility(0);
                else
                    canDeleteView.setVisibility(8);
        }
        catch(Exception exception2)
        {
            exception2.printStackTrace();
        }
        return this;
    }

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

    public final OneEntityLink parse(String s)
    {
        // Empty input leaves the previous values in place.
        if(s.length() > 0)
        {
            XmlReader xmlreader = new XmlReader();
            xmlreader.load(s);
            try
            {
                // A failed id read keeps the previous idOneEntity and still reads the other tags.
                idOneEntity = xmlreader.getInt("IDOneEntity");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            daPhoto = xmlreader.getString("DA_Photo", "");
            daName = xmlreader.getString("DA_Name", "");
            photo = xmlreader.getString("Photo", "");
            title = xmlreader.getString("Title", "");
            body = xmlreader.getString("Body", "");
            enabled = xmlreader.getString("Enabled", "");
            canModify = xmlreader.getString("CanModify", "");
            canDelete = xmlreader.getString("CanDelete", "");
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
