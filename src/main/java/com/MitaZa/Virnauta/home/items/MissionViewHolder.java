package com.MitaZa.Virnauta.home.items;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenBase;

/**
 * View holder for the mission row: photo, texts, join/training buttons, modify/remove icons and
 * the two digit images of each countdown field, plus the adapter that created it.
 */
final class MissionViewHolder extends ScreenBase
{
    /**
     * Keeps the adapter that created this holder, so the row can reach its list.
     */
    final HomeListAdapter adapter;
    ImageView             imagePhoto;
    TextView              title;
    TextView              bodyShort;
    TextView              body;
    TextView              trainingDate;
    TextView              departureDate;
    TextView              isAdd;
    TextView              isAddMission;
    LinearLayout          missionAdd;
    LinearLayout          missionTraining;
    TextView              enabled;
    ImageView             imageModify;
    ImageView             imageRemove;
    /**
     * Each countdown field has exactly two digit images, Position1 and Position2. A field can
     * therefore show at most two digits, and the year is shown as two as well.
     */
    ImageView             yearPosition1;
    ImageView             yearPosition2;
    ImageView             monthPosition1;
    ImageView             monthPosition2;
    ImageView             dayPosition1;
    ImageView             dayPosition2;
    ImageView             hourPosition1;
    ImageView             hourPosition2;
    ImageView             minutePosition1;
    ImageView             minutePosition2;
    ImageView             secondPosition1;
    ImageView             secondPosition2;

    MissionViewHolder(HomeListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
