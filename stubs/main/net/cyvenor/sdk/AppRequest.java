/*
 * Stand-in for the offerwall SDK's request to its ad server (outside code). There is no offerwall
 * server here: every list request answers with no offers.
 */
package net.cyvenor.sdk;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;

public class AppRequest {
	public AppRequest(AppInformation appInformation) {
	}

	public String post(String uri, List<NameValuePair> params) throws IOException {
		return "";
	}
}
