/*
 * A minimal HTTP client for the game server's REST paths. The constructor fixes the base URL, with
 * the server swapped for a system property when one is set. webGet and webPost build a query
 * string or a form body from the parameters and both hand it to request. request does the single
 * round trip and turns every non-200 status or exception into null, so callers only ever see
 * response text or null.
 */
package com.torsaria.android.utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * A small client of the game server's REST paths. The system property "hamsterlife.server"
 * (host:port), when set, takes the place of the server address that the URLs name.
 */
public class RestWebServiceClient {
	public static final String SERVER_ADDRESS = "203.0.113.10:8080";
	public static final String KEY_SERVER = "hamsterlife.server";
	static final int TIMEOUT_MILLIS = 5000;

	private final String webServiceUrl;

	public RestWebServiceClient(String serviceName) {
		// The swap is a plain text replace of SERVER_ADDRESS, so it only takes effect when the
		// service URL contains that exact host:port text; a null serviceName is kept as null.
		String server = System.getProperty(KEY_SERVER);
		if (server != null && server.length() > 0 && serviceName != null)
			serviceName = serviceName.replace(SERVER_ADDRESS, server);
		webServiceUrl = serviceName;
	}

	/** GET with the parameters in the query; the response text, or null on any failure. */
	public String webGet(String methodName, Map<String, String> params) {
		StringBuilder url = new StringBuilder(webServiceUrl).append(methodName);
		if (params != null && !params.isEmpty()) {
			// A base URL that already carries a query gets '&' before the first parameter, and a
			// bare URL gets '?'; every later parameter is joined with '&'. For example, "x?a=1"
			// plus {b=2} gives "x?a=1&b=2".
			char separator = url.indexOf("?") < 0 ? '?' : '&';
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Keys and values are both form-encoded, and a null value is sent as an empty
				// value, as in "k=".
				url.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
				separator = '&';
			}
		}
		return request(url.toString(), null);
	}

	/** POST of the pairs as a form; the response text, or null on any failure. */
	public String webPost(String methodName, List<NameValuePair> params) {
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (NameValuePair param : params) {
				if (body.length() > 0)
					body.append('&');
				body.append(encode(param.getName())).append('=').append(encode(param.getValue()));
			}
		}
		// The body is never null here, so even an empty parameter list goes out as a POST with an
		// empty body.
		return request(webServiceUrl + methodName, body.toString());
	}

	private static String encode(String s) {
		try {
			// A null string encodes to "". An encoding failure also yields "", and the pair is
			// then sent with an empty side rather than failing.
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	private static String request(String url, String postBody) {
		HttpURLConnection connection = null;
		try {
			// The connect timeout and the read timeout of 5000 ms apply separately, so a slow
			// server can hold the calling thread for up to about ten seconds.
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (postBody != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(postBody.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200 returns null without reading the body.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0)
				text.write(buffer, 0, n);
			in.close();
			// The bytes are collected in full before decoding, so a multi-byte UTF-8 character
			// split across two reads still decodes correctly.
			return text.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
