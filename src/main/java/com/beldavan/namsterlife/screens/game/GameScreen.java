/*
 * Runs one hamster cage screen: the constructor builds the cage objects for glGame.currentCageId
 * from the player's own or a friend's item and hamster lists, and each frame update handles
 * touches, advances the objects and depth-sorts them, then present draws them back to front with
 * the menus and header. The shared hamObjects list ties these steps together; the add and remove
 * methods change it as items or hamsters change in the cage. pause and resume save the user,
 * object positions and a timestamp, and that timestamp decides when the daily nadenade count is
 * refilled. The static searchCage methods set AssetsGame texture-load flags for the same cage.
 */
package com.beldavan.namsterlife.screens.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.beldavan.glgame.incentive.MyIncentiveDialog;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.Camera2D;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.impl.GLScreen;
import com.torsaria.framework.math.Vector2;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.screens.home.HomeScreen;
import com.beldavan.namsterlife.sqlight.HamsterDao;
import com.beldavan.namsterlife.sqlight.HamsterDto;
import com.beldavan.namsterlife.sqlight.ItemDao;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserHamsterDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Which menu object exists depends on cageMode: only the one for the mode given to the constructor
 * is created, and update, present and removeAd dispatch on cageMode to reach it.
 */
public class GameScreen extends GLScreen {
	
	/**
	 * Single-slot cage parts, each built once by a load method either from the first matching item
	 * in the cage or with a null item as the default.
	 */
	Wallpaper 	background;
	Water water;
	Wheel 		wheel;
	Bowl 		bowl;
	Attraction 	attraction;
	Cage 		cage;
	Chip 		chip;
	/**
	 * Every category 6 item in the current cage, also held in hamObjects so they are updated,
	 * sorted and drawn with the rest.
	 */
	List<Decoration> decorations;
	House 		house;
	List<Hamster> hamsters;
	
	/**
	 * Seconds of accumulated frame time between automatic user saves in update.
	 */
	final float	SAVE_INT = 30.0f;
	final float UPDT_INT = 5.0f;
	
	public static final int STATES_LOADING = 0;
	public static final int STATES_RUNNING = 1;
	public static final int STATES_PAUSED = 2;
	public int state;
	
	/**
	 * Set in update when the idle time reaches NON_TOUCH_TIME and cleared by any touch event.
	 */
	boolean playerSleep = false;
	/**
	 * Time of the most recent touch event; update measures idle time from it.
	 */
	Calendar calLastTouch = Calendar.getInstance();
	/**
	 * In seconds; the idle time in update is compared against it with >=.
	 */
	private final static  float NON_TOUCH_TIME = 3600.0f;// 1時間

	/**
	 * KEY_TIME_DATE names the preferences file holding all the time and nadenade values below, and
	 * is also the key of the first-run flag inside that file.
	 */
	final String KEY_TIME_DATE = "time date";
	final String KEY_TIME_YEAR = "time year";
	final String KEY_TIME_MONTH = "time month";
	final String KEY_TIME_DAY = "time day";
	final String KEY_TIME_HOUR = "time hour";
	final String KEY_TIME_MINUTE = "time minute";
	final String KEY_TIME_SECOND = "time second";
	final String KEY_NUM_NADENADE = "num nadenade";
	/**
	 * Count written back to KEY_NUM_NADENADE whenever resume sees a new day.
	 */
	public final static int NUM_NADENADE = 5;
	/**
	 * Preference file and key flag letting loadUserObj deactivate all user items only once per
	 * install.
	 */
	static final String KEY_LAUNCH_FIRST_LOAD_USER_OBJ = "launch_first_loadUserObj";
	
	float screenWidth;
	float screenHeight;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	
	/**
	 * One of the CAGE_MODE_* values; chooses the loader, the menu object, which touches reach the
	 * player, and whether saves happen.
	 */
	private int cageMode;
	public static final int CAGE_MODE_MINE = 0;
	public static final int CAGE_MODE_FRIEND = 1;// 認証済みフレンド
	public static final int CAGE_MODE_OTHER = 2;// 認証済みフレンド以外
	
	/**
	 * Every cage object except background, cage and chip; sorted by hamComparator so index order
	 * is depth order for update and present.
	 */
	List<HamBaseObject> hamObjects;
	HamComparator hamComparator;
	
	Player player;
	HeaderInfo headerInfo;
	
	MenuButtons menuButtons;
	MenuButtons2 menuButtons2;
	MenuButtonsOther menuButtonsOther;
	
	public ItemBalloons itemBalloons;
	
	/**
	 * Accumulated deltaTime since the last automatic save; only acted on in CAGE_MODE_MINE.
	 */
	float currentSaveInt;
	float currentUpdtInt;
	
	/**
	 * Static, so these flags outlive a single screen; the incentive flag makes the start dialog
	 * open once per process.
	 */
	public static boolean firstTimeCreateGame = true;
	public static boolean firstTimeCreateGameForIncentive = true;
	
	/**
	 * The load step must run before hamObjects is built, because it creates wheel, house, bowl,
	 * water, attraction and the hamster and decoration lists that are added there; in friend and
	 * other modes the given lists are used and the owner name and level are set on the game.
	 */
	public GameScreen(GLGame game, String friendName, int friendUserLevel, List<UserHamsterDto> hamsterList, List<UserItemDto> itemList, int cageModeInt) {
		super(game);
		
		// Marks the home screen as paused so it stops reacting while this screen is active.
		HomeScreen.stateHome = HomeScreen.STATES_PAUSED;
		HomeScreen.onHomeButtonClick = false;
		// BGM開始
		Assets.setMusic(glGame, Assets.music_main);
		
		screenWidth = Util.getWindowWidth();
		screenHeight = Util.getWindowHeight();
		
		guiCam = new Camera2D(glGraphics, screenWidth, screenHeight);
		batcher = new SpriteBatcher(glGraphics, 3800);
		touchPoint = new Vector2(0, 0);
		playerSleep = false;
		calLastTouch = Calendar.getInstance();
		
		// cageMode is stored before any mode test below, since the load choice and the menu choice
		// both read it.
		this.cageMode = cageModeInt;		
		if (cageMode == CAGE_MODE_MINE) {
			loadUserObj(game);
		} else {
			loadFriendObj(game, hamsterList, itemList);
			game.ownerName = friendName;
			game.ownerLevel = friendUserLevel;
		}
		
		// Insertion order does not matter for drawing, because the list is sorted right after;
		// e.g. a hamster with y = 10 ends before the wheel with y = 50 whatever the add order.
		hamObjects = new ArrayList<HamBaseObject>();
		hamComparator = new HamComparator();
		
		hamObjects.add(wheel);
		hamObjects.add(house);
		hamObjects.add(bowl);
		for (int i = 0; i < hamsters.size(); i++) {
			hamObjects.add(hamsters.get(i));	
		}		
		for (int i = 0; i < decorations.size(); i++) {
			hamObjects.add(decorations.get(i));		
		}	
		hamObjects.add(water);
		hamObjects.add(attraction);
		Collections.sort(hamObjects, new HamComparator());
		
		// Player and HeaderInfo take this screen, so they are created after the objects they may
		// look up.
		player = new Player(this);
		headerInfo = new HeaderInfo(this);

		// Exactly one of the three menu fields is set here; the other two stay null for the life
		// of the screen.
		switch (cageMode) {
			case CAGE_MODE_MINE:
				menuButtons = new MenuButtons(this, 0.5f * screenWidth, 0.5f * screenHeight, 
						screenWidth, screenHeight, game.currentCageId);
				break;
				
			case CAGE_MODE_FRIEND:
				menuButtons2 = new MenuButtons2(this, 0.5f * screenWidth, 0.5f * screenHeight, 
						screenWidth, screenHeight);
				break;
				
			case CAGE_MODE_OTHER:
				menuButtonsOther = new MenuButtonsOther(this, 0.5f * screenWidth, 0.5f * screenHeight, 
						screenWidth, screenHeight);
				break;
		}
		
		itemBalloons = new ItemBalloons(this);
		
		currentSaveInt = 0.0f;
		currentUpdtInt = 0.0f;
		
		// The screen starts in STATES_PAUSED; getState reports this field.
		state = STATES_PAUSED;
		
		// The runnable runs later through Util.handler, after the constructor has returned.
		Util.handler.post(new Runnable() {
			public void run() {
				// ログインダイアログを出す
				glGame.openLoginDialog();

				// The help_first flag defaults to true, so the help dialog opens on the first run
				// and the flag is then stored as false.
				SharedPreferences help_first = Util.cAct.getSharedPreferences("help_first", Activity.MODE_PRIVATE);
				if (help_first.getBoolean("help_first", true)) {
					Util.cAct.getSharedPreferences("help_first", Activity.MODE_PRIVATE).edit().putBoolean("help_first", false).commit();
					// ヘルプダイアログを出す
					glGame.openHelpDialog();
				}
			}
		});
		
		GLGame.sId = 1;

		// Static flag, so the incentive dialog for DISP_GAME_START opens only for the first
		// GameScreen built in this process.
		if (firstTimeCreateGameForIncentive) {
			GLGame.homeIncentiveManager.open(MyIncentiveDialog.DISP_GAME_START);
			firstTimeCreateGameForIncentive = false;
		}
	}	
	
	/**
	 * This builds the cage from lists passed in rather than from the game's own lists. The cage
	 * filter still uses glGame.currentCageId. It picks objects the same way as loadUserObj, but it
	 * does not open or close the database itself.
	 */
	private void loadFriendObj(GLGame game, List<UserHamsterDto> hamsterList, List<UserItemDto> itemList) {
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 7) {
					background = new Wallpaper(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
					break;
				}
			}
		}	
		// No category 7 item in the cage leaves background null, so a default Wallpaper with null
		// item and user item is made.
		if (background == null) {
			background = new Wallpaper(this, null, null, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
		}
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 4) {
					chip = new Chip(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth, screenHeight);
					break;
				}
			}
		}
		if (chip == null) {
			chip = new Chip(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth, screenHeight);
		}		
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 5) {
					cage = new Cage(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
					break;
				}
			}
		}		
		if (cage == null) {
			cage = new Cage(this, null, null, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
		}		
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 3) {
					house = new House(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f, screenWidth * 0.5f);
					break;
				}
			}
		}		
		if (house == null) {
			house = new House(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f, screenWidth * 0.5f);
		}		
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 8) {
					bowl = new Bowl(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.4f, screenWidth * 0.3f);
					break;
				}
			}
		}		
		if (bowl == null) {
			// The default bowl is 0.3 screen widths wide, narrower than the 0.4 used when a bowl
			// item exists.
			bowl = new Bowl(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.3f, screenWidth * 0.3f);
		}		
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 2) {
					wheel = new Wheel(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.55f, screenWidth * 0.55f);
					break;
				}
			}
		}		
		if (wheel == null) {
			wheel = new Wheel(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.55f, screenWidth * 0.55f);
		}
	
		// Water never comes from an item; it is always built with null item and user item.
		water = new Water(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.3f, screenWidth * 0.55f);

		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 9) {
					attraction = new Attraction(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f * 1.35f, screenWidth * 0.4f * 1.35f);
					break;
				}
			}
		}		
		if (attraction == null) {
			attraction = new Attraction(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f * 1.35f, screenWidth * 0.4f * 1.35f);
		}
				
		// Decoration.initDecoration runs before any Decoration is constructed.
		Decoration.initDecoration(this);
		decorations = new ArrayList<Decoration>();
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 6) {
					decorations.add(new Decoration(this, userItem, item));
				}
			}
		}	
			
		hamsters = new ArrayList<Hamster>();
		for (int i = 0; i < hamsterList.size(); i++) {
			UserHamsterDto userHamster = hamsterList.get(i);
			if (userHamster.getCageId() == glGame.currentCageId) {
				HamsterDto hamsterDto = HamsterDao.loadHamsterById(userHamster.getHamsterId());
				Hamster hamster = new Hamster(this, userHamster, hamsterDto);
				// sethomes receives house, bowl, wheel and water, which is why those are built
				// before the hamster loop.
				hamster.sethomes(house, bowl, wheel, water, null);
				hamsters.add(hamster);
			}
		}		
	}
	
	/**
	 * Builds the player's own cage from game.userItemList and game.userHamsterList for the current
	 * cage, with the same per-category rule as loadFriendObj, and keeps the database open from
	 * initDB to the final termDB so the Dao lookups and saves run inside it.
	 */
	private void loadUserObj(GLGame game) {

		// First run only: every user item gets isActive 0 and is saved, in its own initDB/termDB
		// pair, then the flag is stored as false so this never repeats.
		if (Util.cAct.getSharedPreferences(KEY_LAUNCH_FIRST_LOAD_USER_OBJ, Context.MODE_PRIVATE).getBoolean(KEY_LAUNCH_FIRST_LOAD_USER_OBJ, true)) { //SharedPreferencesに保存してあるデータを取得
			
			Util.initDB();
			
			for (int i = 0; i < game.userItemList.size(); i++) {
				UserItemDto userItem = game.userItemList.get(i);
				userItem.setIsActive(0);
				Util.getDatabaseAdapter().saveUserItem(userItem);
			}
			
			Util.termDB();
			
			Util.cAct.getSharedPreferences(KEY_LAUNCH_FIRST_LOAD_USER_OBJ, Context.MODE_PRIVATE)
							.edit().putBoolean(KEY_LAUNCH_FIRST_LOAD_USER_OBJ, false).commit();
		}
		
		Util.initDB();
		
		// Each share flag, once set to true elsewhere, adds the given hamster to the game, opens
		// its dialog and resets the flag to false, so the reward is granted once per set.
		if (Util.applicationContext.getSharedPreferences(GLGame.KEY_SHARE_TWITTER, Context.MODE_PRIVATE).getBoolean(GLGame.KEY_SHARE_TWITTER, false)) {
			glGame.addHamster(HamsterDao.loadHamsterById(106));
			glGame.openPenguinGrtDialog(106);
			Util.applicationContext.getSharedPreferences(GLGame.KEY_SHARE_TWITTER, Context.MODE_PRIVATE).edit().putBoolean(GLGame.KEY_SHARE_TWITTER, false).commit();
		}
		
		if (Util.applicationContext.getSharedPreferences(GLGame.KEY_SHARE_FACEBOOK, Context.MODE_PRIVATE).getBoolean(GLGame.KEY_SHARE_FACEBOOK, false)) {
			glGame.addHamster(HamsterDao.loadHamsterById(103));
			glGame.openPenguinGrtDialog(103);
			Util.applicationContext.getSharedPreferences(GLGame.KEY_SHARE_FACEBOOK, Context.MODE_PRIVATE).edit().putBoolean(GLGame.KEY_SHARE_FACEBOOK, false).commit();
		}
		
		// The first item of the current cage with category 7 becomes the wallpaper; the break
		// stops the search, so later matches are ignored.
		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 7) {
					background = new Wallpaper(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
					break;
				}
			}
		}	
		if (background == null) {
			background = new Wallpaper(this, null, null, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
		}
		
		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 4) {
					chip = new Chip(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth, screenHeight);
					break;
				}
			}
		}
		if (chip == null) {
			chip = new Chip(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth, screenHeight);
		}		
		
		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 5) {
					cage = new Cage(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
					break;
				}
			}
		}		
		if (cage == null) {
			cage = new Cage(this, null, null, screenWidth * 0.5f, screenHeight * 0.75f, screenWidth, screenHeight);
		}		
		
		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 3) {
					house = new House(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f, screenWidth * 0.5f);
					break;
				}
			}
		}		
		if (house == null) {
			house = new House(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f, screenWidth * 0.5f);
		}		
		
		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 8) {
					bowl = new Bowl(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.4f, screenWidth * 0.3f);
					break;
				}
			}
		}		
		// With no bowl item the default is 0.3 by 0.3 screen widths, while a bowl item gets 0.4 by
		// 0.3.
		if (bowl == null) {
			bowl = new Bowl(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.3f, screenWidth * 0.3f);
		}		
		
		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 2) {
					wheel = new Wheel(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.55f, screenWidth * 0.55f);
					break;
				}
			}
		}		
		if (wheel == null) {
			wheel = new Wheel(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.55f, screenWidth * 0.55f);
		}
	
		water = new Water(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.3f, screenWidth * 0.55f);

		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 9) {
					attraction = new Attraction(this, item, userItem, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f * 1.35f, screenWidth * 0.4f * 1.35f);
					break;
				}
			}
		}		
		if (attraction == null) {
			attraction = new Attraction(this, null, null, screenWidth * 0.5f, screenHeight * 0.5f, screenWidth * 0.5f * 1.35f, screenWidth * 0.4f * 1.35f);
		}	
		
		Decoration.initDecoration(this);
		decorations = new ArrayList<Decoration>();
		
		for (int i = 0; i < game.userItemList.size(); i++) {
			UserItemDto userItem = game.userItemList.get(i);
			if (userItem.getCageId() == glGame.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				if (item.getCategoryId() == 6) {
					decorations.add(new Decoration(this, userItem, item));
				}
			}
		}

		// Only hamsters whose cage id equals glGame.currentCageId join the cage; the rest stay in
		// game.userHamsterList untouched.
		hamsters = new ArrayList<Hamster>();
		for (int i = 0; i < game.userHamsterList.size(); i++) {
			UserHamsterDto userHamster = game.userHamsterList.get(i);
			if (userHamster.getCageId() == glGame.currentCageId) {
				HamsterDto hamsterDto = HamsterDao.loadHamsterById(userHamster.getHamsterId());
				Hamster hamster = new Hamster(this, userHamster, hamsterDto);
				hamster.sethomes(house, bowl, wheel, water, null);
				hamsters.add(hamster);
			}
		}		
		
		// Closes the database opened after the first-run block.
		Util.termDB();
	}
	
	/**
	 * Sets AssetsGame.abLoadHamster for each hamster in the current cage, through
	 * getTextureIdHamster, and always sets index 0.
	 */
	public static void searchCageHamster(GLGame game, List<UserHamsterDto> hamsterList) {
		AssetsGame.abLoadHamster[0] = true;
		for (int i = 0; i < hamsterList.size(); i++) {
			UserHamsterDto userHamster = hamsterList.get(i);
			if (userHamster.getCageId() == game.currentCageId) {
				AssetsGame.abLoadHamster[AssetsGame.getTextureIdHamster(userHamster.getHamsterId())] = true;
			}
		}
	}
	
	/**
	 * Sets the AssetsGame load flag for each wallpaper, cage, chip, house and wheel item in the
	 * current cage; other categories set no flag here.
	 */
	public static void searchCageItem(GLGame game, List<UserItemDto> itemList) {
		boolean bWallUse = false;
		boolean bCageUse = false;
		boolean bChipUse = false;
		boolean bHouseUse = false;
		boolean bWheelUse = false;
		
		for (int i = 0; i < itemList.size(); i++) {
			UserItemDto userItem = itemList.get(i);
			if (userItem.getCageId() == game.currentCageId) {
				ItemDto item = ItemDao.loadItemById(userItem.getItemId());
				switch (item.getCategoryId()) {
					case 	7:
						AssetsGame.abLoadWallpaper[AssetsGame.getTextureIdWallpaper(userItem.getItemId())] = true;							
						bWallUse = true;
						break;
					case 5:
						AssetsGame.abLoadCage[AssetsGame.getTextureIdCage(userItem.getItemId())] = true;
						bCageUse = true;
						break;
					case 4:
						AssetsGame.abLoadChip[AssetsGame.getTextureIdChip(userItem.getItemId())] = true;
						bChipUse = true;
						break;					
					case 3:
						AssetsGame.abLoadHouse[AssetsGame.getTextureIdHouse(userItem.getItemId())] = true;
						bHouseUse = true;
						break;
					case 2:
						AssetsGame.abLoadWheel[AssetsGame.getTextureIdWheel(userItem.getItemId())] = true;
						bWheelUse = true;
						break;
				}
			}
		}
		
		// A category with no item in the cage loads texture index 0, matching the default objects
		// the load methods build with a null item.
		if (!bWallUse)
			AssetsGame.abLoadWallpaper[0] = true;
		if (!bCageUse)
			AssetsGame.abLoadCage[0] = true;
		if (!bChipUse)
			AssetsGame.abLoadChip[0] = true;
		if (!bHouseUse)
			AssetsGame.abLoadHouse[0] = true;
		if (!bWheelUse)
			AssetsGame.abLoadWheel[0] = true;
	}
	
	/**
	 * A null hamster is ignored; otherwise the new Hamster joins hamObjects and is updated, sorted
	 * and drawn from the next frame.
	 */
	public void setHamsterToHomObj(UserHamsterDto userHamster, HamsterDto hamster) {
		if (hamster != null) {
			Hamster hamsterBase = new Hamster(this, userHamster, hamster);
			hamObjects.add(hamsterBase);
		}
	}
	
	/**
	 * A hamster matches when its user hamster rowid equals the given one; a match is removed from
	 * both hamsters and hamObjects.
	 */
	public void removeHamsterToHomObj(UserHamsterDto userHamster, HamsterDto hamster) {
		if (hamster != null) {
			int count = hamObjects.size();
			for (int i = 0; i < count; i++) {
				// 在庫オブジェクト(ケージ中にいる)
				Object hamObj = hamObjects.get(i);					
				if (hamObj.getClass() == Hamster.class) {// ハムスターのみ判定する
					Hamster hamsterObj = (Hamster) hamObj;
					// 削除したハムスターと比較する
					if (hamsterObj.getUserHamster().getRowid() == userHamster.getRowid()) {
						hamsters.remove(hamsterObj);
						hamObjects.remove(hamsterObj);
						
						count--;
					}
				}			
			}
		}
	}
	
	/**
	 * Single-slot categories swap the item on the existing object, category 6 appends a new
	 * decoration to both lists, and category 1 sets the current food; a null item or any other
	 * category does nothing.
	 */
	public void setItemToHamObj(UserItemDto userItem, ItemDto item) {
		
		if (item != null) {
			switch (item.getCategoryId()) {
			case 	7:
					background.setCurrentItem(item, userItem);
					break;			
			case 5:
					cage.setCurrentItem(item, userItem);
					break;
			case 4:
					chip.setCurrentItem(item, userItem);
					break;					
			case 3:
					house.setCurrentItem(item, userItem);
					break;
			case 8:
					bowl.setCurrentItem(item, userItem);
					break;
			case 2:
					wheel.setCurrentItem(item, userItem);
					break;
			case 9:
					attraction.setCurrentItem(item, userItem);
					break;
			case 6:
					Decoration decoration = new Decoration(this, userItem, item);
					decorations.add(decoration);
					hamObjects.add(decoration);
					break;
			case 1:
					// The food item id is kept both on the game and in the hamsierlife_esaid
					// preferences under the same key name.
					glGame.currentFoodId = item.getItemId();
					Util.cAct.getSharedPreferences("hamsierlife_esaid", Activity.MODE_PRIVATE)
								.edit().putInt("hamsierlife_esaid", item.getItemId()).commit();
					
					// The current food becomes the first user item whose item id matches. If none
					// matches, currentFood keeps its previous value.
					for (int i = 0; i < glGame.userItemList.size(); i++) {
						UserItemDto userItem2 = glGame.userItemList.get(i);
						if (glGame.currentFoodId == userItem2.getItemId()) {
							glGame.currentFood = userItem2;
							break;
						}
					}
					break;
			}
		}
	}
	
	/**
	 * Only decorations (category 6) are removed, matched by user item rowid; any other category is
	 * ignored.
	 */
	public void removeItemToHomObj(UserItemDto userItem, ItemDto item) {
		if (item != null) {
			switch (item.getCategoryId()) {
				case 6:
					int count = decorations.size();
					for (int i = 0; i < count; i++) {
						Decoration decoration = decorations.get(i);
						if (decoration.getUserItem().getRowid() == userItem.getRowid()) {
							decorations.remove(decoration);
							hamObjects.remove(decoration);		
							count--;
						}
					}
					break;
			}
		}
	}
	
	/**
	 * Forwards to whichever menu object the current cageMode uses.
	 */
	public void removeAd() {
		switch (cageMode) {
		case CAGE_MODE_MINE:
			menuButtons.removeAd();
			break;
			
		case CAGE_MODE_FRIEND:
			menuButtons2.removeAd();
			break;
			
		case CAGE_MODE_OTHER:
			menuButtonsOther.removeAd();
			break;
		}
	}
	
	/**
	 * One frame: measures idle time, handles touches, updates the chip and every object,
	 * repositions and re-sorts them, and saves the user every SAVE_INT seconds in the player's own
	 * cage.
	 */
	public void update(float deltaTime) {

		// Frame time is clamped, so a 0.5 s frame counts as 0.1 s and objects cannot jump after a
		// stall.
		if(deltaTime > 0.1f)
			deltaTime = 0.1f;
		
		Calendar calNowTime = Calendar.getInstance();
		int yearNow = calNowTime.get(Calendar.YEAR);// 年
		int monthNow = calNowTime.get(Calendar.MONTH) + 1;// 月（Calendarから得られる月に+1)
		int dayNow = calNowTime.get(Calendar.DAY_OF_MONTH);// 日
		int hourNow = calNowTime.get(Calendar.HOUR_OF_DAY);// 時
		int minuteNow = calNowTime.get(Calendar.MINUTE);// 分
		int secondNow = calNowTime.get(Calendar.SECOND);// 秒
		
		int year = calLastTouch.get(Calendar.YEAR);// 年
		int month = calLastTouch.get(Calendar.MONTH) + 1;// 月（Calendarから得られる月に+1)
		int day = calLastTouch.get(Calendar.DAY_OF_MONTH);// 日
		int hour = calLastTouch.get(Calendar.HOUR_OF_DAY);// 時
		int minute = calLastTouch.get(Calendar.MINUTE);// 分
		int second = calLastTouch.get(Calendar.SECOND);// 秒
		
		// Idle time in seconds since calLastTouch, built from calendar fields rather than
		// milliseconds.
		float elapsedTime = 0;

		// A touch on the last day of the month or year before counts as one the day before.
		Calendar dayBefore = (Calendar) calNowTime.clone();
		dayBefore.add(Calendar.DAY_OF_MONTH, -1);
		// Example: last touch 31 Jan 23:50:00, now 1 Feb 00:20:00; dayBefore is 31 Jan, so year
		// and month become the current ones and day becomes 0, letting the next test treat it as
		// the day before.
		if (dayNow == 1 && dayBefore.get(Calendar.YEAR) == year && dayBefore.get(Calendar.MONTH) + 1 == month
				&& dayBefore.get(Calendar.DAY_OF_MONTH) == day) {
			year = yearNow;
			month = monthNow;
			day = 0;
		}

		// Any other year or month, or a gap of two days or more, counts as NON_TOUCH_TIME. For the
		// next day, e.g. 23:30:00 then 00:10:00: 86400 + (0 - 23) * 3600 + (10 - 30) * 60 = 2400
		// s.
		if (yearNow != year || monthNow != month || dayNow > day + 1) {
			elapsedTime = NON_TOUCH_TIME;			
		} else if(dayNow == day + 1) {
			elapsedTime += 60 * 60 * 24;
			elapsedTime += (hourNow - hour) * 60 * 60;
			elapsedTime += (minuteNow - minute) * 60;
			elapsedTime += (secondNow - second);
		} else {
			elapsedTime += (hourNow - hour) * 60 * 60;
			elapsedTime += (minuteNow - minute) * 60;
			elapsedTime += (secondNow - second);
		}
		
		// GLGame.noAct keeps the largest idle time seen, truncated to whole seconds.
		if (GLGame.noAct < elapsedTime) {
			GLGame.noAct = (int) elapsedTime;
		}
		
		// Once idle time reaches 3600 s the player sleeps; only a touch below clears it.
		if (elapsedTime >= NON_TOUCH_TIME)
			playerSleep = true;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		for (int i = 0; i < touchEvents.size(); i++) {
			
			// Every touch event, even from a pointer other than 0, resets the idle clock and wakes
			// the player before the pointer filter.
			calLastTouch = Calendar.getInstance();

			playerSleep = false;
			
			Input.TouchEvent event = touchEvents.get(i);
			// Only the first pointer is turned into world coordinates and handled.
			if (event.pointer != 0) continue;
			// タッチ座標変換
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);	
			
			// In CAGE_MODE_OTHER touches reach only that menu; the player never touches objects
			// there.
			if (cageMode == CAGE_MODE_OTHER) {
				menuButtonsOther.update(event, touchPoint);
			} else {
				
				if (cageMode == CAGE_MODE_MINE) {
					// 自分の場合のみ
					menuButtons.update(event, touchPoint);
					headerInfo.update(event, touchPoint);
				} else {
					menuButtons2.update(event, touchPoint);
				}
				
				// オブジェクトのタッチ判定
				if (!player.touchEvent(hamObjects, event, touchPoint))
					player.touchEvent(this, chip, event, touchPoint);
			}
		}
		
		// The chip is not in hamObjects, so it is updated on its own before them.
		chip.update(player, hamObjects, deltaTime);
		
		// len is read once, so the update and reposition passes cover the same entries.
		int len = hamObjects.size();
		for (int i = 0; i < len; i++) {
			HamBaseObject hamObject = hamObjects.get(i);
			hamObject.update(player, hamObjects, deltaTime);	
		}	
		
		// Positions and scales are set only after every object has updated, so each update sees
		// the others' state from the same step.
		for (int i = 0; i < len; i++) {
			HamBaseObject hamObject = hamObjects.get(i);
			hamObject.setPositionAndScale();
		}

		// Re-sorting after repositioning keeps the draw order in present matching the new y
		// values.
		Collections.sort(hamObjects, hamComparator);

		currentSaveInt += deltaTime;
		
		if (cageMode == CAGE_MODE_MINE) {
			// 30秒ごとに保存
			if (currentSaveInt > SAVE_INT) {
				// If the database is already open the save is skipped, yet the timer still resets,
				// so the next try is another 30 s away.
				if (!Util.isOpenDB()) {
					Util.initDB();
					glGame.currentUser = Util.getDatabaseAdapter().saveUser(glGame.currentUser);
					Util.termDB();
				}
				currentSaveInt = 0.0f;
			}
		}
		
		currentUpdtInt += deltaTime;
		
		if (cageMode == CAGE_MODE_MINE) {
			if (currentUpdtInt > UPDT_INT) {
				currentUpdtInt = 0.0f;
			}
		}
		
		// Item balloons advance with the clamped deltaTime in every mode.
		itemBalloons.update(deltaTime);
	}
	
	/**
	 * This orders objects by y for depth. Water always gets y = -1 so it sorts first and is drawn
	 * last, in front. Next to an Attraction, a Hamster is also forced to -1, so it is drawn over
	 * the attraction. Each object's value depends on that object alone, so the order is the same
	 * whatever pairs the sort compares.
	 */
	public class HamComparator implements Comparator {
		public int compare(Object object01, Object object02) {
			HamBaseObject ham01 = (HamBaseObject) object01;
			HamBaseObject ham02 = (HamBaseObject) object02;
			
			float y1 = ham01.currentPosition.y;
			float y2 = ham02.currentPosition.y;
			
			if (ham01.getClass() == Water.class)
				y1 = -1.0f;
			if (ham02.getClass() == Water.class)
				y2 = -1.0f;
			
			if (ham01.getClass() == Hamster.class && ((Hamster) ham01).nextAttraction != null)
				y1 = -1.0f;
			if (ham02.getClass() == Hamster.class && ((Hamster) ham02).nextAttraction != null)
				y2 = -1.0f;
			
			// Ties return 0, and Collections.sort is stable, so objects with equal values keep
			// their previous relative order.
			if (y1 > y2)
				return 1;
			else if (y1 < y2)
				return -1;
			else
				return 0;
		}
	}	
	
	/**
	 * Draws background, cage and chip first, then hamObjects from the last index to the first, so
	 * objects with smaller sorted values are drawn later and appear in front.
	 */
	public void present(float deltaTime) {
		
		guiCam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    	
    	gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		
		// The background is drawn before the alpha blend function is set here.
		background.present(batcher);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		cage.present(batcher);
		chip.present(batcher);

		for (int i = hamObjects.size() - 1; i >= 0; i--) {
			HamBaseObject hamObject = hamObjects.get(i);
			hamObject.present(batcher);	
		}
		
		// All presentOver calls, balloons and the active menu share one batch on Assets.tx_items,
		// ended once below.
		batcher.beginBatch(Assets.tx_items);
		for (int i = hamObjects.size() - 1; i >= 0; i--) {
			HamBaseObject hamObject = hamObjects.get(i);
			hamObject.presentOver(batcher);
		}
		
		itemBalloons.present(batcher);
		
		switch (cageMode) {
		case CAGE_MODE_MINE:
			menuButtons.present(batcher);
			break;
			
		case CAGE_MODE_FRIEND:
			menuButtons2.present(batcher);
			break;
			
		case CAGE_MODE_OTHER:
			menuButtonsOther.present(batcher);
			break;
		}
		
		batcher.endBatch();
		
		// The header is drawn after endBatch, outside the shared batch.
		headerInfo.present(batcher);
		
    	gl.glDisable(GL10.GL_BLEND);
	}
	
	public void onSoundButton() {
		glGame.onSoundButton();
	}
	
	public void onMusicButton() {
		glGame.onMusicButton();
	}
	
	/**
	 * This and the following button handlers post the game call to Util.handler instead of calling
	 * it on the current thread.
	 */
	public void onCageButton() {
		
		Util.handler.post(new Runnable() {
	        public void run() {
	        	glGame.onCageButton();
	        }
	    });
	}	
	
	public void onShopButton() {
		
		Util.handler.post(new Runnable() {
	        public void run() {
	        	glGame.onShopButton();
	        }
	    });
	}	
	
	public void onLineButton() {
		
		Util.handler.post(new Runnable() {
	        public void run() {
	        	glGame.onLineButton();
	        }
	    });
	}	
	
	public void onHelpButton() {
		
		Util.handler.post(new Runnable() {
	        public void run() {
	        	glGame.onHelpButton();
	        }
	    });
	}	
	
	public void onSocialButton() {
		
		Util.handler.post(new Runnable() {
	        public void run() {
	        	glGame.onSocialButton();
	        }
	    });
	}	
	
	public void onBackHomeButton() {
		
		Util.handler.post(new Runnable() {
	        public void run() {
	        	glGame.onBackHomeButton();
	        }
	    });
	}	
	
	/**
	 * Unlike the posted handlers, minigame, sound and music calls reach the game directly.
	 */
	public void onMinigameButton() {
		glGame.onMinigameButton();
	}	
	
	public void onModeButton() {
		player.switchMode();
	}	
	
	public void onFlipHorizontalButton() {
		player.onFlipHorizontalMode();
	}	
	
	public void setFlipHorizontalButton(float x, float y, float h) {
		if (cageMode == CAGE_MODE_MINE) {
			menuButtons.setFlipHorizontalButton(x, y, h);
		}
	}	
	
	public void dispFlipHorizontalButton(boolean isVisible) {
		menuButtons.setFlipHorizontalVisible(isVisible);
	}	
	
	/**
	 * Saves the user and all positions inside one initDB/termDB pair, since savePosition writes
	 * through the database adapter without opening it, then stores the current time fields for
	 * resume.
	 */
	public void pause() {
		super.pause();

		Util.initDB();
		glGame.currentUser = Util.getDatabaseAdapter().saveUser(glGame.currentUser);
		savePosition();
		Util.termDB();
		
		// Each field is committed separately into the KEY_TIME_DATE preferences.
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);// 年
		int month = cal.get(Calendar.MONTH) + 1;// 月（Calendarから得られる月に+1)
		int day = cal.get(Calendar.DAY_OF_MONTH);// 日
		int hour = cal.get(Calendar.HOUR_OF_DAY);// 時
		int minute = cal.get(Calendar.MINUTE);// 分
		int second = cal.get(Calendar.SECOND);// 秒
		
		// 一時停止時間のセーブ
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_YEAR, year).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_MONTH, month).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_DAY, day).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_HOUR, hour).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_MINUTE, minute).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_SECOND, second).commit();
	}
	
	/**
	 * Tracks a page view per mode, then compares the stored pause time with now; on a new day the
	 * nadenade count is refilled to NUM_NADENADE, and the current time is stored again.
	 */
	public void resume() {
		super.resume();
		
		if (cageMode == CAGE_MODE_MINE) {
			Util.analytics.trackPageView("GameScreen");
		} else if (cageMode == CAGE_MODE_FRIEND) {
			Util.analytics.trackPageView("FriendGameScreen");
		} else if (cageMode == CAGE_MODE_OTHER) {
			Util.analytics.trackPageView("OthersGameScreen");
		}
		
		Calendar cal = Calendar.getInstance();
		int yearNow = cal.get(Calendar.YEAR);// 年
		int monthNow = cal.get(Calendar.MONTH) + 1;// 月（Calendarから得られる月に+1)
		int dayNow = cal.get(Calendar.DAY_OF_MONTH);// 日
		int hourNow = cal.get(Calendar.HOUR_OF_DAY);// 時
		int minuteNow = cal.get(Calendar.MINUTE);// 分
		int secondNow = cal.get(Calendar.SECOND);// 秒
		
		// 初回のみ
		if (Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getBoolean(KEY_TIME_DATE, true)) { //SharedPreferencesに保存してあるデータを取得
			// On the first resume the stored time is set to now and the nadenade count is filled,
			// so the comparison below finds the same day and refills nothing more.
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_YEAR, yearNow).commit();
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_MONTH, monthNow).commit();
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_DAY, dayNow).commit();
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_HOUR, hourNow).commit();
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_MINUTE, minuteNow).commit();
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_NUM_NADENADE, NUM_NADENADE).commit();
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putBoolean(KEY_TIME_DATE, false).commit();
		}
		
		// Missing values read as 0, which makes the year test below count as a new day.
		int year = Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_TIME_YEAR, 0);
		int month = Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_TIME_MONTH, 0);
		int day = Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_TIME_DAY, 0);
		int hour = Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_TIME_HOUR, 0);
		int minute = Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_TIME_MINUTE, 0);
		int second = Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_TIME_SECOND, 0);
		
		float elapsedTime = 0;
		
		// Same day test as in update: a different year or month, or two or more days later,
		// refills the count; exactly one day later refills it too; the same day leaves it alone.
		if (yearNow != year || monthNow != month || dayNow > day + 1) {
			elapsedTime += 100000.0f;
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_NUM_NADENADE, NUM_NADENADE).commit();
		} else if(dayNow == day + 1) {
			elapsedTime += 60 * 60 * 24;
			elapsedTime += (hourNow - hour) * 60 * 60;
			elapsedTime += (minuteNow - minute) * 60;
			elapsedTime += (secondNow - second);
			Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_NUM_NADENADE, NUM_NADENADE).commit();
		} else {
			elapsedTime += (hourNow - hour) * 60 * 60;
			elapsedTime += (minuteNow - minute) * 60;
			elapsedTime += (secondNow - second);
		}
		// 現在時間をセーブ
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_YEAR, yearNow).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_MONTH, monthNow).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_DAY, dayNow).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_HOUR, hourNow).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_MINUTE, minuteNow).commit();
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_TIME_SECOND, secondNow).commit();
	}
	
	/**
	 * Returns 0 when no count has been stored yet.
	 */
	public int getNadenadeNum() {
		return Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_NUM_NADENADE, 0);
	}
	
	public void decrNadenadeNum() {
		int numNadenade = Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).getInt(KEY_NUM_NADENADE, 0) - 1;
		// The count never goes below zero: a stored 0 becomes -1 and is clamped back to 0.
		if (numNadenade < 0)
			numNadenade = 0;
		Util.cAct.getSharedPreferences(KEY_TIME_DATE, Activity.MODE_PRIVATE).edit().putInt(KEY_NUM_NADENADE, numNadenade).commit();
	}
	
	public void setPlayerSleep(boolean bSleep) {
		playerSleep = bSleep;
	}
	
	public boolean getPlayerSleep() {
		return playerSleep;
	}

	/**
	 * The chip is not in hamObjects, so it is disposed on its own before the list.
	 */
	public void dispose() {
		super.dispose();
		
		chip.dispose();
		for (int i = 0; i < hamObjects.size(); i++) {
			hamObjects.get(i).dispose();	
		}		
	}
	
	/**
	 * Reloads the game assets and clears the static firstTimeCreateGame flag.
	 */
	public void assetsSet() {
		AssetsGame.reload(glGame);
		firstTimeCreateGame = false;
	}
	
	public int getState() {
    	return state;
    }
	
	/**
	 * Does nothing outside CAGE_MODE_MINE; callers must have the database open, as pause does.
	 */
	public void savePosition() {
		if (cageMode == CAGE_MODE_MINE) {
			chip.savePosition();
			for (int i = 0; i < hamObjects.size(); i++) {
				HamBaseObject hamObject = hamObjects.get(i);
				hamObject.savePosition();
			}
			// アトラクション(101〜104)の位置も保存する
			for (int i = 0; i < glGame.userItemList.size(); i++) {
				UserItemDto userItem = glGame.userItemList.get(i);
				if (userItem.getItemId() == 101 || 
					userItem.getItemId() == 102 || 
					userItem.getItemId() == 103 || 
					userItem.getItemId() == 104)
					Util.getDatabaseAdapter().saveUserItem(userItem);
			}
		}
	}
	
	/**
	 * Only stores the value; menus are still the ones created for the mode given to the
	 * constructor.
	 */
	public void SetCageMode(int cageModeInt) {
		cageMode = cageModeInt;
	}
	
	public int GetCageMode() {
		return cageMode;
	}
}
