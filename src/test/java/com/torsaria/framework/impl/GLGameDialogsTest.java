/*
 * Robolectric tests of the game activity's dialogs, buttons and rewards, driven from the home
 * screen of a freshly started Device whose server incentives are cleared. shown() returns the
 * device's text view of the screen, used in contains checks and as the failure message. started()
 * pops the next activity the app launched, and hamsters counts the user's entries with one hamster
 * id. Several tests restart the device to check that settings, rewards and granted hamsters were
 * saved.
 */
package com.torsaria.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.SeekBar;

import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.sqlight.TableDto;
import com.beldavan.namsterlife.sqlight.UserHamsterDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;
import com.torsaria.android.utility.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import device.Device;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GLGameDialogsTest {
	Device device;
	/**
	 * The activity as it was at start; game() refreshes it, which the checks after a restart need.
	 */
	GLGame game;

	@Before
	public void start() throws Exception {
		device = new Device();
		device.server.incentives.clear();
		device.start();
		game = device.activity;
	}

	@After
	public void stop() {
		device.stop();
	}

	String shown() throws Exception {
		return device.show();
	}

	Intent started() {
		// Pops the next activity start recorded by Robolectric's application shadow, or null if
		// there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	int hamsters(int hamsterId) {
		int n = 0;
		for (UserHamsterDto hamster : game.userHamsterList)
			if (hamster.getHamsterId() == hamsterId)
				n++;
		return n;
	}

	@Test
	public void settingsAreChangedAndKeptAcrossARestart() throws Exception {
		// This tap opens the settings dialog, with the Music checkbox on.
		device.tap(360, 680);
		device.settle();
		assertTrue(shown(), shown().contains("button \"Music\" on"));
		device.press("Music");
		// A one-element loop over the first seek bar beside the Music checkbox, which is set to
		// 40.
		for (SeekBar bar : new SeekBar[] { findSeekBar(0) })
			bar.setProgress(40);
		device.press("OK");
		// Pressing OK applies the unchecked box and the volume, and both must survive the restart.
		assertFalse(Assets.getMusicEnable());
		device.restart();
		assertEquals(40, Assets.getMusicVolume());
		device.tap(360, 680);
		device.settle();
		assertTrue(shown(), shown().contains("button \"Music\" off"));
	}

	SeekBar findSeekBar(int index) {
		// Finds the Music checkbox in the open dialog, takes its parent layout, and returns the
		// index-th SeekBar among its children, or null if there are fewer; seen++ counts only seek
		// bars.
		android.view.ViewGroup layout = (android.view.ViewGroup) ((android.widget.CheckBox) find(Device.dialog().getWindow().getDecorView(), "Music")).getParent();
		int seen = 0;
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof SeekBar && seen++ == index)
				return (SeekBar) layout.getChildAt(i);
		return null;
	}

	static android.view.View find(android.view.View view, String text) {
		// Depth-first search for a TextView whose text equals the given one. CheckBox and Button
		// are TextView subclasses, so their labels match too. Returns the first match or null.
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString()))
			return view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void theSoundAndMusicButtonsSwitchThemOnAndOff() {
		// Each press flips the setting, so two presses turn sound back on.
		game.onSoundButton();
		assertFalse(Assets.getSoundEnable());
		game.onSoundButton();
		assertTrue(Assets.getSoundEnable());
		game.onMusicButton();
		assertFalse(Assets.getMusicEnable());
	}

	@Test
	public void theHelpButtonExplainsTheGame() throws Exception {
		device.tap(280, 680);
		device.settle();
		assertTrue(shown(), shown().contains("How to play") && shown().contains("minigame can be played once an hour"));
	}

	@Test
	public void theLoginIsGreetedOnceADayAndResetsTheCounters() throws Exception {
		// inCoin is set to 7 so the greeting can be seen to reset it to 0.
		GLGame.inCoin = 7;
		device.tap(240, 450);
		device.settle();
		device.press("OK");
		assertTrue(shown(), shown().contains("login number 1"));
		assertEquals(0, GLGame.inCoin);
		device.restart();
		// After the restart, the entry dialog closes with OK and no greeting follows on the same
		// day.
		device.tap(240, 450);
		device.settle();
		device.press("OK");
		assertNull(shown(), Device.dialog());
	}

	@Test
	public void aLevelUpSaysWhatItGave() throws Exception {
		game.currentUser.setUserCurrentLevel(3);
		// The dialog reports the gain as the current value minus the passed one: coins and cash 30
		// and 2 below the current values give 30 coins and 2 cheese.
		game.openLevelUpDialog(2, game.currentUser.getUserCurrentCoin() - 30, game.currentUser.getUserCurrentCash() - 2);
		assertTrue(shown(), shown().contains("You reached level 3 and got 30 coins and 2 cheese."));
	}

	@Test
	public void theMinigamePrizeIsGrantedByItsCategory() throws Exception {
		// A null prize shows the miss text.
		game.openMiniEndDialog(null);
		assertTrue(shown(), shown().contains("Missed!"));
		// As the asserts show, the third constructor argument picks the category: 0 adds 10 coins,
		// taking 300 to 310; 1 adds one cheese, taking 5 to 6; 2 adds 15 of item 102; 3 adds
		// hamster 102.
		game.openMiniEndDialog(new TableDto(1, "Coin", 0, -1, 10, 10, 1f));
		assertEquals(310, (int) game.currentUser.getUserCurrentCoin());
		game.openMiniEndDialog(new TableDto(5, "Cheese", 1, -1, 1, 1, 1f));
		assertEquals(6, (int) game.currentUser.getUserCurrentCash());
		game.openMiniEndDialog(new TableDto(6, "Walnuts", 2, 102, 15, 15, 1f));
		int stock = 0;
		// The item stock is summed from getCageId of the rows for item 102, as the field stands.
		for (UserItemDto item : game.userItemList)
			if (item.getItemId() == 102)
				stock += item.getCageId();
		assertEquals(15, stock);
		game.openMiniEndDialog(new TableDto(8, "Pudding", 3, 102, 1, 1, 1f));
		assertEquals(1, hamsters(102));
		// Granting the prizes must leave the database closed.
		assertFalse(Util.isOpenDB());
		device.restart();
		assertEquals(310, (int) game().currentUser.getUserCurrentCoin());
	}

	GLGame game() {
		// Reassigns the field from device.activity, so later lines use the current activity.
		return game = device.activity;
	}

	@Test
	public void aTwitterShareGivesHamster106OnTheNextCageStartOnce() throws Exception {
		// This tap starts the share link, and entering the cage afterwards must grant hamster 106.
		device.tap(40, 680);
		device.settle();
		assertTrue(started().getDataString().startsWith("https://twitter.com/intent/tweet"));
		device.tap(240, 450);
		device.settle();
		assertEquals(1, hamsters(106));
		boolean present = false;
		// Presses OK through every dialog, noting whether the join message was among them.
		while (Device.dialog() != null) {
			present |= shown().contains("Hamster No. 6 has joined your cage.");
			device.press("OK");
		}
		assertTrue(present);
		// A second share, followed by a restart and cage entry, must not add another hamster 106.
		game.onPenButton();
		device.restart();
		device.tap(240, 450);
		device.settle();
		assertEquals(1, hamsters(106));
	}

	@Test
	public void theShareButtonsStartTheirIntents() throws Exception {
		game.onShareButton();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, whose text carries the store URL.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(GLGame.STORE_URL));
		game.onLineButton();
		assertTrue(started().getDataString().startsWith("line://msg/text/"));
		game.onPen2Button();
		assertTrue(started().getDataString().startsWith("https://www.facebook.com/sharer"));
		game.onMoreButton();
		// With nothing to open the more button's link, a toast says so.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("No application to display"));
	}
}
