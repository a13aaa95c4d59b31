package com.torsaria.framework.impl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsaria.android.utility.RunnableTextureLoadGame;
import com.torsaria.android.utility.RunnableTextureLoadMinigame;
import com.torsaria.android.utility.RunnableTextureLoadTitle;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.Audio;
import com.torsaria.framework.FileIO;
import com.torsaria.framework.Game;
import com.torsaria.framework.Input;
import com.torsaria.framework.Screen;
import com.beldavan.glgame.incentive.MyIncentiveDialog;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.BillingManager;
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

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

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
	public static final long MINIGAME_INTERVAL = 60 * 60 * 1000L;

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	long startTime = SystemClock.elapsedRealtimeNanos();
	final ConcurrentLinkedQueue<Runnable> glWork = new ConcurrentLinkedQueue<Runnable>();
	/** True while a screen change is queued and has not run yet. */
	volatile boolean screenChangeQueued;

	// the player's data
	public UserDto currentUser;
	public List<UserItemDto> userItemList;
	public List<UserHamsterDto> userHamsterList;
	public LevelDto nextLevel;
	public int carrentFoodId;
	public UserItemDto carrentFood;
	public int carrentCageId;
	public String ownerName;
	public int ownerLevel;
	public boolean isAdFree;
	public int nadeCount;
	public int nade2Count;

	public static int sId;
	public static int noAct;
	public static int inCoin;
	public static int inExp;
	public static int socialId = -1;
	public static MyIncentiveDialog homeIncentiveManager;
	/** The ad view that AppExitDialog puts in its middle. */
	public View adViewRect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(getAssets());
		audio = new AndroidAudio(this);
		input = new TouchHandler(glView);

		Util.applicationContext = getApplicationContext();
		Util.cAct = this;
		Util.handler = new Handler();
		Util.inflater = getLayoutInflater();
		Util.init();
		Util.initLoadingDialog();
		Util.initAnalytics("HamsterLife", "HamsterLife");
		Util.checkVer();

		homeIncentiveManager = new MyIncentiveDialog(this);
		loadPlayer();
	}

	/** Loads the player (the row seeded for this device on a new install) and the settings kept. */
	void loadPlayer() {
		Util.initDB();
		DatabaseAdapter db = Util.getDatabaseAdapter();
		currentUser = db.loadUser(Util.getDeviceId());
		userItemList = db.loadUserItemList();
		userHamsterList = db.loadUserHamsterList();
		Util.termDB();
		nextLevel = LevelDao.loadLevelById(currentUser.getUserCurrentLevel() + 1);
		ownerName = currentUser.getUserName();
		ownerLevel = currentUser.getUserCurrentLevel();
		carrentFoodId = getSharedPreferences(KEY_CURRENT_FOOD, MODE_PRIVATE).getInt(KEY_CURRENT_FOOD, 101);
		carrentFood = null;
		for (UserItemDto userItem : userItemList) {
			if (userItem.getItemId() == carrentFoodId) {
				carrentFood = userItem;
				break;
			}
		}
		carrentCageId = getSharedPreferences(KEY_CURRENT_CAGE, MODE_PRIVATE).getInt(KEY_CURRENT_CAGE, 1);
		isAdFree = getSharedPreferences(KEY_AD_FREE, MODE_PRIVATE).getBoolean(KEY_AD_FREE, false);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		startTime = SystemClock.elapsedRealtimeNanos();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		Runnable work;
		while ((work = glWork.poll()) != null) {
			work.run();
		}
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

	@Override
	public void onPause() {
		super.onPause();
		if (screen != null)
			screen.pause();
		Assets.pauseMusic();
		glView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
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
		if (this.screen != null) {
			this.screen.pause();
			this.screen.dispose();
		}
		if (screen instanceof GLScreen)
			((GLScreen) screen).aseetsSet();
		screen.resume();
		Assets.playMusic();
		screen.update(0);
		this.screen = screen;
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
		carrentCageId = cageId;
		getSharedPreferences(KEY_CURRENT_CAGE, MODE_PRIVATE).edit().putInt(KEY_CURRENT_CAGE, cageId).commit();
		ownerName = currentUser.getUserName();
		ownerLevel = currentUser.getUserCurrentLevel();
		queueGLWork(new RunnableTextureLoadGame(this, ownerName, ownerLevel, userHamsterList, userItemList,
				GameScreen.CAGE_MODE_MINE));
	}

	public void onHomeButton() {
		if (screenChangeQueued)
			return;
		screenChangeQueued = true;
		HomeScreen.onHomeButtonClick = true;
		queueGLWork(new RunnableTextureLoadTitle(this, HomeScreen.firstTimeCreateTitle));
	}

	/** Refused while less than an hour has passed since the last start. */
	public void onMinigameButton() {
		if (screenChangeQueued)
			return;
		SharedPreferences pref = getSharedPreferences(KEY_LAST_MINIGAME, MODE_PRIVATE);
		long now = System.currentTimeMillis();
		if (now - pref.getLong(KEY_LAST_MINIGAME, 0) < MINIGAME_INTERVAL)
			return;
		pref.edit().putLong(KEY_LAST_MINIGAME, now).commit();
		screenChangeQueued = true;
		queueGLWork(new RunnableTextureLoadMinigame(this, MinigameScreen.firstTimeCreateMinigame));
	}

	/** Saves the user; opens and closes the database unless a caller holds it open. */
	void saveUser(UserDto user) {
		boolean open = Util.isOpenDB();
		if (!open)
			Util.initDB();
		currentUser = Util.getDatabaseAdapter().saveUser(user);
		if (!open)
			Util.termDB();
	}

	/** Coins for the running game's player (the rating reward). */
	public static void addCoin(int coin) {
		GLGame game = (GLGame) Util.cAct;
		game.addCoin(coin, game.currentUser);
	}

	public void addCoin(int coin, UserDto user) {
		user.setUserCurrentCoin(user.getUserCurrentCoin() + coin);
		saveUser(user);
	}

	public void addCash(int cash, UserDto user) {
		user.setUserCurrentCash(user.getUserCurrentCash() + cash);
		saveUser(user);
	}

	public void addTicket(int ticket, UserDto user) {
		user.setUserCurrentParam05(user.getUserCurrentParam05() + ticket);
		saveUser(user);
	}

	/** A new hamster of that kind in the current cage; keeps a database its caller opened. */
	public void addHamster(HamsterDto hamster) {
		UserHamsterDto userHamster = new UserHamsterDto();
		userHamster.setHamsterId(hamster.getHamsterId());
		userHamster.setCageId(carrentCageId);
		userHamster.setPositionX(300);
		userHamster.setPositionY(300);
		userHamster.setHamsterName(hamster.getHamsterName());
		boolean open = Util.isOpenDB();
		if (!open)
			Util.initDB();
		userHamster = Util.getDatabaseAdapter().saveUserHamster(userHamster);
		if (!open)
			Util.termDB();
		userHamsterList.add(userHamster);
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
	public void addItem(String productId, String orderId) {
		if (BillingManager.PID_AD_FREE.equals(productId)) {
			isAdFree = true;
			getSharedPreferences(KEY_AD_FREE, MODE_PRIVATE).edit().putBoolean(KEY_AD_FREE, true).commit();
			if (screen instanceof GLScreen)
				((GLScreen) screen).removeAd();
		} else if (BillingManager.PID_CAGE_NO5.equals(productId)) {
			getSharedPreferences("cage_5", MODE_PRIVATE).edit().putBoolean("cage_5", true).commit();
		} else if (BillingManager.PID_CAGE_NO6.equals(productId)) {
			getSharedPreferences("cage_6", MODE_PRIVATE).edit().putBoolean("cage_6", true).commit();
		} else {
			for (Object[] product : PRODUCT_AMOUNTS) {
				if (product[0].equals(productId)) {
					currentUser.setUserCurrentCoin(currentUser.getUserCurrentCoin() + (Integer) product[1]);
					currentUser.setUserCurrentCash(currentUser.getUserCurrentCash() + (Integer) product[2]);
					currentUser.setUserCurrentParam05(currentUser.getUserCurrentParam05() + (Integer) product[3]);
					saveUser(currentUser);
				}
			}
		}
	}

	// dialogs
	public void openSettingDialog() {
	}

	public void onSoundButton() {
	}

	public void onMusicButton() {
	}

	public void onHelpButton() {
	}

	public void openHelpDialog() {
	}

	public void openLoginDialog() {
	}

	public void openLevelUpDialog(int levels, int coinBefore, int cashBefore) {
	}

	public void openMiniEndDialog(TableDto prize) {
	}

	public void openPenguinGrtDialog(int hamsterId) {
	}

	public void onShareButton() {
	}

	public void onPenButton() {
	}

	public void onPen2Button() {
	}

	public void onLineButton() {
	}

	public void onMoreButton() {
	}

	public void onForButton() {
	}

	// shop and cages
	public void onShopButton() {
	}

	public void openShopDialog(int tab) {
	}

	public void onCageButton() {
	}

	// server, ads and billing
	public static void loadInterstitialAdManager() {
	}

	public void removeAsterAd() {
	}

	public void removeAsterAd2() {
	}

	// social
	public void onSocialButton() {
	}

	public void onApplyButton(int senderId, int receiverId, String name) {
	}

	public void onRejectButton(int senderId, int receiverId, String name) {
	}

	public void onAcceptButton(int senderId, int receiverId, int rowId, String name) {
	}

	public void onVisitButton(int socialId, boolean isFriend, String name) {
	}

	public void onBackHomeButton() {
	}
}
