/*
 * Stand-in for the offerwall SDK's app record (outside code): the fields the list fills, shown in
 * the detail and row layouts by their view ids.
 */
package net.cyvenor.sdk;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

public class DaoApp implements Serializable {
	private static final long serialVersionUID = 1L;

	private String appId, appName, price, summary, dlurl, androidUrl, img, iphoneUrl, rewardCurrency,
			outcomeCondition, packageName;
	private int point, rewardPoint, maxcount, dlcount, appType;

	public String getAppId() { return appId; }
	public void setAppId(String appId) { this.appId = appId; }
	public String getAppName() { return appName; }
	public void setAppName(String appName) { this.appName = appName; }
	public void setPoint(int point) { this.point = point; }
	public void setRewardPoint(int rewardPoint) { this.rewardPoint = rewardPoint; }
	public void setPrice(String price) { this.price = price; }
	public void setSummary(String summary) { this.summary = summary; }
	public void setMaxcount(int maxcount) { this.maxcount = maxcount; }
	public void setDlcount(int dlcount) { this.dlcount = dlcount; }
	public void setDlurl(String dlurl) { this.dlurl = dlurl; }
	public void setAndroidUrl(String androidUrl) { this.androidUrl = androidUrl; }
	public void setImg(String img) { this.img = img; }
	public void setIphoneUrl(String iphoneUrl) { this.iphoneUrl = iphoneUrl; }
	public void setRewardCurrency(String rewardCurrency) { this.rewardCurrency = rewardCurrency; }
	public int getAppType() { return appType; }
	public void setAppType(int appType) { this.appType = appType; }
	public void setOutcomeCondition(String outcomeCondition) { this.outcomeCondition = outcomeCondition; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }

	/** The link the Get Reward button opens. */
	public String getJumpUrl() {
		return androidUrl != null ? androidUrl : dlurl;
	}

	public void setViewData(Activity activity) {
		setText(activity.getWindow().getDecorView(), "cyvenor_name", appName);
		setText(activity.getWindow().getDecorView(), "cyvenor_summary", summary);
		setText(activity.getWindow().getDecorView(), "cyvenor_point", rewardPoint + " " + (rewardCurrency == null ? "" : rewardCurrency));
	}

	public void setRowViewData(View view) {
		setText(view, "cyvenor_name", appName);
		setText(view, "cyvenor_point", rewardPoint + " " + (rewardCurrency == null ? "" : rewardCurrency));
	}

	private static void setText(View root, String idName, String text) {
		int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
		View view = id == 0 ? null : root.findViewById(id);
		if (view instanceof TextView)
			((TextView) view).setText(text);
	}
}
