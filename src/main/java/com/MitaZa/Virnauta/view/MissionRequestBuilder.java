/*
 * Holds one mission record parsed from XML and fills whatever views have been attached to it.
 * Callers chain the setters to attach views, call parse with the record's XML, then call bind to
 * copy the values into the views. parse only changes fields and bind only reads them, so bind
 * shows the constructor's empty strings until a non-empty parse. Views left unset are skipped,
 * except the two add layouts, which bind always touches.
 */
package com.MitaZa.Virnauta.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MitaZa.Common.xml.XmlParser;
import com.bumptech.glide.Glide;

public final class MissionRequestBuilder
{

    /**
     * Every string starts empty rather than null, so the comparisons in bind work even if parse
     * never ran or got an empty string.
     */
    public MissionRequestBuilder()
    {
        idMission = 0;
        photo = "";
        title = "";
        bodyShort = "";
        body = "";
        trainingDate = "";
        departureDate = "";
        isAdd = "";
        isAddMission = "";
        enabled = "";
        canModify = "";
        canDelete = "";
    }

    public final MissionRequestBuilder bind(Activity activity)
    {
        try
        {
            // The image load has its own try, so a failure there is printed and the text fields
            // are still filled.
            if(imageView != null)
                try
                {
                    Glide.with(activity).load(photo).into(imageView);
                }
                catch(Exception exception1)
                {
                    exception1.printStackTrace();
                }
            if(titleView != null)
                titleView.setText(title);
            if(bodyShortView != null)
                bodyShortView.setText(bodyShort);
            if(bodyView != null)
                bodyView.setText(body);
            if(trainingDateView != null)
                trainingDateView.setText(trainingDate);
            if(departureDateView != null)
                departureDateView.setText(departureDate);
            if(isAddView != null)
                isAddView.setText(isAdd);
            if(isAddMissionView != null)
                isAddMissionView.setText(isAddMission);
            // Chooses which add layout shows: IsAddMission "0" hides both; otherwise IsAdd "0"
            // shows only isAddLayout, and any other pair shows only isAddMissionLayout. A
            // never-parsed builder has both values as "", so it shows isAddMissionLayout. Both
            // layouts must be set before bind. If either is null, the exception goes to the outer
            // catch, and the enabled text and the modify and delete icons are left as they were.
            if(isAddMission.equalsIgnoreCase("0"))
            {
                isAddLayout.setVisibility(View.GONE);
                isAddMissionLayout.setVisibility(View.GONE);
            } else
            if(isAdd.equalsIgnoreCase("0"))
            {
                isAddLayout.setVisibility(View.VISIBLE);
                isAddMissionLayout.setVisibility(View.GONE);
            } else
            {
                isAddLayout.setVisibility(View.GONE);
                isAddMissionLayout.setVisibility(View.VISIBLE);
            }
            if(enabledView != null)
                enabledView.setText(enabled);
            // Only the exact value "1" shows the icon; "0", "" or anything else hides it. The
            // delete icon below follows the same rule.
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
     * Each setter stores a view and returns this, so setup can be one chained call, and a view can
     * be replaced before any later bind.
     */
    public final MissionRequestBuilder setImageView(ImageView imageview)
    {
        imageView = imageview;
        return this;
    }

    public final MissionRequestBuilder setIsAddLayout(LinearLayout linearlayout)
    {
        isAddLayout = linearlayout;
        return this;
    }

    public final MissionRequestBuilder setTitleView(TextView textview)
    {
        titleView = textview;
        return this;
    }

    /**
     * An empty string leaves every field as it was, and a null string throws at length. IDMission
     * is read in its own try, so if that read fails the error is printed, the old id is kept, and
     * the string fields are still read.
     */
    public final MissionRequestBuilder parse(String xml)
    {
        if(xml.length() > 0)
        {
            XmlParser xmlreader = new XmlParser();
            xmlreader.parse(xml);
            try
            {
                idMission = xmlreader.getIntValue("IDMission");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            photo = xmlreader.getStringValue("Photo", "");
            title = xmlreader.getStringValue("Title", "");
            bodyShort = xmlreader.getStringValue("BodyShort", "");
            body = xmlreader.getStringValue("Body", "");
            trainingDate = xmlreader.getStringValue("TrainingDate", "");
            departureDate = xmlreader.getStringValue("DepartureDate", "");
            isAdd = xmlreader.getStringValue("IsAdd", "");
            isAddMission = xmlreader.getStringValue("IsAddMission", "");
            enabled = xmlreader.getStringValue("Enabled", "");
            canModify = xmlreader.getStringValue("CanModify", "");
            canDelete = xmlreader.getStringValue("CanDelete", "");
        }
        return this;
    }

    public final MissionRequestBuilder setCanModifyView(ImageView imageview)
    {
        canModifyView = imageview;
        return this;
    }

    public final MissionRequestBuilder setIsAddMissionLayout(LinearLayout linearlayout)
    {
        isAddMissionLayout = linearlayout;
        return this;
    }

    public final MissionRequestBuilder setBodyShortView(TextView textview)
    {
        bodyShortView = textview;
        return this;
    }

    public final MissionRequestBuilder setCanDeleteView(ImageView imageview)
    {
        canDeleteView = imageview;
        return this;
    }

    public final MissionRequestBuilder setBodyView(TextView textview)
    {
        bodyView = textview;
        return this;
    }

    public final MissionRequestBuilder setTrainingDateView(TextView textview)
    {
        trainingDateView = textview;
        return this;
    }

    public final MissionRequestBuilder setDepartureDateView(TextView textview)
    {
        departureDateView = textview;
        return this;
    }

    public final MissionRequestBuilder setIsAddView(TextView textview)
    {
        isAddView = textview;
        return this;
    }

    public final MissionRequestBuilder setIsAddMissionView(TextView textview)
    {
        isAddMissionView = textview;
        return this;
    }

    public final MissionRequestBuilder setEnabledView(TextView textview)
    {
        enabledView = textview;
        return this;
    }

    /**
     * Stays 0 until parse reads IDMission; bind does not show it.
     */
    int idMission;
    ImageView imageView;
    String photo;
    TextView titleView;
    String title;
    TextView bodyShortView;
    String bodyShort;
    TextView bodyView;
    String body;
    TextView trainingDateView;
    String trainingDate;
    TextView departureDateView;
    String departureDate;
    TextView isAddView;
    String isAdd;
    TextView isAddMissionView;
    String isAddMission;
    LinearLayout isAddLayout;
    LinearLayout isAddMissionLayout;
    TextView enabledView;
    String enabled;
    ImageView canModifyView;
    String canModify;
    ImageView canDeleteView;
    String canDelete;
}
