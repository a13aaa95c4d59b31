/*
 * Stand-in for the offerwall SDK's request to its ad server (outside code): a list request
 * answers with the stand-in's catalogue.
 */
package net.cyvenor.sdk;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;

public class AppRequest {
	public AppRequest(AppInformation appInformation) {
	}

	public String post(String uri, List<NameValuePair> params) throws IOException {
		return String.join("\n", CyvenorFactory.catalogue);
	}
}
