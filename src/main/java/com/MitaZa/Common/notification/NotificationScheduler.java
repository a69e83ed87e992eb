/*
 * Builds and posts system notifications and owns the Timer that drives periodic polling.
 * Subclasses hand a TimerTask to startTimer in their constructors. That task polls and passes
 * results to showNotifications, which posts an entry at once or, when it has an image URL, after
 * BitmapDownloadTask delivers the bitmap through NotificationCallback. pause and resume flip the
 * enabled flag that the scan workers check before polling, while stopTimer and resumeTimer cancel
 * and recreate the Timer itself.
 */
package com.MitaZa.Common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.image.BitmapDownloadTask;
import com.MitaZa.Common.settings.NotificationSettings;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationScheduler {

	private NotificationSettings status;
	private Context context;
	private Timer timer;
	private NotificationManager manager;
	
	/**
	 * Scan workers read this on each tick. pause leaves the timer running and only makes the
	 * workers skip their poll.
	 */
	private Boolean enabled = true;
	
	private long delay;
	private long period;
	
	/**
	 * Kept so resumeTimer can schedule the same work again after stopTimer. Null until startTimer
	 * runs.
	 */
	TimerTask task;
	
	public NotificationScheduler(Context context, AppConfig config) {
		super();

		status = new NotificationSettings(context, config);
		this.context = context;
		
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	}

	public final NotificationSettings getStatus() {
		return status;
	}
	
	/**
	 * Pass the entry id that showNotification used, since that id is the notification id.
	 */
	public final void cancelNotification(int notificationId) {
		manager.cancel(notificationId);
	}

	public final void showNotification(String token, int idDeviceAccount, Class<?> cls, int id, int idType, String title, String subTitle, int icon, Bitmap bitmap, String additionalData, int requestCode) {
		// The target activity gets these extras. subTitle travels under the key "detail", and
		// isNotification is set to 1 on every launch made from here.
		Intent intent = new Intent(context, cls);
		intent.putExtra("token", token);
		intent.putExtra("idDeviceAccount", idDeviceAccount);
		intent.putExtra("id", id);
		intent.putExtra("idType", idType);
		intent.putExtra("title", title);
		intent.putExtra("detail", subTitle);
		intent.putExtra("icon", icon);
		intent.putExtra("additionalData", additionalData);

		intent.putExtra("requestCode", requestCode);
		intent.putExtra("isNotification", 1);
		
		// The entry id is both the request code and the notification id. Entries with distinct ids
		// therefore get distinct PendingIntents rather than sharing one with the first entry's
		// extras. FLAG_ONE_SHOT lets each intent fire once.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT);

		Notification notification;

		// Both branches set the same title, text, tap intent, icon and timestamp; only the style
		// differs. A bitmap gives a big picture with the title as summary, and no bitmap gives an
		// empty BigTextStyle.
		if (bitmap != null) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

			builder.setContentTitle(title).setContentText(subTitle).setContentIntent(pendingIntent).setSmallIcon(icon).setWhen(System.currentTimeMillis());

			notification = builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(title)).build();

			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults |= Notification.DEFAULT_SOUND;

			// Auto-cancel removes the notification when tapped, and the default sound plays when
			// it is posted. Posting again with an id already on screen replaces that notification.
			manager.notify(id, notification);

		} else {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

			builder.setContentTitle(title).setContentText(subTitle).setContentIntent(pendingIntent).setSmallIcon(icon).setWhen(System.currentTimeMillis());

			notification = builder.setStyle(new NotificationCompat.BigTextStyle()).build();

			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults |= Notification.DEFAULT_SOUND;

			manager.notify(id, notification);

		}
		
	}
	
	/**
	 * An empty image URL posts at once. Any other URL starts an asynchronous download, so those
	 * notifications appear later and may come out of list order. A null URL throws inside the
	 * inner try, which logs it and goes on to the next entry. The outer try catches failures of
	 * the list itself, such as a null list.
	 */
	public final void showNotifications(String token, int idDeviceAccount, Class<?> cls, List<NotificationEntry> listInput, int requestCode) {
		try {
			
			int size = listInput.size();
			for (int i = 0; i < size; i++) {
				NotificationEntry dataItem = listInput.get(i);
	
				int id = dataItem.getId();
				int idType = dataItem.getIdType();
	
				String title = dataItem.getTitle();
				String detail = dataItem.getDetail();
	
				int icon = dataItem.getIcon();
				
				String imageURL = dataItem.getImageUrl();
				
				String additionalData = dataItem.getAdditionalData();
				
				try {
					if (imageURL.length() == 0) {
						showNotification(token, idDeviceAccount, cls, id, idType, title, detail, icon, null, additionalData, requestCode);

					} else {
						new BitmapDownloadTask(new NotificationCallback(this, token, idDeviceAccount, cls, id, idType, title, detail, icon, additionalData, requestCode)).execute(new String[]{imageURL});
						
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}

	/**
	 * Remembers the task and timing so resumeTimer can schedule it again after stopTimer. A
	 * TimerTask runs on one timer only, so each timer gets a new one that runs the task.
	 */
	public final void startTimer(final TimerTask timerTask, long delay, long period) {
		task = timerTask;
		
		this.delay = delay;
		this.period = period;
		
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timerTask.run();
			}
		}, delay, period);
		
	}
	
	public final Boolean isEnabled() {
		return enabled;
	}
	
	public final void resume() {
		resumeTimer();
	}
	
	/**
	 * A new timer is built only when stopTimer has cleared the old one, so calling this while
	 * running does not schedule the task twice.
	 */
	public final void resumeTimer() {
		try {
		
			if (timer == null) {
				startTimer(task, delay, period);
			}
			
			enabled = Boolean.TRUE;
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
	
	/**
	 * Leaves the timer scheduled. Ticks still start workers, which then skip the poll.
	 */
	public final void pause() {
		try {
		
			enabled = Boolean.FALSE;
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}

	/**
	 * Cancels the Timer and drops it so resumeTimer can build a new one. The enabled flag is left
	 * unchanged.
	 */
	public final void stopTimer() {
		try {
		
			if (timer != null) {
				timer.cancel();
				timer = null;
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
	
}
