/*
 * Drives one mission row of the home list: it looks up the row's views, fills them from the item's
 * additional data, wires the click handlers and shows a countdown with two digits per field. The
 * constructor starts a Timer that runs a ClockTask for this screen at once and then every second.
 * updateClock reads the departure date text, builds a TimeDigits once, advances it and hands each
 * field to showDigits, which starts one DigitLoader thread per digit. createView and updateClock
 * read holder, which onViewBound or onViewRecycled sets; while it is null their work throws and is
 * only printed. Detaching the row cancels the timer.
 */
package com.MitaZa.Virnauta.home.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.Mission_View;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.ClockTask;
import com.MitaZa.Virnauta.view.MissionRequestBuilder;
import com.MitaZa.Virnauta.view.TimeDigits;

import java.util.Timer;

public final class MissionScreen extends ScreenView
{

	/**
	 * Set by onViewBound and stored as the frame's tag, then read back from a recycled view's tag
	 * by onViewRecycled.
	 */
	MissionViewHolder	holder;
	/**
	 * Created on the first successful updateClock from the departure date and kept, so a later
	 * change to that text does not reset it.
	 */
	TimeDigits			clock;
	private Timer timer;
	final HomeListAdapter	dataSource;
	Activity	activity;
	/**
	 * Copied from the tag and passed on as the service token and as the token extra for the
	 * viewer.
	 */
	String		token;

	MissionScreen(HomeListAdapter dataSource, Activity activity, Context context, String tag, FileBackedService session, IconItemScreen iconItem, AppConfig config, StringResources resourceIds)
	{
		super(activity, context, tag, session, iconItem, R.layout.screenitemmission, config, resourceIds);

		this.dataSource = dataSource;
		this.activity = activity;
		this.token = tag;

		this.timer = new Timer();
		// First run at once, then every 1000 ms, on the Timer's own thread rather than the UI
		// thread.
		timer.schedule (new ClockTask(this),0,1000);
	}

	private void loadDigit(ImageView clockImage, int newDecimal)
	{
		try
		{
			// Each call starts a new thread, so one updateClock pass starts twelve of them, one
			// per digit image.
			new DigitLoader(this, newDecimal, clockImage).start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void showDigits(ImageView image1, ImageView image2, int visibleValue)
	{
		String myValue = "";
		int valueDec = 0, valueUnit = 0;

		try
		{
			// Padding and then keeping the last two characters gives two digits: 7 becomes 007
			// then 07, shown as 0 and 7; 123 becomes 00123 then 23. A negative value such as -5
			// leaves -5, whose first character fails to parse, so nothing is shown.
			myValue = "00" + Integer.toString(visibleValue) ;
			myValue = myValue.substring(myValue.length()-2);

			valueDec = Integer.parseInt(myValue.substring(0,1));
			valueUnit = Integer.parseInt(myValue.substring(1,2));

			loadDigit(image1, valueDec);
			loadDigit(image2, valueUnit);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent)
	{
		super.createView(position, convertView, parent);

		try
		{
			MissionRequestBuilder builderMissionRequest = new MissionRequestBuilder();
			parent.getContext();

			// The builder takes the item's additional data and the holder's views; bind(activity)
			// then fills those views.
			MissionRequestBuilder filledRequest = builderMissionRequest
			.parse(getItem().getAdditionalData())
			.setImageView(holder.imagePhoto)
			.setTitleView(holder.title)
			.setBodyShortView(holder.bodyShort)
			.setBodyView(holder.body)
			.setTrainingDateView(holder.trainingDate)
			.setDepartureDateView(holder.departureDate)
			.setIsAddView(holder.isAdd)
			.setIsAddMissionView(holder.isAddMission)
			.setIsAddLayout(holder.missionAdd)
			.setIsAddMissionLayout(holder.missionTraining)
			.setEnabledView(holder.enabled)
			.setCanModifyView(holder.imageModify)
			.setCanDeleteView(holder.imageRemove);

			parent.getContext();
			filledRequest.bind(activity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return getView();
	}

	/**
	 * Opens the mission viewer, which reads the mission id under idOneEntity.
	 */
	@Override
	public void onViewCreated(View frame)
	{
		try
		{
			// ViewClickForwarder calls this for clicks on the main content; the viewer's result
			// comes back to the activity under request code 1.
			Intent intent = new Intent(activity, Mission_View.class);
			intent.putExtra("token", token);
			intent.putExtra("idDeviceAccount", session.getIndex());
			intent.putExtra("idOneEntity", getItem().getId());
			getActivity().startActivityForResult(intent, 1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onViewBound(View frame)
	{
		try
		{
			// A fresh holder is built on every bind; a missing id makes the matching listener
			// setup below throw, and everything after it, including the tag, is skipped.
			holder = new MissionViewHolder(dataSource);
			holder.imagePhoto = (ImageView) frame.findViewById(R.id.imagePhoto);
			holder.title = (TextView) frame.findViewById(R.id.title);
			holder.bodyShort = (TextView) frame.findViewById(R.id.bodyShort);
			holder.body = (TextView) frame.findViewById(R.id.body);
			holder.trainingDate = (TextView) frame.findViewById(R.id.trainingDate);
			holder.departureDate = (TextView) frame.findViewById(R.id.departureDate);
			holder.isAdd = (TextView) frame.findViewById(R.id.isAdd);
			holder.isAddMission = (TextView) frame.findViewById(R.id.isAddMission);
			holder.missionAdd = (LinearLayout) frame.findViewById(R.id.missionAdd);
			holder.missionTraining = (LinearLayout) frame.findViewById(R.id.missionTraining);
			holder.enabled = (TextView) frame.findViewById(R.id.enabled);
			holder.imageModify = (ImageView) frame.findViewById(R.id.imageModify);
			holder.imageRemove = (ImageView) frame.findViewById(R.id.imageRemove);
			// Twelve clock images, two per field from year to second, filled as tens and units by
			// showDigits.
			holder.yearPosition1 = (ImageView) frame.findViewById(R.id.yearposition1);
			holder.yearPosition2 = (ImageView) frame.findViewById(R.id.yearposition2);
			holder.monthPosition1 = (ImageView) frame.findViewById(R.id.monthposition1);
			holder.monthPosition2 = (ImageView) frame.findViewById(R.id.monthposition2);
			holder.dayPosition1 = (ImageView) frame.findViewById(R.id.dayposition1);
			holder.dayPosition2 = (ImageView) frame.findViewById(R.id.dayposition2);
			holder.hourPosition1 = (ImageView) frame.findViewById(R.id.hourposition1);
			holder.hourPosition2 = (ImageView) frame.findViewById(R.id.hourposition2);
			holder.minutePosition1 = (ImageView) frame.findViewById(R.id.minuteposition1);
			holder.minutePosition2 = (ImageView) frame.findViewById(R.id.minuteposition2);
			holder.secondPosition1 = (ImageView) frame.findViewById(R.id.secondposition1);
			holder.secondPosition2 = (ImageView) frame.findViewById(R.id.secondposition2);

			//handle the view
			getView().findViewById(R.id.MainContent).setOnClickListener(new ViewClickForwarder(this));

			//handle the photo click
			View photo = getView().findViewById(R.id.imagePhoto);
			photo.setOnClickListener(new ItemClickListener(this));

			//handle the modify click
			View iconModify = getView().findViewById(R.id.imageModify);
			iconModify.setOnClickListener(new MissionModifyListener(this));

			//handle the remove click
			View iconRemove = getView().findViewById(R.id.imageRemove);
			iconRemove.setOnClickListener(new NoOpClickListener(this));

			//handle the short body click
			View shortBody = getView().findViewById(R.id.bodyShort);
			shortBody.setOnClickListener(new ToggleVisibilityListener(this));

			//handle mission request.
			View missionAdd = getView().findViewById(R.id.missionAdd);
			missionAdd.setOnClickListener(new SendRequestListener(this));

			//handle mission training.
			View missionTraining = getView().findViewById(R.id.missionTraining);
			missionTraining.setOnClickListener(new ResendRequestListener(this));

			//stop the clock once the row leaves the window: the list drops it or the screen is destroyed
			frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
			{
				public void onViewAttachedToWindow(View v) { }
				// A cancelled Timer cannot take new tasks and the constructor is the only place
				// one is made, so once detached this row's clock stays stopped.
				public void onViewDetachedFromWindow(View v) { timer.cancel(); }
			});

			//attach the holder to the view
			frame.setTag(holder);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void onViewRecycled(View view)
	{
		try
		{
			// A null tag sets holder to null; a tag of another type throws here and leaves the
			// previous holder.
			holder = (MissionViewHolder) view.getTag();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void updateClock()
	{
		int valueYear = 0, valueMonth = 0, valueDay = 0, valueHour = 0, valueMinute = 0, valueSecond = 0;

		try
		{
			// The text is read by fixed position: year from characters 0-3, month 5-6, day 8-9,
			// hour 11-12, minute 14-15 and second 17-18, so the separators can be any character;
			// shorter text or non-digits throw and this tick shows nothing.
			valueYear = Integer.parseInt(holder.departureDate.getText().toString().substring(0,4)); //year
			valueMonth = Integer.parseInt(holder.departureDate.getText().toString().substring(5,7)); //month
			valueDay = Integer.parseInt(holder.departureDate.getText().toString().substring(8,10)); //day
			valueHour = Integer.parseInt(holder.departureDate.getText().toString().substring(11,13)); // hours
			valueMinute = Integer.parseInt(holder.departureDate.getText().toString().substring(14,16)); // minutes
			valueSecond = Integer.parseInt(holder.departureDate.getText().toString().substring(17,19)); // seconds

			if (clock == null) clock = new TimeDigits(valueYear, valueMonth, valueDay, valueHour, valueMinute, valueSecond);

			//advance the clock, then show its digits
			clock.update();

			showDigits(holder.yearPosition1, holder.yearPosition2, clock.getYears());
			showDigits(holder.monthPosition1, holder.monthPosition2, clock.getMonths());
			showDigits(holder.dayPosition1, holder.dayPosition2, clock.getDays());
			showDigits(holder.hourPosition1, holder.hourPosition2, clock.getHours());
			showDigits(holder.minutePosition1, holder.minutePosition2, clock.getMinutes());
			showDigits(holder.secondPosition1, holder.secondPosition2, clock.getSeconds());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
