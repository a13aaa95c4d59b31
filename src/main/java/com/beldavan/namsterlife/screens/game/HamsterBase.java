/*
 * Runs one on-screen hamster as a timed state machine, with each mode entered through a to* method
 * that sets the mode and resets actionTime and velocity, and left through a do* method that checks
 * timers and touch state. Each update refreshes stroking, rescans the shared object list for an
 * overlapping bowl, house or wheel, and lowers hunger and happiness. It then runs the current
 * mode's handler, moves by velocity and picks an animation frame. Eating, wheel running and
 * staying home can each arm a coin when enough time has passed since a timestamp kept in
 * SharedPreferences. That timestamp is rewritten whenever an armed coin is paid or dropped, and
 * the position is saved to the database on dispose.
 */
package com.beldavan.namsterlife.screens.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.database.Hamster;
import com.beldavan.namsterlife.database.UserHamster;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class HamsterBase extends HamBaseObject {
	/**
	 * Each name is used both as the SharedPreferences file and as the key inside it, and holds the
	 * last coin time in milliseconds from System.currentTimeMillis.
	 */
	private static final String KEY_LAST_EAT = "ham_last_eat";
	private static final String KEY_LAST_HOME = "ham_last_home";
	private static final String KEY_LAST_RUN = "ham_last_run";

	private static final int HARA_MAX = 100;
	/**
	 * Stroking raises happiness only while it is below this, so a value of 45 can still reach 55.
	 */
	private static final int HAPPY_MAX = 50;

	/**
	 * Codes for the mode field, dispatched on in update, setPositionAndScale and setAnimation.
	 */
	private static final int MODE_STAND = 0;
	private static final int MODE_WALK = 1;
	private static final int MODE_RUN = 2;
	private static final int MODE_DIZZY = 3;
	private static final int MODE_EAT = 4;
	private static final int MODE_SLEEP = 5;
	private static final int MODE_RAGE = 6;
	private static final int MODE_HOME = 7;
	private static final int MODE_SEARCH = 8;
	private static final int MODE_GROOM = 9;
	private static final int MODE_DASH = 10;

	/**
	 * Seconds without a touch before a stroke ends; every touch-down or touch-move resets
	 * lastStrokeTime to 0.
	 */
	private static final float STROKE_END_TIME = 0.8f;

	/**
	 * Recomputed by the overlap scans on every update and null when nothing of that class overlaps
	 * the hamster's image.
	 */
	private Bowl nextBowl;
	private Wheel nextWheel;
	private House nextHome;
	private Hamster hamsterClass;
	private UserHamster userHamster;

	private float destAngle;
	private int lastMode;
	/**
	 * Set once eating pushes hunger past 100; while set, standing sends the hamster home and walks
	 * aim at homeNedoko, and toHome clears it.
	 */
	private boolean isCarry;
	/**
	 * strokeTime counts the whole stroke and feeds the anger thresholds, while lastStrokeTime
	 * counts only since the latest touch.
	 */
	private boolean isStroked;
	private float strokeTime;
	private float lastStrokeTime;
	/**
	 * Sub-timer used by search for facing flips and by home for the house shake ticks.
	 */
	protected float actionDeltaTime;
	/**
	 * The house's size saved by toHome so doHome can pulse it around that size and restore it at
	 * the end.
	 */
	protected float tmpWidth;
	protected float tmpHeight;
	/**
	 * One accumulator shared by the stroke, eat, run and home coin intervals.
	 */
	private float pointIntTime;
	/**
	 * Set through sethomes; toWalk and toDash while carrying, and toHome, read homeNedoko
	 * directly.
	 */
	private Bowl homeEsaire;
	private Wheel homeKuruma;
	private House homeNedoko;

	protected Random rand;
	private Vector2 destination;
	public final Vector2 velocity;
	public final Vector2 accel;
	/**
	 * Speed per axis is baceV plus unitV times a random 0.00 to 0.99, so 60 to 79.8 units per
	 * second.
	 */
	public final float baceV;
	public final float unitV;
	public final float unitA;

	private float happyTime;
	private float haraTime;

	/**
	 * Armed flags for the three coin kinds; each is cleared when its coin is paid or the action
	 * ends.
	 */
	public boolean inEatCoin;
	public boolean inRunCoin;
	public boolean inHomeCoin;

	/**
	 * Tick counters and step sizes for the house shake in doHome; deltaX is 1% of the hamster's
	 * base width and deltaS is a 1% scale step.
	 */
	private int animationCounterX = 0;
	private int animationCounterY = 0;
	private int animationCounterS = 0;
	private float deltaX = 0;
	private float deltaY = 0;
	private float deltaS = 0;

	private int mode;

	/**
	 * The base width and height must come from super before initAction, because deltaX and deltaY
	 * are derived from them.
	 */
	public HamsterBase(GameScreen gameScreen, UserHamster userHamster, Hamster hamsterClass, 
			float positionX, float positionY, 
			float width, float height) {
		super(gameScreen, null, positionX, positionY, width, height);
		this.hamsterClass = hamsterClass;
		this.userHamster = userHamster;
		mode = MODE_STAND;
		isCarry = false;
		isStroked = false;
		setCurrentImage();
		strokeTime = 0;
		lastStrokeTime = 0;
		pointIntTime = 0;

		rand = new Random();
		destination = new Vector2(0,0);
		velocity = new Vector2(0, 0);
		accel = new Vector2(0, 0);
		baceV = 60f;
		unitV = 20f;
		unitA = 0;

		// The stored position replaces the positionX and positionY passed to super.
		currentPosition.x = userHamster.getPositionX();
		currentPosition.y = userHamster.getPositionY();

		happyTime = 0;
		haraTime = 0;

		initAction();
	}

	@Override
	void setCurrentImage() {
		currentTexture = Assets.tx_obj_hamster1;
		currentRegion = Assets.tr_hamster1_1_l;
		image.setImage(currentRegion);
		image.setFix(0);
	}

	public void sethomes(House nedoko, Bowl esaire, Wheel kuruma) {
		this.homeNedoko = nedoko;
		this.homeEsaire = esaire;
		this.homeKuruma = kuruma;
	}

	/**
	 * Stroke state and the overlap scans run before the mode handler so that it sees this frame's
	 * touch and neighbours. Velocity is applied after the handler, so a handler that zeroes it
	 * stops movement in the same frame.
	 */
	@Override
	public void update(Player player, List<HamBaseObject> hamObjects, float deltaTime) {
		super.update(player, hamObjects, deltaTime);
		strokeCountCheck(deltaTime);
		esaireCountCheck(hamObjects, deltaTime);
		nedokoCountCheck(hamObjects, deltaTime);
		kurumaCountCheck(hamObjects, deltaTime);
		haraCountCheck(deltaTime);
		happyCountCheck(deltaTime);
		switch (mode) {
		case MODE_STAND:
			doStand(player);
			break;
		case MODE_WALK:
			doWalk();
			break;
		case MODE_DASH:
			doDash(deltaTime);
			break;
		case MODE_GROOM:
			doGroom(deltaTime);
			break;
		case MODE_EAT:
			doEat(deltaTime);
			break;
		case MODE_SEARCH:
			doSearch(deltaTime);
			break;
		case MODE_RUN:
			doRun(deltaTime);
			break;
		case MODE_DIZZY:
			doDizzy();
			break;
		case MODE_HOME:
			doHome(deltaTime);
			break;
		case MODE_SLEEP:
			doSleep();
			break;
		case MODE_RAGE:
			doRage();
			break;
		}


		currentPosition.x += velocity.x * deltaTime;
		currentPosition.y += velocity.y * deltaTime;
		setAnimation();
	}

	/**
	 * Only running pins the hamster to the wheel; every other mode leaves the position as it is.
	 */
	@Override
	public void setPositionAndScale() {
		switch (mode) {
		case MODE_RUN:
			// keep the hamster inside the wheel while running
			if (nextWheel != null) {
				// The hamster sits offset by 18% of the wheel's scaled height, the same offset
				// toRun uses on entry.
				currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y - nextWheel.baseHeight * nextWheel.currentScale * 0.18f);
			}
			break;
		case MODE_STAND:

		case MODE_SLEEP:

		case MODE_WALK:

		case MODE_DIZZY:

		case MODE_RAGE:

		case MODE_HOME:

		case MODE_EAT:

		case MODE_SEARCH:

		case MODE_DASH:

		case MODE_GROOM:
			break;
		}
		super.setPositionAndScale();
	}

	private void initAction() {
		tmpWidth = 0;
		tmpHeight = 0;
		animationCounterX = 0;
		animationCounterY = 0;
		animationCounterS = 0;
		deltaX = baseWidth * 0.01f;
		deltaY = baseHeight * 0.01f;
		deltaS = 0.01f;
		actionDeltaTime = 0;
		toStand();
	}

	private void toStand() {
		
		mode = MODE_STAND;
		velocity.set(0,0);
		actionTime = 0;
		actionDeltaTime = 0;
	}
	/**
	 * Because toRage resets actionTime to 0, the next-mode choice below is skipped on the frame
	 * the hamster gets angry.
	 */
	private void doStand(Player player) {

		// Ten seconds of stroking angers a free hamster, but one second is enough while it is
		// carrying.
		if (strokeTime >= 10
			|| (isCarry && strokeTime >= 1)
			) {
				toRage();
		}

		// Every 2.8 s a new mode is drawn, and the neighbour priority is wheel, then bowl, then
		// none.
		if (actionTime > 2.8f) {
			if(isCarry) {
				if (nextHome != null) {
					toHome();
				} else {
					toWalk(player);
				}
			} else if (nextWheel != null) {
				// With progUnit = 1000/6 = 166, the ranges are 0–165 stand, 166–331 walk, 332–829
				// run (half the draws), and 830–995 sleep. Draws 996–999 match no branch, so the
				// hamster keeps standing until the next draw.
				int progress= rand.nextInt(1000);
				int progUnit= 1000 / 6;
				if ( progress < progUnit ) {
					toStand();
				} else if ( progress < progUnit * 2 ) {
					toWalk(player);
				} else if ( progress < progUnit * 5 ) {
					if (nextWheel != null) {
						toRun();
					} else {
						toWalk(player);
					}
				} else if ( progress < progUnit * 6 ) {
					toSleep();
				}
			} else if (nextBowl != null) {
				int progress= rand.nextInt(1000);
				int progUnit= 1000 / 6;
				if ( progress < progUnit ) {
					toStand();
				} else if ( progress < progUnit * 2 ) {
					toWalk(player);
				} else if ( progress < progUnit * 5 ) {
					if (nextBowl != null) {
						toEat();
					} else {
						toWalk(player);
					}
				} else if ( progress < progUnit * 6 ) {
					toSleep();
				}
			} else {
				// With nothing nearby, the six ranges of 166 pick stand, walk, dash, groom, search
				// or sleep.
				int progress= rand.nextInt(1000);
				int progUnit= 1000 / 6;
				if ( progress < progUnit ) {
					toStand();
				} else if ( progress < progUnit * 2 ) {
					toWalk(player);
				} else if ( progress < progUnit * 3 ) {
					toDash(player);
				} else if ( progress < progUnit * 4 ) {
					toGroom();
				} else if ( progress < progUnit * 5 ) {
					toSearch();
				} else if ( progress < progUnit * 6 ) {
					toSleep();
				}
			}
			// Reset even when the mode is unchanged, so the next draw is another 2.8 s away.
			actionTime = 0;
		}
	}

	/**
	 * Chooses a velocity aimed at homeNedoko while carrying, at the last touch point after a call,
	 * or random otherwise. The loop draws again while both components are zero.
	 */
	private void toWalk(Player player) {
		mode = MODE_WALK;
		float v_x = 0;
		float v_y = 0;
		while (v_x == 0 && v_y == 0) {
			if (isCarry) {
				destination.set(
						homeNedoko.currentPosition.x,
						homeNedoko.currentPosition.y);
				// destAngle is in degrees and is converted with PI/180. Each axis draws its own
				// random factor, so the heading is only roughly toward the target: at 90° the x
				// part is about 0 and y is 60 to 79.8.
				destAngle = destination.sub(currentPosition.x,
						currentPosition.y).angle();
				v_x = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.cos(destAngle * Math.PI / 180));
				v_y = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.sin(destAngle * Math.PI / 180));
			} else if (player.isCall) {
				destination.set(
						player.laseTouchPoint.x,
						player.laseTouchPoint.y);
				// Clearing the flag means a call moves the hamster only once.
				player.isCall = false;
				destAngle = destination.sub(currentPosition.x,
						currentPosition.y).angle();
				v_x = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.cos(destAngle * Math.PI / 180));
				v_y = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.sin(destAngle * Math.PI / 180));
			} else {
				v_x = baceV + unitV * (rand.nextInt(100) * 0.01f);
				if (rand.nextInt(100) < 50) {
					v_x *= -1;
				}
				v_y = baceV + unitV * (rand.nextInt(100) * 0.01f);
				if (rand.nextInt(200) < 100) {
					v_y *= -1;
				}
			}
			// Facing follows the horizontal sign: 1 for left, 0 for right or straight up and down.
			if (v_x < 0)
				distance = 1;
			else
				distance = 0;
		}
		velocity.set(v_x, v_y);
		actionTime = 0;
	}
	/**
	 * A touch stops the walk at once; otherwise it lasts 2.4 s.
	 */
	private void doWalk() {
		if (isStroked) {
			toStand();
		}
		if (actionTime > 2.4f) {
			toStand();
		}
	}


	/**
	 * Same choice of direction as toWalk, but the velocity is tripled below, so 180 to 239.4 units
	 * per second per axis.
	 */
	private void toDash(Player player) {
		mode = MODE_DASH;
		float v_x = 0;
		float v_y = 0;
		while (v_x == 0 && v_y == 0) {
			if (isCarry) {
				destination.set(homeNedoko.currentPosition.x,
						homeNedoko.currentPosition.y);
				destAngle = destination.sub(currentPosition.x,
						currentPosition.y).angle();
				v_x = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.cos(destAngle * Math.PI / 180));
				v_y = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.sin(destAngle * Math.PI / 180));
			} else if (player.isCall) {

				destination.set(player.laseTouchPoint.x,
						player.laseTouchPoint.y);
				player.isCall = false;
				destAngle = destination.sub(currentPosition.x,
						currentPosition.y).angle();
				v_x = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.cos(destAngle * Math.PI / 180));
				v_y = (float) ((baceV + unitV * (rand.nextInt(100) * 0.01f)) * Math
						.sin(destAngle * Math.PI / 180));
			} else {
				v_x = baceV + unitV * (rand.nextInt(100) * 0.01f);
				if (rand.nextInt(100) < 50) {
					v_x *= -1;
				}
				v_y = baceV + unitV * (rand.nextInt(100) * 0.01f);
				if (rand.nextInt(200) < 100) {
					v_y *= -1;
				}
			}
			if (v_x < 0)
				distance = 1;
			else
				distance = 0;
		}
		velocity.set(v_x * 3, v_y * 3);

		

		actionTime = 0;
	}
	/**
	 * A touch during a dash makes the hamster dizzy rather than stopping it; a dash lasts 1 s.
	 */
	private void doDash(float deltaTime) {
		if (isStroked) {
			toDizzy();
		}
		if (actionTime > 1.0f) {
			toStand();
		}
	}
	private void toGroom() {
		mode = MODE_GROOM;
		velocity.set(0, 0);
		actionTime = 0;
		actionDeltaTime = 0;
	}
	/**
	 * Three seconds of stroking interrupts grooming with anger, and grooming otherwise lasts 3.6
	 * s.
	 */
	private void doGroom(float deltaTime) {
		if (strokeTime >= 3) {
			toRage();
		}
		if (actionTime > 3.6f) {
			toStand();
		}
	}

	/**
	 * Faces the overlapping bowl. The coin is armed only if more than 5 × 60 × 1000 = 300000 ms
	 * have passed since the saved time. A missing saved time reads as 0, so the first meal arms
	 * it.
	 */
	private void toEat() {
		mode = MODE_EAT;
		velocity.set(0, 0);
		actionTime = 0;
		if (nextBowl != null && nextBowl.currentPosition.x < currentPosition.x) {
			distance = 1;
		} else {
			distance = 0;
		}
		if (!inEatCoin) {
			SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_EAT, Activity.MODE_PRIVATE);
			long lastTime = pref.getLong(KEY_LAST_EAT, 0);
			long currentTime = System.currentTimeMillis();
			if((currentTime - lastTime) > (5 * 60 * 1000)) {
				inEatCoin = true;
			}
		}
	}
	/**
	 * Every way out of eating clears an armed coin and saves the current time, so the next eat
	 * coin waits another five minutes.
	 */
	private void doEat(float deltaTime) {
		if (nextBowl == null) {
			if (inEatCoin) {
				inEatCoin = false;
				SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_EAT, Activity.MODE_PRIVATE);
				Editor editor = pref.edit();
				editor.putLong(KEY_LAST_EAT, System.currentTimeMillis()).commit();
			}
			toRage();
		} 
		else {
			// Two seconds of stroking interrupts eating with anger.
			if (strokeTime >= 2) {
				if (inEatCoin) {
					inEatCoin = false;
					SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_EAT, Activity.MODE_PRIVATE);
					Editor editor = pref.edit();
					editor.putLong(KEY_LAST_EAT, System.currentTimeMillis()).commit();
				}
				toRage();
			}
			if (nextBowl.currentEsa > 0) {
				// True whenever actionTime×10 mod 4 is below 1, i.e. during the first 0.1 s of
				// every 0.4 s. For example, 0.85 gives 8.5 mod 4 = 0.5, so the sound plays, and it
				// may play on several frames within that window.
				if ((int)(actionTime * 10 % 4f) == 0) {
					Assets.playSound(Assets.se_taberu);
				}
				// Same test with an 0.8 s period. Each frame inside the 0.1 s window takes 0.2
				// food and adds 1 hunger.
				if ((int)(actionTime * 10 % 8f) == 0) {
					nextBowl.eated(0.2f);
					userHamster.setHamsterHamgry(userHamster.getHamsterHamgry() + 1);
					// Overflow is clamped to 100 and turns on carrying, which ends the meal
					// immediately.
					if (userHamster.getHamsterHamgry() > 100) {
						userHamster.setHamsterHamgry(100);
						isCarry = true;
						toStand();
						return;
					}
				}
				
				// The eat coin is paid only once, after 0.5 s of eating, and then disarmed.
				if (inEatCoin) {
					pointIntTime += deltaTime;
					if (pointIntTime > 0.5f) {
						screen.itemBalloons.addItem(this,0,1);
						pointIntTime = 0;
						inEatCoin = false;
						SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_EAT, Activity.MODE_PRIVATE);
						Editor editor = pref.edit();
						editor.putLong(KEY_LAST_EAT, System.currentTimeMillis()).commit();
					}
				}
			} else {
				
				if (inEatCoin) {
					inEatCoin = false;
					SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_EAT, Activity.MODE_PRIVATE);
					Editor editor = pref.edit();
					editor.putLong(KEY_LAST_EAT, System.currentTimeMillis()).commit();
				}
				toStand();
			}
			
			// A meal lasts at most 4 s.
			if (actionTime > 4.0f) {
				if (inEatCoin) {
					inEatCoin = false;
					SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_EAT, Activity.MODE_PRIVATE);
					Editor editor = pref.edit();
					editor.putLong(KEY_LAST_EAT, System.currentTimeMillis()).commit();
				}
				toStand();
			}
		}
	}

	private void toSearch() {
		mode = MODE_SEARCH;
		velocity.set(0, 0);
		actionTime = 0;
		actionDeltaTime = 0;
	}

	/**
	 * Flips facing every 0.3 s for 2 s, which is about six turns.
	 */
	private void doSearch(float deltaTime) {
		actionDeltaTime += deltaTime;
		if (actionDeltaTime > 0.3) {
			if (distance == 0) {
				distance = 1;
			} else {
				distance = 0;
			}
			actionDeltaTime = 0;
		}
		if (actionTime > 2.0f) {
			toStand();
		}
	}
	private void toSleep() {
		mode = MODE_SLEEP;
		velocity.set(0, 0);
		actionTime = 0;
	}
	/**
	 * A 20 s nap, cut short with anger after 3 s of stroking.
	 */
	private void doSleep() {
		if (strokeTime >= 3) {
			toRage();
		}
		if (actionTime > 20.0f) {
			toStand();
		}
	}

	/**
	 * Needs nextWheel to be non-null, as doStand guarantees, since the wheel is dereferenced
	 * unguarded. It starts the wheel, gives it the hamster's facing and arms the run coin if the
	 * item's interval, multiplied by 1000 to compare with milliseconds, has passed. A wheel
	 * without an item never arms it.
	 */
	private void toRun() {
		mode = MODE_RUN;
		if (nextWheel != null && nextWheel.currentPosition.x < currentPosition.x) {
			distance = 1;
		} else {
			distance = 0;
		}
		currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y - nextWheel.baseHeight * nextWheel.currentScale * 0.18f);
		velocity.set(0, 0);
		nextWheel.toRun();
		nextWheel.distance = distance;
		actionTime = 0;
		if (!inRunCoin) {
			SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_RUN, Activity.MODE_PRIVATE);
			long lastTime = pref.getLong(KEY_LAST_RUN, 0);
			long currentTime = System.currentTimeMillis();
			if(nextWheel != null && nextWheel.getCurrentItem() != null && (currentTime - lastTime) > (nextWheel.getCurrentItem().getPointGenInterval()* 1000)) {
				inRunCoin = true;
			}
		}
		
	}
	/**
	 * Losing the wheel makes the hamster dizzy. A touch lifts it to a 50% offset, lets the wheel
	 * coast and makes it dizzy. Otherwise the run ends after 7.2 s with the same coast.
	 */
	private void doRun(float deltaTime) {
		if (nextWheel == null) {
			if (inRunCoin) {
				inRunCoin = false;
				SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_RUN, Activity.MODE_PRIVATE);
				Editor editor = pref.edit();
				editor.putLong(KEY_LAST_RUN, System.currentTimeMillis()).commit();
			}
			toDizzy();
		} else {
			if (isStroked) {
				currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y - nextWheel.baseHeight * nextWheel.currentScale * 0.5f);
				nextWheel.toInertia();
				Assets.playSound(Assets.se_nakigoe);
				if (inRunCoin) {
					inRunCoin = false;
					SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_RUN, Activity.MODE_PRIVATE);
					Editor editor = pref.edit();
					editor.putLong(KEY_LAST_RUN, System.currentTimeMillis()).commit();
				}
				toDizzy();
			} else {
				// Wheel sound uses the same 0.1-in-0.4 s window as the eating sound.
				if ((int)(actionTime * 10 % 4f) == 0) {
					Assets.playSound(Assets.se_kuruma);
				}
				
				// Unlike the eat coin, the run coin stays armed and pays the item's point value,
				// or 1 without an item, every second of running.
				if (inRunCoin) {
					pointIntTime += deltaTime;
					if (pointIntTime > 1.0f) {
						int point = 1;
						if (nextWheel.getCurrentItem() != null) {
							point = nextWheel.getCurrentItem().getPointValue();
						}
						screen.itemBalloons.addItem(this,0,point);
						pointIntTime = 0;
					}
				}
				
				if (actionTime > 7.2f) {
					currentPosition.set(nextWheel.currentPosition.x, nextWheel.currentPosition.y - nextWheel.baseHeight * nextWheel.currentScale * 0.5f);
					nextWheel.toInertia();
					if (inRunCoin) {
						inRunCoin = false;
						SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_RUN, Activity.MODE_PRIVATE);
						Editor editor = pref.edit();
						editor.putLong(KEY_LAST_RUN, System.currentTimeMillis()).commit();
					}
					toStand();
				}
			}
		}
	}

	/**
	 * Dizziness lasts 3.8 s and ignores touches.
	 */
	private void toDizzy() {
		mode = MODE_DIZZY;
		velocity.set(0, 0);
		actionTime = 0;
	}
	private void doDizzy() {
		if (actionTime > 3.8f) {
			toStand();
		}
	}

	/**
	 * The cry plays on every call, but lastMode is kept from the first call so that repeated anger
	 * does not record MODE_RAGE.
	 */
	private void toRage() {
		Assets.playSound(Assets.se_nakigoe);
		if (mode != MODE_RAGE) {
			lastMode = mode;
		}
		mode = MODE_RAGE;
		velocity.set(0, 0);
		actionTime = 0;
	}
	/**
	 * Ending the stroke here zeroes strokeTime, so doStand does not re-anger the hamster on the
	 * next frame.
	 */
	private void doRage() {
		if (actionTime > 0.6f) {
			endStroke();
			toStand();
		}
	}

	/**
	 * Triggered when any house overlaps, but it always moves the hamster into homeNedoko, which
	 * must already be set through sethomes.
	 */
	private void toHome() {
		Assets.playSound(Assets.se_esainhaus);
		isCarry = false;
		mode = MODE_HOME;
		currentPosition.set(homeNedoko.currentPosition.x, homeNedoko.currentPosition.y);
		tmpWidth = homeNedoko.baseWidth;
		tmpHeight = homeNedoko.baseHeight;
		velocity.set(0, 0);
		actionTime = 0;
		actionDeltaTime = 0;
		if (!inHomeCoin) {
			SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_HOME, Activity.MODE_PRIVATE);
			long lastTime = pref.getLong(KEY_LAST_HOME, 0);
			long currentTime = System.currentTimeMillis();

			if(homeNedoko != null && homeNedoko.getCurrentItem() != null && (currentTime - lastTime) > (homeNedoko.getCurrentItem().getPointGenInterval()* 1000)) {
				inHomeCoin = true;
			}
		}
	}
	
	/**
	 * The hamster stays home 3.6 s, then stands at the house position while the house gets back
	 * its saved size.
	 */
	private void doHome(float deltaTime) {
		actionDeltaTime += deltaTime;
		if (actionTime > 3.6f) {
			currentPosition.set(homeNedoko.currentPosition.x, homeNedoko.currentPosition.y);
			homeNedoko.baseWidth = tmpWidth;
			homeNedoko.baseHeight = tmpHeight;
			if (inHomeCoin) {
				inHomeCoin = false;
				SharedPreferences pref = Util.currentActivity.getSharedPreferences(KEY_LAST_HOME, Activity.MODE_PRIVATE);
				Editor editor = pref.edit();
				editor.putLong(KEY_LAST_HOME, System.currentTimeMillis()).commit();
			}
			toStand();
		} else {

			// shake and pulse the house while the hamster is inside
			if (actionDeltaTime > 0.05f) {
				if (animationCounterX % 2 < 1) {
					homeNedoko.currentPosition.x += deltaX ;
				} else {
					homeNedoko.currentPosition.x -= deltaX;
				}
				if (animationCounterS % 3 < 1) {
					homeNedoko.baseWidth = tmpWidth * (deltaS + 1) ;
					homeNedoko.baseHeight = tmpHeight * (deltaS + 1) ;
				} else if (animationCounterS % 3 < 2) {
					homeNedoko.baseWidth = tmpWidth;
					homeNedoko.baseHeight = tmpHeight;
				} else {
					homeNedoko.baseWidth = tmpWidth * (1 - deltaS) ;
					homeNedoko.baseHeight = tmpHeight * (1 - deltaS) ;
				}
				animationCounterX++;
				animationCounterS++;
				actionDeltaTime = 0;
			}
			
			// The home coin, like the run coin, pays every second while armed, using the house
			// item's point value or 1.
			if (inHomeCoin) {
				pointIntTime += deltaTime;
				if (pointIntTime > 1.0f) {
					int point = 1;
					if (homeNedoko.getCurrentItem() != null) {
						point = homeNedoko.getCurrentItem().getPointValue();
					}
					screen.itemBalloons.addItem(this,0,point);
					pointIntTime = 0;
				}
			}
		}
	}


	/**
	 * Hunger drops 5 every 10 s and stops at 0, so a full 100 empties in 200 s.
	 */
	private void haraCountCheck(float deltaTime) {
		haraTime += deltaTime;
		if (haraTime >= 10) {
			userHamster.setHamsterHamgry(userHamster.getHamsterHamgry() - 5);
			if (userHamster.getHamsterHamgry() < 0) {
				userHamster.setHamsterHamgry(0);
			}
			haraTime = 0;
		}
	}


	/**
	 * Happiness drops 10 every 20 s and stops at 0.
	 */
	private void happyCountCheck(float deltaTime) {
		happyTime += deltaTime;
		if (happyTime >= 20) {
			userHamster.setHamsterHappy(userHamster.getHamsterHappy() - 10);
			if (userHamster.getHamsterHappy() < 0) {
				userHamster.setHamsterHappy(0);
			}
			happyTime = 0;
		}
	}

	/**
	 * The first touch starts a stroke and plays the sound; later touches only reset the idle
	 * timer, so one stroke spans many touches.
	 */
	private void strokeHam() {
		if (!isStroked) {
			Assets.playSound(Assets.se_naderu);
			isStroked = true;
			strokeTime = 0;
		}
		lastStrokeTime = 0;
	}

	private void strokeCountCheck(float deltaTime) {
		if (isStroked) {
			// Plays during the first 0.01 s of every 0.6 s of actionTime.
			if ((int)(actionTime * 100 % 60f) == 0) {
				Assets.playSound(Assets.se_naderu);
			}
			strokeTime += deltaTime;
			lastStrokeTime += deltaTime;
			// Each full second of stroking a free hamster that is not angry, asleep or dizzy adds
			// a type 3 balloon. While happiness is under HAPPY_MAX, it also adds two more
			// balloons, stamps the coin time and adds 10 happiness.
			if(!isCarry && mode != MODE_RAGE && mode != MODE_SLEEP && mode != MODE_DIZZY) {
				pointIntTime += deltaTime;
				if (pointIntTime > 1.0f) {
					if(userHamster.getHamsterHappy() < HAPPY_MAX) {
						screen.itemBalloons.addItem(this,1,1);
						screen.itemBalloons.addItem(this,0,1);
						userHamster.setCoinSub01GenTime(Util.getSimpleDateFormat14().format(new Date()));
						userHamster.setHamsterHappy(userHamster.getHamsterHappy() + 10);

					}
					screen.itemBalloons.addItem(this,3,0);
					pointIntTime = 0;
				}
			}
			if (lastStrokeTime > STROKE_END_TIME) {
				endStroke();
			}
		}
	}

	private void endStroke() {
		isStroked = false;
		strokeTime = 0;
		lastStrokeTime = 0;
	}


	/**
	 * The exact class match ignores subclasses, and the first overlapping wheel in list order
	 * wins; the other two scans work the same way for houses and bowls.
	 */
	private void kurumaCountCheck(List<HamBaseObject> hamObjects, float deltaTime) {
		nextWheel = null;
		for (int i = 0; i < hamObjects.size(); i++) {
			HamBaseObject hamObject = hamObjects.get(i);
			if (hamObject.getClass() == Wheel.class && hamObject.image.isHit(image)) {
				nextWheel = (Wheel)hamObject;
				break;
			}
		}
	}

	private void nedokoCountCheck(List<HamBaseObject> hamObjects, float deltaTime) {
		nextHome = null;
		for (int i = 0; i < hamObjects.size(); i++) {
			HamBaseObject hamObject = hamObjects.get(i);
			if (hamObject.getClass() == House.class && hamObject.image.isHit(image)) {
				nextHome = (House)hamObject;
				break;
			}
		}
	}


	private void esaireCountCheck(List<HamBaseObject> hamObjects, float deltaTime) {
		nextBowl = null;
		for (int i = 0; i < hamObjects.size(); i++) {
			HamBaseObject hamObject = hamObjects.get(i);
			if (hamObject.getClass() == Bowl.class && hamObject.image.isHit(image)) {
				nextBowl = (Bowl)hamObject;
				break;
			}
		}
	}


	/**
	 * Touching down or dragging across the hamster both count as stroking.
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
		// Picking the hamster up ends its run, meal or rest as their own ends do: the wheel
		// coasts, and an armed coin is dropped with its time saved.
		if (mode == MODE_RUN && nextWheel != null) {
			nextWheel.toInertia();
		}
		if (inRunCoin) {
			inRunCoin = false;
			Util.currentActivity.getSharedPreferences(KEY_LAST_RUN, Activity.MODE_PRIVATE).edit().putLong(KEY_LAST_RUN, System.currentTimeMillis()).commit();
		}
		if (inEatCoin) {
			inEatCoin = false;
			Util.currentActivity.getSharedPreferences(KEY_LAST_EAT, Activity.MODE_PRIVATE).edit().putLong(KEY_LAST_EAT, System.currentTimeMillis()).commit();
		}
		if (inHomeCoin) {
			inHomeCoin = false;
			Util.currentActivity.getSharedPreferences(KEY_LAST_HOME, Activity.MODE_PRIVATE).edit().putLong(KEY_LAST_HOME, System.currentTimeMillis()).commit();
		}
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

	/**
	 * Status 0 picks frames by mode, carrying and facing, with distance 0 using the _r frames and
	 * 1 the _l frames. Status 1 shows the hanged frames whatever the mode. A carrying hamster that
	 * is standing or searching while stroked gets no new frame and keeps the last one.
	 */
	public void setAnimation() {
		switch (status) {
		case 0:


			switch (mode) {
		case MODE_STAND:
		case MODE_SEARCH:
			if (isCarry) {
				if (!isStroked) {
					switch (distance) {
					case 0:  
						image.setImage(Assets.an_hamster1_standingcp_r.getKeyFrame(stateTime, 0));
						break;
					case 1:
						image.setImage(Assets.an_hamster1_standingcp_l.getKeyFrame(stateTime, 0));
						break;
					}
				}
			}
			else if (isStroked) {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_stroked_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_stroked_l.getKeyFrame(stateTime, 0));
					break;
				}
			} else {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_standing_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_standing_l.getKeyFrame(stateTime, 0));
					break;
				}
			}
			break;
		case MODE_WALK:
			if (isCarry) {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_walkingcp_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_walkingcp_l.getKeyFrame(stateTime, 0));
					break;
				}
			} else {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_walking_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_walking_l.getKeyFrame(stateTime, 0));
					break;
				}
			}
			break;
		case MODE_DASH:
		case MODE_RUN:
			if (isCarry) {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_runningcp_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_runningcp_l.getKeyFrame(stateTime, 0));
					break;
				}
			} else {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_running_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_running_l.getKeyFrame(stateTime, 0));
					break;
				}
			}
			
			break;
		case MODE_DIZZY:
			switch (distance) {
			case 0:  
				image.setImage(Assets.an_hamster1_dizzying_r.getKeyFrame(stateTime, 0));
				break;
			case 1:
				image.setImage(Assets.an_hamster1_dizzying_l.getKeyFrame(stateTime, 0));
				break;
			}
			break;
		case MODE_EAT:
			switch (distance) {
			case 0:  
				image.setImage(Assets.an_hamster1_eating_r.getKeyFrame(stateTime, 0));
				break;
			case 1:
				image.setImage(Assets.an_hamster1_eating_l.getKeyFrame(stateTime, 0));
				break;
			}
			break;
		// Home mode shows the same tr_dum region for both facings.
		case MODE_HOME:
			switch (distance) {
			case 0:  
				image.setImage(Assets.tr_dum);
				break;
			case 1:
				image.setImage(Assets.tr_dum);
				break;
			}
			break;
		case MODE_SLEEP:
			switch (distance) {
			case 0:  
				image.setImage(Assets.an_hamster1_sleeping_r.getKeyFrame(stateTime, 0));
				break;
			case 1:
				image.setImage(Assets.an_hamster1_sleeping_l.getKeyFrame(stateTime, 0));
				break;
			}
			break;
		case MODE_RAGE:

			if (isCarry) {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_angeringcp_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_angeringcp_l.getKeyFrame(stateTime, 0));
					break;
				}
			} else {
				switch (distance) {
				case 0:  
					image.setImage(Assets.an_hamster1_angering_r.getKeyFrame(stateTime, 0));
					break;
				case 1:
					image.setImage(Assets.an_hamster1_angering_l.getKeyFrame(stateTime, 0));
					break;
				}
			}
			break;
		case MODE_GROOM:
			switch (distance) {
			case 0:  
				image.setImage(Assets.an_hamster1_grooming_r.getKeyFrame(stateTime, 0));
				break;
			case 1:
				image.setImage(Assets.an_hamster1_grooming_l.getKeyFrame(stateTime, 0));
				break;
			}
			break;
		}
			
			
			break;
		case 1:
			
			switch (distance) {
			case 0:  
				image.setImage(Assets.an_hamster1_hanged_r.getKeyFrame(stateTime, 0));
				break;
			case 1:
				image.setImage(Assets.an_hamster1_hanged_l.getKeyFrame(stateTime, 0));
				break;
			}

			break;
		}
	}
	/**
	 * Draws only the hamster's image, in its own batch on the hamster texture.
	 */
	@Override
	public void present(SpriteBatcher batcher) {
		batcher.beginBatch(Assets.tx_obj_hamster1);
		image.draw(batcher);
		batcher.endBatch();
	}
	@Override
	public void presentOver(SpriteBatcher batcher) {
	}

	@Override
	protected void dispose() {
		saveDate();
	}
	/**
	 * Opens the database, stores the position truncated to int and the current time, and replaces
	 * userHamster with the object returned by the save before closing.
	 */
	public void saveDate() {
		if (userHamster != null) {
			Util.initDB();
			userHamster.setPositionX((int) currentPosition.x);
			userHamster.setPositionY((int) currentPosition.y);
			userHamster.setUpdateTime(Util.getSimpleDateFormat14().format(new Date()));
			userHamster = Util.getDatabaseAdapter().saveUserHamster(userHamster);
			Util.termDB();
		}
	}
	
}
