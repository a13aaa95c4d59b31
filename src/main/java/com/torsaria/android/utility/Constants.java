/*
 * Holds the app's server endpoints and tuning values as static constants. The REST history,
 * present and battle URLs are built by appending paths to URL_PREFIX2. The .rs URLs spell out
 * their full address instead.
 */
package com.torsaria.android.utility;

public class Constants {
	
	/**
	 * Has no trailing slash, so every suffix appended to it begins with one.
	 */
	public static final String URL_PREFIX2
			= "http://203.0.113.10:8080/hamsterlifewebuserhistory/rest";
	
	// 履歴関係
	public static final String HISTORY_0
			= URL_PREFIX2 + "/history/insertUserInfo";
	public static final String HISTORY_1
			= URL_PREFIX2 + "/history/insertUserActivity";
	public static final String HISTORY_2
			= URL_PREFIX2 + "/history/insertUserCashUsage";
	public static final String HISTORY_3
			= URL_PREFIX2 + "/history/insertUserCoinUsage";
	public static final String HISTORY_4
			= URL_PREFIX2 + "/history/insertUserLogin";
	public static final String HISTORY_5
			= URL_PREFIX2 + "/history/insertUserPurchase";
	/**
	 * Uses the update path rather than insert, unlike the other HISTORY entries.
	 */
	public static final String HISTORY_6
			= URL_PREFIX2 + "/history/updateUserPurchase";
	
	// インセンティブ関係
	public static final String INCENTIVE_1 
			= "http://203.0.113.10:8080/hamsterlifeweb/loadIncentiveFlgResource.rs";
	
	public static final int SOCIAL_LEVEL = 5;
	
	// プレゼント関係
	public static final String PRESENT_1_1
			= URL_PREFIX2 + "/user/requestPresentList";
	public static final String PRESENT_1_2
			= URL_PREFIX2 + "/user/requestPresentItem";
	public static final String PRESENT_2_1
			= URL_PREFIX2 + "/user/requestPresentHistory";
	
	// バトル関係
	public static final String BATTLE_1_1
			= URL_PREFIX2 + "/battle/requestBattleEntry";
	public static final String BATTLE_1_2
			= URL_PREFIX2 + "/battle/sendBattleEntry";
	public static final String BATTLE_2_1
			= URL_PREFIX2 + "/battle/requestBattleEntries";
	public static final String BATTLE_2_2
			= URL_PREFIX2 + "/battle/requestBattleResults";
	public static final String BATTLE_3_1
			= URL_PREFIX2 + "/battle/requestBattleUser";
	public static final String BATTLE_4_1
			= URL_PREFIX2 + "/battle/requestBattleMission";

	/**
	 * A float factor, so products are approximate: 500 times it gives about 1.0, since 0.002f has
	 * no exact binary value.
	 */
	public static final float EXCHANGE_RATE_CO_TO_CH = 0.002f;

	/**
	 * Ends with a slash, unlike URL_PREFIX2, so paths joined to it need no leading slash. The .rs
	 * constants below are full literals that do not build on it, so changing it leaves them
	 * unchanged.
	 */
	public static final String URL_PREFIX
			= "http://203.0.113.10:8080/hamsterlifeweb/";
	
	public static final int MINIGAME2_TICKET_NEEDED = 5;
	
	/** アプリバージョン */
	public static final int APP_VER = 0;
	
	/** ID報酬ハムゲット */
	public static final int REWARD_HAMID_NYUURYOKU = 101;
	/** ID報酬ハムゲット */
	public static final int REWARD_HAMID_SYOUTAI = 102;
	/** ID報酬ハムゲット */
	public static final int REWARD_HAMID_FACEBOOK = 103;
	/** ID報酬ハムゲット */
	public static final int REWARD_HAMID_TWITTER = 106;
	
	
	/**
	 * Each literal here repeats the host and context path. Moving the server means editing every
	 * one of these lines, as well as both prefixes and INCENTIVE_1.
	 */
	public static final String URL_POST_LOAD_ADMOB_FLG = "http://203.0.113.10:8080/hamsterlifeweb/loadAdmobFlg2.rs";
	public static final String URL_POST_SEND_REQUEST = "http://203.0.113.10:8080/hamsterlifeweb/submit_request.rs";
	public static final String URL_REQUEST_MESSAGE = "http://203.0.113.10:8080/hamsterlifeweb/load_message.rs";
	public static final String URL_REQUEST_COMMUNITY = "http://203.0.113.10:8080/hamsterlifeweb/load_community.rs";
	public static final String URL_REQUEST_NEWS = "http://203.0.113.10:8080/hamsterlifeweb/load_news.rs";
	public static final String URL_REQUEST_SOCIALID = "http://203.0.113.10:8080/hamsterlifeweb/submit_userinfo.rs";
	public static final String URL_REQUEST_FRIEND = "http://203.0.113.10:8080/hamsterlifeweb/load_friend.rs";
	public static final String URL_REQUEST_FRIEND_VISIT = "http://203.0.113.10:8080/hamsterlifeweb/load_friend_info.rs";
	public static final String URL_REQUEST_FRIEND_REJECT = "http://203.0.113.10:8080/hamsterlifeweb/save_friend_reject.rs";
	public static final String URL_REQUEST_FRIEND_APPLY = "http://203.0.113.10:8080/hamsterlifeweb/save_friend_apply.rs";
	public static final String URL_REQUEST_FRIEND_ACCEPT = "http://203.0.113.10:8080/hamsterlifeweb/save_friend_accept2.rs";
	public static final String URL_GET_REQUEST_COUNT = "http://203.0.113.10:8080/hamsterlifeweb/get_request_count.rs";
	public static final String URL_INSERT_USERHAM = "http://203.0.113.10:8080/hamsterlifeweb/submit_userhamitem.rs";
	public static final String URL_POST_LOAD_SOCIALID = "http://203.0.113.10:8080/hamsterlifeweb/load_social_id.rs";
	
}
