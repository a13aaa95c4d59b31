/*
 * Simulates one caged hamster as a mode-driven state machine that moves, eats, drinks, sleeps,
 * runs on a wheel, slides and reacts to strokes. Each frame, update first refreshes which wheel,
 * house, bowl, water and attraction overlap the hamster, ages hunger and happiness, then runs the
 * handler for the current mode, moves by velocity and picks an animation frame. Each toX method
 * enters a mode by setting mode and velocity and resetting actionTime, and each doX method checks
 * timers, strokes and the needed object before switching mode. Reward flags are armed on entering
 * an action when enough time has passed since the end time stored in SharedPreferences, and are
 * cleared with a new stored time when the action ends. The static slide flag is shared by every
 * Hamster, so only one can slide at a time.
 */
package com.beldavan.namsterlife.screens.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.Animation;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.AssetsTitle;
import com.beldavan.namsterlife.sqlight.HamsterDto;
import com.beldavan.namsterlife.sqlight.UserHamsterDto;

import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * ハムスタークラス
 * 
 * 
 */
public class Hamster extends HamBaseObject {

	/**
	 * Values held in mode; update dispatches on them and setAnimation picks frames from them. The
	 * four SUBERI values are the consecutive legs of one slide down an attraction.
	 */
	private final static int MODE_STAND = 0;
	private final static int MODE_WALK = 1;
	private final static int MODE_RUN = 2;
	private final static int MODE_DIZZY = 3;
	private final static int MODE_EAT = 4;
	private final static int MODE_SLEEP = 5;
	private final static int MODE_RAGE = 6;
	private final static int MODE_HOME = 7;
	private final static int MODE_SEARCH = 8;
	private final static int MODE_GROOM = 9;
	private final static int MODE_DASH = 10;
	private final static int MODE_MIZU = 11;
	private final static int MODE_SUBERI_1 = 12;
	private final static int MODE_SUBERI_2 = 13;
	private final static int MODE_SUBERI_3 = 14;
	private final static int MODE_SUBERI_4 = 15;

	/**
	 * Seconds without a new touch after which strokeCountCheck ends the current stroke.
	 */
	private final static float STROKE_END_TIME = 0.8f;
	/**
	 * Cap for the hunger value raised while eating; passing it makes the hamster carry food.
	 */
	private final static int HARA_MAX = 100;
	/**
	 * Happiness below which a stroke in cage mode 0 still grants balloons; each granted stroke
	 * adds 10.
	 */
	private final static int HAPPY_MAX = 50;

	/**
	 * lastMode keeps the mode that was active before rage; toRage writes it only on entering rage,
	 * so a repeated rage does not overwrite it with MODE_RAGE.
	 */
	private int mode;
	private int lastMode;

	/**
	 * isCarry is set when eating passes HARA_MAX and cleared by toHome; while set, walks and
	 * dashes aim at the home bed. isStroked lasts from a touch until STROKE_END_TIME passes
	 * without another.
	 */
	private boolean isCarry;
	private boolean isStroked;

	/**
	 * strokeTime counts seconds since the current stroke began and is compared with per-mode rage
	 * limits; lastStrokeTime counts seconds since the last touch; pointIntTime is the reward-tick
	 * accumulator shared by eating, running, home and stroking.
	 */
	private float strokeTime;
	private float lastStrokeTime;
	private float pointIntTime;

	/**
	 * Accumulators toward the 10 s hunger decay and the 20 s happiness decay.
	 */
	private float haraTime;
	private float happyTime;

	/**
	 * actionDeltaTime is a sub-timer for search flips and the house shake; tmpWidth and tmpHeight
	 * hold the house's size during the shake so it can be restored.
	 */
	protected float actionDeltaTime;
	protected float tmpWidth;
	protected float tmpHeight;

	/**
	 * Objects of each kind that overlap the hamster this frame, or null; refreshed by the overlap
	 * checks, which are skipped while the player sleeps, so then they keep their last values.
	 */
	private Wheel nextWheel;
	private Water nextMizu;
	private House nextHome;
	Attraction nextAttraction;
	private Bowl nextBowl;

	/**
	 * Set through sethomes; homeNedoko is the walking target while carrying and the house used by
	 * home mode.
	 */
	private Wheel homeKuruma;
	private House homeNedoko;
	private Bowl homeEsaire;
	private Water homeMizu;
	private Attraction homeAttraction;

	/**
	 * baceV is the minimum speed per axis and unitV the random extra; with 60 and 20 a walk
	 * component is 60 + 20 * (0..0.99), so 60 to 79.8. setCurrentImage scales these by the hamster
	 * class.
	 */
	public float baceV;
	public float unitV;
	public float unitA;

	/**
	 * destAngle is the direction in degrees from the hamster to the target, converted to radians
	 * with PI / 180 when building velocity. velocity is added to currentPosition every frame in
	 * update.
	 */
	private Vector2 destination;
	public final Vector2 velocity;
	public final Vector2 accel;
	private float destAngle;

	/**
	 * Step counters and offsets for shaking the house in home mode; deltaS 0.01 makes the house
	 * swing by 1 percent of its size.
	 */
	private int animationCounterX = 0;
	private int animationCounterY = 0;
	private int animationCounterS = 0;
	private float deltaX = 0;
	private float deltaY = 0;
	private float deltaS = 0;

	/**
	 * Each key names both a SharedPreferences file and the long inside it that stores the time in
	 * milliseconds when that reward last ended.
	 */
	private final static String KEY_LAST_EAT = "ham_last_eat";
	private final static String KEY_LAST_MIZU = "ham_last_mizu";
	private final static String KEY_LAST_RUN = "ham_last_run";
	private final static String KEY_LAST_HOME = "ham_last_home";

	/**
	 * One generator per hamster drives every random choice of action, direction and facing.
	 */
	protected Random rand;

	private Animation currentStandingL;
	private Animation currentStandingcpL;
	private Animation currentWalkingL;
	private Animation currentWalkingcpL;
	private Animation currentEatingL;
	private Animation currentAngeringL;
	private Animation currentAngeringcpL;
	private Animation currentStrokedL;
	private Animation currentRunningL;
	private Animation currentRunningcpL;
	private Animation currentDizzyingL;
	private Animation currentSleepingL;
	private Animation currentHangedL;
	private Animation currentBackhomeL;
	private Animation currentGroomingL;
	private Animation currentMizuL;
	private Animation currentSuberiL;

	/**
	 * userHamster is the saved record holding hunger, happiness and position; hamsterClass is the
	 * species data that selects texture, animations, size and speed.
	 */
	private UserHamsterDto userHamster;
	private HamsterDto hamsterClass;

	/**
	 * ticketCount is static, so reward strokes from all hamsters add to one count; the 50th gives
	 * a type 4 balloon and resets it. suberichuu is true while any hamster is sliding.
	 */
	static int ticketCount = 0;
	static boolean suberichuu = false;
	
	/**
	 * Reward flags for home, wheel, water and food; each is armed when its action starts after
	 * enough time since its stored end time, and is cleared with a new stored time when the action
	 * ends or the hamster is picked up.
	 */
	public boolean inHomeCoin;
	public boolean inRunCoin;
	public boolean inMizuCoin;
	public boolean inEatCoin;

	/**
	 * homeNedoko must be set before the hamster carries food, since carried walks, dashes and home
	 * mode read its position.
	 */
	public void sethomes(House _homeNedoko, Bowl _homeEsaire, Wheel _homeKuruma, Water _homeMizu, Attraction _homeAttraction) {
		this.homeNedoko = _homeNedoko;
		this.homeEsaire = _homeEsaire;
		this.homeKuruma = _homeKuruma;
		this.homeMizu = _homeMizu;
		this.homeAttraction = _homeAttraction;
	}

	/**
	 * コンストラクター
	 * 
	 * @param _screen
	 *            スクリーン
	 * @param _userHamster
	 *            ユーザーハムスター情報
	 * @param _hamsterClass
	 *            ハムスタークラス情報
	 */
	public Hamster(GameScreen _screen, UserHamsterDto _userHamster, HamsterDto _hamsterClass) {
		// Starts at the screen centre with a width and height of a quarter of the screen width;
		// the saved position replaces this start point below.
		super(_screen, null, null, _screen.screenWidth * 0.5f, _screen.screenHeight * 0.5f, _screen.screenWidth * 0.25f,
				_screen.screenWidth * 0.25f);
		// hamsterClass must be assigned before setCurrentImage runs, because it picks texture,
		// animations, size and speed from it.
		this.hamsterClass = _hamsterClass;
		setUserHamster(_userHamster);
		this.mode = MODE_STAND;
		this.isCarry = false;
		this.isStroked = false;
		// The speeds are set before setCurrentImage, which scales them by the hamster's class.
		this.baceV = 60f;
		this.unitV = 20f;
		this.unitA = 0f;
		setCurrentImage();
		this.strokeTime = 0f;
		this.lastStrokeTime = 0f;
		this.pointIntTime = 0f;

		this.rand = new Random();
		this.destination = new Vector2(0, 0);
		this.velocity = new Vector2(0, 0);
		this.accel = new Vector2(0, 0);

		// The saved position from the record overrides the centred start position.
		this.currentPosition.x = _userHamster.getPositionX();
		this.currentPosition.y = _userHamster.getPositionY();
		this.happyTime = 0f;
		this.haraTime = 0f;
		// A coin flip picks the initial facing.
		if (rand.nextInt(2) == 0) {
			setFlipHorizontal(0);
		} else {
			setFlipHorizontal(1);
		}

		// initAction resets the house-shake counters and puts the hamster in stand mode.
		initAction();

	}

	/**
	 * Order matters: the overlap checks run first so handlers see this frame's objects, the
	 * handler then sets velocity before position is moved, and the frame is chosen last from the
	 * final mode.
	 */
	@Override
	public void update(Player _player, List<HamBaseObject> _hamObjects, float _deltaTime) {
		super.update(_player, _hamObjects, _deltaTime);

		// While the player sleeps, stroke timing and the object checks pause, so stroke timers
		// freeze and the next* fields keep their old values.
		if (!screen.getPlayerSleep()) {
			strokeCountCheck(_deltaTime);
			esaireCountCheck(_hamObjects, _deltaTime);
			nedokoCountCheck(_hamObjects, _deltaTime);
			kurumaCountCheck(_hamObjects, _deltaTime);
			mizuCountCheck(_hamObjects, _deltaTime);
			// During the first and last slide legs the attraction is not looked up again, so
			// nextAttraction stays set even when the sprite moves off the attraction's bounds.
			if (mode != MODE_SUBERI_1 && mode != MODE_SUBERI_4) {
				mizuAttraction(_hamObjects, _deltaTime);
			}
		}

		// Hunger and happiness decay even while the player sleeps.
		haraCountCheck(_deltaTime);
		happyCountCheck(_deltaTime);

		switch (this.mode) {
		case MODE_STAND:
			doStand(_player);
			break;
		case MODE_WALK:
			doWalk();
			break;
		case MODE_RUN:
			doRun(_deltaTime);
			break;
		case MODE_DIZZY:
			doDizzy();
			break;
		case MODE_EAT:
			doEat(_deltaTime);
			break;
		case MODE_SLEEP:
			doSleep();
			break;
		case MODE_RAGE:
			doRage();
			break;
		case MODE_HOME:
			doHome(_deltaTime);
			break;
		case MODE_SEARCH:
			doSearch(_deltaTime);
			break;
		case MODE_GROOM:
			doGroom(_deltaTime);
			break;
		case MODE_DASH:
			doDash(_deltaTime);
			break;
		case MODE_MIZU:
			doMizu(_deltaTime);
			break;
		case MODE_SUBERI_1:
			doSuberi1(_deltaTime);
			break;
		case MODE_SUBERI_2:
			doSuberi2(_deltaTime);
			break;
		case MODE_SUBERI_3:
			doSuberi3(_deltaTime);
			break;
		case MODE_SUBERI_4:
			doSuberi4(_deltaTime);
			break;
		default:
			break;
		}
		// Velocity is in units per second; at 60 per second and a 0.016 s frame the hamster moves
		// 0.96.
		currentPosition.x += this.velocity.x * _deltaTime;
		currentPosition.y += this.velocity.y * _deltaTime;

		setAnimation();

	}

	/**
	 * While running, the hamster is pinned to the wheel, offset from its centre by 18 percent of
	 * the wheel's scaled height, so a moved wheel carries it; with baseHeight 200 at scale 1 that
	 * offset is 36.
	 */
	@Override
	public void setPositionAndScale() {
		switch (this.mode) {
		case MODE_RUN:
			if (nextWheel != null) {
				currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y - nextWheel.baseHeight
						* nextWheel.currentScale * 0.18f);
			}
			break;
		}
		super.setPositionAndScale();
	}

	/**
	 * Only the constructor calls this; toHome does not reset the counters, so the house shake
	 * continues its cycle from the last visit.
	 */
	private void initAction() {
		tmpWidth = 0;
		tmpHeight = 0;
		animationCounterX = 0;
		animationCounterY = 0;
		animationCounterS = 0;
		this.deltaX = this.baseWidth * 0.01f;
		this.deltaX = this.baseHeight * 0.01f;
		this.deltaS = 0.01f;
		this.actionDeltaTime = 0f;
		toStand();
	}

	/**
	 * Every return to stand goes through here, so the 1.6 s wait before the next decision always
	 * restarts from zero.
	 */
	private void toStand() {
		this.mode = MODE_STAND;
		this.velocity.set(0f, 0f);
		this.actionTime = 0f;
		this.actionDeltaTime = 0f;
	}

	private void doStand(Player _player) {
		// Rage comes after 15 s of stroking, or after 1 s when stroked while carrying food.
		if (this.strokeTime >= 15f || (this.isCarry && this.strokeTime >= 1)) {
			toRage();
		}
		// After 1.6 s the next action is chosen, by priority of what the hamster overlaps:
		// carrying first, then wheel, bowl, water, attraction, and finally open floor.
		if (this.actionTime > 1.6f) {
			// A carrying hamster enters the house if it overlaps one, and otherwise walks toward
			// the home bed.
			if (isCarry) {
				if (nextHome != null) {
					toHome();
				} else {
					toWalk(_player);
				}
			} else if (nextWheel != null) {
				// 1000 / 6 is 166 in integer math, so for a wheel 0 to 165 stands, 166 to 331
				// walks, 332 to 829 runs and 830 to 995 sleeps; 996 to 999 match no branch and the
				// hamster keeps standing.
				int progress = rand.nextInt(1000);
				int progUnit = 1000 / 6;
				if (progress < progUnit) {
					toStand();
				} else if (progress < progUnit * 2) {
					toWalk(_player);
				} else if (progress < progUnit * 5) {
					if (nextWheel != null) {
						toRun();
					} else {
						toWalk(_player);
					}
				} else if (progress < progUnit * 6) {
					toSleep();
				}
			} else if (nextBowl != null) {
				int progress = rand.nextInt(1000);
				int progUnit = 1000 / 6;
				if (progress < progUnit) {
					toStand();
				} else if (progress < progUnit * 2) {
					toWalk(_player);
				} else if (progress < progUnit * 5) {
					if (nextBowl != null) {
						toEat();
					} else {
						toWalk(_player);
					}
				} else if (progress < progUnit * 6) {
					toSleep();
				}
			} else if (nextMizu != null) {
				int progress = rand.nextInt(1000);
				int progUnit = 1000 / 6;
				if (progress < progUnit) {
					toStand();
				} else if (progress < progUnit * 2) {
					toWalk(_player);
				} else if (progress < progUnit * 4) {
					if (nextMizu != null) {
						toMizu();
					} else {
						toWalk(_player);
					}
				} else if (progress < progUnit * 6) {
					toSleep();
				}
			} else if (nextAttraction != null) {
				int progress = rand.nextInt(1000);
				int progUnit = 1000 / 6;
				if (progress < progUnit) {
					toStand();
				} else if (progress < progUnit * 2) {
					toWalk(_player);
				} else if (progress < progUnit * 4) {
					if (nextAttraction != null) {
						toSuberi1();
					} else {
						toWalk(_player);
					}
				} else if (progress < progUnit * 6) {
					toSleep();
				}
			} else {
				int progress = rand.nextInt(1000);
				int progUnit = 1000 / 6;
				if (progress < progUnit) {
					toStand();
				} else if (progress < progUnit * 2) {
					toWalk(_player);
				} else if (progress < progUnit * 3) {
					toDash(_player);
				} else if (progress < progUnit * 4) {
					toGroom();
				} else if (progress < progUnit * 5) {
					toSearch();
				} else if (progress < progUnit * 6) {
					toSleep();
				}
			}
			// Resetting here also covers the draws that match no branch, so the next decision is
			// 1.6 s away.
			this.actionTime = 0;
		}
	}

	/**
	 * _player may be null, as when leaving the water; then only the carrying and random cases
	 * apply.
	 */
	private void toWalk(Player _player) {
		this.mode = MODE_WALK;
		float v_x = 0;
		float v_y = 0;

		// The loop repeats only while both components are zero.
		while (v_x == 0 && v_y == 0) {
			// Carrying aims at the home bed; a call aims at the last touch point and clears isCall
			// so one call is answered once. Each axis draws its own random speed, so the path
			// bends slightly off the exact angle.
			if (isCarry) {
				destination.set(homeNedoko.currentPosition.x, homeNedoko.currentPosition.y);
				destAngle = destination.sub(currentPosition.x, currentPosition.y).angle();
				v_x = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.cos(destAngle * Math.PI / 180));
				v_y = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.sin(destAngle * Math.PI / 180));
			} else if (_player != null && _player.isCall) {
				destination.set(_player.lastTouchPoint.x, _player.lastTouchPoint.y);
				_player.isCall = false;
				destAngle = destination.sub(currentPosition.x, currentPosition.y).angle();
				v_x = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.cos(destAngle * Math.PI / 180));
				v_y = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.sin(destAngle * Math.PI / 180));
			} else {
				// Without a target each axis gets 60 to 79.8 at base speeds with an independent
				// random sign, so walks go diagonally in one of four quadrants.
				v_x = unitV * (rand.nextInt(100) * 0.01f) + baceV;
				if (rand.nextInt(100) < 50)
					v_x *= -1;
				v_y = unitV * (rand.nextInt(100) * 0.01f) + baceV;
				if (rand.nextInt(200) < 100)
					v_y *= -1;
			}
			// Facing follows the horizontal direction: 0 when moving toward negative x, 1
			// otherwise.
			if (v_x < 0f) {
				setFlipHorizontal(0);
			} else {
				setFlipHorizontal(1);
			}
		}
		this.velocity.set(v_x, v_y);
		this.actionTime = 0;
	}

	/**
	 * A stroke stops the walk at once; otherwise it lasts 2.4 s.
	 */
	private void doWalk() {
		if (isStroked) {
			toStand();
		}
		if (this.actionTime > 2.4f) {
			toStand();
		}
	}

	/**
	 * Chooses a direction as toWalk does, but the velocity is tripled below, so 60 to 79.8 becomes
	 * 180 to 239.4 per axis.
	 */
	private void toDash(Player _player) {
		this.mode = MODE_DASH;
		float v_x = 0;
		float v_y = 0;

		while (v_x == 0 && v_y == 0) {
			if (isCarry) {
				destination.set(homeNedoko.currentPosition.x, homeNedoko.currentPosition.y);
				destAngle = destination.sub(currentPosition.x, currentPosition.y).angle();
				v_x = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.cos(destAngle * Math.PI / 180));
				v_y = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.sin(destAngle * Math.PI / 180));
			} else if (_player.isCall) {
				destination.set(_player.lastTouchPoint.x, _player.lastTouchPoint.y);
				_player.isCall = false;
				destAngle = destination.sub(currentPosition.x, currentPosition.y).angle();
				v_x = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.cos(destAngle * Math.PI / 180));
				v_y = (float) ((unitV * (rand.nextInt(100) * 0.01f) + baceV) * Math.sin(destAngle * Math.PI / 180));
			} else {
				v_x = unitV * (rand.nextInt(100) * 0.01f) + baceV;
				if (rand.nextInt(100) < 50)
					v_x *= -1;
				v_y = unitV * (rand.nextInt(100) * 0.01f) + baceV;
				if (rand.nextInt(200) < 100)
					v_y *= -1;
			}
			if (v_x < 0f) {
				setFlipHorizontal(0);
			} else {
				setFlipHorizontal(1);
			}
		}
		this.velocity.set(v_x * 3, v_y * 3);
		this.actionTime = 0;
	}

	/**
	 * Being stroked mid-dash makes the hamster dizzy; otherwise the dash lasts 1 s.
	 */
	private void doDash(float _deltaTime) {
		if (isStroked) {
			toDizzy();
		}
		if (this.actionTime > 1f) {
			toStand();
		}
	}

	private void toGroom() {
		this.mode = MODE_GROOM;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;
		this.actionDeltaTime = 0f;
	}

	/**
	 * Grooming turns to rage after 3 s of stroking and ends after 3.6 s.
	 */
	private void doGroom(float _deltaTime) {
		if (this.strokeTime >= 3) {
			toRage();
		}
		if (this.actionTime > 3.6f) {
			toStand();
		}
	}

	/**
	 * Faces the bowl while eating; facing is 1 when the bowl is to the right or missing.
	 */
	private void toEat() {
		this.mode = MODE_EAT;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;

		if (nextBowl != null && nextBowl.currentPosition.x < this.currentPosition.x) {
			setFlipHorizontal(0);
		} else {
			setFlipHorizontal(1);
		}

		// The food reward arms only when more than 6 * 50 * 1000 = 300000 ms have passed since the
		// stored end time; with nothing stored, getLong returns 0 and the gap is always large
		// enough.
		if (!inEatCoin) {
			SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE);
			long lastTime = prefs.getLong(KEY_LAST_EAT, 0);
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > (6 * 50 * 1000)) {
				inEatCoin = true;
			}
		}

	}

	/**
	 * Every path that leaves eating stores the end time first when the reward is armed, so the
	 * next interval counts from there.
	 */
	private void doEat(float _deltaTime) {
		if (nextBowl == null) {
			if(inEatCoin){
				inEatCoin = false;
				SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				editor.putLong(KEY_LAST_EAT, (System.currentTimeMillis()));
				editor.commit();
			}
			toRage();
		} else {
			// Two seconds of stroking while eating causes rage.
			if (this.strokeTime >= 2) {
				if(inEatCoin){
					inEatCoin = false;
					SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putLong(KEY_LAST_EAT, (System.currentTimeMillis()));
					editor.commit();
				}
				toRage();
			}

			if (nextBowl.currentEsa > 0f) {
				// The sound plays while int(actionTime * 10) % 4 is 0, that is during the first
				// 0.1 s of each 0.4 s, on every frame in that window.
				if ((int) ((this.actionTime * 10) % 4) == 0) {
					Assets.playSound(Assets.se_taberu);
				}
				// Food is taken and hunger rises in the first 0.1 s of each 0.8 s, once per frame
				// in that window, so at 60 frames per second about 6 points are added per window.
				if ((int) ((this.actionTime * 10) % 8) == 0) {
					nextBowl.eated(0.2f);
					getUserHamster().setHamsterHamgry(getUserHamster().getHamsterHamgry() + 1);
					// Hunger is capped at 100; passing the cap makes the hamster carry food, ends
					// an armed reward, and the return skips the remaining eat checks because the
					// mode has already changed to stand.
					if (getUserHamster().getHamsterHamgry() > HARA_MAX) {
						getUserHamster().setHamsterHamgry(100);
						isCarry = true;
						if(inEatCoin){
							inEatCoin = false;
							SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE);
							Editor editor = prefs.edit();
							editor.putLong(KEY_LAST_EAT, (System.currentTimeMillis()));
							editor.commit();
						}
						toStand();
						return;
					}
				}
				// While armed, the reward ends once pointIntTime passes 0.5 s; pointIntTime is
				// shared with other actions, so it can start above zero.
				if(inEatCoin){
					pointIntTime += _deltaTime;
					if (pointIntTime > 0.5f) {
						pointIntTime = 0f;
						inEatCoin = false;
						SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE);
						Editor editor = prefs.edit();
						editor.putLong(KEY_LAST_EAT, (System.currentTimeMillis()));
						editor.commit();
					}
				}
			} else {
				// An empty bowl ends eating.
				if(inEatCoin){
					inEatCoin = false;
					SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putLong(KEY_LAST_EAT, (System.currentTimeMillis()));
					editor.commit();
				}
				toStand();
			}
			// Eating lasts at most 4 s.
			if (this.actionTime > 4f) {
				if(inEatCoin){
					inEatCoin = false;
					SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putLong(KEY_LAST_EAT, (System.currentTimeMillis()));
					editor.commit();
				}
				toStand();
			}
		}
	}

	private void toMizu() {
		this.mode = MODE_MIZU;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;

		// Both branches set facing 0.
		if (nextMizu != null && nextMizu.currentPosition.x < this.currentPosition.x) {
			setFlipHorizontal(0);
		} else {
			setFlipHorizontal(0);
		}
		// Requires nextMizu to be non-null; the hamster snaps next to the water, offset by half
		// its base width and half its scaled height.
		currentPosition.set(nextMizu.currentPosition.x + nextMizu.baseWidth / 2, nextMizu.currentPosition.y
				- nextMizu.baseHeight * nextMizu.currentScale * 0.5f);

		if (!inMizuCoin) {
			SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_MIZU, Context.MODE_PRIVATE);
			long lastTime = prefs.getLong(KEY_LAST_MIZU, 0);
			long currentTime = System.currentTimeMillis();
			// The water reward arms after more than 10 * 1000 = 10000 ms since the stored end
			// time.
			if (currentTime - lastTime > (10 * 1000)) {
				inMizuCoin = true;
			}
		}

	}

	/**
	 * Losing the water or 2 s of stroking cause rage; otherwise the drink ends after 4 s.
	 */
	private void doMizu(float _deltaTime) {
		if (nextMizu == null) {
			if(inMizuCoin){
				inMizuCoin = false;
				SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_MIZU, Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				editor.putLong(KEY_LAST_MIZU, (System.currentTimeMillis()));
				editor.commit();
			}
			toRage();
		} else {
			if (this.strokeTime >= 2) {
				if(inMizuCoin){
					inMizuCoin = false;
					SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_MIZU, Context.MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putLong(KEY_LAST_MIZU, (System.currentTimeMillis()));
					editor.commit();
				}
				toRage();
			}

			if (this.actionTime > 4f) {
				// Finishing a drink with the reward armed adds one balloon each of type 0 and 1 in
				// cage mode 0 and clears the reward in any mode, then sends the hamster walking in a
				// random direction.
				if(inMizuCoin){
					if(screen.GetCageMode() == 0){
						screen.itemBalloons.addItem(screen, this, 0, 1);
						screen.itemBalloons.addItem(screen, this, 1, 1);
					}
					inMizuCoin = false;
					SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_MIZU, Context.MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putLong(KEY_LAST_MIZU, (System.currentTimeMillis()));
					editor.commit();
				}
				// Passing null means the walk is random, or toward the home bed while carrying.
				toWalk(null);
			}
		}
	}

	private void toSearch() {
		this.mode = MODE_SEARCH;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;
		this.actionDeltaTime = 0f;
	}

	/**
	 * Facing flips every 0.3 s for 2 s, so about six flips before standing.
	 */
	private void doSearch(float _deltaTime) {
		this.actionDeltaTime += _deltaTime;
		if (this.actionDeltaTime > 0.3) {
			if (this.isFlipHorizontal == 1) {
				setFlipHorizontal(0);
			} else {
				setFlipHorizontal(1);
			}
			this.actionDeltaTime = 0f;
		}
		if (this.actionTime > 2f) {
			toStand();
		}
	}

	private void toSleep() {
		this.mode = MODE_SLEEP;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;
	}

	/**
	 * Exits are checked only while the player is awake, so while the player sleeps the hamster
	 * stays asleep.
	 */
	private void doSleep() {
		if (!screen.getPlayerSleep()) {
			// Three seconds of stroking wakes the hamster in rage; otherwise it sleeps 8 s.
			if (this.strokeTime >= 3) {
				toRage();
			}
			if (this.actionTime > 8f) {
				toStand();
			}
		}
	}

	/**
	 * Requires nextWheel to be non-null; the hamster faces the wheel, is pinned to it and the
	 * wheel is told to run with this hamster.
	 */
	private void toRun() {
		this.mode = MODE_RUN;
		if (nextWheel != null && nextWheel.currentPosition.x < this.currentPosition.x) {
			setFlipHorizontal(0);
		} else {
			setFlipHorizontal(1);
		}
		currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y - nextWheel.baseHeight
				* nextWheel.currentScale * 0.18f);
		this.velocity.set(0f, 0f);
		nextWheel.toRun(this);
		this.actionTime = 0;

		if (!inRunCoin) {
			SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_RUN, Context.MODE_PRIVATE);
			long lastTime = prefs.getLong(KEY_LAST_RUN, 0);
			long currentTime = System.currentTimeMillis();
			// The run reward interval comes from the wheel's current item in seconds and is
			// converted to milliseconds here; a wheel without an item arms no reward.
			if (nextWheel != null && nextWheel.getCurrentItem() != null
					&& currentTime - lastTime > (nextWheel.getCurrentItem().getPointGenInterval() * 1000)) {
				inRunCoin = true;
			}
		}
	}

	/**
	 * Losing the wheel makes the hamster dizzy.
	 */
	private void doRun(float _deltaTime) {
		if (nextWheel == null) {
			if(inRunCoin){
				inRunCoin = false;
				SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_RUN, Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				editor.putLong(KEY_LAST_RUN, (System.currentTimeMillis()));
				editor.commit();
			}
			toDizzy();
		} else {
			// A stroke knocks the hamster off: it is moved to half the wheel's scaled height, the
			// wheel coasts, it cries and becomes dizzy; the return skips the rest of the run
			// checks.
			if (this.isStroked) {
				currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y
						- nextWheel.baseHeight * nextWheel.currentScale * 0.5f);
				nextWheel.toInertia();
				Assets.playSound(Assets.se_nakigoe);
				if(inRunCoin){
					inRunCoin = false;
					SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_RUN, Context.MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putLong(KEY_LAST_RUN, (System.currentTimeMillis()));
					editor.commit();
				}
				toDizzy();
				return;
			}

			// The wheel sound plays during the first 0.1 s of each 0.4 s.
			if ((int) ((this.actionTime * 10) % 4) == 0) {
				Assets.playSound(Assets.se_kuruma);
			}

			// While armed, one type 0 balloon is added each second in cage mode 0, worth the wheel
			// item's point value or 1 without an item; a value of 3 over a 7.2 s run gives about 7
			// balloons of 3.
			if (inRunCoin) {
				this.pointIntTime += _deltaTime;
				if (pointIntTime > 1f) {
					if(screen.GetCageMode() == 0){
						int point = 1;
						if(nextWheel.getCurrentItem() != null){
							point = nextWheel.getCurrentItem().getPointValue();
						}
						screen.itemBalloons.addItem(screen, this, 0, point);
					}
					pointIntTime = 0f;
				}
			}

			// After 7.2 s the hamster steps off as it does when stroked, the wheel coasts, and the
			// hamster stands.
			if (this.actionTime > 7.2f) {
				currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y
						- nextWheel.baseHeight * nextWheel.currentScale * 0.5f);
				nextWheel.toInertia();
				if(inRunCoin){
					inRunCoin = false;
					SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_RUN, Context.MODE_PRIVATE);
					Editor editor = prefs.edit();
					editor.putLong(KEY_LAST_RUN, (System.currentTimeMillis()));
					editor.commit();
				}
				toStand();
			}
		}
	}

	/**
	 * If another hamster is already sliding, this one stands instead; otherwise it claims the
	 * slide and starts at the attraction's point0, point6 moving toward negative x.
	 */
	private void toSuberi1() {
		if (suberichuu) {
			toStand();
		} else {
			suberichuu = true;
			this.mode = MODE_SUBERI_1;
			this.velocity.set(-baceV, baceV);
			this.actionTime = 0;
			if (nextAttraction != null) {
				setFlipHorizontal(0);
				currentPosition.set(nextAttraction.point0, nextAttraction.point6);
			}
		}
	}

	/**
	 * Each leg ends when the sprite's x falls below the next point; if the attraction is lost the
	 * slide is released and the hamster becomes dizzy.
	 */
	private void doSuberi1(float _deltaTime) {
		if (nextAttraction != null) {
			if (nextAttraction.point1 > image.getx()) {
				toSuberi2();
			}
		} else {
			suberichuu = false;
			toDizzy();
		}
	}

	/**
	 * Second leg starts at point1, point5 and moves only horizontally at 0.8 times base speed.
	 */
	private void toSuberi2() {
		this.mode = MODE_SUBERI_2;
		this.velocity.set(-baceV * 0.8f, 0f);
		this.actionTime = 0;
		if (nextAttraction != null) {
			setFlipHorizontal(0);
			currentPosition.set(nextAttraction.point1, nextAttraction.point5);
		}
	}

	private void doSuberi2(float _deltaTime) {
		if (nextAttraction != null) {
			if (nextAttraction.point2 > image.getx()) {
				toSuberi3();
			}
		} else {
			suberichuu = false;
			toDizzy();
		}
	}

	/**
	 * Third leg starts at point2, point5 and moves on both axes at 2.4 times base speed; with
	 * baceV 60 that is -144, -144.
	 */
	private void toSuberi3() {
		this.mode = MODE_SUBERI_3;
		this.velocity.set(-baceV * 2.4f, -baceV * 2.4f);
		this.actionTime = 0;
		if (nextAttraction != null) {
			setFlipHorizontal(0);
			currentPosition.set(nextAttraction.point2, nextAttraction.point5);
		}
	}

	private void doSuberi3(float _deltaTime) {
		if (nextAttraction != null) {
			if (nextAttraction.point3 > image.getx()) {
				// Finishing the third leg grants one type 0 balloon in cage mode 0.
				if(screen.GetCageMode() == 0){
					screen.itemBalloons.addItem(screen, this, 0, 1);
				}
				toSuberi4();
			}
		} else {
			suberichuu = false;
			toDizzy();
		}
	}

	/**
	 * Last leg starts at point3, point7 and moves horizontally at 1.2 times base speed.
	 */
	private void toSuberi4() {
		this.mode = MODE_SUBERI_4;
		this.velocity.set(-baceV * 1.2f, 0f);
		this.actionTime = 0;
		if (nextAttraction != null) {
			setFlipHorizontal(0);
			currentPosition.set(nextAttraction.point3, nextAttraction.point7);
		}
	}

	private void doSuberi4(float _deltaTime) {
		if (nextAttraction != null) {
			// The slide ends when the sprite passes point4 or after 1.2 s, whichever comes first,
			// and the slide is released for other hamsters.
			if (nextAttraction.point4 > image.getx() || this.actionTime > 1.2f) {
				suberichuu = false;
				toStand();
			}
		} else {
			suberichuu = false;
			toDizzy();
		}
	}

	/**
	 * Package-private, so other classes in the package can make the hamster dizzy; any armed wheel
	 * reward is ended and its time stored.
	 */
	void toDizzy() {
		if(inRunCoin){
			inRunCoin = false;
			SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_RUN, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putLong(KEY_LAST_RUN, (System.currentTimeMillis()));
			editor.commit();
		}
		this.mode = MODE_DIZZY;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;
	}

	/**
	 * Dizziness lasts 3.8 s.
	 */
	private void doDizzy() {
		if (this.actionTime > 3.8f) {
			toStand();
		}
	}

	/**
	 * Cries each time it is called, even when already raging.
	 */
	private void toRage() {
		Assets.playSound(Assets.se_nakigoe);
		if (this.mode != MODE_RAGE)
			this.lastMode = this.mode;
		this.mode = MODE_RAGE;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;
	}

	/**
	 * After 0.6 s the stroke is ended before standing, so strokeTime is zero and the rage limits
	 * do not fire again at once.
	 */
	private void doRage() {
		if (this.actionTime > 0.6f) {
			endStroke();
			toStand();
		}
	}

	/**
	 * Requires homeNedoko; carrying ends, the hamster moves onto the house and its size is saved
	 * so the shake can be undone.
	 */
	private void toHome() {
		Assets.playSound(Assets.se_esainhaus);
		this.isCarry = false;
		this.mode = MODE_HOME;
		currentPosition.set(homeNedoko.currentPosition.x, homeNedoko.currentPosition.y);
		this.tmpWidth = homeNedoko.baseWidth;
		this.tmpHeight = homeNedoko.baseHeight;
		this.velocity.set(0f, 0f);
		this.actionTime = 0;
		this.actionDeltaTime = 0f;

		if (!inHomeCoin) {
			SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_HOME, Context.MODE_PRIVATE);
			long lastTime = prefs.getLong(KEY_LAST_HOME, 0);
			long currentTime = System.currentTimeMillis();
			// The home reward interval is the house item's value in seconds, converted to
			// milliseconds.
			if (homeNedoko != null && currentTime - lastTime > (homeNedoko.getCurrentItem().getPointGenInterval() * 1000)) {
				inHomeCoin = true;
			}
		}

	}

	/**
	 * Shakes the house for 3.6 s, then restores its saved size, places the hamster on it, ends any
	 * armed reward and stands.
	 */
	private void doHome(float _deltaTime) {
		this.actionDeltaTime += _deltaTime;
		if (this.actionTime > 3.6f) {
			currentPosition.set(homeNedoko.currentPosition.x, homeNedoko.currentPosition.y);
			homeNedoko.baseWidth = tmpWidth;
			homeNedoko.baseHeight = tmpHeight;

			if(inHomeCoin){
				inHomeCoin = false;
				SharedPreferences prefs = Util.cAct.getSharedPreferences(KEY_LAST_HOME, Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				editor.putLong(KEY_LAST_HOME, (System.currentTimeMillis()));
				editor.commit();
			}
			toStand();

		} else {
			// Every 0.05 s the house x moves by deltaX, alternating directions, and its size
			// cycles through 1.01, 1.00 and 0.99 of the saved size; a width of 100 goes 101, 100,
			// 99.
			if (this.actionDeltaTime > 0.05f) {
				if (animationCounterX % 2 < 1) {
					homeNedoko.currentPosition.x += this.deltaX;
				} else {
					homeNedoko.currentPosition.x -= this.deltaX;
				}
				if (animationCounterS % 3 < 1) {
					homeNedoko.baseWidth = tmpWidth * (this.deltaS + 1f);
					homeNedoko.baseHeight = tmpHeight * (this.deltaS + 1f);
				} else if (animationCounterS % 3 < 2) {
					homeNedoko.baseWidth = tmpWidth;
					homeNedoko.baseHeight = tmpHeight;
				} else {
					homeNedoko.baseWidth = tmpWidth * (1f - this.deltaS);
					homeNedoko.baseHeight = tmpHeight * (1f - this.deltaS);
				}

				animationCounterX++;
				animationCounterS++;
				this.actionDeltaTime = 0f;
			}
				
			// While armed, one type 0 balloon is added each second in cage mode 0, worth the house
			// item's point value or 1 without an item.
			if(inHomeCoin){
				pointIntTime += _deltaTime;
				if (pointIntTime > 1f) {
					int point = 1;
					if(screen.GetCageMode() == 0){
						if(homeNedoko.getCurrentItem() != null){
							point = homeNedoko.getCurrentItem().getPointValue();
						}
						screen.itemBalloons.addItem(screen, this, 0, point);
					}
					pointIntTime = 0f;
				}
			}

		}
	}

	/**
	 * Every 10 s hunger drops by 5, floored at 0; from 3 it goes to -2 and is set to 0. The timer
	 * resets to zero, dropping any overshoot.
	 */
	private void haraCountCheck(float _deltaTime) {
		this.haraTime += _deltaTime;
		if (this.haraTime >= 10) {
			getUserHamster().setHamsterHamgry(getUserHamster().getHamsterHamgry() - 5);
			if(getUserHamster().getHamsterHamgry() < 0){
				getUserHamster().setHamsterHamgry(0);
			}
			this.haraTime = 0f;
		}
	}

	/**
	 * Every 20 s happiness drops by 10, floored at 0.
	 */
	private void happyCountCheck(float _deltaTime) {
		this.happyTime += _deltaTime;
		if (this.happyTime >= 20) {
			getUserHamster().setHamsterHappy(getUserHamster().getHamsterHappy() - 10);
			if(getUserHamster().getHamsterHappy() < 0){
				getUserHamster().setHamsterHappy(0);
			}
			this.happyTime = 0f;
		}
	}

	/**
	 * The first touch of a stroke plays the sound, counts it and restarts strokeTime; every touch
	 * resets lastStrokeTime, which keeps the stroke alive.
	 */
	private void strokeHam() {
		if (!isStroked) {
			Assets.playSound(Assets.se_naderu);
			screen.glGame.nadeCount++;
			isStroked = true;
			this.strokeTime = 0f;
		}
		lastStrokeTime = 0f;

	}

	private void strokeCountCheck(float _deltaTime) {
		if (isStroked) {
			// The sound and count happen while int(actionTime * 100) % 60 is 0, that is during the
			// first 0.01 s of each 0.6 s.
			if ((int) ((this.actionTime * 100) % 60) == 0) {
				Assets.playSound(Assets.se_naderu);
				screen.glGame.nadeCount++;
			}

			this.strokeTime += _deltaTime;
			lastStrokeTime += _deltaTime;

			// Rewards tick each second unless the hamster is carrying, raging, sleeping or dizzy;
			// a type 3 balloon of value 0 is always added.
			if (!isCarry && this.mode != MODE_RAGE && this.mode != MODE_SLEEP && mode != MODE_DIZZY) {
				pointIntTime += _deltaTime;
				if (pointIntTime > 1f) {
					screen.itemBalloons.addItem(screen, this, 3, 0);
					// In cage mode 1 a reward costs one of the screen's stroke counts and is
					// skipped when none are left.
					if(screen.GetCageMode() == 1){
						if(screen.getNadenadeNum() > 0){
							ticketCount++;
							screen.itemBalloons.addItem(screen, this, 1, 1);
							screen.itemBalloons.addItem(screen, this, 0, 1);
							getUserHamster().setCoinSub01GenTime(Util.getSimpleDateFormat14().format(new Date()));
							getUserHamster().setHamsterHappy(getUserHamster().getHamsterHappy() + 10);
							if (ticketCount > 49) {
								screen.itemBalloons.addItem(screen, this, 4, 1);
								ticketCount = 0;
							}
							screen.decrNadenadeNum();
							screen.glGame.nade2Count++;
						}
					}else if(screen.GetCageMode() == 0){
						// In cage mode 0 rewards stop once happiness reaches 50; at 40 one reward
						// lifts it to 50, and the next comes only after decay brings it back below
						// 50.
						if(getUserHamster().getHamsterHappy() < HAPPY_MAX){
							ticketCount++;
							screen.itemBalloons.addItem(screen, this, 1, 1);
							screen.itemBalloons.addItem(screen, this, 0, 1);
							getUserHamster().setCoinSub01GenTime(Util.getSimpleDateFormat14().format(new Date()));
							getUserHamster().setHamsterHappy(getUserHamster().getHamsterHappy() + 10);
							if (ticketCount > 49) {
								screen.itemBalloons.addItem(screen, this, 4, 1);
								ticketCount = 0;
							}
							screen.glGame.nade2Count++;
						}
					}
					pointIntTime = 0f;
				}
			}

			// The stroke ends after 0.8 s without a touch.
			if (this.lastStrokeTime > STROKE_END_TIME) {
				endStroke();
			}
		}
	}

	private void endStroke() {
		this.isStroked = false;
		this.strokeTime = 0f;
		this.lastStrokeTime = 0f;
	}

	/**
	 * Scans in list order and keeps the first object of exactly class Wheel, since getClass
	 * equality rejects subclasses, that has a user item and whose image hits the hamster's image.
	 */
	private void kurumaCountCheck(List<HamBaseObject> _hamObjects, float _deltaTime) {
		this.nextWheel = null;
		for (int i = 0; i < _hamObjects.size(); i++) {
			HamBaseObject hamObject = _hamObjects.get(i);
			if (hamObject.getClass() == Wheel.class) {
				if (hamObject.currentUserItem != null && hamObject.image.isHit(image)) {
					this.nextWheel = (Wheel) hamObject;
					break;
				}
			}
		}
	}

	/**
	 * Same scan as for wheels, for houses.
	 */
	private void nedokoCountCheck(List<HamBaseObject> _hamObjects, float _deltaTime) {
		this.nextHome = null;
		for (int i = 0; i < _hamObjects.size(); i++) {
			HamBaseObject hamObject = _hamObjects.get(i);
			if (hamObject.getClass() == House.class) {
				if (hamObject.currentUserItem != null && hamObject.image.isHit(image)) {
					this.nextHome = (House) hamObject;
					break;
				}
			}
		}
	}

	/**
	 * Same scan as for wheels, for bowls.
	 */
	private void esaireCountCheck(List<HamBaseObject> _hamObjects, float _deltaTime) {
		this.nextBowl = null;
		for (int i = 0; i < _hamObjects.size(); i++) {
			HamBaseObject hamObject = _hamObjects.get(i);
			if (hamObject.getClass() == Bowl.class) {
				if (hamObject.currentUserItem != null && hamObject.image.isHit(image)) {
					this.nextBowl = (Bowl) hamObject;
					break;
				}
			}
		}
	}

	/**
	 * Same scan, for water; here a match does not need a user item.
	 */
	private void mizuCountCheck(List<HamBaseObject> _hamObjects, float _deltaTime) {
		this.nextMizu = null;
		for (int i = 0; i < _hamObjects.size(); i++) {
			HamBaseObject hamObject = _hamObjects.get(i);
			if (hamObject.getClass() == Water.class) {
				if (hamObject.image.isHit(image)) {
					this.nextMizu = (Water) hamObject;
					break;
				}
			}
		}
	}

	/**
	 * Same scan as for wheels, for attractions.
	 */
	private void mizuAttraction(List<HamBaseObject> _hamObjects, float _deltaTime) {
		this.nextAttraction = null;
		for (int i = 0; i < _hamObjects.size(); i++) {
			HamBaseObject hamObject = _hamObjects.get(i);
			if (hamObject.getClass() == Attraction.class) {
				if (hamObject.currentUserItem != null && hamObject.image.isHit(image)) {
					this.nextAttraction = (Attraction) hamObject;
					break;
				}
			}
		}
	}

	/**
	 * Pressing or dragging on the hamster strokes it.
	 */
	@Override
	protected void touchDownAction() {
		super.touchDownAction();
		strokeHam();
	}

	@Override
	protected void touchMoveAction() {
		super.touchMoveAction();
		strokeHam();
	}

	@Override
	protected void touchUpAction() {
		super.touchUpAction();
	}

	@Override
	protected void touchNoAction() {
		super.touchNoAction();
	}

	@Override
	protected void catchedAction() {
		super.catchedAction();
		// Picking the hamster up interrupts whatever it was doing, as that action's own end does:
		// a slide is freed for the others, the wheel coasts, and an armed reward is dropped with
		// its time saved.
		if (mode == MODE_SUBERI_1 || mode == MODE_SUBERI_2 || mode == MODE_SUBERI_3 || mode == MODE_SUBERI_4) {
			suberichuu = false;
		}
		if (mode == MODE_RUN && nextWheel != null) {
			nextWheel.toInertia();
		}
		if (inRunCoin) {
			inRunCoin = false;
			Util.cAct.getSharedPreferences(KEY_LAST_RUN, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_RUN, System.currentTimeMillis()).commit();
		}
		if (inEatCoin) {
			inEatCoin = false;
			Util.cAct.getSharedPreferences(KEY_LAST_EAT, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_EAT, System.currentTimeMillis()).commit();
		}
		if (inHomeCoin) {
			inHomeCoin = false;
			Util.cAct.getSharedPreferences(KEY_LAST_HOME, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_HOME, System.currentTimeMillis()).commit();
		}
		if (inMizuCoin) {
			inMizuCoin = false;
			Util.cAct.getSharedPreferences(KEY_LAST_MIZU, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_MIZU, System.currentTimeMillis()).commit();
		}
		// Ending in stand restarts the 1.6 s wait before the next choice.
		toStand();
	}

	@Override
	protected void moveHamObject() {
		super.moveHamObject();
	}

	@Override
	protected void releasedAction() {
		super.releasedAction();
	}

	public void setAnimation() {
		// Status 0 picks frames from the mode; status 1 uses the hanging animation regardless of
		// mode.
		switch (this.status) {
		case 0:
			switch (mode) {
			case MODE_STAND:
				if (isCarry) {
					// 運搬中に撫でられている間は画像を切り替えない
					if (!this.isStroked) {
						image.setImage(currentStandingcpL.getKeyFrame(stateTime, 0));
					}
				} else {
					if (this.isStroked) {
						image.setImage(currentStrokedL.getKeyFrame(stateTime, 0));
					} else {
						image.setImage(currentStandingL.getKeyFrame(stateTime, 0));
					}
				}
				break;
			case MODE_WALK:
				if (isCarry) {
					image.setImage(currentWalkingcpL.getKeyFrame(stateTime, 0));
				} else {
					image.setImage(currentWalkingL.getKeyFrame(stateTime, 0));
				}
				break;
			case MODE_RUN:
			case MODE_DASH:
				if (isCarry) {
					image.setImage(currentRunningcpL.getKeyFrame(stateTime, 0));
				} else {
					image.setImage(currentRunningL.getKeyFrame(stateTime, 0));
				}
				break;
			case MODE_DIZZY:
				image.setImage(currentDizzyingL.getKeyFrame(stateTime, 0));
				break;
			case MODE_EAT:
				image.setImage(currentEatingL.getKeyFrame(stateTime, 0));
				break;
			case MODE_SLEEP:
				image.setImage(currentSleepingL.getKeyFrame(stateTime, 0));
				break;
			case MODE_RAGE:
				if (isCarry) {
					image.setImage(currentAngeringcpL.getKeyFrame(stateTime, 0));
				} else {
					image.setImage(currentAngeringL.getKeyFrame(stateTime, 0));
				}
				break;
			// In home mode the hamster's image is replaced by AssetsTitle.tr_dum while the house
			// shakes.
			case MODE_HOME:
				image.setImage(AssetsTitle.tr_dum);
				break;
			// Searching shows the standing frames, with the same stroke and carrying rules as
			// stand.
			case MODE_SEARCH:
				if (isCarry) {
					if (!this.isStroked) {
						image.setImage(currentStandingcpL.getKeyFrame(stateTime, 0));
					}
				} else {
					if (this.isStroked) {
						image.setImage(currentStrokedL.getKeyFrame(stateTime, 0));
					} else {
						image.setImage(currentStandingL.getKeyFrame(stateTime, 0));
					}
				}
				break;
			case MODE_GROOM:
				image.setImage(currentGroomingL.getKeyFrame(stateTime, 0));
				break;
			case MODE_MIZU:
				image.setImage(currentMizuL.getKeyFrame(stateTime, 0));
				break;
			// The slide legs reuse the running, walking and slide animations.
			case MODE_SUBERI_1:
				image.setImage(currentRunningL.getKeyFrame(stateTime, 0));
				break;
			case MODE_SUBERI_2:
				image.setImage(currentWalkingL.getKeyFrame(stateTime, 0));
				break;
			case MODE_SUBERI_3:
				image.setImage(currentSuberiL.getKeyFrame(stateTime, 0));
				break;
			case MODE_SUBERI_4:
				image.setImage(currentSuberiL.getKeyFrame(stateTime, 0));
				break;
			}
			break;
		case 1:
			image.setImage(currentHangedL.getKeyFrame(stateTime, 0));
			break;
		}
	}

	@Override
	public void present(SpriteBatcher _batcher) {
		// While sliding, the hamster is drawn between the attraction's two layers, present then
		// present2, and nothing is drawn when no attraction is known.
		if (mode == MODE_SUBERI_1 || mode == MODE_SUBERI_2 || mode == MODE_SUBERI_3 || mode == MODE_SUBERI_4) {
			if (nextAttraction != null) {
				nextAttraction.present(_batcher);
				_batcher.beginBatch(currentTexture);
				image.draw(_batcher);
				_batcher.endBatch();
				nextAttraction.present2(_batcher);
			}

		} else {
			_batcher.beginBatch(currentTexture);
			image.draw(_batcher);
			_batcher.endBatch();
		}
	}

	@Override
	public void presentOver(SpriteBatcher _batcher) {
	}

	@Override
	protected void dispose() {
	}

	@Override
	void savePosition() {
		// Saves only in cage mode 0 and only with a record; position is truncated to integers, and
		// the record is replaced by the one the database returns after saving.
		if (screen.GetCageMode() == 0 && getUserHamster() != null) {
			getUserHamster().setPositionX((int) currentPosition.x);
			getUserHamster().setPositionY((int) currentPosition.y);
			getUserHamster().setUpdateTime(Util.getSimpleDateFormat14().format(new Date()));
			setUserHamster(Util.getDatabaseAdapter().saveUserHamster(getUserHamster()));
		}
	}

	@Override
	void setCurrentImage() {
		if (hamsterClass != null) {
			// The texture comes from the species id; without a class the first texture is used.
			currentTexture = AssetsGame.tx_obj_hamster[AssetsGame.getTextureIdHamster(hamsterClass.getHamsterId())];
		} else {
			currentTexture = AssetsGame.tx_obj_hamster[0];
		}

		if (hamsterClass != null) {
			// The species id chooses one of three animation sets; ids not listed and a missing
			// class use set 1.
			if (hamsterClass.getHamsterId() == 109 || hamsterClass.getHamsterId() == 110
					|| hamsterClass.getHamsterId() == 126 || hamsterClass.getHamsterId() == 131) {
				currentRegion = AssetsGame.tr_hamster3_1_l;
				currentStandingL = AssetsGame.an_hamster3_standing_l;
				currentStandingcpL = AssetsGame.an_hamster3_standingcp_l;
				currentWalkingL = AssetsGame.an_hamster3_walking_l;
				currentWalkingcpL = AssetsGame.an_hamster3_walkingcp_l;
				currentEatingL = AssetsGame.an_hamster3_eating_l;
				currentAngeringL = AssetsGame.an_hamster3_angering_l;
				currentAngeringcpL = AssetsGame.an_hamster3_angeringcp_l;
				currentStrokedL = AssetsGame.an_hamster3_stroked_l;
				currentRunningL = AssetsGame.an_hamster3_running_l;
				currentRunningcpL = AssetsGame.an_hamster3_runningcp_l;
				currentDizzyingL = AssetsGame.an_hamster3_dizzying_l;
				currentSleepingL = AssetsGame.an_hamster3_sleeping_l;
				currentHangedL = AssetsGame.an_hamster3_hanged_l;
				currentBackhomeL = AssetsGame.an_hamster3_backhome_l;
				currentGroomingL = AssetsGame.an_hamster3_grooming_l;
				currentMizuL = AssetsGame.an_hamster3_mizunomi_l;
				currentSuberiL = AssetsGame.an_hamster3_suraido_l;

			} else if (hamsterClass.getHamsterId() == 102 || hamsterClass.getHamsterId() == 104
					|| hamsterClass.getHamsterId() == 106 || hamsterClass.getHamsterId() == 108
					|| hamsterClass.getHamsterId() == 112 || hamsterClass.getHamsterId() == 113
					|| hamsterClass.getHamsterId() == 114 || hamsterClass.getHamsterId() == 118
					|| hamsterClass.getHamsterId() == 121 || hamsterClass.getHamsterId() == 122
					|| hamsterClass.getHamsterId() == 123 || hamsterClass.getHamsterId() == 125
					|| hamsterClass.getHamsterId() == 129 || hamsterClass.getHamsterId() == 134
					|| hamsterClass.getHamsterId() == 135 || hamsterClass.getHamsterId() == 140
					|| hamsterClass.getHamsterId() == 142 || hamsterClass.getHamsterId() == 136) {
				currentRegion = AssetsGame.tr_hamster2_1_l;
				currentStandingL = AssetsGame.an_hamster2_standing_l;
				currentStandingcpL = AssetsGame.an_hamster2_standingcp_l;
				currentWalkingL = AssetsGame.an_hamster2_walking_l;
				currentWalkingcpL = AssetsGame.an_hamster2_walkingcp_l;
				currentEatingL = AssetsGame.an_hamster2_eating_l;
				currentAngeringL = AssetsGame.an_hamster2_angering_l;
				currentAngeringcpL = AssetsGame.an_hamster2_angeringcp_l;
				currentStrokedL = AssetsGame.an_hamster2_stroked_l;
				currentRunningL = AssetsGame.an_hamster2_running_l;
				currentRunningcpL = AssetsGame.an_hamster2_runningcp_l;
				currentDizzyingL = AssetsGame.an_hamster2_dizzying_l;
				currentSleepingL = AssetsGame.an_hamster2_sleeping_l;
				currentHangedL = AssetsGame.an_hamster2_hanged_l;
				currentBackhomeL = AssetsGame.an_hamster2_backhome_l;
				currentGroomingL = AssetsGame.an_hamster2_grooming_l;
				currentMizuL = AssetsGame.an_hamster2_mizunomi_l;
				currentSuberiL = AssetsGame.an_hamster2_suraido_l;
			} else {
				currentRegion = AssetsGame.tr_hamster1_1_l;
				currentStandingL = AssetsGame.an_hamster1_standing_l;
				currentStandingcpL = AssetsGame.an_hamster1_standingcp_l;
				currentWalkingL = AssetsGame.an_hamster1_walking_l;
				currentWalkingcpL = AssetsGame.an_hamster1_walkingcp_l;
				currentEatingL = AssetsGame.an_hamster1_eating_l;
				currentAngeringL = AssetsGame.an_hamster1_angering_l;
				currentAngeringcpL = AssetsGame.an_hamster1_angeringcp_l;
				currentStrokedL = AssetsGame.an_hamster1_stroked_l;
				currentRunningL = AssetsGame.an_hamster1_running_l;
				currentRunningcpL = AssetsGame.an_hamster1_runningcp_l;
				currentDizzyingL = AssetsGame.an_hamster1_dizzying_l;
				currentSleepingL = AssetsGame.an_hamster1_sleeping_l;
				currentHangedL = AssetsGame.an_hamster1_hanged_l;
				currentBackhomeL = AssetsGame.an_hamster1_backhome_l;
				currentGroomingL = AssetsGame.an_hamster1_grooming_l;
				currentMizuL = AssetsGame.an_hamster1_mizunomi_l;
				currentSuberiL = AssetsGame.an_hamster1_suraido_l;
			}
		} else {
			currentRegion = AssetsGame.tr_hamster1_1_l;
			currentStandingL = AssetsGame.an_hamster1_standing_l;
			currentStandingcpL = AssetsGame.an_hamster1_standingcp_l;
			currentWalkingL = AssetsGame.an_hamster1_walking_l;
			currentWalkingcpL = AssetsGame.an_hamster1_walkingcp_l;
			currentEatingL = AssetsGame.an_hamster1_eating_l;
			currentAngeringL = AssetsGame.an_hamster1_angering_l;
			currentAngeringcpL = AssetsGame.an_hamster1_angeringcp_l;
			currentStrokedL = AssetsGame.an_hamster1_stroked_l;
			currentRunningL = AssetsGame.an_hamster1_running_l;
			currentRunningcpL = AssetsGame.an_hamster1_runningcp_l;
			currentDizzyingL = AssetsGame.an_hamster1_dizzying_l;
			currentSleepingL = AssetsGame.an_hamster1_sleeping_l;
			currentHangedL = AssetsGame.an_hamster1_hanged_l;
			currentBackhomeL = AssetsGame.an_hamster1_backhome_l;
			currentGroomingL = AssetsGame.an_hamster1_grooming_l;
			currentMizuL = AssetsGame.an_hamster1_mizunomi_l;
			currentSuberiL = AssetsGame.an_hamster1_suraido_l;
		}

		image.setImage(currentRegion);
		image.setFix(BaseObject.DISTANCE_RIGHT);

		// The size class scales width and height from 0.75 for class 0 to 1.3 for class 4; other
		// values leave the size unchanged. The scaling multiplies, so each call applies it again.
		if (hamsterClass != null) {
			switch (hamsterClass.getHamWidth()) {
			case 0:
				baseWidth *= 0.75f;
				baseHeight *= 0.75f;
				break;
			case 1:
				baseWidth *= 0.85f;
				baseHeight *= 0.85f;
				break;
			case 2:
				baseWidth *= 1.0f;
				baseHeight *= 1.0f;
				break;
			case 3:
				baseWidth *= 1.15f;
				baseHeight *= 1.15f;
				break;
			case 4:
				baseWidth *= 1.3f;
				baseHeight *= 1.3f;
				break;
			}

		}

		// The speed class scales the speed fields from 0.5 for class 1 to 1.25 for class 4; class
		// 4 turns 60 and 20 into 75 and 25. Other values leave them unchanged.
		if (hamsterClass != null) {
			switch (hamsterClass.getHamVelocity()) {
			case 1:
				baceV *= 0.5f;
				unitV *= 0.5f;
				unitA *= 0.5f;
				break;
			case 2:
				baceV *= 0.75f;
				unitV *= 0.75f;
				unitA *= 0.75f;
				break;
			case 3:
				baceV *= 1.0f;
				unitV *= 1.0f;
				unitA *= 1.0f;
				break;
			case 4:
				baceV *= 1.25f;
				unitV *= 1.25f;
				unitA *= 1.25f;
				break;
			}
		}

	}

	public UserHamsterDto getUserHamster() {
		return userHamster;
	}

	/**
	 * savePosition uses this to swap in the record returned by the database.
	 */
	public void setUserHamster(UserHamsterDto userHamster) {
		this.userHamster = userHamster;
	}


}
