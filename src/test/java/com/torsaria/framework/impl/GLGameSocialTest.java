/*
 * Tests of the social features, run against the Device's fake server. Before each test, the
 * device's player and a second device id, "player-b", get social ids a and b. The second player is
 * then registered as Bea (level 7, hamster 103, wheel item 205) by posting straight to the server.
 * The helpers open the social dialog on a tab and send a friend request through the UI, read that
 * request back from b's messages, and accept it on b's behalf with a server post. Tests check the
 * lists shown, the requests the game sent, stroking in a friend's cage, and the return home.
 */
package com.torsaria.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.screens.game.HamBaseObject;
import com.torsaria.android.utility.Constants;
import com.torsaria.android.utility.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Device;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GLGameSocialTest {
	Device device;
	/**
	 * Social ids of the player the UI acts as (a) and of Bea (b). They are used as sender and
	 * recipient in the server posts.
	 */
	int a, b;

	@Before
	public void startWithASecondPlayer() throws Exception {
		device = new Device();
		device.server.incentives.clear();
		device.start();
		// The device id for a comes from Util.getUserId(), the id the game itself uses. That is
		// why applyFrom expects a as the sender of requests made through the UI.
		a = GLGame.socialPost(Constants.URL_POST_LOAD_SOCIALID, "device_id", Util.getUserId()).getInt("social_id");
		b = GLGame.socialPost(Constants.URL_POST_LOAD_SOCIALID, "device_id", "player-b").getInt("social_id");
		// Bea's profile: name Bea, level 7, icon 3. The friends list later shows her as "Lv. 7".
		GLGame.socialPost(Constants.URL_REQUEST_SOCIALID, "user_id", b, "user_name", "Bea", "user_level", 7, "icon_id", 3);
		// One hamster (103, Pudding) and one item (205 at 200, 500) for b. The visit test expects
		// exactly these to be drawn in her cage.
		GLGame.socialPost(Constants.URL_INSERT_USERHAM, "user_id", b, "hamsters",
				new JSONArray().put(new JSONObject().put("socialId", b).put("hamsterId", 103).put("hamsterName", "Pudding").put("hamsterLevel", 1)),
				"items", new JSONArray().put(new JSONObject().put("socialId", b).put("itemId", 205).put("itemPositionX", 200).put("itemPositionY", 500)));
		device.enterCage();
	}

	@After
	public void stop() {
		device.stop();
	}

	String social(String tab) throws Exception {
		// The social button at (40, 96) is tapped only when no dialog is open. If the dialog is
		// already open, only the tab is pressed. The screen dump is returned.
		if (Device.dialog() == null)
			device.tap(40, 96);
		device.press(tab);
		return device.show();
	}

	JSONObject applyFrom(String tab) throws Exception {
		social(tab);
		device.press("Apply");
		device.press("Yes");
		// The request is read from b's inbox on the server as message 0. The returned JSON carries
		// rowId for accepting and senderName for checking.
		JSONObject request = GLGame.socialPost(Constants.URL_REQUEST_MESSAGE, "user_id", b).getJSONArray("messages").getJSONObject(0);
		assertEquals(a, request.getInt("senderId"));
		return request;
	}

	void becomeFriends() throws Exception {
		JSONObject request = applyFrom("Community");
		// b's acceptance is posted straight to the server, using the rowId of the request that the
		// UI sent.
		GLGame.socialPost(Constants.URL_REQUEST_FRIEND_ACCEPT, "user_id", b, "friend_id", a, "row_id", request.getInt("rowId"));
	}

	@Test
	public void theSocialButtonSendsThePlayerAndListsTheOthers() throws Exception {
		String shown = social("Community");
		assertTrue(shown, shown.contains("\"Bea\""));
		// Index 1 is the second submission of each kind, so at least two must have been sent. It
		// must carry the player name "Player" and hamster 101.
		assertEquals("Player", device.server.requests("submit_userinfo.rs").get(1).params.get("user_name"));
		String hamsters = device.server.requests("submit_userhamitem.rs").get(1).params.get("hamsters");
		assertTrue(hamsters, hamsters.contains("\"hamsterId\":101"));
		String news = social("News");
		assertTrue(news, news.contains("row \"Apply\" \"Visit\""));
		// Before any request, Bea is listed in Community but not in Friends.
		assertFalse(social("Friends").contains("\"Bea\""));
	}

	@Test
	public void aRequestFromTheNewsGoesOutFromThePlayer() throws Exception {
		assertEquals("Player", applyFrom("News").getString("senderName"));
	}

	@Test
	public void anAcceptedRequestMakesFriends() throws Exception {
		becomeFriends();
		assertTrue(social("Messages").contains("You are now friend of Bea"));
		String friends = social("Friends");
		assertTrue(friends, friends.contains("\"Bea\"") && friends.contains("\"Lv. 7\""));
		// Once friends, Bea leaves the Community list.
		assertFalse(social("Community").contains("\"Bea\""));
	}

	@Test
	public void aRequestFromAnotherIsAcceptedFromTheMessages() throws Exception {
		// This time b applies to a through the server, and the request is accepted from the UI's
		// Messages tab.
		GLGame.socialPost(Constants.URL_REQUEST_FRIEND_APPLY, "user_id", b, "friend_id", a);
		String messages = social("Messages");
		assertTrue(messages, messages.contains("Friend request from Bea"));
		device.press("Accept");
		device.press("Yes");
		assertTrue(social("Friends").contains("\"Bea\""));
	}

	@Test
	public void aVisitShowsTheFriendsCageAndHomeReturnsToTheOwn() throws Exception {
		becomeFriends();
		social("Friends");
		device.press("Visit");
		device.settle();
		GameScreen cage = (GameScreen) device.activity.getCurrentScreen();
		assertEquals(GameScreen.CAGE_MODE_FRIEND, cage.GetCageMode());
		assertEquals("Bea", device.activity.ownerName);
		assertEquals(7, device.activity.getOwnerLevel());
		String shown = device.show();
		assertTrue(shown, shown.contains("object Hamster hamster 103") && shown.contains("object Wheel item 205"));
		int coins = device.activity.currentUser.getUserCurrentCoin();
		// The cage's private hamsters list is read by reflection to find where Bea's one hamster
		// stands.
		java.lang.reflect.Field field = GameScreen.class.getDeclaredField("hamsters");
		field.setAccessible(true);
		HamBaseObject hamster = (HamBaseObject) ((java.util.List<?>) field.get(cage)).get(0);
		// Each pass drags 60 px across the hamster's centre, up to 10 times, and stops as soon as
		// the coin count changes. The game's y is measured from the other edge than the device's,
		// so it is flipped with Device.HEIGHT.
		for (int i = 0; i < 10 && device.activity.currentUser.getUserCurrentCoin() == coins; i++) {
			float x = hamster.getCurrentX(), y = Device.HEIGHT - hamster.getCurrentY();
			device.drag(x - 30, y, x + 30, y);
		}
		assertTrue("stroking a friend's hamster gives coins", device.activity.currentUser.getUserCurrentCoin() > coins);
		// The point (40, 120) leads home: the player's own mode, cage 1, with hamster 101 drawn
		// again.
		device.tap(40, 120);
		device.settle();
		cage = (GameScreen) device.activity.getCurrentScreen();
		assertEquals(GameScreen.CAGE_MODE_MINE, cage.GetCageMode());
		assertEquals(1, device.activity.currentCageId);
		assertTrue(device.show().contains("object Hamster hamster 101"));
	}

	@Test
	public void endingAFriendshipTakesTheFriendOffTheList() throws Exception {
		becomeFriends();
		social("Friends");
		device.press("End friendship");
		device.press("Yes");
		String friends = social("Friends");
		assertFalse(friends, friends.contains("\"Bea\""));
	}
}
