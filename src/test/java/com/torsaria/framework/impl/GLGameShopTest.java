/*
 * Robolectric tests that drive the game's shop and cage menu through a Device harness. Each test
 * starts a fresh device with the fake server's incentives cleared, enters the cage, then taps
 * screen points and presses controls by label. The tests check coins, cheese (cash), where each
 * user item sits, and the text dump from device.show(), which is also the failure message. The
 * shop helper opens the shop and picks a tab and a row, and cagesOf reads the game's user item
 * list. A test that turns payments on relies on @After to turn them off again.
 */
package com.torsaria.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldavan.namsterlife.BillingManager;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.sqlight.UserItemDto;
import com.torsaria.android.billingv3.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Device;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class GLGameShopTest {
	Device device;

	@Before
	public void startTheCage() throws Exception {
		// Incentives are cleared before start so the device starts with none. The tests then
		// expect the starting balance of 300 coins and 5 cheese.
		device = new Device();
		device.server.incentives.clear();
		device.start();
		device.enterCage();
	}

	@After
	public void stop() {
		// The payment switch is set by a static call, so it is reset here for every test, whether
		// or not this test set it.
		IabHelper.setPaidForTest(false);
		device.stop();
	}

	GLGame game() {
		return device.activity;
	}

	int coins() {
		return game().currentUser.getUserCurrentCoin();
	}

	void shop(String tab, String row) throws Exception {
		// The point (440, 680) opens the shop. Settling lets it appear before the tab and row are
		// pressed by label.
		device.tap(440, 680);
		device.settle();
		assertTrue(device.press(tab));
		assertTrue(device.show(), device.press(row));
	}

	/** The cage ids of the user items of that item id. */
	String cagesOf(int itemId) {
		// Cage ids are joined with no separator. "0" means one item, in cage 0; "" means none; two
		// items in cage 1 would give "11".
		StringBuilder cages = new StringBuilder();
		for (UserItemDto item : game().userItemList)
			if (item.getItemId() == itemId)
				cages.append(item.getCageId());
		return cages.toString();
	}

	@Test
	public void aDecorationBoughtWithCoinsStandsInTheCageAfterARestart() throws Exception {
		// The Star costs 30, so 300 − 30 = 270. After the restart and a tap into the cage at (240,
		// 450), both the balance and decoration 614 must still be there.
		shop("Decorations", "Star");
		device.press("Yes");
		assertEquals(270, coins());
		assertTrue(device.show(), device.show().contains("object Decoration item 614"));
		device.press("OK");
		device.restart();
		device.tap(240, 450);
		device.settle();
		assertEquals(270, coins());
		assertTrue(device.show(), device.show().contains("object Decoration item 614"));
	}

	@Test
	public void aBoughtHamsterJoinsTheCage() throws Exception {
		// 200 on top of the starting 300 makes 500, the Djungarian's full price, so the balance
		// ends at exactly 0.
		game().addCoin(200, game().currentUser);
		shop("Hamsters", "Djungarian");
		device.press("Yes");
		assertEquals(0, coins());
		String shown = device.show();
		// Splitting on the text and taking one from the length counts the matches: two hamster 101
		// objects, the one already there plus the bought one.
		assertEquals(shown, 2, shown.split("object Hamster hamster 101").length - 1);
	}

	@Test
	public void aBoughtWheelReplacesTheOldOne() throws Exception {
		shop("Wheels", "Blue");
		device.press("Yes");
		// Blue costs 150 of the 300 coins. The old wheel 201 stays in the item list but moves to
		// cage 0, and only wheel 205 is drawn.
		assertEquals(150, coins());
		assertEquals("0", cagesOf(201));
		String shown = device.show();
		assertTrue(shown, shown.contains("object Wheel item 205") && !shown.contains("object Wheel item 201"));
	}

	@Test
	public void whatCostsTooMuchOrNeedsALevelIsRefusedAndNothingChanges() throws Exception {
		// Heart is refused for coins only after Yes. Purple＆Orange is refused for its level as
		// soon as it is selected, with no Yes pressed. StovePipe then asks for more cheese than
		// the 5 held.
		shop("Wheels", "Heart");
		device.press("Yes");
		assertTrue(device.show(), device.show().contains("Not enough coins."));
		device.press("OK");
		shop("Wheels", "Purple＆Orange");
		assertTrue(device.show(), device.show().contains("This needs level 20."));
		device.press("OK");
		shop("Wheels", "StovePipe");
		device.press("Yes");
		assertTrue(device.show(), device.show().contains("Not enough cheese."));
		// None of the three refusals may change anything: still 300 coins, 5 cheese, and wheel 201
		// in cage 1.
		assertEquals(300, coins());
		assertEquals(5, (int) game().currentUser.getUserCurrentCash());
		assertEquals("1", cagesOf(201));
	}

	@Test
	public void aLockedItemIsUnlockedWithCheese() throws Exception {
		shop("Wheels", "StovePipe");
		// Cheese is added after the row is chosen but before Yes. The 5 + 10 = 15 held matches the
		// price shown as "Locked: 15", leaving 0.
		game().addCash(10, game().currentUser);
		device.press("Yes");
		assertEquals(0, (int) game().currentUser.getUserCurrentCash());
		device.press("OK");
		// The shop is reopened to check that the StovePipe row no longer shows its lock price.
		device.tap(440, 680);
		device.settle();
		device.press("Wheels");
		assertTrue(device.show(), device.show().contains("row \"StovePipe\" \"") && !device.show().contains("Locked: 15"));
	}

	@Test
	public void theCoinPanelStartsAPurchaseThatTheStoreRefuses() throws Exception {
		// With payments off, the store refuses and the coins stay at 300. After
		// setPaidForTest(true), the same press adds 1000. The cage product bought straight through
		// billingManager then opens cage 5.
		game().openShopDialog(GLGame.SHOP_TAB_COIN);
		device.press("1000 coins");
		assertEquals(300, coins());
		IabHelper.setPaidForTest(true);
		game().openShopDialog(GLGame.SHOP_TAB_COIN);
		device.press("1000 coins");
		assertEquals(1300, coins());
		game().billingManager.launchPurchaseFlow(BillingManager.PID_CAGE_NO5);
		device.settle();
		assertTrue(game().isCageOpen(5));
	}

	@Test
	public void cageTwoOpensAtLevelTen() throws Exception {
		// The point (40, 256) brings up the cage menu whose entries are pressed next.
		device.tap(40, 256);
		device.press("Cage 2 (locked)");
		assertTrue(device.show(), device.show().contains("Cage 2 opens at level 10."));
		device.press("OK");
		assertEquals(1, game().currentCageId);
		// The test sets the cage_2 flag in the cage_2 preferences rather than raising the level.
		// After that, the entry loses its "(locked)" mark and switches to cage 2 in the player's
		// own mode.
		game().getSharedPreferences("cage_2", 0).edit().putBoolean("cage_2", true).commit();
		device.tap(40, 256);
		device.press("Cage 2");
		device.settle();
		assertEquals(2, game().currentCageId);
		assertEquals(GameScreen.CAGE_MODE_MINE, ((GameScreen) game().getCurrentScreen()).GetCageMode());
	}

	@Test
	public void aDecorationIsTakenOutAndPutBack() throws Exception {
		shop("Decorations", "Star");
		device.press("Yes");
		device.press("OK");
		// Taking the Star out moves its user item to cage 0 and stops it being drawn. Putting it
		// in moves it back to cage 1.
		device.tap(40, 256);
		device.press("Take out or put in");
		device.press("Take out: Star");
		device.settle();
		assertEquals("0", cagesOf(614));
		assertTrue(!device.show().contains("Decoration item 614"));
		device.tap(40, 256);
		device.press("Take out or put in");
		device.press("Put in: Star");
		device.settle();
		assertEquals("1", cagesOf(614));
		assertTrue(device.show().contains("Decoration item 614"));
	}
}
