/*
 * Counts down to a fixed moment. The constructor sets the target in a Calendar, each update splits
 * the seconds from now to that target into years, months, days, hours, minutes and seconds, and
 * the getters return the last split. Months are taken as 30 days and years as 12 such months.
 */
package com.MitaZa.Virnauta.view;

import java.util.Calendar;
import java.util.Date;

public final class TimeDigits
{

	public TimeDigits(int year, int month, int day, int hour, int minute, int second)
	{
		secondsPerMinute = 60;
		minutesPerHour = 60;
		hoursPerDay = 24;
		daysPerMonth = 30;
		monthsPerYear = 12;
		calendar = Calendar.getInstance();

		// Calendar.set takes a zero-based month, so 0 means January; month comes as written in the
		// date text (1 = January). Milliseconds keep the value from when the instance was created.
		calendar.set(year, month - 1, day, hour, minute, second);
	}

	/**
	 * Each getter returns the value from the most recent update, and 0 before the first one.
	 */
	public final int getYears()
	{
		return years;
	}

	public final int getMonths()
	{
		return months;
	}

	public final int getDays()
	{
		return days;
	}

	public final int getHours()
	{
		return hours;
	}

	public final int getMinutes()
	{
		return minutes;
	}

	public final int getSeconds()
	{
		return seconds;
	}

	public final void update()
	{
		try
		{
			// The fields are zeroed first, so a failure later in this method leaves them all 0
			// rather than half updated.
			long totalSeconds = 0L;
			years = 0;
			months = 0;
			days = 0;
			hours = 0;
			minutes = 0;
			seconds = 0;
			Date currentTime = Calendar.getInstance().getTime();
			// Target minus now, in whole seconds. The division drops any part of a second, and a
			// past target gives a negative count.
			totalSeconds = (calendar.getTimeInMillis() - currentTime.getTime()) / 1000L;
			int year = 0;

			try{
				year = (int)(totalSeconds / secondsPerMinute / minutesPerHour / hoursPerDay / daysPerMonth / monthsPerYear);
			}
			catch (Exception _ex) { }
			// Each unit is clamped at 0, so a past target ends as all zeros. For example, being
			// 100 seconds late gives minutes of -1, which is clamped, and then seconds of -100,
			// also clamped.
			if(year < 0)
				year = 0;
			// A worked case: 90061 seconds ahead gives 0 years and 0 months, then 1 day (86400), 1
			// hour (3600), 1 minute and 1 second.
			long remainingSeconds = totalSeconds - secondsPerMinute * minutesPerHour * hoursPerDay * daysPerMonth * monthsPerYear * year;
			int monthCount = 0;

			try{
				monthCount = (int)(remainingSeconds / secondsPerMinute / minutesPerHour / hoursPerDay / daysPerMonth);
			}
			catch (Exception _ex) { }
			if(monthCount < 0)
				monthCount = 0;
			remainingSeconds -= secondsPerMinute * minutesPerHour * hoursPerDay * daysPerMonth * monthCount;
			int dayCount = 0;

			try{
				dayCount = (int)(remainingSeconds / secondsPerMinute / minutesPerHour / hoursPerDay);
			}
			catch (Exception _ex) { }
			if(dayCount < 0)
				dayCount = 0;
			remainingSeconds -= secondsPerMinute * minutesPerHour * hoursPerDay * dayCount;
			int hourCount = 0;

			try{
				hourCount = (int)(remainingSeconds / secondsPerMinute / minutesPerHour);
			}
			catch (Exception _ex) { }
			if(hourCount < 0)
				hourCount = 0;
			remainingSeconds -= secondsPerMinute * minutesPerHour * hourCount;
			int minuteCount = 0;

			try{
				minuteCount = (int)(remainingSeconds / secondsPerMinute);
			}
			catch (Exception _ex) { }
			if(minuteCount < 0)
				minuteCount = 0;
			remainingSeconds -= secondsPerMinute * minuteCount;
			if(remainingSeconds < 0L)
				remainingSeconds = 0L;
			years = year;
			months = monthCount;
			days = dayCount;
			hours = hourCount;
			minutes = minuteCount;
			seconds = (int)remainingSeconds;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	int years;
	int months;
	int days;
	int hours;
	int minutes;
	int seconds;
	int secondsPerMinute;
	int minutesPerHour;
	int hoursPerDay;
	int daysPerMonth;
	int monthsPerYear;
	Calendar calendar;
}
