/*
 * Wraps an AdMob InterstitialAd: loadCustom creates one with the first parameter as the ad unit
 * id, sets a listener and starts loading. Listener events become base class callbacks: loaded and
 * failed to load become load success or failure, opened becomes show success, closed becomes close
 * success, and leaving the app is passed on. showCustom reports show start and displays the ad
 * only once it has loaded, and reports show failure otherwise.
 */
package com.beldavan.ad;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class MediationInterstitialManager extends AdInterstitialBase
{

	@Override
	protected void loadCustom()
	{
		Log.i( "MediationInterstitialManager.loadCustom." , "loadCustom" );
		String[] arys = this.getParamsToArray();
		// Missing parameters or no activity end the load with no callback at all, unlike an empty
		// ad unit id below.
		if( arys == null || arys.length <= 0 || UnityPlayer.currentActivity == null )
		{
			return;
		}

		String adUnitId = arys[ 0 ];
		if( adUnitId == null || adUnitId.length() <= 0 )
		{
			Log.i( "MediationInterstitialManager.loadCustom.adUnitId" , "NULL" );
			onLoadFailure();
			return;
		}

		// Each load replaces any earlier ad object with a fresh one.
		interstitialAd = new InterstitialAd( UnityPlayer.currentActivity );
		interstitialAd.setAdUnitId( adUnitId );
		interstitialAd.setAdListener( new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				// Each callback does nothing while the field is null.
				if( interstitialAd == null ){ return; }
				Log.i( "MediationInterstitialManager.loadCustom.interstitialAd.setAdListener.onAdLoaded" , "onAdLoaded" );
				onLoadSuccess();
			}
			public void onAdFailedToLoad( int errorCode )
			{
				if( interstitialAd == null ){ return; }
				Log.i( "MediationInterstitialManager.loadCustom.interstitialAd.setAdListener.onAdFailedToLoad" , "errorCode : "  + errorCode );
				onLoadFailure();
			}
			@Override
			public void onAdOpened()
			{
				if( interstitialAd == null ){ return; }
				Log.i( "MediationInterstitialManager.loadCustom.interstitialAd.setAdListener.onAdLoaded" , "onAdOpened" );
				// Show success comes from the opened event, after showCustom has already reported
				// show start.
				onShowSuccess();
			}
			@Override
			public void onAdClosed()
			{
				if( interstitialAd == null ){ return; }
				Log.i( "MediationInterstitialManager.loadCustom.interstitialAd.setAdListener.onAdLoaded" , "onAdClosed" );
				onCloseSuccess();
			}

			public void onAdLeftApplication()
			{
				if( interstitialAd == null ){ return; }
				Log.i( "MediationInterstitialManager.loadCustom.interstitialAd.setAdListener.onAdLoaded" , "onAdLeftApplication" );
				onLeaveApplication();
			}
		});

		AdRequest request = new AdRequest.Builder().build();
		// ロード
		interstitialAd.loadAd( request );
	}

	@Override
	protected void showCustom()
	{
		// Null until a load has got as far as creating the ad.
		if( interstitialAd == null )
		{
			onShowFailure();
			return;
		}

		// 表示
		if( interstitialAd.isLoaded() )
		{
			onShowStart();
			interstitialAd.show();
		}
		else
		{
			onShowFailure();
		}
	}

	private InterstitialAd interstitialAd = null;
}
