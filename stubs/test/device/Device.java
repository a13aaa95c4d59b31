/*
 * Device stand-in: runs HamsterLifeActivity under Robolectric as a 480x800 portrait phone does.
 * It installs the app (grants the permissions the manifest asks for), calls the renderer about 30
 * times a game second with the recording GL10, runs the main looper between frames, starts the
 * game-server stand-in on loopback and points the game at it, delivers
 * touches and keys, and describes what shows. Start reads its commands from standard input;
 * tests call it directly.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.AssetsMinigame;
import com.beldavan.namsterlife.AssetsTitle;
import com.beldavan.namsterlife.HamsterLifeActivity;
import com.beldavan.namsterlife.screens.game.HamBaseObject;
import com.beldavan.namsterlife.screens.game.Hamster;
import com.beldavan.namsterlife.sqlight.UserDto;
import com.torsaria.android.utility.RestWebServiceClient;
import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.impl.GLScreen;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.GameServer;

public class Device {
	public static final int WIDTH = 480, HEIGHT = 800;
	/**
	 * Game time passes only when frame() runs, 33 ms per frame, however long the host takes. On a
	 * phone it follows the wall clock.
	 */
	public static final long FRAME_MILLIS = 33;
	static final Class<?>[] ASSET_CLASSES = { Assets.class, AssetsTitle.class, AssetsGame.class, AssetsMinigame.class };

	public final RecordingGL10 recorder = new RecordingGL10();
	/** The game-server stand-in the game talks to. */
	public GameServer server;

	public Device() throws IOException {
		server = new GameServer();
	}
	public ActivityController<HamsterLifeActivity> controller;
	public HamsterLifeActivity activity;
	private Intent lastIntent;

	/** Installs and starts the game, and draws its first frame. */
	public Device start() throws Exception {
		System.setProperty(RestWebServiceClient.KEY_SERVER, server.address());
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				// Every sound reports a length of one day and no preparation delay, whatever the
				// file. A real MediaPlayer reports the file's own duration.
				return new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0);
			}
		});
		PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
				RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
		// Every permission the manifest asks for is granted up front, with no prompt. On a phone,
		// runtime permissions wait for the user's answer.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Activity.TELEPHONY_SERVICE))
				.setDeviceId("352099001761481");
		create();
		settle();
		return this;
	}

	private void create() {
		controller = Robolectric.buildActivity(HamsterLifeActivity.class).setup();
		activity = controller.get();
		// The renderer is called on the main thread, and only from frame(). A phone drives it from
		// its own GL thread without being asked.
		activity.onSurfaceCreated(recorder.gl, null);
		activity.onSurfaceChanged(recorder.gl, WIDTH, HEIGHT);
		frame();
	}

	/** Leaves the game as the back key's exit does: the activity is destroyed. */
	public void stop() {
		controller.pause().stop().destroy();
		server.stop();
	}

	/** Taps the start logo and closes the dialogs the first cage start opens. */
	public void enterCage() throws Exception {
		tap(240, 450);
		settle();
		for (int i = 0; i < 3 && dialog() != null; i++)
			press("OK");
	}

	/** Destroys the activity and creates it again; the app's data stays. */
	public void restart() throws InterruptedException {
		controller.pause().stop().destroy();
		create();
		settle();
	}

	/** One frame: the main looper runs for a frame's time, then the renderer draws. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
		recorder.beginFrame();
		activity.onDrawFrame(recorder.gl);
	}

	/**
	 * Lets the game's own threads (loaders, dialogs) finish what they post to the main looper:
	 * they run in real time while frames do not. Then one frame runs the work they queued, and the
	 * main looper what that frame posted.
	 */
	public void settle() throws InterruptedException {
		runThreads();
		frame();
		runThreads();
	}

	private static void runThreads() throws InterruptedException {
		for (int i = 0; i < 100 && (i < 2 || gameThreadsRun()); i++) {
			Thread.sleep(60);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Whether a thread the game started (they keep Java's default names) still runs. */
	static boolean gameThreadsRun() {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("Thread-") && thread.isAlive())
				return true;
		return false;
	}

	public void waitSeconds(double seconds) {
		for (long i = Math.round(seconds * 1000 / FRAME_MILLIS); i > 0; i--)
			frame();
	}

	private View glView() throws Exception {
		Field field = GLGame.class.getDeclaredField("glView");
		field.setAccessible(true);
		return (View) field.get(activity);
	}

	public void touch(int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		glView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** A showing dialog takes the touches, as on a phone: the game behind it gets none. */
	static final String DIALOG_SHOWS = "a dialog shows; press a button or back";

	/** A tap; answers the pressed regions drawn while the finger was down. */
	public String tap(float x, float y) throws Exception {
		if (dialog() != null)
			return DIALOG_SHOWS;
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		List<String> pressed = new ArrayList<String>();
		for (String region : drawnRegions())
			if (region.replaceAll("@.*", "").endsWith("_on"))
				pressed.add(region);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
		settle();
		return "pressed " + pressed + ", released";
	}

	/** A drag over one game second. */
	public String drag(float x1, float y1, float x2, float y2) throws Exception {
		if (dialog() != null)
			return DIALOG_SHOWS;
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 30; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 30, y1 + (y2 - y1) * i / 30);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
		return "ok";
	}

	/** The dialog on top: the last shown that still shows, of an activity not destroyed. */
	public static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Context owner = shown.get(i).getContext();
			while (!(owner instanceof Activity) && owner instanceof ContextWrapper)
				owner = ((ContextWrapper) owner).getBaseContext();
			if (shown.get(i).isShowing() && !(owner instanceof Activity && ((Activity) owner).isDestroyed()))
				return shown.get(i);
		}
		return null;
	}

	public void back() throws Exception {
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.dispatchKeyEvent(down);
			dialog.dispatchKeyEvent(up);
		} else {
			activity.dispatchKeyEvent(down);
			activity.dispatchKeyEvent(up);
		}
		frame();
	}

	public void menu(int id) {
		activity.onOptionsItemSelected(new RoboMenuItem(id));
		frame();
	}

	/** Clicks the button or list row of the showing dialog whose text is given. */
	public boolean press(String text) throws InterruptedException {
		Dialog dialog = dialog();
		if (dialog == null)
			return false;
		boolean done = click(dialog.getWindow().getDecorView(), text);
		settle();
		return done;
	}

	private static boolean click(View view, String text) {
		if (view.getVisibility() != View.VISIBLE)
			return false;
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getCount(); position++) {
				View row = list.getAdapter().getView(position, null, list);
				View found = find(row, text);
				if (found != null && found.hasOnClickListeners())
					return found.performClick();
				if (found != null)
					return list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
			return false;
		}
		if (view.hasOnClickListeners() && text.equals(String.valueOf(view.getContentDescription())))
			return view.performClick();
		if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
			View row = view;
			while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
				if (row.isClickable())
					break;
				row = (View) row.getParent();
			}
			if (row.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				return list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
			row.performClick();
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				if (click(group.getChildAt(i), text))
					return true;
		}
		return false;
	}

	/** The visible view in the tree with that text, or with that description if it takes clicks. */
	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))
				|| view.hasOnClickListeners() && text.equals(String.valueOf(view.getContentDescription())))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Saves the showing dialog as a PNG. */
	public boolean shot(String file) throws Exception {
		Dialog dialog = dialog();
		if (dialog == null)
			return false;
		View view = dialog.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return true;
	}

	/** The names of the regions drawn in the last frame, in drawing order. */
	public List<String> drawnRegions() throws Exception {
		Map<String, String> names = new HashMap<String, String>();
		for (Class<?> assets : ASSET_CLASSES) {
			for (Field field : assets.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == TextureRegion.class) {
					TextureRegion region = (TextureRegion) field.get(null);
					if (region != null)
						names.put(key(region.texture.textureId, new float[] { region.u1, region.v1, region.u2, region.v2 }),
								field.getName());
				}
			}
		}
		List<String> drawn = new ArrayList<String>();
		for (Map.Entry<Integer, List<float[]>> entry : recorder.frame.entrySet())
			for (float[] uv : entry.getValue()) {
				String name = names.get(key(entry.getKey(), uv));
				drawn.add((name != null ? name : "region") + (uv[4] < 1 ? String.format(Locale.ROOT, "@%.2f", uv[4]) : ""));
			}
		return drawn;
	}

	private static String key(int texture, float[] uv) {
		return String.format(Locale.ROOT, "%d:%.3f,%.3f,%.3f,%.3f", texture, Math.min(uv[0], uv[2]),
				Math.min(uv[1], uv[3]), Math.max(uv[0], uv[2]), Math.max(uv[1], uv[3]));
	}

	private static Map<Integer, String> textureNames() throws Exception {
		Map<Integer, String> names = new HashMap<Integer, String>();
		for (Class<?> assets : ASSET_CLASSES) {
			for (Field field : assets.getFields()) {
				if (!Modifier.isStatic(field.getModifiers()))
					continue;
				Object value = field.get(null);
				if (value instanceof Texture)
					names.put(((Texture) value).textureId, ((Texture) value).fileName);
				else if (value instanceof Texture[])
					for (Texture texture : (Texture[]) value)
						if (texture != null)
							names.put(texture.textureId, texture.fileName);
			}
		}
		return names;
	}

	/** What shows now: screen, player, sprites, cage objects, dialog, toasts, last intent. */
	public String show() throws Exception {
		StringBuilder sb = new StringBuilder();
		GLScreen screen = (GLScreen) activity.getCurrentScreen();
		sb.append("screen ").append(screen == null ? "none" : screen.getClass().getSimpleName())
				.append(" state ").append(screen == null ? -1 : screen.getState())
				.append(activity.isFinishing() ? " (activity finishing)" : "").append('\n');
		UserDto user = activity.currentUser;
		if (user != null)
			sb.append(String.format(Locale.ROOT, "player coins %d cheese %d exp %d level %d tickets %d cage %d%n",
					user.getUserCurrentCoin(), user.getUserCurrentCash(), user.getUserCurrentExperi(),
					user.getUserCurrentLevel(), user.getUserCurrentParam05(), activity.currentCageId));
		sb.append("music ").append(Assets.getMusic()).append(Assets.music != null && Assets.music.isPlaying() ? " playing" : "")
				.append('\n');
		Map<Integer, String> textures = textureNames();
		List<String> regions = drawnRegions();
		int at = 0;
		for (Map.Entry<Integer, List<float[]>> entry : recorder.frame.entrySet()) {
			int n = entry.getValue().size();
			sb.append("drawn ").append(textures.get(entry.getKey())).append(": ").append(n).append(' ')
					.append(regions.subList(at, at + n)).append('\n');
			at += n;
		}
		if (screen != null) {
			try {
				Field field = screen.getClass().getDeclaredField("hamObjects");
				field.setAccessible(true);
				for (Object object : (List<?>) field.get(screen)) {
					HamBaseObject ham = (HamBaseObject) object;
					String id = ham instanceof Hamster ? "hamster " + ((Hamster) ham).getUserHamster().getHamsterId()
							: ham.getCurrentItem() == null ? "-" : "item " + ham.getCurrentItem().getItemId();
					sb.append(String.format(Locale.ROOT, "object %s %s at %.0f,%.0f%s%n", ham.getClass().getSimpleName(), id,
							ham.getCurrentX(), ham.getCurrentY(), food(ham)));
				}
			} catch (NoSuchFieldException e) {
			}
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			sb.append("dialog");
			if (dialog instanceof AlertDialog) {
				CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
				if (title != null && title.length() > 0)
					sb.append(" title \"").append(title).append('"');
			}
			sb.append('\n');
			texts(dialog.getWindow().getDecorView(), sb);
		}
		if (ShadowToast.getLatestToast() != null)
			sb.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		if (intent != null)
			lastIntent = intent;
		if (lastIntent != null)
			sb.append("intent ").append(lastIntent.getAction()).append(' ').append(lastIntent.getDataString())
					.append(lastIntent.getExtras() == null ? "" : " " + lastIntent.getExtras()).append('\n');
		return sb.toString();
	}

	/** The food in a bowl. */
	private static String food(Object object) throws Exception {
		try {
			Field field = object.getClass().getDeclaredField("currentEsa");
			field.setAccessible(true);
			return String.format(Locale.ROOT, " food %.0f", field.getFloat(object));
		} catch (NoSuchFieldException e) {
			return "";
		}
	}

	private static void texts(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (!(view instanceof TextView) && view.hasOnClickListeners() && view.getContentDescription() != null)
			sb.append("  button \"").append(view.getContentDescription()).append("\"\n");
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0)
				sb.append(view.isClickable() ? "  button \"" : "  text \"").append(text).append('"')
						.append(view instanceof CompoundButton ? ((CompoundButton) view).isChecked() ? " on" : " off" : "")
						.append('\n');
		} else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			sb.append("  list\n");
			for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getCount(); position++) {
				StringBuilder row = new StringBuilder();
				texts(list.getAdapter().getView(position, null, list), row);
				sb.append("  row").append(row.toString().replaceAll("\\s*(text|button) ", " ").replace('\n', ' ').replaceAll("\\s+$", ""))
						.append('\n');
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				texts(group.getChildAt(i), sb);
		}
	}

	/** Carries out one command line; the answer, or null to quit. */
	public String command(String line) throws Exception {
		String answer = run(line);
		settle();
		return answer;
	}

	private String run(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 2);
		String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
		switch (w[0]) {
		case "tap":
			return tap(Float.parseFloat(a[0]), Float.parseFloat(a[1]));
		case "drag":
			return drag(Float.parseFloat(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]));
		case "wait":
			waitSeconds(Double.parseDouble(a[0]));
			return "ok";
		case "back":
			back();
			return "ok";
		case "menu":
			menu(Integer.parseInt(a[0]));
			return "ok";
		case "press":
			return press(w.length > 1 ? w[1] : "") ? "ok" : "no such button";
		case "show":
			return show();
		case "shot":
			return shot(w[1]) ? "saved " + w[1] : "no dialog";
		case "restart":
			restart();
			return "ok";
		case "quit":
			return null;
		case "":
			return "";
		default:
			return "unknown command " + w[0];
		}
	}
}
