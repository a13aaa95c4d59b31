/*
 * Robolectric tests of the cage screen on a 480 by 800 portrait screen. Each test starts a fresh
 * Device with the server's incentives cleared, so no offer dialog is in the way, enters the cage,
 * and stops the device afterwards. Tests drive the game with taps and drags in view pixels and
 * advance it with frame, waitSeconds and settle. They call restart to check that changes were
 * saved. A hamster's y is turned into touch coordinates as Device.HEIGHT minus y, because touches
 * count y downward.
 */
package com.beldavan.namsterlife.screens.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.beldavan.namsterlife.screens.home.HomeScreen;
import com.beldavan.namsterlife.screens.minigame.MinigameScreen;
import com.beldavan.namsterlife.sqlight.HamsterDao;
import com.beldavan.namsterlife.sqlight.UserDto;
import com.beldavan.namsterlife.sqlight.UserHamsterDto;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.impl.GLGame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Device;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GameFlowTest {
	Device device;

	@Before
	public void startTheCage() throws Exception {
		device = new Device();
		device.server.incentives.clear();
		device.start();
		device.enterCage();
	}

	/**
	 * The cast is unchecked, so this works only while the cage is the current screen.
	 */
	GameScreen cage() {
		return (GameScreen) device.activity.getCurrentScreen();
	}

	UserDto user() {
		return device.activity.currentUser;
	}

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void theStartLogoOpensTheOwnCageWithTheSeededObjects() {
		GameScreen cage = cage();
		assertEquals(GameScreen.CAGE_MODE_MINE, cage.GetCageMode());
		assertEquals(1, device.activity.currentCageId);
		assertEquals(201, (int) cage.wheel.getCurrentItem().getItemId());
		assertEquals(301, (int) cage.house.getCurrentItem().getItemId());
		assertEquals(801, (int) cage.bowl.getCurrentItem().getItemId());
		assertEquals(101, (int) cage.hamsters.get(0).getUserHamster().getHamsterId());
		assertTrue(cage.chip != null && cage.cage != null && cage.background != null);
	}

	@Test
	public void theHamsterWalks() {
		Hamster hamster = cage().hamsters.get(0);
		float x = hamster.getCurrentX(), y = hamster.getCurrentY();
		// Polls one simulated second at a time for up to 120 seconds and stops as soon as the
		// hamster has moved.
		for (int second = 0; second < 120 && hamster.getCurrentX() == x && hamster.getCurrentY() == y; second++)
			device.waitSeconds(1);
		assertTrue(hamster.getCurrentX() != x || hamster.getCurrentY() != y);
	}

	@Test
	public void strokingGivesCoinsExpAndALevelThatIsSaved() throws Exception {
		Hamster hamster = cage().hamsters.get(0);
		// Each drag strokes 30 pixels to either side of the hamster; the loop ends at level 2 or
		// after 10 strokes.
		for (int i = 0; i < 10 && user().getUserCurrentLevel() < 2; i++) {
			float x = hamster.getCurrentX(), y = Device.HEIGHT - hamster.getCurrentY();
			device.drag(x - 30, y, x + 30, y);
		}
		device.waitSeconds(1);
		assertTrue(user().getUserCurrentCoin() > 300);
		// device.show() is the failure message, so a miss prints what the screen showed.
		assertEquals(device.show(), 2, (int) user().getUserCurrentLevel());
		assertTrue(user().getUserCurrentCash() > 5);
		// Values read before the restart must come back unchanged from storage.
		int coins = user().getUserCurrentCoin(), exp = user().getUserCurrentExperi();
		device.restart();
		assertEquals(2, (int) user().getUserCurrentLevel());
		assertEquals(exp, (int) user().getUserCurrentExperi());
		assertEquals(coins, (int) user().getUserCurrentCoin());
	}

	@Test
	public void theCageDrawsItsObjectsInOneDepthOrder() {
		Hamster hamster = cage().hamsters.get(0);
		Attraction slide = cage().attraction;
		Wheel wheel = cage().wheel;
		// With y at 700, 560 and 640, the three objects could only be ordered in a cycle if the
		// comparator were inconsistent; the assert rules that cycle out.
		hamster.currentPosition.y = 700;
		slide.currentPosition.y = 560;
		wheel.currentPosition.y = 640;
		GameScreen.HamComparator order = cage().hamComparator;
		assertFalse("hamster before slide before wheel before hamster",
				order.compare(hamster, slide) < 0 && order.compare(slide, wheel) < 0 && order.compare(wheel, hamster) < 0);
	}

	@Test
	public void aHamsterOfTheSlowClassWalksAtHalfTheSpeed() throws Exception {
		// The hamster is added while the database is opened and closed around the call. A restart
		// followed by re-entry rebuilds the cage, so the new hamster is on the list.
		Util.initDB();
		device.activity.addHamster(HamsterDao.loadHamsterById(107));
		Util.termDB();
		device.restart();
		device.enterCage();
		Hamster slow = null;
		for (Hamster hamster : cage().hamsters)
			if (hamster.getUserHamster().getHamsterId() == 107)
				slow = hamster;
		assertEquals(30, slow.baceV, 0);
	}

	@Test
	public void aWheelLeftByItsHamsterCoastsBeforeItStops() {
		Wheel wheel = cage().wheel;
		// Starting a run and then leaving it puts the wheel into coasting; over ten frames it must
		// show more than one wheel image, so the picture is still changing.
		wheel.toRun(cage().hamsters.get(0));
		wheel.toInertia();
		Set<TextureRegion> frames = new HashSet<TextureRegion>();
		for (int i = 0; i < 10; i++) {
			device.frame();
			frames.add(wheel.image.getImage());
		}
		assertTrue(frames.size() > 1);
	}

	@Test
	public void aHamsterPickedUpFromTheSlideOrTheWheelLeavesThemAndItsRewardDone() throws Exception {
		Hamster hamster = cage().hamsters.get(0);
		// This tap switches the player into move mode, and the drags below pick the hamster up in
		// that mode.
		device.tap(360, 680);
		assertEquals(Player.MODE_MOVE, Player.mode);
		hamster.nextAttraction = cage().attraction;
		// Reflection calls the private slide start and later sets the private next wheel, so each
		// ride begins without waiting for the hamster to choose it.
		Method slide = Hamster.class.getDeclaredMethod("toSuberi1");
		slide.setAccessible(true);
		slide.invoke(hamster);
		device.frame();
		float x = hamster.getCurrentX(), y = Device.HEIGHT - hamster.getCurrentY();
		device.drag(x, y, 240, 300);
		// Dropping the hamster at 240, 300 must clear the static flag that marks the slide as in
		// use.
		assertFalse("the slide is free", Hamster.suberichuu);
		Field wheel = Hamster.class.getDeclaredField("nextWheel");
		wheel.setAccessible(true);
		wheel.set(hamster, cage().wheel);
		Method run = Hamster.class.getDeclaredMethod("toRun");
		run.setAccessible(true);
		run.invoke(hamster);
		device.frame();
		// inRunCoin is armed once the run starts; dragging the hamster off the wheel must clear
		// it.
		assertTrue(hamster.inRunCoin);
		x = hamster.getCurrentX();
		y = Device.HEIGHT - hamster.getCurrentY();
		device.drag(x, y, 240, 300);
		assertFalse("the armed reward is done", hamster.inRunCoin);
	}

	@Test
	public void aTapOnTheBowlRefillsIt() throws Exception {
		// The bowl starts empty, and one tap on it fills it to 40.
		assertEquals(0, cage().bowl.currentEsa, 0);
		device.tap(200, 600);
		assertEquals(40, cage().bowl.currentEsa, 0);
	}

	@Test
	public void aWheelMovedInMoveModeStaysThereAfterARestart() throws Exception {
		device.tap(360, 680);
		assertEquals(Player.MODE_MOVE, Player.mode);
		// Dragging from the wheel at 379, 160 to 200, 300 in touch pixels leaves it at game
		// position 200, 500, within 2 pixels; 500 is the height 800 minus 300.
		device.drag(379, 160, 200, 300);
		assertEquals(200, cage().wheel.getCurrentX(), 2);
		assertEquals(500, cage().wheel.getCurrentY(), 2);
		device.restart();
		// After a restart the home screen shows, so this tap enters the cage again before the
		// position is read.
		device.tap(240, 450);
		device.settle();
		assertEquals(200, cage().wheel.getCurrentX(), 2);
		assertEquals(500, cage().wheel.getCurrentY(), 2);
	}

	@Test
	public void backAsksAndYesReturnsHome() throws Exception {
		device.back();
		device.settle();
		// Back shows a confirm prompt first; only Yes leaves the cage.
		assertTrue(device.show(), device.show().contains("Go back to the title screen?"));
		device.press("Yes");
		device.settle();
		assertTrue(device.activity.getCurrentScreen() instanceof HomeScreen);
	}

	@Test
	public void theMinigameRunsOnceAnHour() throws Exception {
		// This tap opens the minigame. One play, five seconds and OK end it, and the next tap
		// returns to the cage.
		device.tap(40, 176);
		device.settle();
		assertTrue(device.show(), device.activity.getCurrentScreen() instanceof MinigameScreen);
		device.tap(240, 400);
		device.waitSeconds(5);
		device.press("OK");
		device.tap(240, 400);
		device.settle();
		assertTrue(device.activity.getCurrentScreen() instanceof GameScreen);
		// A second try within the hour stays in the cage, and the tr_sym_pil region must be drawn.
		device.tap(40, 176);
		device.settle();
		assertTrue(device.activity.getCurrentScreen() instanceof GameScreen);
		assertTrue(device.drawnRegions().contains("tr_sym_pil"));
	}

	@Test
	public void aSecondScreenChangeWhileOneIsQueuedIsIgnored() {
		// Both changes are requested before any frame runs; only the first is applied, so the cage
		// id stays 1.
		device.activity.setGameScreen(1);
		device.activity.setGameScreen(2);
		device.frame();
		assertEquals(1, device.activity.currentCageId);
	}

	@Test
	public void rewardsAreAddedAndSaved() throws Exception {
		// The sums imply start values of 300 coins, 5 cash and 5 in param05: 300 plus 50 is 350, 5
		// plus 3 is 8, and 5 plus 2 is 7.
		GLGame.addCoin(50);
		device.activity.addCash(3, user());
		device.activity.addTicket(2, user());
		device.restart();
		assertEquals(350, (int) user().getUserCurrentCoin());
		assertEquals(8, (int) user().getUserCurrentCash());
		assertEquals(7, (int) user().getUserCurrentParam05());
	}

	@Test
	public void aGivenHamsterJoinsTheCageAndKeepsTheCallersDatabaseOpen() throws Exception {
		Util.initDB();
		// addHamster must leave open a database that its caller opened; the test closes it itself.
		device.activity.addHamster(HamsterDao.loadHamsterById(106));
		assertTrue(Util.isOpenDB());
		Util.termDB();
		device.restart();
		boolean found = false;
		// After the restart, the saved list is scanned for hamster 106 in cage 1.
		for (UserHamsterDto hamster : device.activity.userHamsterList)
			found |= hamster.getHamsterId() == 106 && hamster.getCageId() == 1;
		assertTrue(found);
	}
}
