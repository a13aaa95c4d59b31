/*
 * Interstitial whose content is a link rather than an ad network creative: loading stores the
 * first parameter as a URL, and showing opens it with an ACTION_VIEW intent. Because nothing stays
 * on screen inside the app, a successful launch reports show, close start and close success at
 * once.
 */
package com.beldavan.ad;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class CrossFieldInterstitial extends AdInterstitialBase
{

	@Override
	protected void loadCustom()
	{
		Log.i( "CrossFieldInterstitial.loadCustom" , "CrossFieldInterstitial.loadCustom" );
		// Cleared first so a failed load cannot leave an earlier URL available to showCustom.
		url = null;
		String[] arys = getParamsToArray();
		if( arys == null || arys.length <= 0 || arys[ 0 ].length() <= 0 ||  UnityPlayer.currentActivity == null  )
		{
			onLoadFailure();
			return;
		}
		url = arys[ 0 ];
		onLoadSuccess();
	}

	@Override
	protected void showCustom()
	{
		Log.i( "CrossFieldInterstitial.showCustom" , "CrossFieldInterstitial.showCustom" );
		if( UnityPlayer.currentActivity == null || url == null || url.length() <= 0 )
		{
			onShowFailure();
			return;
		}
		try
		{
			Uri uri = Uri.parse( url );
			Intent i = new Intent( Intent.ACTION_VIEW , uri );
			UnityPlayer.currentActivity.startActivity( i );
			
			onShowSuccess();
			
			// Closing is reported right after the launch because this class keeps no screen open
			// to wait on.
			onCloseStart();
			onCloseSuccess();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			onShowFailure();
		}

	}

	/**
	 * Starts empty, so showing before any load reports a show failure.
	 */
	protected String url = "";
}
