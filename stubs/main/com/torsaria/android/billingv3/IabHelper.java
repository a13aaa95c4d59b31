/*
 * Stand-in for the in-app billing helper (billing service, not rebuilt). There is no store here:
 * setup and every purchase answer unpaid (BILLING_UNAVAILABLE). Only a test's own call to
 * setPaidForTest(true) makes purchases succeed.
 */
package com.torsaria.android.billingv3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static boolean paidForTest = false;
	private static int orderCount = 0;

	private final Context context;
	private final Inventory inventory = new Inventory();

	public IabHelper(Context context, String base64PublicKey) {
		this.context = context;
	}

	/** For tests only: whether the store stand-in takes payments. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	private static IabResult result() {
		return paidForTest ? new IabResult(BILLING_RESPONSE_RESULT_OK, "OK")
				: new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable");
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(result());
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(result(), inventory);
	}

	/**
	 * Calls the listener at once, succeeding only when payments are switched on. The real helper
	 * instead opens the store's purchase screen and reports later through handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		IabResult result = result();
		Purchase purchase = null;
		if (result.isSuccess()) {
			purchase = new Purchase(context.getPackageName(), sku, "order." + (++orderCount));
			inventory.purchases.put(sku, purchase);
		}
		listener.onIabPurchaseFinished(result, purchase);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		IabResult result = result();
		if (result.isSuccess())
			inventory.purchases.remove(purchase.getSku());
		listener.onConsumeFinished(purchase, result);
	}

	/**
	 * Always false, where the real helper returns true for its own request code.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
