package com.MitaZa.Common.scan;

import static org.junit.Assert.assertEquals;

import com.MitaZa.Common.BackendAccountsBase;
import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Virnauta.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The message screen's scheduler for account a talking with b, as MessageScreenController builds it. */
public class FileScanSchedulerTest extends BackendAccountsBase {

	/**
	 * The details in list order, for example "[Hi b, Hi a]".
	 */
	private static String details(List<ScreenItem> items) {
		List<String> d = new ArrayList<String>();
		for (ScreenItem item : items)
			d.add(item.getDetail());
		return d.toString();
	}

	private FileScanScheduler scheduler(List<List<ScreenItem>> scanned) {
		// scanned::add receives the list of new items from each scan.
		FileScanScheduler scheduler = new FileScanScheduler(dir(), ctx, cipher, scanned::add, new AppConfig(), res);
		// Cancels the scheduler's timer, so scans happen only in the ScanWorker runs below.
		scheduler.cancelTimer();
		scheduler.getMessageSettings().setMessageToken(token);
		scheduler.getMessageSettings().setMessageIdDeviceAccount(a);
		scheduler.getMessageSettings().setMessageIdDeviceAccountTo(b);
		return scheduler;
	}

	@Test
	public void sendThenPollAfterThePivotThenFullReload() {
		List<List<ScreenItem>> scanned = new ArrayList<List<ScreenItem>>();
		FileScanScheduler scheduler = scheduler(scanned);

		List<ScreenItem> sent = new ArrayList<ScreenItem>();
		assertEquals(true, scheduler.sendMessage(dir(), "Hi b", sent));
		assertEquals("[Hi b]", details(sent));
		message(b, a, "Hi a");

		ScanTask task = new ScanTask(dir(), cipher, ctx, scheduler, scanned::add, new AppConfig(), res);
		new ScanWorker(task).run();
		assertEquals(1, scanned.size());
		assertEquals("[Hi a]", details(scanned.get(0)));
		message(b, a, "Still there?");
		// Only the message after the pivot comes back, not "Hi a" again.
		new ScanWorker(task).run();
		assertEquals(2, scanned.size());
		assertEquals("[Still there?]", details(scanned.get(1)));

		List<ScreenItem> all = new ArrayList<ScreenItem>();
		// A reload ignores the pivot. It returns the whole thread in order, including the message
		// a sent.
		scheduler.reloadMessages(dir(), all);
		assertEquals("[Hi b, Hi a, Still there?]", details(all));
	}

	@Test
	public void aTickWhileTheLastScanRunsHandsOnNoRepeats() throws InterruptedException {
		// Synchronized because two worker threads may add to it.
		List<List<ScreenItem>> scanned = Collections.synchronizedList(new ArrayList<List<ScreenItem>>());
		ScanTask task = new ScanTask(dir(), cipher, ctx, scheduler(scanned), scanned::add, new AppConfig(), res);
		message(b, a, "Hi a");
		// Two workers run one task at once. The message must still be delivered in a single list,
		// once.
		ScanWorker first = new ScanWorker(task), second = new ScanWorker(task);
		first.start();
		second.start();
		first.join();
		second.join();
		assertEquals(1, scanned.size());
		assertEquals("[Hi a]", details(scanned.get(0)));
	}
}
