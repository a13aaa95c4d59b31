/*
 * Robolectric checks of the framework on the home screen: start-up and drawing, a button press and
 * release from a tap, animation frame lookup, and reloading a texture after dispose. Each test
 * starts a fresh Device with the server's incentives cleared and stops it afterwards. Drawn
 * regions are compared by name.
 */
package com.torsaria.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsTitle;
import com.beldavan.namsterlife.screens.home.HomeScreen;
import com.torsaria.framework.gl.Texture;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.Device;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class FrameworkTest {
	Device device;

	@Before
	public void start() throws Exception {
		device = new Device();
		device.server.incentives.clear();
		device.start();
	}

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void homeScreenStartsAndDraws() throws Exception {
		assertTrue(device.activity.getCurrentScreen() instanceof HomeScreen);
		assertNull("the loading dialog closes", Device.dialog());
		assertEquals("ms_main.mp3", Assets.getMusic());
		List<String> drawn = device.drawnRegions();
		// The failure message prints the whole list of drawn regions.
		assertTrue(drawn.toString(), drawn.contains("tr_bg_titme") && drawn.contains("tr_lg_title") && drawn.contains("tr_bt_help"));
		String logo = logo(drawn);
		device.frame();
		// The start logo's name carries an @ suffix, and two frames giving different names shows
		// that the logo blinks.
		assertTrue(logo, logo.startsWith("tr_lg_start@"));
		assertNotEquals("the start logo blinks", logo, logo(device.drawnRegions()));
	}

	/**
	 * Returns the first region whose name starts with tr_lg_start, or null if none was drawn.
	 */
	static String logo(List<String> drawn) {
		for (String region : drawn)
			if (region.startsWith("tr_lg_start"))
				return region;
		return null;
	}

	@Test
	public void aTapPressesAndReleasesTheButtonUnderIt() throws Exception {
		// The returned text lists the regions pressed. The tap at 280, 680 presses the help
		// button, whose dialog OK then closes, and a tap at 240, 100 presses nothing.
		assertEquals("pressed [tr_bt_help_on], released", device.tap(280, 680));
		device.press("OK");
		assertEquals("pressed [], released", device.tap(240, 100));
	}

	@Test
	public void anAnimationLoopsAndAOneShotStops() {
		// With 0 as the second argument, time 1.1 wraps back to the first frame; with 1 it holds
		// the last frame, tr_cat_1_2.
		assertSame(Assets.tr_cat_1_1, Assets.an_cat_1.getKeyFrame(0.1f, 0));
		assertSame(Assets.tr_cat_1_2, Assets.an_cat_1.getKeyFrame(0.6f, 0));
		assertSame(Assets.tr_cat_1_1, Assets.an_cat_1.getKeyFrame(1.1f, 0));
		assertSame(Assets.tr_cat_1_2, Assets.an_cat_1.getKeyFrame(1.1f, 1));
	}

	@Test
	public void aTextureReloadsAfterDispose() throws Exception {
		Texture title = AssetsTitle.tx_title;
		title.dispose();
		// dispose sets the id to 0. reload must get a new id and the 1024-wide size again, and the
		// next frame's report counts three draws of tx_title.png.
		assertEquals(0, title.textureId);
		title.reload(device.activity);
		assertNotEquals(0, title.textureId);
		assertEquals(1024, title.width);
		device.frame();
		assertTrue(device.show(), device.show().contains("drawn tx_title.png: 3"));
	}
}
