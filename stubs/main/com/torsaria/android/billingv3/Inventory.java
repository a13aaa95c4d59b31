/*
 * Stand-in for the in-app billing helper's inventory (billing service, not rebuilt): the
 * purchases not consumed yet.
 */
package com.torsaria.android.billingv3;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
