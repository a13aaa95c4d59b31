/*
 * GLGame is the activity that owns the GL view, the current Screen and the player's loaded data.
 * It also builds every native dialog: settings, shop, cages, share and social. Screen changes are
 * requested from the UI thread and run as loaders queued to the GL thread. The screenChangeQueued
 * flag blocks a second request until setScreen clears it. Database writes go through Util's
 * open/close pair. Server calls and history records run on Util.postThread, and their results come
 * back to views through Util.handler.
 */
package com.torsaria.framework.impl;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsaria.android.utility.Constants;
import com.torsaria.android.utility.InterstitialAdManager;
import com.torsaria.android.utility.RestWebServiceClient;
import com.torsaria.android.utility.RunnableTextureLoadGame;
import com.torsaria.android.utility.RunnableTextureLoadHamster;
import com.torsaria.android.utility.RunnableTextureLoadItem;
import com.torsaria.android.utility.RunnableTextureLoadMinigame;
import com.torsaria.android.utility.RunnableTextureLoadTitle;
import com.torsaria.android.utility.Util;
import com.torsaria.android.utility.UtilHistory;
import com.torsaria.framework.Audio;
import com.torsaria.framework.FileIO;
import com.torsaria.framework.Game;
import com.torsaria.framework.Input;
import com.torsaria.framework.Screen;
import com.beldavan.glgame.incentive.MyIncentiveDialog;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.BillingManager;
import com.beldavan.namsterlife.ImageResource;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.R;
import com.beldavan.namsterlife.sqlight.HamsterDao;
import com.beldavan.namsterlife.sqlight.ItemDao;
import com.beldavan.namsterlife.social.SocialCommunityAdapter;
import com.beldavan.namsterlife.social.SocialCommunityBean;
import com.beldavan.namsterlife.social.SocialFriendAdapter;
import com.beldavan.namsterlife.social.SocialFriendBean;
import com.beldavan.namsterlife.social.SocialMessageAdapter;
import com.beldavan.namsterlife.social.SocialMessageBean;
import com.beldavan.namsterlife.social.SocialMessageDto;
import com.beldavan.namsterlife.social.SocialNewsAdapter;
import com.beldavan.namsterlife.social.SocialNewsBean;
import com.beldavan.namsterlife.social.SocialUserDto;
import com.beldavan.namsterlife.social.SocialUserHamsterDto;
import com.beldavan.namsterlife.social.SocialUserItemDto;
import com.beldavan.namsterlife.social.SocialUserRequestDto;
import com.beldavan.rewardad.CyvenorAdManager;
import com.google.gson.Gson;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.beldavan.namsterlife.sqlight.DatabaseAdapter;
import com.beldavan.namsterlife.sqlight.LevelDao;
import com.beldavan.namsterlife.sqlight.LevelDto;
import com.beldavan.namsterlife.sqlight.TableDto;
import com.beldavan.namsterlife.sqlight.UserDto;
import com.beldavan.namsterlife.sqlight.UserHamsterDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.screens.home.HomeScreen;
import com.beldavan.namsterlife.screens.minigame.MinigameScreen;
import com.beldavan.namsterlife.sqlight.HamsterDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity that is its GLSurfaceView's renderer. Work for the GL thread is queued with
 * queueGLWork and runs at the start of the next frame, before the screen's update and present.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	public static final String KEY_CURRENT_FOOD = "hamsierlife_esaid";
	public static final String KEY_CURRENT_CAGE = "hamsierlife_cageid";
	public static final String KEY_AD_FREE = "com.beldavan.utility.adfree";
	public static final String KEY_LAST_MINIGAME = "com.beldavan.loginbonus.lastminigame";
	/**
	 * One hour in milliseconds, 3,600,000, the shortest gap between two minigame starts.
	 */
	public static final long MINIGAME_INTERVAL = 60 * 60 * 1000L;
	public static final String KEY_LAST_LOGIN = "com.beldavan.loginbonus.lastlogin";
	public static final String KEY_LOGIN_COUNT = "com.beldavan.loginbonus.logincount";
	public static final String KEY_SHARE_TWITTER = "com.beldavan.utility.shareconf.twitter3_date";
	public static final String KEY_SHARE_FACEBOOK = "com.beldavan.utility.shareconf.facibook3_date";
	/**
	 * Appended to a share key, this names the preference file and entry that mark the first share
	 * as done.
	 */
	public static final String KEY_SHARE_DONE = ".done";
	public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.beldavan.namsterlife";
	public static final String EXCHANGER_GID = "hamsterlife";
	public static final String AD_UNIT_BANNER = "hamsterlife-banner";
	public static final String AD_UNIT_RECT = "hamsterlife-rectangle";
	/**
	 * One day in milliseconds, 86,400,000, the delay from leaving the app to the notification
	 * alarm.
	 */
	public static final long NOTIFICATION_DELAY = 24 * 60 * 60 * 1000L;

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	/**
	 * Reset in onSurfaceCreated, so the first frame's deltaTime does not include the setup time or
	 * the time spent paused.
	 */
	long startTime = SystemClock.elapsedRealtimeNanos();
	/**
	 * A lock-free queue, because the UI thread and worker threads add work while the GL thread
	 * drains it in onDrawFrame.
	 */
	final ConcurrentLinkedQueue<Runnable> glWork = new ConcurrentLinkedQueue<Runnable>();
	/**
	 * Set in onSurfaceCreated; addHamster compares against it to decide whether it can load a
	 * texture directly.
	 */
	Thread glThread;
	/** True while a screen change is queued and has not run yet. */
	volatile boolean screenChangeQueued;

	// the player's data
	public UserDto currentUser;
	/**
	 * Shared with the screens and the loaders, and changed in place by the shop, cage and minigame
	 * code.
	 */
	public List<UserItemDto> userItemList;
	public List<UserHamsterDto> userHamsterList;
	public LevelDto nextLevel;
	/**
	 * Defaults to 101 when no choice has been stored.
	 */
	public int currentFoodId;
	/**
	 * Stays null when the player owns no item with currentFoodId.
	 */
	public UserItemDto currentFood;
	/**
	 * Set to 0 while another player's cage is being visited; the own cage is kept only in the
	 * preferences then.
	 */
	public int currentCageId;
	public String ownerName;
	public int ownerLevel;
	public boolean isAdFree;
	/**
	 * These counters, together with inCoin, inExp and noAct, go into the login record and are
	 * reset to 0 there.
	 */
	public int nadeCount;
	public int nade2Count;

	public static int sId;
	public static int noAct;
	public static int inCoin;
	public static int inExp;
	/**
	 * -1 until the worker started in onCreate stores the value from Util.getSocialId; server posts
	 * made before that send -1.
	 */
	public static int socialId = -1;
	/**
	 * Static and replaced by every onCreate.
	 */
	public static MyIncentiveDialog homeIncentiveManager;
	public BillingManager billingManager;
	FrameLayout layout;
	/** The bottom banner; null once ad free. */
	AdView banner;
	/** The ad view that AppExitDialog puts in its middle. */
	public AdView adViewRect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window flags are set before setContentView, because requestWindowFeature must run
		// before any content is added.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The renderer is attached first, and GLGraphics, the touch handler and the other
		// framework parts all wrap this one view.
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(getAssets());
		audio = new AndroidAudio(this);
		input = new TouchHandler(glView);

		// Util's static fields are filled before any Util init call below runs.
		Util.applicationContext = getApplicationContext();
		Util.cAct = this;
		Util.handler = new Handler();
		Util.inflater = getLayoutInflater();
		Util.init();
		Util.initLoadingDialog();
		Util.initAnalytics("HamsterLife", "HamsterLife");
		Util.checkVer();

		homeIncentiveManager = new MyIncentiveDialog(this);
		billingManager = new BillingManager(this);
		// The player is loaded before the layout is built, because isAdFree decides whether a
		// banner is added at all.
		loadPlayer();

		// the GL view fills the screen; while not ad free the screens leave the bottom tenth to a banner
		layout = new FrameLayout(this);
		layout.addView(glView);
		if (!isAdFree) {
			banner = new AdView(this, AD_UNIT_BANNER);
			banner.loadAd(new AdRequest());
			// The banner is pinned to the bottom and sized to a tenth of the display height, for
			// example 128 px on a 1280 px screen.
			layout.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					(int) (Util.getDisplayHeight() * 0.1f), Gravity.BOTTOM));
		}
		setContentView(layout);
		// The rectangle ad is created and loaded whether or not the player is ad free.
		adViewRect = new AdView(this, AD_UNIT_RECT);
		adViewRect.loadAd(new AdRequest());

		Util.postThread(new Runnable() {
			public void run() {
				Util.setAdOpenFlg();
				socialId = Util.getSocialId();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing results go to the billing manager first; only results it does not consume reach
		// the default handler.
		if (!billingManager.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		billingManager.dispose();
	}

	/** Loads the player (the row seeded for this device on a new install) and the settings kept. */
	void loadPlayer() {
		// The database is open only for the three loads; LevelDao and the preferences are read
		// after it has been closed.
		Util.initDB();
		DatabaseAdapter db = Util.getDatabaseAdapter();
		currentUser = db.loadUser(Util.getDeviceId());
		userItemList = db.loadUserItemList();
		userHamsterList = db.loadUserHamsterList();
		Util.termDB();
		// nextLevel is the row for the level after the current one; at level 5 it loads level 6.
		nextLevel = LevelDao.loadLevelById(currentUser.getUserCurrentLevel() + 1);
		ownerName = currentUser.getUserName();
		ownerLevel = currentUser.getUserCurrentLevel();
		currentFoodId = getSharedPreferences(KEY_CURRENT_FOOD, MODE_PRIVATE).getInt(KEY_CURRENT_FOOD, 101);
		currentFood = null;
		// The first owned item whose id matches the stored food id becomes currentFood.
		for (UserItemDto userItem : userItemList) {
			if (userItem.getItemId() == currentFoodId) {
				currentFood = userItem;
				break;
			}
		}
		currentCageId = getSharedPreferences(KEY_CURRENT_CAGE, MODE_PRIVATE).getInt(KEY_CURRENT_CAGE, 1);
		isAdFree = getSharedPreferences(KEY_AD_FREE, MODE_PRIVATE).getBoolean(KEY_AD_FREE, false);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// This runs again whenever the surface is recreated, so glThread and startTime always
		// refer to the current GL thread and context.
		glThread = Thread.currentThread();
		glGraphics.setGL(gl);
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		Runnable work;
		// Queued work runs before update, so a screen installed by a loader is updated and drawn
		// in the same frame.
		while ((work = glWork.poll()) != null) {
			work.run();
		}
		// Nanoseconds are turned into seconds; a 16,666,667 ns gap gives about 0.0167.
		float deltaTime = (SystemClock.elapsedRealtimeNanos() - startTime) / 1000000000.0f;
		startTime = SystemClock.elapsedRealtimeNanos();
		if (screen != null) {
			screen.update(deltaTime);
			screen.present(deltaTime);
		}
	}

	/** Runs the work on the GL thread at the start of the next frame. */
	public void queueGLWork(Runnable work) {
		glWork.add(work);
	}

	/** When the player leaves: the last access time for the notification, and its alarm a day later. */
	@Override
	public void onPause() {
		super.onPause();
		// The last access time is stored for HamsterLifeBroadcastReceiver before anything else is
		// paused.
		getSharedPreferences(HamsterLifeBroadcastReceiver.NOTIFICATION_BAR_PREFERENCE, MODE_PRIVATE).edit()
				.putString(HamsterLifeBroadcastReceiver.KEY_LAST_ACCESS_TIME, Util.getDatetime14()).commit();
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + NOTIFICATION_DELAY, PendingIntent.getBroadcast(this, 0,
						new Intent(this, HamsterLifeBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
		// The same PendingIntent (request code 0 with FLAG_UPDATE_CURRENT) is set every time, so
		// each pause replaces the earlier alarm rather than adding another. The screen is paused
		// before the GL view stops rendering.
		if (screen != null)
			screen.pause();
		Assets.pauseMusic();
		glView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The GL view is resumed first, the reverse of onPause, so the screen resumes with
		// rendering already running.
		glView.onResume();
		if (screen != null)
			screen.resume();
		Assets.playMusic();
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		// The old screen is paused and disposed before the new one is prepared, so two screens
		// never hold their resources at the same time.
		if (this.screen != null) {
			this.screen.pause();
			this.screen.dispose();
		}
		if (screen instanceof GLScreen)
			((GLScreen) screen).assetsSet();
		// Every screen change shows the banner again; the home screen and the minigame hide it
		// through removeAsterAd and removeAsterAd2.
		showBanner(true);
		screen.resume();
		Assets.playMusic();
		// A zero-time update runs once before the screen is installed, so its state is set up
		// before the first frame is drawn.
		screen.update(0);
		this.screen = screen;
		// This is the only place that clears the flag, so each loader queued by setGameScreen,
		// onHomeButton, onMinigameButton or onVisitButton must end in setScreen. Otherwise every
		// later screen request is ignored.
		screenChangeQueued = false;
	}

	public void setStartScreen() {
		setScreen(getStartScreen());
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	public UserDto getCurrentUser() {
		return currentUser;
	}

	public LevelDto getNextLevel() {
		return nextLevel;
	}

	public int getOwnerLevel() {
		return ownerLevel;
	}

	/** The own cage with that id; a second call while a screen change is queued is ignored. */
	public void setGameScreen(int cageId) {
		if (screenChangeQueued)
			return;
		screenChangeQueued = true;
		currentCageId = cageId;
		// The cage id is stored, so onBackHomeButton can return to it after a visit has set
		// currentCageId to 0.
		getSharedPreferences(KEY_CURRENT_CAGE, MODE_PRIVATE).edit().putInt(KEY_CURRENT_CAGE, cageId).commit();
		// The owner's name and level are read from currentUser again, so a visit's name and level
		// do not carry over.
		ownerName = currentUser.getUserName();
		ownerLevel = currentUser.getUserCurrentLevel();
		queueGLWork(new RunnableTextureLoadGame(this, ownerName, ownerLevel, userHamsterList, userItemList,
				GameScreen.CAGE_MODE_MINE));
	}

	public void onHomeButton() {
		if (screenChangeQueued)
			return;
		screenChangeQueued = true;
		// The home screen's flag is set before the loader is queued, so it is already in place
		// when the loader runs on the GL thread.
		HomeScreen.onHomeButtonClick = true;
		queueGLWork(new RunnableTextureLoadTitle(this, HomeScreen.firstTimeCreateTitle));
	}

	/** Refused while less than an hour has passed since the last start. */
	public void onMinigameButton() {
		if (screenChangeQueued)
			return;
		SharedPreferences pref = getSharedPreferences(KEY_LAST_MINIGAME, MODE_PRIVATE);
		long now = System.currentTimeMillis();
		// A first start reads 0 and always passes. With the last start at 10:00, a press at 10:45
		// is 45 minutes in and is refused. The time is written only when the start is allowed.
		if (now - pref.getLong(KEY_LAST_MINIGAME, 0) < MINIGAME_INTERVAL)
			return;
		// The time is committed before the loader runs, so leaving the app in between still counts
		// the start.
		pref.edit().putLong(KEY_LAST_MINIGAME, now).commit();
		screenChangeQueued = true;
		queueGLWork(new RunnableTextureLoadMinigame(this, MinigameScreen.firstTimeCreateMinigame));
	}

	/** Saves the user; opens and closes the database unless a caller holds it open. */
	void saveUser(UserDto user) {
		// If a caller already holds the database open, it is left open; otherwise it is opened and
		// closed around the save.
		boolean open = Util.isOpenDB();
		if (!open)
			Util.initDB();
		// currentUser becomes the object the adapter returns, whichever user was passed in.
		currentUser = Util.getDatabaseAdapter().saveUser(user);
		if (!open)
			Util.termDB();
	}

	/** Coins for the running game's player (the rating reward). */
	public static void addCoin(int coin) {
		// Util.cAct is the activity stored in onCreate, so this only works once that has run.
		GLGame game = (GLGame) Util.cAct;
		game.addCoin(coin, game.currentUser);
	}

	public void addCoin(int coin, UserDto user) {
		// Negative amounts deduct; buy and offer pay through addCoin and addCash this way.
		user.setUserCurrentCoin(user.getUserCurrentCoin() + coin);
		saveUser(user);
	}

	public void addCash(int cash, UserDto user) {
		user.setUserCurrentCash(user.getUserCurrentCash() + cash);
		saveUser(user);
	}

	public void addTicket(int ticket, UserDto user) {
		// Tickets are kept in the user's param05 field.
		user.setUserCurrentParam05(user.getUserCurrentParam05() + ticket);
		saveUser(user);
	}

	/**
	 * A new hamster of that kind in the current cage; keeps a database its caller opened. Its
	 * texture is loaded at once on the GL thread (a cage being built), else before the next frame.
	 */
	public UserHamsterDto addHamster(final HamsterDto hamster) {
		UserHamsterDto userHamster = new UserHamsterDto();
		userHamster.setHamsterId(hamster.getHamsterId());
		userHamster.setCageId(currentCageId);
		// A new hamster starts at (300, 300) in the current cage.
		userHamster.setPositionX(300);
		userHamster.setPositionY(300);
		userHamster.setHamsterName(hamster.getHamsterName());
		boolean open = Util.isOpenDB();
		if (!open)
			Util.initDB();
		// The saved row replaces the local object, so the returned hamster and the list entry
		// carry the database's row data.
		userHamster = Util.getDatabaseAdapter().saveUserHamster(userHamster);
		if (!open)
			Util.termDB();
		userHamsterList.add(userHamster);
		Runnable loadTexture = new Runnable() {
			public void run() {
				AssetsGame.loadHamsterTexture(GLGame.this, AssetsGame.getTextureIdHamster(hamster.getHamsterId()));
			}
		};
		// On the GL thread the texture is ready before this returns; from another thread it is
		// ready only once the next frame starts.
		if (Thread.currentThread() == glThread)
			loadTexture.run();
		else
			queueGLWork(loadTexture);
		return userHamster;
	}

	/** What each paid product gives: coins, cheese or tickets. */
	static final Object[][] PRODUCT_AMOUNTS = {
			{ BillingManager.PID_COINS_LV1, 1000, 0, 0 }, { BillingManager.PID_COINS_LV2, 3000, 0, 0 },
			{ BillingManager.PID_COINS_LV3, 6000, 0, 0 }, { BillingManager.PID_COINS_LV4, 15000, 0, 0 },
			{ BillingManager.PID_COINS_LV5, 40000, 0, 0 }, { BillingManager.PID_CASH_LV1, 0, 10, 0 },
			{ BillingManager.PID_CASH_LV2, 0, 35, 0 }, { BillingManager.PID_CASH_LV3, 0, 80, 0 },
			{ BillingManager.PID_CASH_LV4, 0, 180, 0 }, { BillingManager.PID_CASH_LV5, 0, 500, 0 },
			{ BillingManager.PID_CHICKETS_LV1, 0, 0, 1 }, { BillingManager.PID_CHICKETS_LV2, 0, 0, 5 },
			{ BillingManager.PID_CHICKETS_LV3, 0, 0, 12 } };

	/** Grants a paid product (called by the BillingManager once the purchase is consumed). */
	public void addItem(final String productId, final String orderId) {
		// The level and cheese are captured before the grant, so the purchase record shows both
		// the before and the after balance.
		final int level = currentUser.getUserCurrentLevel(), cashBefore = currentUser.getUserCurrentCash();
		if (BillingManager.PID_AD_FREE.equals(productId)) {
			isAdFree = true;
			getSharedPreferences(KEY_AD_FREE, MODE_PRIVATE).edit().putBoolean(KEY_AD_FREE, true).commit();
			// The ad is removed from the screen directly, while the banner view is removed in a
			// runnable posted to the UI thread, because views may only be changed there.
			if (screen instanceof GLScreen)
				((GLScreen) screen).removeAd();
			Util.handler.post(new Runnable() {
				public void run() {
					if (banner != null)
						layout.removeView(banner);
					banner = null;
				}
			});
		} else if (BillingManager.PID_CAGE_NO5.equals(productId)) {
			// The flag is written under the same name that isCageOpen reads, which opens cage 5.
			getSharedPreferences("cage_5", MODE_PRIVATE).edit().putBoolean("cage_5", true).commit();
		} else if (BillingManager.PID_CAGE_NO6.equals(productId)) {
			getSharedPreferences("cage_6", MODE_PRIVATE).edit().putBoolean("cage_6", true).commit();
		} else {
			for (Object[] product : PRODUCT_AMOUNTS) {
				// Each row gives coins, cheese and tickets in that order; the third coin pack adds
				// 6000 coins and nothing else. An id found in no row changes nothing but is still
				// recorded.
				if (product[0].equals(productId)) {
					currentUser.setUserCurrentCoin(currentUser.getUserCurrentCoin() + (Integer) product[1]);
					currentUser.setUserCurrentCash(currentUser.getUserCurrentCash() + (Integer) product[2]);
					currentUser.setUserCurrentParam05(currentUser.getUserCurrentParam05() + (Integer) product[3]);
					saveUser(currentUser);
				}
			}
		}
		final int cashAfter = currentUser.getUserCurrentCash();
		// The purchase record is written on Util.postThread, with the values captured above.
		Util.postThread(new Runnable() {
			public void run() {
				UtilHistory.insertUserPurchase(0, level, cashBefore, cashAfter, BillingManager.C_ST_S, orderId, productId);
			}
		});
	}

	// dialogs
	/** Music and sound on or off and their volumes; the Assets setters store them. */
	public void openSettingDialog() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 16, 24, 16);
		final CheckBox music = new CheckBox(this);
		music.setText(R.string.lbl_music);
		music.setChecked(Assets.getMusicEnable());
		final CheckBox sound = new CheckBox(this);
		sound.setText(R.string.lbl_sound);
		sound.setChecked(Assets.getSoundEnable());
		final SeekBar musicVolume = new SeekBar(this);
		// Both sliders run from 0 to 100 and start at the stored values.
		musicVolume.setMax(100);
		musicVolume.setProgress(Assets.getMusicVolume());
		final SeekBar soundVolume = new SeekBar(this);
		soundVolume.setMax(100);
		soundVolume.setProgress(Assets.getSoundVolume());
		TextView musicLabel = new TextView(this);
		musicLabel.setText(R.string.lbl_music_volume);
		TextView soundLabel = new TextView(this);
		soundLabel.setText(R.string.lbl_sound_volume);
		layout.addView(music);
		layout.addView(musicLabel);
		layout.addView(musicVolume);
		layout.addView(sound);
		layout.addView(soundLabel);
		layout.addView(soundVolume);
		new AlertDialog.Builder(this).setTitle(R.string.lbl_settings).setView(layout)
				.setPositiveButton(R.string.lbl_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Nothing is stored until OK is pressed; Cancel leaves every setting as it
						// was.
						Assets.setMusicVolume(musicVolume.getProgress());
						Assets.setSoundVolume(soundVolume.getProgress());
						Assets.setMusicEnable(music.isChecked());
						Assets.setSoundEnable(sound.isChecked());
						Assets.playSound(Assets.se_click_up);
						dialog.dismiss();
					}
				}).setNegativeButton(R.string.sys_cancel, null).show();
	}

	public void onSoundButton() {
		// Each press flips the stored switch, so two presses restore it.
		Assets.setSoundEnable(!Assets.getSoundEnable());
	}

	public void onMusicButton() {
		Assets.setMusicEnable(!Assets.getMusicEnable());
	}

	public void onHelpButton() {
		openHelpDialog();
	}

	public void openHelpDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.lbl_help).setMessage(R.string.mssg_help)
				.setPositiveButton(R.string.lbl_ok, null).show();
	}

	/** Once a calendar day in the own cage: reports the login with the counters and greets. */
	public void openLoginDialog() {
		// Only the own cage counts a login; a visit or any other screen shows nothing and counts
		// nothing.
		if (!(screen instanceof GameScreen) || ((GameScreen) screen).GetCageMode() != GameScreen.CAGE_MODE_MINE)
			return;
		SharedPreferences pref = getSharedPreferences(KEY_LAST_LOGIN, MODE_PRIVATE);
		String today = Util.getSimpleDateFormat8().format(new Date());
		// The day text is compared with the one stored at the last count; equal text means this
		// day has already been counted.
		if (today.equals(pref.getString(KEY_LAST_LOGIN, "")))
			return;
		final int logins = pref.getInt(KEY_LOGIN_COUNT, 0) + 1;
		// The count goes up by one each counted day: the fifth such day stores 5 and shows 5 in
		// the message.
		pref.edit().putString(KEY_LAST_LOGIN, today).putInt(KEY_LOGIN_COUNT, logins).commit();
		final int level = currentUser.getUserCurrentLevel(), exp = inExp, coin = inCoin, nade = nadeCount,
				nade2 = nade2Count, screenId = sId, idle = noAct, playTime = currentUser.getUserTotalPlayTime();
		// The values are captured into finals first and then reset, so the record on the worker
		// thread carries the values from before the reset.
		inExp = inCoin = noAct = nadeCount = nade2Count = 0;
		Util.postThread(new Runnable() {
			public void run() {
				UtilHistory.insertUserLogin(level, exp, coin, 0, nade, 0, screenId, idle, logins, playTime,
						Util.getDatetime14(), nade2);
			}
		});
		new AlertDialog.Builder(this).setTitle(R.string.lbl_login).setMessage(getString(R.string.mssg_login, logins))
				.setPositiveButton(R.string.lbl_ok, null).show();
	}

	/** The rewards are already applied; this says what they were. */
	public void openLevelUpDialog(int levels, int coinBefore, int cashBefore) {
		// The gains are worked out as differences: with coinBefore 500 and 800 coins now, the
		// dialog shows 300.
		new AlertDialog.Builder(this).setTitle(R.string.lbl_levelup)
				.setMessage(getString(R.string.mssg_levelup, currentUser.getUserCurrentLevel(),
						currentUser.getUserCurrentCoin() - coinBefore, currentUser.getUserCurrentCash() - cashBefore))
				.setPositiveButton(R.string.lbl_ok, null).show();
	}

	/** Grants the minigame's prize (null: a miss) and says what it was. */
	public void openMiniEndDialog(TableDto prize) {
		String message;
		if (prize == null) {
			message = getString(R.string.mssg_mini_miss);
		} else {
			// The amount is drawn evenly from minValue to maxValue inclusive. For min 10 and max
			// 20, nextInt(11) gives 0 to 10, so the amount is 10 to 20. nextInt needs a positive
			// bound, so maxValue must not be below minValue.
			int amount = prize.getMinValue() + new Random().nextInt(prize.getMaxValue() - prize.getMinValue() + 1);
			switch (prize.getCategoryId()) {
			case TableDto.CATEGORY_COIN:
				addCoin(amount, currentUser);
				message = getString(R.string.mssg_mini_coin, amount);
				break;
			case TableDto.CATEGORY_CASH:
				addCash(amount, currentUser);
				message = getString(R.string.mssg_mini_cash, amount);
				break;
			case TableDto.CATEGORY_ITEM:
				// Item prizes go through addFood, so an item prize adds to that item's count.
				addFood(prize.getTargetId(), amount);
				message = getString(R.string.mssg_mini_item, amount, ItemDao.loadItemById(prize.getTargetId()).getItemName());
				break;
			// Every category other than 0, 1 and 2 is treated as a hamster, with targetId as the
			// hamster id.
			default:
				HamsterDto hamster = HamsterDao.loadHamsterById(prize.getTargetId());
				addHamster(hamster);
				message = getString(R.string.mssg_mini_hamster, hamster.getHamsterName());
				break;
			}
		}
		new AlertDialog.Builder(this).setTitle(R.string.lbl_minigame).setMessage(message)
				.setPositiveButton(R.string.lbl_ok, null).show();
	}

	/** Food is counted in its user item's cageId; a food not owned yet gets its user item. */
	void addFood(int itemId, int amount) {
		UserItemDto food = null;
		// The loop does not stop at the first match, so with two entries for the same item the
		// last one is used.
		for (UserItemDto userItem : userItemList)
			if (userItem.getItemId() == itemId)
				food = userItem;
		Util.initDB();
		// A food not yet owned starts with a count of 0, outside any cage, and is added to the
		// list before the amount is added.
		if (food == null) {
			food = new UserItemDto();
			food.setItemId(itemId);
			food.setCageId(0);
			food.setPositionX(0);
			food.setPositionY(0);
			food.setIsActive(0);
			food.setInsertTime(Util.getDatetime14());
			userItemList.add(food);
		}
		food.setCageId(food.getCageId() + amount);
		food.setUpdateTime(Util.getDatetime14());
		UserItemDto saved = Util.getDatabaseAdapter().saveUserItem(food);
		// The row id is copied back, so the next save of this object updates the same row.
		food.setRowid(saved.getRowid());
		Util.termDB();
		// currentFood is pointed at this object only when the food is the one already chosen.
		if (itemId == currentFoodId)
			currentFood = food;
	}

	/** Says which hamster was given; called on the GL thread, so it posts itself. */
	public void openPenguinGrtDialog(final int hamsterId) {
		// Dialogs must be built on the UI thread, so the work is posted to Util.handler.
		Util.handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(GLGame.this).setTitle(R.string.lbl_present)
						.setMessage(getString(R.string.mssg_present, HamsterDao.loadHamsterById(hamsterId).getHamsterName()))
						.setPositiveButton(R.string.lbl_ok, null).show();
			}
		});
	}

	String shareText() {
		return getString(R.string.mssg_share, STORE_URL);
	}

	public void onShareButton() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, shareText());
		startActivity(Intent.createChooser(intent, getString(R.string.lbl_share)));
	}

	/** Shares on Twitter; the first time, hamster 106 comes with the next cage start. */
	public void onPenButton() {
		// The share text is URL-encoded into the intent URL, so spaces and line breaks survive in
		// it.
		shareForReward("https://twitter.com/intent/tweet?text=" + Uri.encode(shareText()), KEY_SHARE_TWITTER);
	}

	/** Shares on Facebook; the first time, hamster 103 comes with the next cage start. */
	public void onPen2Button() {
		shareForReward("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(STORE_URL), KEY_SHARE_FACEBOOK);
	}

	void shareForReward(String url, String key) {
		SharedPreferences done = getSharedPreferences(key + KEY_SHARE_DONE, MODE_PRIVATE);
		// The done flag is kept in its own preference file, so the reward flag under key is set
		// only on the first share, while the page opens on every press.
		if (!done.getBoolean(key + KEY_SHARE_DONE, false)) {
			done.edit().putBoolean(key + KEY_SHARE_DONE, true).commit();
			getSharedPreferences(key, MODE_PRIVATE).edit().putBoolean(key, true).commit();
		}
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void onLineButton() {
		// The share text is encoded into the path of a view intent.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + Uri.encode(shareText()))));
	}

	public void onMoreButton() {
		new CyvenorAdManager(this, EXCHANGER_GID).showFullScreenWith();
	}

	public void onForButton() {
		// Only a key-down event is sent, handed to the activity's own key dispatch.
		dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	// shop and cages
	public static final int SHOP_TAB_COIN = 10;
	/**
	 * Tab numbers follow onShopButton's list position plus one, so R.array.shop_tabs must hold at
	 * least 12 titles.
	 */
	public static final int SHOP_TAB_CASH = 11;
	public static final int SHOP_TAB_HAMSTER = 12;
	/** The packs the coin and the cheese panel sell. */
	static final String[][] SHOP_PACKS = {
			{ BillingManager.PID_COINS_LV1, BillingManager.PID_COINS_LV2, BillingManager.PID_COINS_LV3,
					BillingManager.PID_COINS_LV4, BillingManager.PID_COINS_LV5, BillingManager.PID_AD_FREE },
			{ BillingManager.PID_CASH_LV1, BillingManager.PID_CASH_LV2, BillingManager.PID_CASH_LV3,
					BillingManager.PID_CASH_LV4, BillingManager.PID_CASH_LV5, BillingManager.PID_CHICKETS_LV1,
					BillingManager.PID_CHICKETS_LV2, BillingManager.PID_CHICKETS_LV3 } };
	/** The level that opens each cage; 0: only bought. */
	static final int[] CAGE_LEVELS = { 0, 0, 10, 20, 30, 50, 100 };

	/** An item or a hamster as the shop sells it. */
	static class Goods {
		final ItemDto item;
		final HamsterDto hamster;
		final String name;
		final int coin, cash, level, cheeseNeeded;

		/**
		 * Each field is copied from whichever of item and hamster is given, and every caller here
		 * passes exactly one of them.
		 */
		Goods(ItemDto item, HamsterDto hamster) {
			this.item = item;
			this.hamster = hamster;
			name = item != null ? item.getItemName() : hamster.getHamsterName();
			coin = item != null ? item.getCoinValue() : hamster.getCoinValue();
			cash = item != null ? item.getCashValue() : hamster.getCashValue();
			level = item != null ? item.getUnLocklevel() : hamster.getUnLocklevel();
			cheeseNeeded = item != null ? item.getCheeseNeeded() : hamster.getCheeseNeeded();
		}

		/**
		 * The lock state is asked of the DAO on every call, so an unlock is visible as soon as the
		 * list redraws or the next offer runs.
		 */
		boolean isLocked() {
			return item != null ? ItemDao.isLocked(item.getItemId()) == ItemDao.LOCKED
					: HamsterDao.isLocked(hamster.getHamsterId()) == HamsterDao.LOCKED;
		}

		int icon() {
			// A locked entry shows the lock icon instead of its own.
			return item != null ? ImageResource.getItemIconByItemId(isLocked() ? ImageResource.ICON_LOCK : item.getItemId())
					: ImageResource.getHamsterIconByHamsterId(isLocked() ? ImageResource.ICON_LOCK : hamster.getHamsterId());
		}
	}

	public void onShopButton() {
		new AlertDialog.Builder(this).setTitle(R.string.lbl_shop).setItems(R.array.shop_tabs,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						openShopDialog(which + 1);
					}
				}).show();
	}

	/** Tabs 1 to 9 are the item categories, 10 the coin panel, 11 the cheese panel, 12 hamsters. */
	public void openShopDialog(int tab) {
		String title = getResources().getStringArray(R.array.shop_tabs)[tab - 1];
		if (tab == SHOP_TAB_COIN || tab == SHOP_TAB_CASH) {
			// Tab 10 picks the coin packs and tab 11 the cheese packs.
			final String[] packs = SHOP_PACKS[tab - SHOP_TAB_COIN];
			String[] names = new String[packs.length];
			for (int i = 0; i < packs.length; i++)
				names[i] = getString(getResources().getIdentifier(packs[i], "string", getPackageName()));
			new AlertDialog.Builder(this).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					billingManager.launchPurchaseFlow(packs[which]);
				}
			}).setNegativeButton(R.string.lbl_close, null).show();
			return;
		}
		final List<Goods> goods = new ArrayList<Goods>();
		if (tab == SHOP_TAB_HAMSTER) {
			// Entries with an unlock level of -1 are left out of the shop.
			for (HamsterDto hamster : HamsterDao.loadList())
				if (hamster.getUnLocklevel() != -1)
					goods.add(new Goods(null, hamster));
		} else {
			for (ItemDto item : ItemDao.loadListByCategoryId(tab))
				if (item.getUnLocklevel() != -1)
					goods.add(new Goods(item, null));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The rows are built by hand, so they take the alert list text colour from the dialog's
		// theme to match the built-in lists.
		TypedArray list = builder.getContext().obtainStyledAttributes(new int[] { android.R.attr.textColorAlertDialogListItem });
		final ColorStateList textColor = list.getColorStateList(0);
		list.recycle();
		ArrayAdapter<Goods> adapter = new ArrayAdapter<Goods>(builder.getContext(), 0, goods) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				Goods g = getItem(position);
				LinearLayout row = new LinearLayout(getContext());
				row.setPadding(16, 8, 16, 8);
				ImageView icon = new ImageView(getContext());
				icon.setImageResource(g.icon());
				row.addView(icon, 64, 64);
				TextView name = new TextView(getContext());
				name.setText(g.name);
				name.setTextColor(textColor);
				name.setPadding(16, 0, 16, 0);
				row.addView(name);
				TextView price = new TextView(getContext());
				// The price is in coins unless the coin price is 0 and a cheese price is set. For
				// coin 0 and cash 5, the row shows 5 cheese. The level shown is at least 1.
				price.setText(g.isLocked() ? getString(R.string.lbl_shop_locked, g.cheeseNeeded)
						: getString(g.coin > 0 || g.cash == 0 ? R.string.lbl_shop_coin : R.string.lbl_shop_cash,
								g.coin > 0 || g.cash == 0 ? g.coin : g.cash, Math.max(1, g.level)));
				price.setTextColor(textColor);
				row.addView(price);
				return row;
			}
		};
		builder.setTitle(title).setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The goods list and the adapter share positions, so which picks the tapped entry.
				offer(goods.get(which));
			}
		}).setNegativeButton(R.string.lbl_close, null).show();
	}

	void say(String message) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.lbl_ok, null).show();
	}

	void ask(String message, final Runnable yes) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(R.string.lbl_yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						yes.run();
					}
				}).setNegativeButton(R.string.lbl_no, null).show();
	}

	/** A locked one is unlocked with cheese; else it is bought once the level allows. */
	void offer(final Goods g) {
		if (g.isLocked()) {
			ask(getString(R.string.mssg_shop_unlock, g.name, g.cheeseNeeded), new Runnable() {
				public void run() {
					// The balance is checked when Yes is pressed, not when the question opens, so
					// a balance that changes in between is seen.
					if (currentUser.getUserCurrentCash() < g.cheeseNeeded) {
						say(getString(R.string.mssg_shop_no_cash));
						return;
					}
					addCash(-g.cheeseNeeded, currentUser);
					if (g.item != null)
						ItemDao.setItemLock(g.item.getItemId(), ItemDao.UNLOCKED);
					else
						HamsterDao.setItemLock(g.hamster.getHamsterId(), HamsterDao.UNLOCKED);
					recordUsage(g, 0, g.cheeseNeeded);
					say(getString(R.string.mssg_shop_unlocked, g.name));
				}
			});
		} else if (currentUser.getUserCurrentLevel() < g.level) {
			say(getString(R.string.mssg_shop_level, g.level));
		} else {
			// This is the same coin-or-cheese rule the shop row uses to show its price.
			final boolean withCoin = g.coin > 0 || g.cash == 0;
			ask(getString(withCoin ? R.string.mssg_shop_buy_coin : R.string.mssg_shop_buy_cash, g.name,
					withCoin ? g.coin : g.cash), new Runnable() {
				public void run() {
					buy(g, withCoin);
				}
			});
		}
	}

	/** Takes the price and puts the bought one in the current cage; not enough: nothing changes. */
	void buy(Goods g, boolean withCoin) {
		// The price is checked again here, because the balance may have changed while the question
		// was open.
		if (withCoin ? currentUser.getUserCurrentCoin() < g.coin : currentUser.getUserCurrentCash() < g.cash) {
			say(getString(withCoin ? R.string.mssg_shop_no_coin : R.string.mssg_shop_no_cash));
			return;
		}
		if (withCoin)
			addCoin(-g.coin, currentUser);
		else
			addCash(-g.cash, currentUser);
		// recordUsage runs before the bought thing is added, so its owned count is the size from
		// before the purchase.
		recordUsage(g, withCoin ? g.coin : 0, withCoin ? 0 : g.cash);
		if (g.hamster != null) {
			UserHamsterDto userHamster = addHamster(g.hamster);
			// addHamster already loads the texture; this loader then places the new hamster on the
			// current screen.
			queueGLWork(new RunnableTextureLoadHamster(this, screen, userHamster, g.hamster,
					AssetsGame.getTextureIdHamster(g.hamster.getHamsterId())));
		} else if (g.item.getCategoryId() == ItemDto.FOOD) {
			// Food adds one to its count instead of getting a new entry, and becomes the chosen
			// food.
			addFood(g.item.getItemId(), 1);
			queueGLWork(new RunnableTextureLoadItem(this, screen, currentFood, g.item, 0, ItemDto.FOOD, true));
			currentFoodId = g.item.getItemId();
		} else {
			UserItemDto userItem = new UserItemDto();
			userItem.setItemId(g.item.getItemId());
			// Other items start at the centre of the default screen size and then go through
			// putIn, which may move an older item of the same kind out.
			userItem.setPositionX((int) (Util.DEFAULT_WIDTH / 2));
			userItem.setPositionY((int) (Util.DEFAULT_HEIGHT / 2));
			userItem.setIsActive(0);
			userItem.setInsertTime(Util.getDatetime14());
			userItemList.add(userItem);
			putIn(userItem, g.item);
		}
		say(getString(R.string.mssg_shop_bought, g.name));
	}

	void recordUsage(final Goods g, final int coin, final int cash) {
		// Hamsters are recorded under category 12 and items under their own category.
		final int category = g.item != null ? g.item.getCategoryId() : SHOP_TAB_HAMSTER;
		final int id = g.item != null ? g.item.getItemId() : g.hamster.getHamsterId();
		final int owned = g.item != null ? userItemList.size() : userHamsterList.size();
		Util.postThread(new Runnable() {
			public void run() {
				// Only the currency actually paid is recorded; an unlock records cheese only.
				if (coin > 0)
					UtilHistory.insertUserCoinUsage(category, id, socialId, g.name, coin, owned);
				if (cash > 0)
					UtilHistory.insertUserCashUsage(category, id, socialId, g.name, cash, owned);
			}
		});
	}

	static int textureIndex(ItemDto item) {
		switch (item.getCategoryId()) {
		case ItemDto.WHEEL:
			return AssetsGame.getTextureIdWheel(item.getItemId());
		case ItemDto.HOUSE:
			return AssetsGame.getTextureIdHouse(item.getItemId());
		case ItemDto.CHIP:
			return AssetsGame.getTextureIdChip(item.getItemId());
		case ItemDto.CAGE:
			return AssetsGame.getTextureIdCage(item.getItemId());
		case ItemDto.WALLPAPER:
			return AssetsGame.getTextureIdWallpaper(item.getItemId());
		default:
			// Categories without their own texture set, food among them, give 0.
			return 0;
		}
	}

	/** Puts an owned item in the current cage; of a single-slot kind, the old one goes out. */
	void putIn(UserItemDto userItem, ItemDto item) {
		Util.initDB();
		// Decorations can share a cage; any other category keeps one item per cage. Putting a new
		// wheel into cage 2 sends cage 2's old wheel to cage 0, which holds owned items that are
		// in no cage.
		if (item.getCategoryId() != ItemDto.DECORATE) {
			for (UserItemDto old : userItemList) {
				if (old != userItem && old.getCageId() == currentCageId
						&& ItemDao.loadItemById(old.getItemId()).getCategoryId() == item.getCategoryId()) {
					old.setCageId(0);
					Util.getDatabaseAdapter().saveUserItem(old);
				}
			}
		}
		userItem.setCageId(currentCageId);
		userItem.setUpdateTime(Util.getDatetime14());
		// The returned row id is copied back, so a new item gets its row and later saves update
		// that row.
		userItem.setRowid(Util.getDatabaseAdapter().saveUserItem(userItem).getRowid());
		Util.termDB();
		// The texture load and placement run on the GL thread before the next frame, on the screen
		// that was current when putIn was called.
		queueGLWork(new RunnableTextureLoadItem(this, screen, userItem, item, textureIndex(item), item.getCategoryId(), true));
	}

	/** Switches the cage, or takes things out of the current one and puts owned ones back in. */
	public void onCageButton() {
		String[] rows = new String[7];
		// Rows 0 to 5 are cages 1 to 6 and row 6 opens the item list; the current cage, open cages
		// and locked cages each get their own label.
		for (int cage = 1; cage <= 6; cage++)
			rows[cage - 1] = getString(cage == currentCageId ? R.string.lbl_cage_current
					: isCageOpen(cage) ? R.string.lbl_cage : R.string.lbl_cage_locked, cage);
		rows[6] = getString(R.string.lbl_cage_items);
		new AlertDialog.Builder(this).setTitle(R.string.lbl_cages).setItems(rows, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				final int cage = which + 1;
				if (which == 6) {
					openCageItemsDialog();
				} else if (isCageOpen(cage)) {
					// Picking the cage already shown does nothing.
					if (cage != currentCageId)
						setGameScreen(cage);
				} else if (cage >= 5) {
					ask(getString(R.string.mssg_cage_buy, cage, CAGE_LEVELS[cage]), new Runnable() {
						public void run() {
							billingManager.launchPurchaseFlow(cage == 5 ? BillingManager.PID_CAGE_NO5 : BillingManager.PID_CAGE_NO6);
						}
					});
				} else {
					say(getString(R.string.mssg_cage_level, cage, CAGE_LEVELS[cage]));
				}
			}
		}).setNegativeButton(R.string.lbl_close, null).show();
	}

	boolean isCageOpen(int cage) {
		// Cage 1 is always open; the others need the flag that addItem writes for cages 5 and 6.
		return cage == 1 || getSharedPreferences("cage_" + cage, MODE_PRIVATE).getBoolean("cage_" + cage, false);
	}

	void openCageItemsDialog() {
		final List<Object> things = new ArrayList<Object>();
		List<String> rows = new ArrayList<String>();
		for (UserItemDto userItem : userItemList) {
			ItemDto item = ItemDao.loadItemById(userItem.getItemId());
			// Decorations in the current cage can be taken out, and non-food items in cage 0 can
			// be put in. Other kinds in a cage are only exchanged through putIn.
			boolean in = userItem.getCageId() == currentCageId && item.getCategoryId() == ItemDto.DECORATE;
			if (in || userItem.getCageId() == 0 && item.getCategoryId() != ItemDto.FOOD) {
				things.add(userItem);
				rows.add(getString(in ? R.string.lbl_take_out : R.string.lbl_put_in, item.getItemName()));
			}
		}
		for (UserHamsterDto userHamster : userHamsterList) {
			// Hamsters in the current cage are offered for taking out, and those in cage 0 for
			// putting in.
			if (userHamster.getCageId() == currentCageId || userHamster.getCageId() == 0) {
				things.add(userHamster);
				rows.add(getString(userHamster.getCageId() == 0 ? R.string.lbl_put_in : R.string.lbl_take_out,
						HamsterDao.loadHamsterById(userHamster.getHamsterId()).getHamsterName()));
			}
		}
		new AlertDialog.Builder(this).setTitle(R.string.lbl_cage_items).setItems(rows.toArray(new String[0]),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// things and rows are filled in the same order, so which indexes both.
						moveThing(things.get(which));
					}
				}).setNegativeButton(R.string.lbl_close, null).show();
	}

	void moveThing(Object thing) {
		if (thing instanceof UserItemDto) {
			final UserItemDto userItem = (UserItemDto) thing;
			final ItemDto item = ItemDao.loadItemById(userItem.getItemId());
			if (userItem.getCageId() != 0) {
				userItem.setCageId(0);
				Util.initDB();
				Util.getDatabaseAdapter().saveUserItem(userItem);
				Util.termDB();
				// The screen is captured now, so the queued removal acts on the screen that was
				// showing when the thing was picked. The cast assumes that screen is the cage
				// screen.
				final Screen cage = screen;
				queueGLWork(new Runnable() {
					public void run() {
						((GameScreen) cage).removeItemToHomObj(userItem, item);
					}
				});
			} else {
				putIn(userItem, item);
			}
		} else {
			final UserHamsterDto userHamster = (UserHamsterDto) thing;
			final HamsterDto hamster = HamsterDao.loadHamsterById(userHamster.getHamsterId());
			boolean in = userHamster.getCageId() != 0;
			// A hamster in a cage goes to cage 0, and one in cage 0 joins the current cage.
			userHamster.setCageId(in ? 0 : currentCageId);
			Util.initDB();
			Util.getDatabaseAdapter().saveUserHamster(userHamster);
			Util.termDB();
			final Screen cage = screen;
			// Taking a hamster out only removes it from the screen, while putting one in also
			// loads its texture through the loader.
			queueGLWork(in ? new Runnable() {
				public void run() {
					((GameScreen) cage).removeHamsterToHomObj(userHamster, hamster);
				}
			} : new RunnableTextureLoadHamster(this, cage, userHamster, hamster,
					AssetsGame.getTextureIdHamster(hamster.getHamsterId())));
		}
	}

	// server, ads and billing
	/** Preloads an interstitial; the ad stand-in answers no fill. */
	public static void loadInterstitialAdManager() {
		new InterstitialAdManager(Util.cAct).load(true);
	}

	/** Shows or hides the bottom banner (there is none once ad free). */
	void showBanner(final boolean show) {
		// Posted to the UI thread because views may only be changed there. The null check runs
		// there too, so a removal posted earlier by addItem takes effect first.
		Util.handler.post(new Runnable() {
			public void run() {
				if (banner != null)
					banner.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	/** The home screen hides the banner. */
	public void removeAsterAd() {
		showBanner(false);
	}

	/** The minigame hides the banner. */
	public void removeAsterAd2() {
		showBanner(false);
	}

	// social
	static final String[] SOCIAL_URLS = { Constants.URL_REQUEST_FRIEND, Constants.URL_REQUEST_COMMUNITY,
			Constants.URL_REQUEST_NEWS, Constants.URL_REQUEST_MESSAGE };
	Dialog socialDialog;
	ListView socialList;
	int socialTab;

	/** Friends, community, news and messages; the player's own data goes to the server first. */
	public void onSocialButton() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout tabs = new LinearLayout(this);
		String[] names = getResources().getStringArray(R.array.social_tabs);
		for (int i = 0; i < names.length; i++) {
			final int tab = i;
			Button button = new Button(this);
			button.setText(names[i]);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					socialTab = tab;
					loadSocial();
				}
			});
			// With a width of 0 and a weight of 1, each tab button takes an equal share of the
			// row.
			tabs.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		socialList = new ListView(this);
		layout.addView(tabs);
		// The list takes 60 percent of the display height, for example 768 px on a 1280 px
		// display.
		layout.addView(socialList, LinearLayout.LayoutParams.MATCH_PARENT, (int) (Util.getDisplayHeight() * 0.6f));
		socialDialog = new AlertDialog.Builder(this).setTitle(R.string.lbl_social).setView(layout)
				.setNegativeButton(R.string.lbl_close, null).show();
		// Every opening starts on the friends tab.
		socialTab = 0;
		final List<NameValuePair> player = pairs("user_id", socialId, "user_name", currentUser.getUserName(), "user_level",
				currentUser.getUserCurrentLevel(), "icon_id", 0);
		List<SocialUserHamsterDto> hamsters = new ArrayList<SocialUserHamsterDto>();
		// Only hamsters and non-food items of the current cage are sent as the player's cage.
		for (UserHamsterDto hamster : userHamsterList)
			if (hamster.getCageId() == currentCageId)
				hamsters.add(new SocialUserHamsterDto(socialId, hamster.getHamsterId(), hamster.getHamsterName(), hamster.getHamsterLevel()));
		List<SocialUserItemDto> items = new ArrayList<SocialUserItemDto>();
		for (UserItemDto item : userItemList)
			if (item.getCageId() == currentCageId && ItemDao.loadItemById(item.getItemId()).getCategoryId() != ItemDto.FOOD)
				items.add(new SocialUserItemDto(socialId, item.getItemId(), item.getPositionX(), item.getPositionY()));
		final List<NameValuePair> cage = pairs("user_id", socialId, "hamsters", new Gson().toJson(hamsters), "items",
				new Gson().toJson(items));
		Util.postThread(new Runnable() {
			public void run() {
				// The two posts and the first list load run one after another in the same
				// runnable, so the list is loaded only after the player's data has been sent.
				new RestWebServiceClient(Constants.URL_REQUEST_SOCIALID).webPost("", player);
				new RestWebServiceClient(Constants.URL_INSERT_USERHAM).webPost("", cage);
				loadSocial();
			}
		});
	}

	static List<NameValuePair> pairs(Object... namesAndValues) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (int i = 0; i < namesAndValues.length; i += 2)
			pairs.add(new BasicNameValuePair(String.valueOf(namesAndValues[i]), String.valueOf(namesAndValues[i + 1])));
		return pairs;
	}

	/** The server's answer to a post, or null when it has none. */
	static JSONObject socialPost(String url, Object... namesAndValues) {
		try {
			// webPost returns null when there is no response, and the JSONObject constructor then
			// throws; that case, like a body that is not JSON, ends in null.
			return new JSONObject(new RestWebServiceClient(url).webPost("", pairs(namesAndValues)));
		} catch (Exception e) {
			return null;
		}
	}

	static <T> List<T> fromJson(JSONObject json, String key, Class<T[]> type) {
		if (json == null)
			return new ArrayList<T>();
		return new ArrayList<T>(Arrays.asList(new Gson().fromJson(json.optJSONArray(key).toString(), type)));
	}

	/** Loads the showing tab's list off the UI thread and shows it. */
	void loadSocial() {
		// The tab is captured when the call is made, so switching tabs during a request does not
		// change which URL and adapter this load uses.
		final int tab = socialTab;
		Util.postThread(new Runnable() {
			public void run() {
				JSONObject json = socialPost(SOCIAL_URLS[tab], "user_id", socialId);
				final ArrayAdapter<?> adapter;
				if (tab == 3) {
					List<SocialMessageBean> beans = new ArrayList<SocialMessageBean>();
					for (SocialMessageDto message : fromJson(json, "messages", SocialMessageDto[].class))
						beans.add(new SocialMessageBean(message));
					adapter = new SocialMessageAdapter(GLGame.this, beans);
				} else {
					// Tabs 0 to 2 all read the "users" array and wrap the same users differently
					// for each tab.
					List<SocialUserDto> users = fromJson(json, "users", SocialUserDto[].class);
					List<SocialFriendBean> friends = new ArrayList<SocialFriendBean>();
					List<SocialCommunityBean> community = new ArrayList<SocialCommunityBean>();
					List<SocialNewsBean> news = new ArrayList<SocialNewsBean>();
					for (SocialUserDto user : users) {
						friends.add(new SocialFriendBean(user));
						community.add(new SocialCommunityBean(user));
						news.add(new SocialNewsBean(new SocialUserRequestDto(), user));
					}
					adapter = tab == 0 ? new SocialFriendAdapter(GLGame.this, friends)
							: tab == 1 ? new SocialCommunityAdapter(GLGame.this, community) : new SocialNewsAdapter(GLGame.this, news);
				}
				Util.handler.post(new Runnable() {
					public void run() {
						// The adapter is set on the UI thread; a load that finishes later replaces
						// one that finished earlier.
						socialList.setAdapter(adapter);
					}
				});
			}
		});
	}

	/** Asks, then posts the friendship change and reloads the lists. */
	void socialChange(String question, final String url, final Object... namesAndValues) {
		// The question runs on the UI thread. The post and the reload run on Util.postThread only
		// after Yes is pressed.
		ask(question, new Runnable() {
			public void run() {
				Util.postThread(new Runnable() {
					public void run() {
						socialPost(url, namesAndValues);
						loadSocial();
					}
				});
			}
		});
	}

	public void onApplyButton(int senderId, int receiverId, String name) {
		socialChange(getString(R.string.mssg_social_apply, name), Constants.URL_REQUEST_FRIEND_APPLY, "user_id", senderId,
				"friend_id", receiverId);
	}

	public void onRejectButton(int senderId, int receiverId, String name) {
		socialChange(getString(R.string.mssg_social_reject, name), Constants.URL_REQUEST_FRIEND_REJECT, "user_id", senderId,
				"friend_id", receiverId);
	}

	public void onAcceptButton(int senderId, int receiverId, int rowId, String name) {
		// Accepting also sends the request's row id.
		socialChange(getString(R.string.mssg_social_accept, name), Constants.URL_REQUEST_FRIEND_ACCEPT, "user_id", senderId,
				"friend_id", receiverId, "row_id", rowId);
	}

	/**
	 * Another player's cage: its hamsters and items come in cage 0, so the visit runs with that cage
	 * id; the own cage stays in the preferences for onBackHomeButton.
	 */
	public void onVisitButton(final int friendId, final boolean isFriend, String name) {
		Util.postThread(new Runnable() {
			public void run() {
				JSONObject json = socialPost(Constants.URL_REQUEST_FRIEND_VISIT, "user_id", socialId, "friend_id", friendId);
				// With no answer from the server, the visit does nothing and the request stays
				// unanswered.
				if (json == null)
					return;
				final SocialUserDto user = new Gson().fromJson(json.optJSONObject("user").toString(), SocialUserDto.class);
				final List<UserHamsterDto> hamsters = new ArrayList<UserHamsterDto>();
				for (SocialUserHamsterDto hamster : fromJson(json, "hamsters", SocialUserHamsterDto[].class))
					hamsters.add(new UserHamsterDto(hamster));
				final List<UserItemDto> items = new ArrayList<UserItemDto>();
				for (SocialUserItemDto item : fromJson(json, "items", SocialUserItemDto[].class))
					items.add(new UserItemDto(item));
				Util.handler.post(new Runnable() {
					public void run() {
						// The screen-change flag is checked on the UI thread after the request
						// returns, so a change queued during the request wins over the visit.
						if (screenChangeQueued)
							return;
						if (socialDialog != null)
							socialDialog.dismiss();
						screenChangeQueued = true;
						// currentCageId is not written to the preferences here, so the own cage
						// stays stored for the way back.
						currentCageId = 0;
						queueGLWork(new RunnableTextureLoadGame(GLGame.this, user.getUserName(), user.getUserLevel(), hamsters,
								items, isFriend ? GameScreen.CAGE_MODE_FRIEND : GameScreen.CAGE_MODE_OTHER));
					}
				});
			}
		});
	}

	/** From a visited cage back to the own one. */
	public void onBackHomeButton() {
		// The cage comes from the preferences, because currentCageId is 0 during a visit; cage 1
		// is used when none was stored.
		setGameScreen(getSharedPreferences(KEY_CURRENT_CAGE, MODE_PRIVATE).getInt(KEY_CURRENT_CAGE, 1));
	}
}
