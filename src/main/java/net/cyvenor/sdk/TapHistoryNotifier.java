/*
 * Keeps a queue of tap histories, at most one per app id, stored as JSON in SharedPreferences, and
 * advances each one through numbered status stages with network calls. The static start, confirm
 * and reset entry points all work on one shared instance. A Handler loop reposts run(), which
 * starts confirmAll on a new thread; confirmAll reloads the queue, sends each history's next step,
 * and either keeps the entry, drops it, or moves it to an error list capped at 20. The Handler
 * object is the lock for the instance and the active flag, and the queue is the lock for queue and
 * preference changes. Each change reloads the queue from preferences first and saves it
 * afterwards.
 */
package net.cyvenor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class TapHistoryNotifier implements Runnable{
	protected static final String TAG_THIS = "_Notify";
	private static TapHistoryNotifier singletonInstance = null;
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that first initializes
	 * this class, so every posted run() executes on that thread.
	 */
	private static Handler handler = new Handler();
	private static boolean active = false;
	private final Queue<TapHistory> tapHistoryQueue = new ConcurrentLinkedQueue<TapHistory>();
	private Activity activity = null;
	private AppInformation appInfo = null;
	/**
	 * Set when a confirmation pass actually starts. run() uses it to space passes by
	 * sleepMilliSec, and confirmAll uses it for its 3000 ms guard.
	 */
	private long lastExecTime = 0;
	/**
	 * Defaults to 60000 ms until a start or confirm overload sets it.
	 */
	private long sleepMilliSec = 1000 * 60 * 1;
	/**
	 * -1 means no pass is running. During a pass it holds the queue size when that pass began.
	 */
	private Integer temporaryRemainingCount = -1;

	private TapHistoryNotifier(Activity activity, AppInformation appInfo) throws JSONException{
		this.activity = activity;
		this.appInfo = appInfo;
	// Fills the queue from the saved JSON, so a new instance carries on with the histories from
	// earlier runs.
	loadSavedTapHistories();
	}
	/**
	 * The instance is created once. Later calls ignore their activity and appInfo arguments and
	 * return the first instance.
	 */
	private static final TapHistoryNotifier getInstance(Activity activity, AppInformation appInfo)
			throws JSONException {
		synchronized (handler) {
			if (singletonInstance == null) {
				singletonInstance = new TapHistoryNotifier(activity, appInfo);
			}
		}
		return singletonInstance;
	}
	/**
	 * Registers a tap for one app and starts the polling loop if it is not already running. The
	 * first run is delayed by the full sleepMilliSec.
	 */
	protected static final void start(Activity activity, AppInformation appInfo, DaoApp daoApp,
			String endUserId, String scenario, long sleepMilliSec) throws JSONException {
		synchronized (handler) {
			TapHistoryNotifier instance = getInstance(activity, appInfo);
			TapHistory history = new TapHistory(instance.activity, daoApp, endUserId, scenario);
			instance.sleepMilliSec = sleepMilliSec;
			instance.addHistory(history);
			// Repeated start calls do not post another copy of the runnable while the loop is
			// already marked active.
			if (!active) {
				active = true;
				instance.postProcess("TapHistoryNotifier start!", sleepMilliSec);
			}
		}
	}
	/**
	 * Only updates the interval and starts the loop. It queues no history.
	 */
	protected static final void start(Activity activity, AppInformation appInfo, long sleepMilliSec)
			throws JSONException {
		synchronized (handler) {
			TapHistoryNotifier instance = getInstance(activity, appInfo);
			instance.sleepMilliSec = sleepMilliSec;
			if (!active) {
				active = true;
				instance.postProcess("TapHistoryNotifier start!", sleepMilliSec);
			}
		}
	}


	/**
	 * Only clears the flag. The runnable already posted still fires once, sees the flag is false,
	 * and does not repost, so the loop ends.
	 */
	protected static final void stop(){
		synchronized (handler) {
			active = false;
		}
	}


	/**
	 * Reloads before checking, so the duplicate test runs against the saved state. A history for
	 * an app id already queued is dropped without saving, and the existing entry keeps its status.
	 * Two null app ids count as duplicates through the == test.
	 */
	private void addHistory(TapHistory addition) throws JSONException {
		synchronized (tapHistoryQueue) {				
			MLog.d(TAG_THIS, "TapHistoryNotifier.addHistory()","");
			loadSavedTapHistories();
			Iterator<TapHistory> tapIterator =  tapHistoryQueue.iterator();
			while(tapIterator.hasNext()){
				TapHistory target = tapIterator.next();
				if(addition.getAppId() == target.getAppId()
					|| (addition.getAppId() != null && addition.getAppId().equals(target.getAppId()))) return;
			}
			tapHistoryQueue.add(addition);
			MLog.d(TAG_THIS, "TapHistoryNotifier.addHistory()" ,tapHistoryQueue.toString());
			saveTapHistories();
		}
	}

	/**
	 * Overwrites the whole stored queue. commit writes synchronously and returns whether the write
	 * succeeded.
	 */
	private boolean saveTapHistories() throws JSONException {
		synchronized (tapHistoryQueue) {				
			String save = tapHistoryQueue2JSON();
			MLog.d(TAG_THIS, "TapHistoryNotifier.saveTapHistories()",save);
			SharedPreferences preferences = activity.getSharedPreferences("CYVENOR_SDK_PREFERENCE", Activity.MODE_PRIVATE);
			SharedPreferences.Editor e = preferences.edit();
			e.putString("cyvenor_tap_history", save);
			return e.commit();
		}
	}
	/**
	 * JSON object keys carry no order, so each entry's queue position is written into it first.
	 * For example, queue A, B, C gets order numbers 0, 1, 2. The loader then sorts the entries
	 * after reading them back.
	 */
	private String tapHistoryQueue2JSON() throws JSONException{
		synchronized (tapHistoryQueue) {				
			JSONObject json = new JSONObject();
			Iterator<TapHistory> tapIterator = tapHistoryQueue.iterator();
			int index = 0;
			while(tapIterator.hasNext()){
				TapHistory target = tapIterator.next();
				target.setOrderNumber(index);
				json.put(target.getAppId(), target.getJSON());
				++index;
			}
			return json.toString();
		}
	}
	protected static String getQueueUsingJSONFormat() throws JSONException{
		// Returns "" before any instance exists. Otherwise it returns the stored JSON, which is
		// also "" when nothing has been saved.
		if(singletonInstance != null) return singletonInstance.getSavedQueueUsingJSON();
		else return "";
	}
	private String getSavedQueueUsingJSON() throws JSONException{
		SharedPreferences preferences = activity.getSharedPreferences("CYVENOR_SDK_PREFERENCE", Activity.MODE_PRIVATE);
		return preferences.getString("cyvenor_tap_history", "");
	}
	private void loadSavedTapHistories() throws JSONException{
		synchronized (tapHistoryQueue){		
			// Clearing first means entries held only in memory are replaced by the saved state. An
			// empty stored string leaves the queue empty.
			tapHistoryQueue.clear();
			String src = getSavedQueueUsingJSON();
			MLog.d(TAG_THIS, "TapHistoryNotifier.loadSavedTapHistories()", src);
			if(src.length() > 0){
				JSONObject json = new JSONObject(src);
				Iterator<String> historyKeys = json.keys();
				List<TapHistory> sortQueue = new ArrayList<TapHistory>();
				while(historyKeys.hasNext()){
					JSONObject object = (JSONObject) json.get(historyKeys.next());
					TapHistory element = new TapHistory(activity, object);
					sortQueue.add(element);
				}
				// Uses TapHistory's natural ordering to restore queue order before refilling the
				// queue.
				Collections.sort(sortQueue);
				tapHistoryQueue.addAll(sortQueue);
			}
		}
	}




	/**
	 * Starts a pass on a background thread and returns 0 at once, not the remaining count.
	 */
	protected static int confirmOfferResultAll(Activity activity, AppInformation appInfo) throws Exception {
		runInstallReport(activity, appInfo);
		return 0;
	}

	protected static void runInstallReport(Activity activity, AppInformation appInfo) throws Exception{
		// Creates the instance on the caller's thread, so the new thread finds singletonInstance
		// set.
		getInstance(activity, appInfo);
		Runnable process = new Runnable() {
			@Override
			public void run() {
				if(singletonInstance != null){
					singletonInstance.confirmAll();
				}
			}
		};
		Thread thread = new Thread(process);
		thread.start();
	}

	protected static void resetTapStatusAll(Activity activity, AppInformation appInfo) throws Exception{
		TapHistoryNotifier instance = getInstance(activity, appInfo);
		instance.resetTapStatus();
	}
	protected void resetTapStatus(){
		synchronized (tapHistoryQueue) {				
			try{
				// Resets the freshly loaded entries. The save in finally persists whatever was
				// reset, even if an exception stopped the loop.
				loadSavedTapHistories();
				if(tapHistoryQueue != null && tapHistoryQueue.size() != 0){
					Iterator<TapHistory> historyIterator = tapHistoryQueue.iterator();
					while(historyIterator.hasNext()){
						TapHistory modified = historyIterator.next();
						modified.resetStatus();
					}
				}
			}catch(Exception e){
				MLog.e(TAG_THIS, "TapHistoryNotifier.resetAllTapStatus()",
						new StringBuilder(e.getClass().getName()).append(" ").append(e.getMessage()).toString());
			}finally{
				try {
					saveTapHistories();
				} catch (JSONException e) {
					MLog.e(TAG_THIS, "TapHistoryNotifier.resetAllTapStatus()",
							new StringBuilder(e.getClass().getName()).append(" ").append(e.getMessage()).toString());
					e.printStackTrace();
				}
			}
		}
	}
	protected int confirmAll(){
		// while a confirmation pass is running, report its starting queue size
		synchronized (temporaryRemainingCount) {			
			// A second caller reads this outside the queue lock, so it gets the running pass's
			// starting count at once instead of waiting for that pass to finish.
			if(temporaryRemainingCount >= 0) return temporaryRemainingCount.intValue();
		}


		synchronized (tapHistoryQueue) {				
				int finalRemainingCount = 0;
				try {
					loadSavedTapHistories();
					if(tapHistoryQueue != null){
						if(tapHistoryQueue.size() != 0){
							// Calls less than 3000 ms after the last pass only report the size.
							// For example, a pass at 10000 ms and a call at 12000 ms give a 2000
							// ms gap, so no network work is done.
							if(System.currentTimeMillis() - lastExecTime >= 3000){
								synchronized (temporaryRemainingCount) {			
									temporaryRemainingCount = tapHistoryQueue.size();
								}
								lastExecTime = System.currentTimeMillis();
								MLog.d(TAG_THIS, "TapHistoryNotifier.confirmAll()", "the history queue is loaded.");
									// With no active or connected network, the queue stays as
									// loaded but is still saved in finally.
									ConnectivityManager connectionManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
									NetworkInfo activeNetwork = connectionManager.getActiveNetworkInfo();
									if (activeNetwork != null) {
										if(activeNetwork.isConnected()){
											MLog.d(TAG_THIS,"TapHistoryNotifier.confirmAll()", "the confirming network is passed.");
											// Collects the histories that stay queued. Status 101
											// entries and entries moved to the error list are left
											// out, which removes them.
											Queue<TapHistory> savedQueue = new ConcurrentLinkedQueue<TapHistory>();
											while(!tapHistoryQueue.isEmpty()){
												TapHistory target = tapHistoryQueue.poll();
												// A timed-out history gets no send attempt. If
												// finalizeOnError returns true, it moves to the
												// error list. Otherwise it stays queued.
												if(target.isTimeout()){
													if(target.finalizeOnError(appInfo)) addLocalError(target);
													else savedQueue.add(target);
												}else{
													try{
														// If no send is due, the status switch below still
														// decides whether the entry stays.
														if(target.isSendTapStatus()){
															sendTapStatus(target);
														}
													}catch(ConnectionPoolTimeoutException poolTimeout){
														MLog.e(TAG_THIS, "TapHistoryNotifier.confirmAll()", new StringBuilder(poolTimeout.getClass().getName()).append(" ").append(poolTimeout.getMessage()).toString());
														// Java runs the finally block before this break
														// takes effect, so the current entry is still
														// classified. Polling then stops, and the untried
														// entries are kept by the addAll after the loop.
														break;
													}catch(ConnectTimeoutException connectTimeout){
														MLog.e(TAG_THIS, "TapHistoryNotifier.confirmAll()", 
																new StringBuilder(connectTimeout.getClass().getName()).append(" ").append(connectTimeout.getMessage()).toString());
														break;
													}catch(Exception e){
														// Other failures are only logged, and the loop moves
														// on to the next history.
														MLog.e(TAG_THIS, "TapHistoryNotifier.confirmAll()", new StringBuilder(e.getClass().getName()).append(" ").append(e.getMessage()).toString());
													}finally{
														// After each attempt, failed or not, the status decides the outcome.
														// 101 removes the history from the queue. 201 and
														// 202 move it to the error list through
														// finalizeOnError. Any other status keeps it for the
														// next pass.
														switch(target.getStatus()){
														case 101:
															break;
														case 201:
															if(target.finalizeOnError(appInfo)) addLocalError(target);
															else savedQueue.add(target);
															break;
														case 202:
															if(target.finalizeOnError(appInfo)) addLocalError(target);
															else savedQueue.add(target);
															break;
														default:
															savedQueue.add(target);
															break;
														}
													}
												}
											}
											// Histories left untried after a timeout stay queued
											// behind the tried ones.
											savedQueue.addAll(tapHistoryQueue);
											tapHistoryQueue.clear();
											// The queue now holds the kept histories in the order
											// they were polled, followed by any untried ones.
											tapHistoryQueue.addAll(savedQueue);
										}else MLog.d(TAG_THIS, "_Noti !netInfo.isConnected()");
									}else MLog.d(TAG_THIS, "_Noti null");
								finalRemainingCount = tapHistoryQueue.size();
							}else  finalRemainingCount = tapHistoryQueue.size();
						}else  finalRemainingCount = tapHistoryQueue.size();
					}else  finalRemainingCount = 0;
				} catch (Exception e) {
					MLog.e(TAG_THIS, "TapHistoryNotifier.confirmAll()", new StringBuilder(e.getClass().getName()).append(" ").append(e.getMessage()).toString());
					// Reports the queue as it stands when the exception hit.
					finalRemainingCount = tapHistoryQueue.size();
				}finally{
					try {
						// Saving in finally persists the queue on every path. Resetting the count
						// to -1 then lets later callers run a pass again.
						saveTapHistories();
					} catch (JSONException e) {
						MLog.e(TAG_THIS, "TapHistoryNotifier.confirmAll()", new StringBuilder(e.getClass().getName()).append(" ").append(e.getMessage()).toString());
						e.printStackTrace();
					}
					synchronized (temporaryRemainingCount){			
						temporaryRemainingCount = -1;
					}
				}
				return finalRemainingCount;
		}
	}

	/**
	 * Each status check below reads the status again, so one call can chain stages. For example,
	 * if doTap moves a history from 0 to 11, doNotify runs in the same call. A null history is
	 * ignored.
	 */
	private void sendTapStatus(TapHistory tapHistory) throws Exception {
		if(tapHistory != null){
			if(tapHistory.getStatus() == 0){
				MLog.d(TAG_THIS, "TapHistoryNotifier.sendTapStatus()",
						"do notification of tap. " + tapHistory.getAppId() + "=" + tapHistory.getPackageName());
					tapHistory.doTap(appInfo);						
			}
			if(11 == tapHistory.getStatus()
				|| 12 == tapHistory.getStatus()){
				MLog.d(TAG_THIS, "TapHistoryNotifier.sendTapStatus()",
						"do notification of installing. " + tapHistory.getAppId() + "=" + tapHistory.getPackageName());
				tapHistory.doNotify(appInfo);
			}
			if(21 == tapHistory.getStatus()
				|| 22 == tapHistory.getStatus()){
				MLog.d(TAG_THIS, "TapHistoryNotifier.sendTapStatus()",
						"do confirm installing result. " + tapHistory.getAppId() + "=" + tapHistory.getPackageName());
				tapHistory.doConfirm(appInfo);
			}
			if(31 == tapHistory.getStatus()){
				MLog.d(TAG_THIS, "TapHistoryNotifier.sendTapStatus()",
						"do retrieve installing result. " + tapHistory.getAppId() + "=" + tapHistory.getPackageName());
				tapHistory.doRetrieve(appInfo);
			}
			// Runs after whichever stage actions fired. The caller's switch then reads the
			// resulting status.
			tapHistory.checkStatus();
		}
	}

	/**
	 * Runs on the Handler's thread and reposts itself while active; the pass itself runs on a
	 * thread of its own, as its network calls may not run on the Handler's thread. If fewer than
	 * sleepMilliSec ms have passed since the last pass, it only reschedules.
	 */
	@Override
	public void run() {
		synchronized (handler) {				
			if(!active){
				MLog.d(TAG_THIS, "TapHistoryNotifier.run()","stop background process. ");
			}else if(System.currentTimeMillis() - lastExecTime < sleepMilliSec){
				postProcess("Skip and post delayed!");
			}else{
				MLog.d(TAG_THIS, "TapHistoryNotifier.run()","do confirm queue.");
				// lastExecTime is set inside confirmAll, not here, so spacing is measured from
				// when the pass begins work.
				new Thread(new Runnable() {
					@Override
					public void run() {
						int unconfirmedCount = confirmAll();
						MLog.d(TAG_THIS, "TapHistoryNotifier.run()",new StringBuffer("Queue count is ").append(unconfirmedCount).toString());
					}
				}).start();
				// Reposts without waiting for the pass thread. A pass still running when the next
				// one starts makes that call return the in-progress count.
				postProcess("Unconfirmed count post delayed!");
			}
		}
	}
	protected void postProcess(String log){
		postProcess(log, getSleepTime());
	}
	protected void postProcess(String log, long sleepTime){
		synchronized (handler) {			
			MLog.d(TAG_THIS, "TapHistoryNotifier.run()",new StringBuffer(log).append(" : sleep time = ").append(sleepTime).append("ms").toString());		
			// Posting this makes the Handler call run() again after sleepTime.
			handler.postDelayed(this, sleepTime);
		}
	}
	/**
	 * Adds jitter of less than ±10% to the delay. For sleepMilliSec = 60000, the delay falls
	 * between 54001 and 65999 ms. sleepMilliSec must be at least 10, or the modulo divides by zero.
	 */
	private long getSleepTime(){
		// nextLong can be negative, so its remainder can push the delay above or below
		// sleepMilliSec.
		Random random = new Random();
		long sleepTime = sleepMilliSec + (random.nextLong() % (sleepMilliSec/10));
		return sleepTime;
	}
	protected static String loadErrorsUsingJSON(){
		// Returns "" before any instance exists.
		if(singletonInstance != null ) return singletonInstance.loadLocalErrorUsingJSON();
		else return "";
	}
	protected String loadLocalErrorUsingJSON(){
		// Errors are kept in the preferences from Const.getPreferences, while the queue uses
		// activity.getSharedPreferences.
		SharedPreferences preferences = Const.getPreferences();
		return preferences.getString("cyvenor_tap_errors", "");
	}
	/**
	 * Reads under the queue lock so it cannot interleave with addLocalError's read-modify-write.
	 */
	protected List<TapHistory> loadLocalErrorList() throws JSONException{
		synchronized (tapHistoryQueue){	
			List<TapHistory> errorList = new ArrayList<TapHistory>();
			String src = loadLocalErrorUsingJSON();
			if(src.length() > 0){
				JSONObject json = new JSONObject(src);
				Iterator<String> errorKeys = json.keys();
				while(errorKeys.hasNext()){
					JSONObject object = (JSONObject) json.get(errorKeys.next());
					TapHistory element = new TapHistory(activity, object);
					errorList.add(element);
				}
				Collections.sort(errorList);
			}
			return errorList;
		}
	}
	private boolean addLocalError(TapHistory target) throws JSONException{
		synchronized (tapHistoryQueue) {				
			List<TapHistory> targetList = loadLocalErrorList();
			// Drops the first entries until 19 remain, then the new error makes 20. An existing
			// list of 20 loses one entry.
			while(targetList.size() >= 20){
				targetList.remove(0);
			}
			targetList.add(target);
			JSONObject json = new JSONObject();
			Iterator<TapHistory> tapIterator =  targetList.iterator();
			while(tapIterator.hasNext()){
				TapHistory element = tapIterator.next();
				// Keys are app ids, so a new error for an app already in the list overwrites that
				// entry, and fewer than 20 entries are stored.
				json.put(element.getAppId(), element.getJSON());
			}
			String save = json.toString();
			MLog.d(TAG_THIS, "TapHistoryNotifier.saveLocalError()", save);
			SharedPreferences preferences = Const.getPreferences();
			SharedPreferences.Editor e = preferences.edit();
			e.putString("cyvenor_tap_errors", save);
			return e.commit();
		}
	}

	/**
	 * Posts with a delay of 0. On the first run lastExecTime is still 0 unless a pass has run, so
	 * a pass starts at once.
	 */
	protected static final void start(Activity activity, AppInformation appInfo, DaoApp daoApp,
			String scenario, long sleepMilliSec) throws JSONException {
		synchronized (handler) {
			TapHistoryNotifier instance = getInstance(activity, appInfo);
			TapHistory history = new TapHistory(instance.activity, daoApp, scenario);
			instance.sleepMilliSec = sleepMilliSec;
			instance.addHistory(history);
			if (!active) {
				active = true;
				instance.postProcess("TapHistoryNotifier start!", 0);
			}
		}
	}

	/**
	 * Keeps the current sleepMilliSec, which is either the 60000 ms default or the last value set.
	 */
	protected static final void start(Activity activity, AppInformation appInfo, String appId,
			String scenario, String packageName) throws JSONException {
		MLog.d(TAG_THIS, "TapHistoryNotifier.start()", " run");
		synchronized (handler) {
			TapHistoryNotifier instance = getInstance(activity, appInfo);
			TapHistory history = new TapHistory(instance.activity, appId, scenario, packageName);
			instance.addHistory(history);
			if (!active) {
				active = true;
				instance.postProcess("TapHistoryNotifier start!", 0);
			}
		}
	}

	/**
	 * Starts the loop if it is not running and runs one confirmation pass on the caller's thread,
	 * returning the remaining count.
	 */
	protected static int confirmOfferResultAll(Activity activity, AppInformation appInfo, long sleepMilliSec)
			throws Exception {
		TapHistoryNotifier instance = getInstance(activity, appInfo);
		instance.sleepMilliSec = sleepMilliSec;
		synchronized (handler) {
			if (!active) {
				active = true;
				instance.postProcess("TapHistoryNotifier start!", sleepMilliSec);
			}
		}
		// Runs on the caller's thread and blocks through any network calls. During another pass it
		// returns that pass's starting count.
		return instance.confirmAll();
	}
}
