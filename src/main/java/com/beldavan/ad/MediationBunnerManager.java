/*
 * Builds an AdMob banner view, using the first parameter as the ad unit id, starts loading it
 * hidden and returns it to the base class for placement. The listener relays load, close,
 * leave-application and load-failure events to the base class callbacks. showCustom only makes the
 * view visible, while closeCustom detaches and destroys it, so after a close a new loadCustom is
 * needed before it can be shown again.
 */
package com.beldavan.ad;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class MediationBunnerManager extends AdBannerBase
{

	private AdView view = null;
	private AdRequest req = null;

	/**
	 * Returns null without any load callback when the ad unit id is missing or there is no
	 * activity.
	 */
	protected View loadCustom( int left , int top , int right , int bottom , String... params )
	{
		if( params == null || params.length < 1 || params[ 0 ] == null || params[ 0 ].length() <= 0 || UnityPlayer.currentActivity == null )
		{
			return null;
		}

		String key = params[ 0 ];
		req = new AdRequest.Builder().build();
		view = new AdView( UnityPlayer.currentActivity );

		view.setAdListener( new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				onLoadSuccess();
			}
			@Override
			public void onAdOpened()
			{
			}
			@Override
			public void onAdClosed()
			{
				onCloseSuccess();
			}
			public void onAdLeftApplication()
			{
				onLeaveApplication();
			}
			public void onAdFailedToLoad( int errorCode )
			{
				onLoadFailure();
				Log.i( "com.beldavan.ad.MediationManager.loadExecute.view.setAdListener.onAdFailedToLoad" ,
						"errorCode : " + errorCode );
			}
		});
		
		view.setAdUnitId( key );
		view.setAdSize( AdSize.BANNER );

		// Load start is reported before the request is sent.
		onLoadStart();
		view.loadAd( req );
		// Kept hidden until showCustom, so the banner can load without appearing.
		view.setVisibility( View.INVISIBLE );

		return view;
	}

	@Override
	protected boolean showCustom()
	{
		// Needs a prior loadCustom call that set view and req; it does not check that the ad has
		// finished loading.
		if( view == null || req == null ){ return false; }
		onShowStart();
		view.setVisibility( View.VISIBLE );
		onShowSuccess();
		return true;
	}

	@Override
	protected boolean closeCustom()
	{
		if( view == null ){ return false; }
		onCloseStart();
		// Child views are cleared, the banner is detached from its parent and then destroyed;
		// setting view to null makes later show or close calls return false.
		view.removeAllViews();
		AdUtility.removeView( view );
		view.destroy();
		view = null;
		onCloseSuccess();
		return true;
	}

}
