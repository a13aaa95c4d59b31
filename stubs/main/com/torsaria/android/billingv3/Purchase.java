/*
 * Stand-in for the in-app billing helper's purchase (billing service, not rebuilt).
 */
package com.torsaria.android.billingv3;

public class Purchase {
	private final String packageName;
	private final String sku;
	private final String orderId;

	public Purchase(String packageName, String sku, String orderId) {
		this.packageName = packageName;
		this.sku = sku;
		this.orderId = orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}
}
