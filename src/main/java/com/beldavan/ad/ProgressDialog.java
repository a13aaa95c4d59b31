/*
 * Static, app-wide modal loading dialog for the Unity activity. isLoaded holds the requested state
 * and is flipped at once on the calling thread, while the dialog is built and dismissed later on
 * the UI thread. Each queued Runnable checks isLoaded again, so a show quickly followed by close
 * leaves no dialog, and repeated calls for the current state are ignored.
 */
package com.beldavan.ad;

import com.unity3d.player.UnityPlayer;

public class ProgressDialog
{

	/**
	 * Reports the requested state, which can be true before the dialog is actually on screen.
	 */
	public static boolean getIsLoaded()
	{
		return isLoaded;
	}

	public ProgressDialog()
	{
	}

	public static void show()
	{
		show( 0 , "" , "Loading..." );
	}

	public static void show( final int iconId , final String title , final String message )
	{
		// Ignored while already shown or when there is no activity.
		if( isLoaded || UnityPlayer.currentActivity == null )
		{
			return;
		}
		isLoaded = true;
		try
		{
			UnityPlayer.currentActivity.runOnUiThread( new Runnable()
			{
				@Override
				public void run()
				{
					// A close that ran after this show was queued has already reset the flag, so
					// nothing is built.
					if( !isLoaded )
					{
						return;
					}
					// Dismisses any leftover dialog before making a new one.
					if( progressDialog != null )
					{
						delete();
					}
					progressDialog = new android.app.ProgressDialog( UnityPlayer.currentActivity );
					// Non-cancelable, so the back key cannot dismiss it; only close() removes it.
					progressDialog.setCancelable( false );
					// An iconId of 0 or below, or an empty title or message, leaves that part
					// unset.
					if( iconId > 0 )
					{
						progressDialog.setIcon( iconId );
					}
					if( title != null && title.length() > 0 )
					{
						progressDialog.setTitle( title );
					}
					if( message != null && message.length() > 0 )
					{
						progressDialog.setMessage( message );
					}
					progressDialog.show();
				}
			});
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	public static void close()
	{
		if( !isLoaded || UnityPlayer.currentActivity == null )
		{
			return;
		}
		isLoaded = false;
		try
		{
			UnityPlayer.currentActivity.runOnUiThread( new Runnable()
			{
				@Override
				public void run()
				{
					// A show called after this close was queued has set the flag again, so the
					// dialog stays.
					if( isLoaded )
					{
						return;
					}
					delete();
				}
			});
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs only on the UI thread from the Runnables above; cancels and dismisses the dialog, then
	 * drops the reference so the next show builds a new one.
	 */
	private static void delete()
	{
		if( progressDialog == null )
		{
			return;
		}
		progressDialog.cancel();
		progressDialog.dismiss();
		progressDialog = null;
	}

	private static android.app.ProgressDialog progressDialog;
	private static boolean isLoaded;
}
