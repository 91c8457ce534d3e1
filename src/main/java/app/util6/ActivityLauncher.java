/*
 * Adds FLAG_ACTIVITY_NEW_TASK to the caller's own intent, changing it, then starts it from
 * AppContextHolder's context.
 */
package app.util6;

import android.content.Intent;

import app.base3.AppContextHolder;

public class ActivityLauncher
{
	public static void startInNewTask(Intent intent)
	{
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContextHolder.getContext().startActivity(intent);
	}
}
