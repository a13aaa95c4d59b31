/*
 * Records user events on a remote history service: each static method posts one form-encoded
 * record to a Constants.HISTORY_n endpoint and returns nothing. Every method builds a fresh
 * RestWebServiceClient and name-value list, adds the device id from Util.getUserId() and an app
 * version, then the event's own fields, posts it and parses the reply as JSON. Any exception from
 * posting or parsing is printed and swallowed, so callers never learn whether the record was
 * stored. The methods share no state and can be called in any order.
 */
package com.torsaria.android.utility;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONTokener;

public class UtilHistory {
	/**
	 * Posts one activity record with the phase, category and activity ids and three status codes.
	 * It carries both the device id and the social id from Util.getSocialId(), which is sent as
	 * user_id.
	 */
	public static void insertUserActivity( int p_id, int c_id, int a_id, int st_1
											, int st_2, int st_3 ){
		RestWebServiceClient restClient = new RestWebServiceClient(Constants.HISTORY_1);
        
		
		// Each value passes through String.valueOf, so ints go out as decimal text, and the order
		// of the adds is the order of the form fields.
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("device_id", String.valueOf(Util.getUserId())));
		nameValuePairs.add(new BasicNameValuePair("app_ver", String.valueOf(Constants.APP_VER)));
		nameValuePairs.add(new BasicNameValuePair("phase_id", String.valueOf(p_id)));
		nameValuePairs.add(new BasicNameValuePair("category_id", String.valueOf(c_id)));
		nameValuePairs.add(new BasicNameValuePair("activity_id", String.valueOf(a_id)));
		nameValuePairs.add(new BasicNameValuePair("user_id", String.valueOf(Util.getSocialId())));
		
		nameValuePairs.add(new BasicNameValuePair("status_01", String.valueOf(st_1)));
		nameValuePairs.add(new BasicNameValuePair("status_02", String.valueOf(st_2)));
		nameValuePairs.add(new BasicNameValuePair("status_03", String.valueOf(st_3)));
		
		String responseBody;
		try {
			// The parsed value is not kept. Parsing only makes a reply that is not JSON throw, and
			// that ends in the catch below just as a failed post does.
			responseBody = restClient.webPost("", nameValuePairs);
			//여태받은값을가지고 jsonobject로 만들어준다
			new JSONTokener(responseBody).nextValue();
		
		} catch (Exception e) {
			// Failures are only printed to stderr. The method returns normally either way, so no
			// error or retry reaches the caller.
			e.printStackTrace();
		}
	}
	/**
	 * Records a cash spend with the category, item id, item name and cash amount. The t_time
	 * argument is sent under the key total_items, and user_id is the social id.
	 */
	public static void insertUserCashUsage( int c_id, int i_id, int u_id
											, String i_name, int u_cash, int t_time ){
		RestWebServiceClient restClient = new RestWebServiceClient(Constants.HISTORY_2);
        
		
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("device_id", String.valueOf(Util.getUserId())));
		nameValuePairs.add(new BasicNameValuePair("app_ver", String.valueOf(Constants.APP_VER)));
		nameValuePairs.add(new BasicNameValuePair("category_id", String.valueOf(c_id)));
		nameValuePairs.add(new BasicNameValuePair("item_id", String.valueOf(i_id)));
		nameValuePairs.add(new BasicNameValuePair("user_id", String.valueOf(Util.getSocialId())));
		
		// String.valueOf on a null i_name produces the text "null" rather than throwing, so a
		// missing name is still posted.
		nameValuePairs.add(new BasicNameValuePair("item_name", String.valueOf(i_name)));
		nameValuePairs.add(new BasicNameValuePair("use_cash", String.valueOf(u_cash)));
		nameValuePairs.add(new BasicNameValuePair("total_items", String.valueOf(t_time)));
		
		String responseBody;
		try {
			responseBody = restClient.webPost("", nameValuePairs);
			//여태받은값을가지고 jsonobject로 만들어준다
			new JSONTokener(responseBody).nextValue();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Has the same shape as insertUserCashUsage but posts to HISTORY_3 and sends the amount under
	 * use_coin instead of use_cash.
	 */
	public static void insertUserCoinUsage( int c_id, int i_id, int u_id
										, String i_name, int u_coin, int t_time ){
		RestWebServiceClient restClient = new RestWebServiceClient(Constants.HISTORY_3);
        
		
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("device_id", String.valueOf(Util.getUserId())));
		nameValuePairs.add(new BasicNameValuePair("app_ver", String.valueOf(Constants.APP_VER)));
		nameValuePairs.add(new BasicNameValuePair("category_id", String.valueOf(c_id)));
		nameValuePairs.add(new BasicNameValuePair("item_id", String.valueOf(i_id)));
		nameValuePairs.add(new BasicNameValuePair("user_id", String.valueOf(Util.getSocialId())));
		
		nameValuePairs.add(new BasicNameValuePair("item_name", String.valueOf(i_name)));
		nameValuePairs.add(new BasicNameValuePair("use_coin", String.valueOf(u_coin)));
		nameValuePairs.add(new BasicNameValuePair("total_items", String.valueOf(t_time)));
		
		String responseBody;
		try {
			responseBody = restClient.webPost("", nameValuePairs);
			//여태받은값을가지고 jsonobject로 만들어준다
			new JSONTokener(responseBody).nextValue();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Posts a session summary with the level and experience gained, coin and cash gained, two
	 * counters, the last screen id, the longest idle time, the login count, total play time and
	 * the login time as the caller's string.
	 */
	public static void insertUserLogin( int inLv, int inExp, int inCoin, int inCash
										, int nadeCount, int instCount, int sId,
										int noAct, int inTime, int totTime, String logindatetime, int nade2Count){
	    RestWebServiceClient restClient = new RestWebServiceClient(Constants.HISTORY_4);
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("app_ver", String.valueOf(Constants.APP_VER)));
		nameValuePairs.add(new BasicNameValuePair("device_id", String.valueOf(Util.getUserId())));
		// user_id is the literal -1 here, not Util.getSocialId() as in the activity and usage
		// records.
		nameValuePairs.add(new BasicNameValuePair("user_id", String.valueOf(-1)));
		nameValuePairs.add(new BasicNameValuePair("level_up", String.valueOf(inLv)));
		nameValuePairs.add(new BasicNameValuePair("get_exp", String.valueOf(inExp)));
		
		nameValuePairs.add(new BasicNameValuePair("get_coin", String.valueOf(inCoin)));
		nameValuePairs.add(new BasicNameValuePair("get_cash", String.valueOf(inCash)));
		nameValuePairs.add(new BasicNameValuePair("nade_count", String.valueOf(nadeCount)));
		nameValuePairs.add(new BasicNameValuePair("inst_count", String.valueOf(instCount)));
		nameValuePairs.add(new BasicNameValuePair("last_screen_id", String.valueOf(sId)));
		
		nameValuePairs.add(new BasicNameValuePair("max_no_action_time", String.valueOf(noAct)));
		nameValuePairs.add(new BasicNameValuePair("total_logins", String.valueOf(inTime)));
		nameValuePairs.add(new BasicNameValuePair("total_playtime", String.valueOf(totTime)));
		nameValuePairs.add(new BasicNameValuePair("login_datetime", String.valueOf(logindatetime)));
		nameValuePairs.add(new BasicNameValuePair("nade2_count", String.valueOf(nade2Count)));
		
		String responseBody;
        try {
			responseBody = restClient.webPost("", nameValuePairs);
			//여태받은값을가지고 jsonobject로 만들어준다
			new JSONTokener(responseBody).nextValue();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Records a purchase with the category, item level, cash before and after, a completion
	 * status, and the purchase and product id strings. As in insertUserLogin, user_id is the
	 * literal -1.
	 */
	public static void insertUserPurchase( int c_id, int i_lv, int c_bf, int c_af, int c_st, 
			String pc_id, String pd_id){
	    RestWebServiceClient restClient = new RestWebServiceClient(Constants.HISTORY_5);
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("app_ver", String.valueOf(Constants.APP_VER)));
		nameValuePairs.add(new BasicNameValuePair("device_id", String.valueOf(Util.getUserId())));
		nameValuePairs.add(new BasicNameValuePair("category_id", String.valueOf(c_id)));
		nameValuePairs.add(new BasicNameValuePair("item_level", String.valueOf(i_lv)));
		nameValuePairs.add(new BasicNameValuePair("user_id", String.valueOf(-1)));
		
		nameValuePairs.add(new BasicNameValuePair("cash_before", String.valueOf(c_bf)));
		nameValuePairs.add(new BasicNameValuePair("cash_after", String.valueOf(c_af)));
		nameValuePairs.add(new BasicNameValuePair("complete_status", String.valueOf(c_st)));
		nameValuePairs.add(new BasicNameValuePair("purchase_id", String.valueOf(pc_id)));
		nameValuePairs.add(new BasicNameValuePair("pruduct_id", String.valueOf(pd_id)));
         
		String responseBody;
        try {
			responseBody = restClient.webPost("", nameValuePairs);
			//여태받은값을가지고 jsonobject로 만들어준다
			new JSONTokener(responseBody).nextValue();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends only the device id and a version string. The version comes from Util.getAppCode(), not
	 * Constants.APP_VER as in every other method here.
	 */
	public static void updateUserPurchase(){
	    RestWebServiceClient restClient = new RestWebServiceClient(Constants.HISTORY_6);
		
		List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("app_ver", Util.getAppCode()));
		nameValuePairs.add(new BasicNameValuePair("device_id", String.valueOf(Util.getUserId())));
         
		String responseBody;
        try {
			responseBody = restClient.webPost("", nameValuePairs);
			//여태받은값을가지고 jsonobject로 만들어준다
			new JSONTokener(responseBody).nextValue();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
