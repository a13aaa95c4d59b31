/*
 * Wraps an IabHelper for in-app purchases. Construction starts async setup; on success it queries
 * the inventory and consumes every listed product still owned. Every product is therefore handled
 * as consumable, and it is granted through GLGame.addItem only after a consume succeeds.
 * launchPurchaseFlow starts a purchase, and the host activity must pass its results to
 * handleActivityResult. With IS_BILLING_FREE set, the store is bypassed and the item is granted at
 * once.
 */
package com.beldavan.namsterlife;

import android.content.Intent;
import android.util.Log;

import com.torsaria.android.billingv3.IabHelper;
import com.torsaria.android.billingv3.IabResult;
import com.torsaria.android.billingv3.Inventory;
import com.torsaria.android.billingv3.Purchase;
import com.torsaria.framework.impl.GLGame;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

	//*******************************************************************************************************

	// Log tag
	private static final String TAG = "BillingManager";

	/**
	 * These IDs are compared against inventory SKUs and passed on to addItem, so they must match
	 * the store entries exactly.
	 */
	public static final String PID_AD_FREE = "hamsterlafe_ad_free";
	public static final String PID_COINS_LV1 = "hamsterlafe_coins_lv1";
	public static final String PID_COINS_LV2 = "hamsterlafe_coins_lv2";
	public static final String PID_COINS_LV3 = "hamsterlafe_coins_lv3";
	public static final String PID_COINS_LV4 = "hamsterlafe_coins_lv4";
	public static final String PID_COINS_LV5 = "hamsterlafe_coins_lv5";
	public static final String PID_CASH_LV1 = "hamsterlafe_cash_lv1";
	public static final String PID_CASH_LV2 = "hamsterlafe_cash_lv2";
	public static final String PID_CASH_LV3 = "hamsterlafe_cash_lv3";
	public static final String PID_CASH_LV4 = "hamsterlafe_cash_lv4";
	public static final String PID_CASH_LV5 = "hamsterlafe_cash_lv5";
	public static final String PID_CHICKETS_LV1 = "hamsterlafe_chickets_lv1";
	public static final String PID_CHICKETS_LV2 = "hamsterlafe_chickets_lv2";
	public static final String PID_CHICKETS_LV3 = "hamsterlafe_chickets_lv3";

	public static final String PID_CAGE_NO5 = "hamsterlife_cage_no4";
	public static final String PID_CAGE_NO6 = "hamsterlife_cage_no5";

	public static final int C_ST_N = 0;
	public static final int C_ST_S = 1;
	public static final int C_ST_F = 2;

	/**
	 * Passed to launchPurchaseFlow so that handleActivityResult lets the helper recognise its own
	 * result.
	 */
	static final int RC_REQUEST = 10001;

	private static final String BASE64ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * Gates both the helper's debug logging and every Log.d call in this class.
	 */
	private static boolean IS_DEBUG_MODE = false;
	private static boolean IS_BILLING_FREE = false;

	//*******************************************************************************************************

	public class ProductInfo{

		/**
		 * isManaged is stored, but this class consumes every listed product whatever its value.
		 */
		String productId;
		boolean isManaged;

		public ProductInfo(String productId,boolean isManaged){
			this.productId=productId;
			this.isManaged = isManaged;
		}

		public String getProductId() {
			return productId;
		}

		public boolean isManaged() {
			return isManaged;
		}
	}

	//*******************************************************************************************************

	private GLGame activity;
	public IabHelper mHelper;
	private List<ProductInfo> productList;

	public static final String DF_ORDER_ID = "";

	/**
	 * Billing setup starts at once, so the activity must be ready for IabHelper when this runs.
	 */
	public BillingManager(GLGame activity){
		this.activity = activity;
		init();
	}

	public void init(){
		productList = createProductList();

		// Create the helper, passing it our context and the public key to verify signatures with
		mHelper = new IabHelper(activity, BASE64ENCODED_PUBLIC_KEY);

		// enable debug logging (for a production application, you should set this to false).
		mHelper.enableDebugLogging(IS_DEBUG_MODE);

		// Start setup. This is asynchronous and the specified listener will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// On success the inventory query recovers purchases that are still owned, such as
				// one bought but never consumed, and grants them now.
				if (result.isSuccess()) {
					if(IS_DEBUG_MODE)Log.d(TAG, "onIabSetupFinished : result success");
					// 復旧
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} else {
					if(IS_DEBUG_MODE)Log.d(TAG, "onIabSetupFinished : result failed");
				}
			}
		});
	}

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener(){

		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inv) {
			if(result.isFailure()){
				if(IS_DEBUG_MODE)Log.d(TAG, "onQueryInventoryFinished : result failed");
			} else{
				if(IS_DEBUG_MODE)Log.d(TAG, "onQueryInventoryFinished : result success");
				// Only products in productList are checked; an owned SKU missing from the list is
				// never consumed or granted.
				for(ProductInfo productInfo : productList){
					if(inv.hasPurchase(productInfo.getProductId())){
						if(IS_DEBUG_MODE)Log.d(TAG, "onQueryInventoryFinished:productId=" + productInfo.getProductId());
						mHelper.consumeAsync(inv.getPurchase(productInfo.getProductId()), mConsumeFinishedListener);
					}
				}
			}
		}
	};

	public void launchPurchaseFlow(String productId){
			if(IS_DEBUG_MODE)Log.d(TAG, "launchPurchaseFlow:productId=" + productId + ", requestCode=" + RC_REQUEST);
			// Free mode grants the item straight away, with DF_ORDER_ID as the order ID.
			if(IS_BILLING_FREE){
				setItem(productId, DF_ORDER_ID);
			}
			else mHelper.launchPurchaseFlow(activity, productId, RC_REQUEST, mPurchaseFinishedListener);
	}

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase){
			if(IS_DEBUG_MODE){
				if (purchase != null) Log.d(TAG, "onIabPurchaseFinished:packageName="+purchase.getPackageName()+"productId="+purchase.getSku());
			}
			// On failure nothing is granted, and purchase may be null here.
			if (result.isFailure()) {
				if(IS_DEBUG_MODE)Log.d(TAG, "onIabPurchaseFinished : result failed");
				return;
			}else {
				if(IS_DEBUG_MODE)Log.d(TAG, "onIabPurchaseFinished : result success");
			}
			// Consuming first lets the product be bought again; the grant happens in the consume
			// callback.
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		}
	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener(){

		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if(IS_DEBUG_MODE)Log.d(TAG, "onConsumeFinished:packageName="+purchase.getPackageName()+"productId="+purchase.getSku());
			// Only a successful consume grants the item; a failed one leaves the purchase owned,
			// and the next setup's inventory query retries it.
			if(result.isSuccess()){
				if(IS_DEBUG_MODE)Log.d(TAG, "onConsumeFinished : result success");
				setItem(purchase.getSku(),purchase.getOrderId());
			} else{
				if(IS_DEBUG_MODE)Log.d(TAG, "onConsumeFinished : result failed");
			}
		}
	};

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if(IS_DEBUG_MODE)Log.d(TAG, "handleActivityResult");
		// Returns whether the helper handled the result, which depends on the request code
		// matching RC_REQUEST.
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public void dispose() {
		if(IS_DEBUG_MODE)Log.d(TAG, "dispose");
		// After this, mHelper is null, so no other method of this instance may be called.
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}

	/**
	 * Every product is registered as not managed; the list order sets the order of checks in the
	 * inventory callback.
	 */
	private List<ProductInfo> createProductList(){
		List<ProductInfo> result=new ArrayList<ProductInfo>();

		result.add(new ProductInfo(PID_AD_FREE,false));
		result.add(new ProductInfo(PID_COINS_LV1,false));
		result.add(new ProductInfo(PID_COINS_LV2,false));
		result.add(new ProductInfo(PID_COINS_LV3,false));
		result.add(new ProductInfo(PID_COINS_LV4,false));
		result.add(new ProductInfo(PID_COINS_LV5,false));
		result.add(new ProductInfo(PID_CASH_LV1,false));
		result.add(new ProductInfo(PID_CASH_LV2,false));
		result.add(new ProductInfo(PID_CASH_LV3,false));
		result.add(new ProductInfo(PID_CASH_LV4,false));
		result.add(new ProductInfo(PID_CASH_LV5,false));
		result.add(new ProductInfo(PID_CAGE_NO5,false));
		result.add(new ProductInfo(PID_CAGE_NO6,false));
		result.add(new ProductInfo(PID_CHICKETS_LV1,false));
		result.add(new ProductInfo(PID_CHICKETS_LV2,false));
		result.add(new ProductInfo(PID_CHICKETS_LV3,false));

		return result;
	}

	/**
	 * Both the free path and the consume path grant items through this method.
	 */
	private void setItem(String productId,String orderId){
		activity.addItem(productId,orderId);
	}
}
