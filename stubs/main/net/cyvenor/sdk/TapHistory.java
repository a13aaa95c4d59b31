/*
 * Stand-in for the offerwall SDK's record of a tapped offer (outside code). With no offerwall
 * server the reports are not sent: each step fails with status 201, which ends the record.
 */
package net.cyvenor.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class TapHistory implements Comparable<TapHistory> {
	static final long TIMEOUT_MILLIS = 7L * 24 * 60 * 60 * 1000;

	private final String appId;
	private final String packageName;
	private final String scenario;
	private final long tapTime;
	private int status;
	private int orderNumber;

	public TapHistory(Activity activity, JSONObject json) throws JSONException {
		appId = json.getString("appId");
		packageName = json.optString("packageName", null);
		scenario = json.optString("scenario", null);
		tapTime = json.getLong("tapTime");
		status = json.getInt("status");
		orderNumber = json.optInt("orderNumber");
	}

	public TapHistory(Activity activity, String appId, String scenario, String packageName) {
		this.appId = appId;
		this.scenario = scenario;
		this.packageName = packageName;
		this.tapTime = System.currentTimeMillis();
	}

	public TapHistory(Activity activity, DaoApp daoApp, String endUserId, String scenario) {
		this(activity, daoApp.getAppId(), scenario, daoApp.getPackageName());
	}

	public TapHistory(Activity activity, DaoApp daoApp, String scenario) {
		this(activity, daoApp.getAppId(), scenario, daoApp.getPackageName());
	}

	public String getAppId() { return appId; }
	public String getPackageName() { return packageName; }
	public int getStatus() { return status; }
	public void setOrderNumber(int orderNumber) { this.orderNumber = orderNumber; }

	public JSONObject getJSON() throws JSONException {
		return new JSONObject().put("appId", appId).put("packageName", packageName).put("scenario", scenario)
				.put("tapTime", tapTime).put("status", status).put("orderNumber", orderNumber);
	}

	public boolean isTimeout() {
		return System.currentTimeMillis() - tapTime > TIMEOUT_MILLIS;
	}

	public boolean isSendTapStatus() {
		return status == 0 || status == 11 || status == 12 || status == 21 || status == 22 || status == 31;
	}

	public boolean finalizeOnError(AppInformation appInfo) {
		return true;
	}

	public void doTap(AppInformation appInfo) throws Exception { status = 201; }
	public void doNotify(AppInformation appInfo) throws Exception { status = 201; }
	public void doConfirm(AppInformation appInfo) throws Exception { status = 201; }
	public void doRetrieve(AppInformation appInfo) throws Exception { status = 201; }

	public void checkStatus() {
	}

	public void resetStatus() {
		status = 0;
	}

	/** Queue order: by the order number kept with the record. */
	@Override
	public int compareTo(TapHistory other) {
		return orderNumber - other.orderNumber;
	}
}
