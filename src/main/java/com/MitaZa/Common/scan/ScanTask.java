/*
 * TimerTask that FileScanScheduler schedules. Each tick starts a ScanWorker thread, which locks on
 * this object and uses the countdown and history below to space out polls.
 */
package com.MitaZa.Common.scan;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;

import java.io.File;

public final class ScanTask extends ContextTimerTask {

	File file;
	FileScanScheduler scheduler;
	ScanListener listener;
	CryptoWrapper codec;
	StringResources resources;
	AppConfig config;
	
	/**
	 * Decremented on each tick, and a poll runs once it is 0 or below. Starting at 0 makes the
	 * first tick poll.
	 */
	int pendingRuns = 0;
	static int RETRY_WINDOW = 10;
	/**
	 * Starts as all ones, so nine empty polls in a row are needed before polling drops to every
	 * third tick.
	 */
	int[] runHistory = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	
	ScanTask(File file, CryptoWrapper codec, Context context, FileScanScheduler scheduler, ScanListener listener, AppConfig config, StringResources resources) {
		super(context);
		
		this.file = file;
		this.codec = codec;
		this.scheduler = scheduler;
		this.listener = listener;
		this.config = config;
		this.resources = resources;
	}
	
	@Override
	public final void run() {
		try {
			new ScanWorker(this).start();
			
		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}
	
}
