/*
 * Robolectric tests of the game's server-backed services: start-up flags, incentive offers and
 * when they show, the exit dialog, the ad-free purchase and the banner, the notification alarm and
 * receiver, install referrers, and an offer detail screen. Unlike the other suites, start keeps
 * the server's incentives, so each test begins with the Welcome gift offer open, and most tests
 * press No thanks first. Requests the app sends are counted by name through
 * device.server.requests. stop resets the static test purchase flag, so a paid state does not
 * carry into the next test.
 */
package com.torsaria.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.beldavan.glgame.incentive.MyIncentiveDialog;
import com.beldavan.namsterlife.BillingManager;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.torsaria.android.billingv3.IabHelper;
import com.torsaria.android.utility.Util;
import com.torsaria.referrer.ReferrerReceiver;

import net.cyvenor.sdk.AppDetailActivity;
import net.cyvenor.sdk.AppInformation;
import net.cyvenor.sdk.CyvenorFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import device.Device;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GLGameServicesTest {
	Device device;

	@Before
	public void start() throws Exception {
		device = new Device().start();
	}

	@After
	public void stop() {
		IabHelper.setPaidForTest(false);
		device.stop();
	}

	GLGame game() {
		return device.activity;
	}

	android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void theGameGetsItsSocialIdAndAdFlagsFromTheServer() {
		// The server's start-up replies set socialId to 1 and endDialog01 to 100, after exactly
		// one ad-flag request.
		assertEquals(1, GLGame.socialId);
		assertEquals(1, device.server.requests("loadAdmobFlg2.rs").size());
		assertEquals(100, Util.endDialog01);
	}

	@Test
	public void theAppStartIncentiveGrantsItsCoinsAndOpensItsLink() throws Exception {
		// OK on the offer adds 100 coins, taking 300 to 400, and opens its store link.
		assertTrue(device.show(), device.show().contains("Welcome gift"));
		device.press("OK");
		assertEquals(400, (int) game().currentUser.getUserCurrentCoin());
		assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().contains("play.google.com"));
	}

	@Test
	public void anIncentiveClickedOnceIsNotShownAgainAndNoThanksGrantsNothing() throws Exception {
		// No thanks adds no coins and does not count as a click, so the offer shows again after a
		// restart; once OK is pressed, later starts show nothing.
		device.press("No thanks");
		assertEquals(300, (int) game().currentUser.getUserCurrentCoin());
		device.restart();
		assertTrue(device.show(), device.show().contains("Welcome gift"));
		device.press("OK");
		device.restart();
		assertNull(device.show(), Device.dialog());
	}

	@Test
	public void anIncentiveWithACountOrAnIntervalShowsOnlyThen() throws Exception {
		device.press("No thanks");
		// The test edits the server's entry in place, and each restart reads the changed JSON.
		JSONObject entry = device.server.incentives.get(1).getJSONObject(0);
		// A count of 2 lets the offer show on start 2 but not on start 3.
		entry.put("isOneTimeOnly", 2);
		device.restart();
		assertTrue("the second time", Device.dialog() != null);
		device.press("No thanks");
		device.restart();
		assertNull("a third time is past the count", Device.dialog());
		// A new id makes it a fresh offer. With interval 5 it is not shown on start 4 but is shown
		// on start 5, so starts are counted from the first start of the test.
		entry.put("id", 2).put("isOneTimeOnly", 0).put("intervalVolume", 5);
		device.restart();
		assertNull("start 4 is not a fifth start", Device.dialog());
		device.restart();
		assertTrue("start 5", Device.dialog() != null);
	}

	@Test
	public void anIncentiveWithAnHourIntervalShowsOnceThatTimeHasPassed() throws Exception {
		device.press("No thanks");
		// Given a new id and a 24-hour interval, the offer stays hidden right after the offer
		// shown at start.
		device.server.incentives.get(1).getJSONObject(0).put("id", 2).put("intervalType", 0).put("intervalVolume", 24);
		device.restart();
		assertNull("shown just now, less than 24 hours ago", Device.dialog());
		// Moving the last-show time back 25 hours, which is 90,000,000 ms, puts it past 24 hours,
		// so the next start shows the offer.
		app().getSharedPreferences(MyIncentiveDialog.KEY_LAST_AD_SHOW, 0).edit()
				.putLong(MyIncentiveDialog.KEY_LAST_AD_SHOW, System.currentTimeMillis() - 25 * 3600 * 1000L).commit();
		device.restart();
		assertTrue("shown 25 hours ago", Device.dialog() != null);
	}

	@Test
	public void anIncentiveAtTheAppEndTakesThePlaceOfTheExitDialog() throws Exception {
		device.press("No thanks");
		// A copy of the start offer with id 5 and a new title is put under key 4; back then shows
		// it instead of the exit dialog.
		device.server.incentives.put(4, new JSONArray().put(new JSONObject(device.server.incentives.get(1).getJSONObject(0).toString())
				.put("id", 5).put("title", "Before you go")));
		device.back();
		device.settle();
		String shown = device.show();
		assertTrue(shown, shown.contains("Before you go") && !shown.contains("button \"Exit\""));
	}

	@Test
	public void backOnTheFreeHomeScreenOpensTheExitDialogAndExitFinishes() throws Exception {
		device.press("No thanks");
		device.back();
		device.settle();
		String shown = device.show();
		// The plain exit dialog has three buttons, and Exit finishes the activity.
		assertTrue(shown, shown.contains("button \"Exit\"") && shown.contains("button \"Cancel\"") && shown.contains("button \"Notify me\""));
		device.press("Exit");
		assertTrue(game().isFinishing());
	}

	@Test
	public void aPaidAdFreePurchaseRemovesTheBannerAndIsReported() throws Exception {
		device.press("No thanks");
		device.tap(240, 450);
		device.settle();
		assertEquals(View.VISIBLE, game().banner.getVisibility());
		IabHelper.setPaidForTest(true);
		// With the paid flag set, the purchase succeeds: the banner is dropped, not just hidden,
		// and one purchase record reaches the server.
		game().billingManager.launchPurchaseFlow(BillingManager.PID_AD_FREE);
		device.settle();
		assertTrue(game().isAdFree);
		assertNull(game().banner);
		assertEquals(1, device.server.requests("insertUserPurchase").size());
		device.restart();
		assertNull(game().banner);
		device.press("No thanks");
		device.back();
		device.settle();
		// Once ad-free, back on the home screen asks Quit the game? instead of showing the
		// three-button exit dialog.
		assertTrue(device.show(), device.show().contains("Quit the game?"));
	}

	@Test
	public void theBannerHidesOnTheHomeScreenAndShowsInTheCage() throws Exception {
		// The banner exists at start but stays gone on the home screen; it shows once the cage
		// opens.
		assertEquals(View.GONE, game().banner.getVisibility());
		device.press("No thanks");
		device.tap(240, 450);
		device.settle();
		assertTrue(game().getCurrentScreen() instanceof GameScreen);
		assertEquals(View.VISIBLE, game().banner.getVisibility());
	}

	@Test
	public void leavingSetsTheNotificationAlarmAndTheReceiverPostsTheServersText() throws Exception {
		// Pausing the activity schedules an alarm whose pending intent targets the receiver, and
		// the test fires that intent by hand.
		device.controller.pause();
		AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(HamsterLifeBroadcastReceiver.class.getName(), alarm.getComponent().getClassName());
		app().sendBroadcast(alarm);
		device.settle();
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification 101 carries the server's text as its ticker, and exactly one request
		// fetched that text.
		Notification notification = shadowOf(notifications).getNotification(101);
		assertEquals("Your hamsters miss you", String.valueOf(notification.tickerText));
		assertEquals(1, device.server.requests("display_notification_message.rs").size());
		device.controller.resume();
	}

	@Test
	public void theReceiverPostsNothingWithoutALastAccessOrWhenTheServerSaysNo() throws Exception {
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Without a saved last access time, the receiver sends no request.
		Intent alarm = new Intent(app(), HamsterLifeBroadcastReceiver.class);
		app().sendBroadcast(alarm);
		device.settle();
		assertTrue(device.server.requests("display_notification_message.rs").isEmpty());
		// With a last access time saved as now and display_flag 0, the receiver asks the server
		// once. Like the stopped-server case after it, this posts no notification 101.
		app().getSharedPreferences(HamsterLifeBroadcastReceiver.NOTIFICATION_BAR_PREFERENCE, 0).edit()
				.putString(HamsterLifeBroadcastReceiver.KEY_LAST_ACCESS_TIME, Util.getDatetime14()).commit();
		device.server.notification.put("display_flag", 0);
		app().sendBroadcast(alarm);
		device.settle();
		assertEquals(1, device.server.requests("display_notification_message.rs").size());
		device.server.stop();
		app().sendBroadcast(alarm);
		device.settle();
		assertNull(shadowOf(notifications).getNotification(101));
		// A fresh server replaces the stopped one on the device.
		device.server = new server.GameServer();
	}

	/**
	 * Delivers an install-referrer broadcast straight to the receiver, with the extra only when it
	 * is not null. It then sleeps and drains the main looper 50 times at 20 ms each, about one
	 * second, so background work can post back.
	 */
	void referrer(String referrer) throws Exception {
		Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
		if (referrer != null)
			intent.putExtra("referrer", referrer);
		new ReferrerReceiver().onReceive(app(), intent);
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aReferrerReachesTheServerOnce() throws Exception {
		// The same referrer sent twice reaches the server once, with referrer_type read as 7.
		referrer("utm_source%3D7%26utm_medium%3Dbanner");
		referrer("utm_source%3D7%26utm_medium%3Dbanner");
		assertEquals(1, device.server.requests("register_referrer.rs").size());
		assertEquals("7", device.server.requests("register_referrer.rs").get(0).params.get("referrer_type"));
	}

	@Test
	public void aReferrerWithABareOrEmptyParameterStillReachesTheServer() throws Exception {
		// A parameter with no = and one with an empty value must not stop the source from being
		// read.
		referrer("utm_medium%26utm_content%3D%26utm_source%3D7");
		assertEquals("7", device.server.requests("register_referrer.rs").get(0).params.get("referrer_type"));
	}

	@Test
	public void aBroadcastWithoutAReferrerSendsNothingLater() throws Exception {
		// A broadcast with no referrer still uses up the receiver's one send, so the later real
		// referrer sends nothing.
		referrer(null);
		referrer("utm_source%3D7");
		assertTrue(device.server.requests("register_referrer.rs").isEmpty());
	}

	@Test
	public void theOfferDetailShowsTheAppAndGetRewardReportsTheTapAndOpensItsLink() throws Exception {
		// The offer SDK's static activity and app information are set before the detail activity
		// is built.
		CyvenorFactory.activeActivity = game();
		CyvenorFactory.activeAppInformation = new AppInformation(Util.getUserId());
		Intent intent = new Intent(app(), AppDetailActivity.class);
		intent.putExtra("httpDataList", CyvenorFactory.getDaoApp("1"));
		AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
		// Twenty rounds of a 20 ms sleep and a looper drain let the screen load its data before
		// the name is read.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View name = detail.findViewById(detail.getResources().getIdentifier("cyvenor_name", "id", detail.getPackageName()));
		assertEquals("Hamster Life", String.valueOf(((android.widget.TextView) name).getText()));
		// jumpMarket reports the tap for app id 1 and opens the app's store page, leaving the
		// detail screen open.
		detail.jumpMarket(null);
		assertTrue(CyvenorFactory.reported.contains("tap 1"));
		assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().contains("details?id=com.beldavan.namsterlife"));
		assertFalse(detail.isFinishing());
		// With the app's link cleared, a second jump starts nothing.
		detail.getDaoapp().setAndroidUrl(null);
		detail.jumpMarket(null);
		assertNull("an app without a link opens nothing", shadowOf(detail).getNextStartedActivity());
	}
}
