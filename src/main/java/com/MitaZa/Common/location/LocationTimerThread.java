/*
 * Calls stopUpdates on the owning task's tracker and prints any exception rather than letting it
 * escape.
 */
package com.MitaZa.Common.location;

final class LocationTimerThread extends Thread
{
	final LocationTimerTask owner;

	LocationTimerThread(LocationTimerTask owner)
	{
		super();

		this.owner = owner;
	}

	@Override
	public final void run()
	{
		try
		{
			owner.tracker.stopUpdates();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
