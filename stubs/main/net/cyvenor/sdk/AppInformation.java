/*
 * Stand-in for the offerwall SDK's app information (outside code): the end user the offers are for.
 */
package net.cyvenor.sdk;

public class AppInformation {
	private final String endUserId;

	public AppInformation(String endUserId) {
		this.endUserId = endUserId;
	}

	public String getEndUserId() {
		return endUserId;
	}
}
