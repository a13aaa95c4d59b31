/*
 * Formats game record values as display strings, turns level and id numbers into achievement
 * thresholds and labels, and maps country codes to flag drawables. Every member is static, and the
 * only state is one shared StringBuilder, which getToStringTime, getToStringDay and getLevelName
 * each replace with a new builder before appending. The unit symbols and label texts come from
 * string resources through a Context, so the time formatters and label lookups need a
 * caller-supplied Context. The view helpers look up TextViews by id under a given root View and
 * then set their typeface or text.
 */
package com.beldavan.common.glbaseobject2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.beldavan.namsterlife.R;

/**
 * All methods are static and read no instance state, so callers use the class without creating an
 * object.
 */
public class RecordsUtility {

	/**
	 * Shared by the three string-building methods. Each one assigns a new builder before its first
	 * append, so no result carries text from an earlier call. After a call returns, the field
	 * still holds the builder that call used.
	 */
	private static StringBuilder				stringBuilder;

	/**
	 * 順位に1st・2nd・3rdなどを付与する
	 */
	public static final String getStringRank(int intRank) {
		// Ranks ending in 1, 2 and 3 get their own suffix, except 11, 12 and 13 and the like. Every
		// other value, including 0, gets "th", so 11 gives "11th" and 0 gives "0th".
		String strRank = "";
		// Java's % keeps the sign of the dividend, so -1 % 10 is -1 and no suffix test matches. A
		// negative rank therefore falls through to "th", giving "-1th".
		if (intRank % 10 == 1 && intRank % 100 != 11)
			strRank = intRank + "st";
		else if (intRank % 10 == 2 && intRank % 100 != 12)
			strRank = intRank + "nd";
		else if (intRank % 10 == 3 && intRank % 100 != 13)
			strRank = intRank + "rd";
		else
			strRank = intRank + "th";
		return strRank;
	}

	/**
	 * 秒を時分秒の文字列に変換する
	 */
	public static final String getStringSecondToHms(Context context,
			int timeSecond) {
		// Stays empty when no unit is written. That happens for 0, and also for any negative
		// input, because then h, m and s are all zero or negative and no condition below is true.
		String strRet = "";

		// Splits the total into whole hours with no upper bound, plus minutes and seconds each in
		// 0..59. For 3725: s = 3725 % 60 = 5, m = 62 % 60 = 2, h = 62 / 60 = 1. The result is "1"
		// + hour symbol + " " + "02" + minute symbol + "05" + second symbol.
		int s = (timeSecond) % 60; // 秒
		int m = (timeSecond / 60) % 60; // 分
		int h = (timeSecond / 60) / 60; // 時
		if (h > 0) { // 時間
			// Only the hour part is followed by a space. Minutes and seconds are joined directly
			// to each other.
			strRet += h + context.getString(R.string.sym_hour) + " ";
		}
		if (h > 0 || m > 0) { // 分
			// Minutes are padded to two digits only when an hour part comes before them. So 65
			// seconds gives "1" + minute symbol + "05" + second symbol, with the minute unpadded
			// and the seconds padded.
			if (h > 0 && m < 10) {
				strRet += "0" + m + context.getString(R.string.sym_minute);
			} else {
				strRet += m + context.getString(R.string.sym_minute);
			}
		}
		// When hours or minutes are present, the seconds part is written even if s is 0. 3600
		// therefore gives "1" + hour symbol + " 00" + minute symbol + "00" + second symbol.
		if (h > 0 || m > 0 || s > 0) { // 秒
			if (h > 0 || m > 0) {
				if (s < 10) {
					strRet += "0" + s + context.getString(R.string.sym_second);
				} else {
					strRet += s + context.getString(R.string.sym_second);
				}
			} else { // 1分未満の場合
				// With no larger unit before it, the seconds value stays unpadded, so 45 gives
				// "45" + second symbol.
				strRet += s + context.getString(R.string.sym_second);
			}
		}
		return strRet;
	}

	/**
	 * テキストの表示形式を設定する
	 */
	public static final void setStyleOfTextViews(View view,
			int[] resTextViewIds, Typeface typeface, int style) {
		// Applies the same typeface and style to each listed id. The style goes to
		// TextView.setTypeface(Typeface, int) as a Typeface style value such as Typeface.BOLD.
		for (int target : resTextViewIds) {
			// findViewById searches only under the given view. If an id is absent it returns null,
			// and the following setTypeface call throws NullPointerException. Each id must also
			// belong to a TextView or a subclass, or the cast throws ClassCastException.
			TextView targetText = (TextView) view.findViewById(target);
			targetText.setTypeface(typeface, style);
		}
	}

	/**
	 * テキストを設定する
	 */
	public static void setTextOfTextView(View view, int[] textViewIds,
			String str[]) {
		// Pairs ids and strings by index. Only as many views are updated as the shorter array has
		// entries: with three ids and two strings, the third view keeps its old text, and extra
		// strings are ignored.
		for (int iLoop = 0; iLoop < textViewIds.length; iLoop++) {
			// Checked before the lookup, so an index past the end of str never reaches str[iLoop].
			if (str.length <= iLoop) {
				break;
			}
			// As in setStyleOfTextViews, an id missing under view makes findViewById return null,
			// and setText then throws.
			TextView targetText = (TextView) view.findViewById(textViewIds[iLoop]);
			targetText.setText(str[iLoop]);
		}
	}

	/**
	 * Overload that writes the same string to every listed TextView, for example to fill several
	 * fields with one placeholder.
	 */
	public static void setTextOfTextView(View view, int[] viewFlagResId,
			String str) {
		for (int target : viewFlagResId) {
			TextView targetText = (TextView) view.findViewById(target);
			targetText.setText(str);
		}
	}
	
	/**
	 * ミリ秒数から文字列に変換する
	 */
	public static String getToStringTime(int milliTime ,Context context) {
		// 時、分、秒を算出する
		int sec = milliTime / 1000 % 60;
		// Integer division drops any sub-second remainder first. So 999 ms counts as 0 seconds and
		// formats as "-", and 61,500 ms counts as 61 seconds.
		int min = milliTime / 1000 / 60 % 60;
		// Hours are not reduced modulo 24, so 90,000,000 ms gives 25 hours and the result starts
		// with "25" + hour symbol.
		int hour = milliTime / 1000 / 60 / 60;

		// Marks whether a unit has been written yet. The first unit written is shown without
		// padding and clears this flag. Each later unit is padded to two digits when it is in
		// 0..9.
		boolean boolIsFirst = true;
		// A new builder is made on every call, so text from a previous result or from the other
		// builder methods never appears here.
		stringBuilder = new StringBuilder();

		// 「時」の表示処理
		if (hour != 0) {

			// The flag is still true on this test, so hours take the else branch. They are written
			// without padding and become the first unit.
			if ((hour >= 0) && (hour <= 9) && !boolIsFirst) {
				stringBuilder.append("0");
				stringBuilder.append(hour);
				stringBuilder.append(context.getString(R.string.sym_hour));
			} else {
				// 以降の項目は1桁のとき「０」をつける
				boolIsFirst = false;
				stringBuilder.append(hour);
				stringBuilder.append(context.getString(R.string.sym_hour));
			}
		}

		// 「分」の表示処理
		if ((hour != 0) || (min != 0)) {
			// Minutes are written whenever hours are non-zero, even when min is 0. 3,600,000 ms
			// therefore gives "1" + hour symbol + "00" + minute symbol + "00" + second symbol,
			// with no spaces between parts.
			if ((min >= 0) && (min <= 9) && !boolIsFirst) {
				stringBuilder.append("0");
				stringBuilder.append(min);
				stringBuilder.append(context.getString(R.string.sym_minute));
			} else {
				// 以降の項目は1桁のとき「０」をつける
				boolIsFirst = false;
				stringBuilder.append(min);
				stringBuilder.append(context.getString(R.string.sym_minute));
			}
		}

		// 「秒」の表示処理
		if (hour == 0 && min == 0 && sec == 0) {
			// 時・分・秒とも０の場合は「−」を表示する
			stringBuilder.append("-");
		} else {
			// 上記以外の場合は、秒部の数値をセットする

			// 1桁の場合は、「０」をつけてセットする
			if ((sec >= 0) && (sec <= 9) && !boolIsFirst) {
				// 時分が存在する場合は頭に「０」をつける
				stringBuilder.append("0");
				// Padding applies only after hours or minutes were written. 65,000 ms gives "1" +
				// minute symbol + "05" + second symbol.
				stringBuilder.append(sec);
				stringBuilder.append(context.getString(R.string.sym_second));
				return stringBuilder.toString();
			} else {
				// Used when seconds are the only unit: 5,000 ms gives "5" + second symbol. A
				// negative input such as -5,000 ms has sec = -5 and min = hour = 0, so it also
				// lands here and gives "-5" + second symbol.
				stringBuilder.append(sec);
				stringBuilder.append(context.getString(R.string.sym_second));
			}
		}
		// Returns "-" alone when hours, minutes and seconds are all zero. Otherwise it returns the
		// joined units. The early return above yields the same text as this line would.
		return stringBuilder.toString();
	}
	
	/**
	 * プレイ日時を表示用に変換する
	 */
	public static String getToStringDay(String last_play_time) {
		// The input must be at least 12 characters, read by position as four year digits, two
		// month, two day, two hour and two minute digits. A shorter string makes substring throw
		// StringIndexOutOfBoundsException, null throws NullPointerException, and characters after
		// index 11 are ignored.
		stringBuilder = new StringBuilder();

		// Month first, then day, then the four-character year, so a value laid out as YYYYMMDDhhmm
		// becomes "MM/DD/YYYY hh:mm".
		stringBuilder.append(last_play_time.substring(4, 6));
		stringBuilder.append("/");
		stringBuilder.append(last_play_time.substring(6, 8));
		stringBuilder.append("/");
		stringBuilder.append(last_play_time.substring(0, 4));
		stringBuilder.append(" ");
		// The hour and minute characters are copied as they stand, so the output keeps whatever
		// clock format the input string used.
		stringBuilder.append(last_play_time.substring(8, 10));
		stringBuilder.append(":");
		stringBuilder.append(last_play_time.substring(10, 12));
		
		return stringBuilder.toString();
	}

	/**
	 * 次にとる時間系の達成項目の値
	 */
	public static Integer getNextAchieveTimeByLevel(int level) {
		// Every path assigns a value, so the boxed Integer returned is never null, and callers can
		// unbox it directly.
		Integer retInt = -1;
		switch (level) {
		case 0:
			// Levels 0 through 10 map to thresholds that rise with each level, from 60000 to
			// 604800000. All of them fit in an int.
			retInt = 60000;
			break;
		case 1:
			retInt = 600000;
			break;
		case 2:
			retInt = 1800000;
			break;
		case 3:
			retInt = 3600000;
			break;
		case 4:
			retInt = 7200000;
			break;
		case 5:
			retInt = 21600000;
			break;
		case 6:
			retInt = 43200000;
			break;
		case 7:
			retInt = 86400000;
			break;
		case 8:
			retInt = 172800000;
			break;
		case 9:
			retInt = 345600000;
			break;
		case 10:
			retInt = 604800000;
			break;
		// Any level outside 0..10, including negatives and every level past 10, returns -1.
		// Callers have to test for -1 before using the result as a threshold.
		default:
			retInt = -1;
			break;
		}
		return retInt;
	}

	/**
	 * 次にとる勝利回数系の達成項目の値
	 */
	public static Integer getNextAchieveWinTimesByLevel(int level) {
		// Same shape as the time thresholds, but covering levels 0 through 19. The result is never
		// null, and -1 marks a level with no entry.
		Integer retInt = -1;
		switch (level) {
		case 0:
			retInt = 1;
			break;
		case 1:
			retInt = 3;
			break;
		case 2:
			retInt = 5;
			break;
		case 3:
			retInt = 10;
			break;
		case 4:
			retInt = 20;
			break;
		case 5:
			retInt = 40;
			break;
		case 6:
			retInt = 60;
			break;
		case 7:
			retInt = 80;
			break;
		case 8:
			retInt = 100;
			break;
		case 9:
			retInt = 200;
			break;
		case 10:
			retInt = 400;
			break;
		case 11:
			retInt = 600;
			break;
		case 12:
			retInt = 800;
			break;
		case 13:
			retInt = 1000;
			break;
		case 14:
			retInt = 2000;
			break;
		case 15:
			retInt = 4000;
			break;
		case 16:
			retInt = 6000;
			break;
		case 17:
			retInt = 8000;
			break;
		case 18:
			retInt = 10000;
			break;
		case 19:
			retInt = 20000;
			break;

		// Level 20 and above, and any negative level, give -1.
		default:
			retInt = -1;
			break;
		}
		return retInt;
	}

	/**
	 * 次にとるプレイ回数系の達成項目の値
	 */
	public static Integer getNextAchievePlayTimesByLevel(int level) {
		// Each value here is exactly ten times the win-count threshold at the same level. For
		// example, level 3 gives 100 here and 10 in getNextAchieveWinTimesByLevel. Both tables end
		// at level 19.
		Integer retInt = -1;
		switch (level) {
		case 0:
			retInt = 10;
			break;
		case 1:
			retInt = 30;
			break;
		case 2:
			retInt = 50;
			break;
		case 3:
			retInt = 100;
			break;
		case 4:
			retInt = 200;
			break;
		case 5:
			retInt = 400;
			break;
		case 6:
			retInt = 600;
			break;
		case 7:
			retInt = 800;
			break;
		case 8:
			retInt = 1000;
			break;
		case 9:
			retInt = 2000;
			break;
		case 10:
			retInt = 4000;
			break;
		case 11:
			retInt = 6000;
			break;
		case 12:
			retInt = 8000;
			break;
		case 13:
			retInt = 10000;
			break;
		case 14:
			retInt = 20000;
			break;
		case 15:
			retInt = 40000;
			break;
		case 16:
			retInt = 60000;
			break;
		case 17:
			retInt = 80000;
			break;
		case 18:
			retInt = 100000;
			break;
		case 19:
			retInt = 200000;
			break;

		// As in the other threshold tables, -1 marks a level outside 0..19.
		default:
			retInt = -1;
			break;
		}
		return retInt;
	}

	/**
	 * ItemIdから実績データの名称を取得
	 */
	public static String getAchieveName(int itemId, Context context) {
		// Ids 0, 1 and 2 resolve through the Context to localized labels, so the Context must be
		// non-null for those ids and for the default case.
		String retString = "";
		switch (itemId) {
		case 0:
			retString = context.getString(R.string.lbl_totalwins);
			break;
		case 1:
			retString = context.getString(R.string.lbl_totalplay);
			break;
		case 2:
			retString = context.getString(R.string.lbl_playtime);
			break;
		// Id 999 returns a fixed literal without touching the Context.
		case 999:
			retString = "? ? ?";
			break;
		// Any id other than 0, 1, 2 and 999, including negatives, shows the no-data label.
		default:
			retString = context.getString(R.string.lbl_nodata);
			break;
		}
		return retString;
	}

	/**
	 * カテゴリiD(難易度)からカテゴリ名を取得
	 */
	public static String getCategoryName(int categoryId, Context context) {
		// Ids 0 through 20 and 999 return literal English text. The Context is read only in the
		// default branch, for the no-data label.
		String retString = "";
		switch (categoryId) {
		case 0:
			retString = "Total";
			break;
		case 1:
			retString = "Easy";
			break;
		case 2:
			retString = "Normal";
			break;
		case 3:
			retString = "Hard";
			break;
		case 4:
			// From id 4 upward, the name is "Level" followed by the id itself, up to "Level20" for
			// id 20.
			retString = "Level4";
			break;
		case 5:
			retString = "Level5";
			break;
		case 6:
			retString = "Level6";
			break;
		case 7:
			retString = "Level7";
			break;
		case 8:
			retString = "Level8";
			break;
		case 9:
			retString = "Level9";
			break;
		case 10:
			retString = "Level10";
			break;
		case 11:
			retString = "Level11";
			break;
		case 12:
			retString = "Level12";
			break;
		case 13:
			retString = "Level13";
			break;
		case 14:
			retString = "Level14";
			break;
		case 15:
			retString = "Level15";
			break;
		case 16:
			retString = "Level16";
			break;
		case 17:
			retString = "Level17";
			break;
		case 18:
			retString = "Level18";
			break;
		case 19:
			retString = "Level19";
			break;
		case 20:
			retString = "Level20";
			break;
		case 999:
			retString = "? ? ?";
			break;
		// Id 21 and above (except 999), and all negatives, fall back to the localized no-data
		// label.
		default:
			retString = context.getString(R.string.lbl_nodata);
			break;
		}
		return retString;
	}
	
	/**
	 * レベルIDからラウンド名を取得
	 */
	public static String getLevelName(int roundSum) {
		// Like the other builder methods, this call starts from a new builder, so the returned
		// text holds only this round's name.
		stringBuilder = new StringBuilder();

		stringBuilder.append("Round");
		// The argument is treated as zero-based and shown one-based: 0 gives "Round1", 4 gives
		// "Round5", and -1 gives "Round0".
		stringBuilder.append(roundSum + 1);
		
		return stringBuilder.toString();
	}

	/** 国旗データのIDを取得 **/
	public static final int getFlagImgIdByCountryCode(
			String pCountryCode) {
		// -1 is returned for null, for an unmatched code and for any string that is not exactly
		// two letters, so callers compare against -1 before loading the drawable.
		int flagId = -1;
		// A null code skips the whole chain and returns -1 at once instead of throwing from
		// equalsIgnoreCase.
		if (pCountryCode != null) {

			// Matching ignores case, so "jp", "Jp" and "JP" all select the same drawable.
			// Surrounding spaces are not trimmed, so " JP" matches nothing and returns -1. The
			// branches are tested in order and the first match wins, so lookup cost grows with a
			// code's position in the chain.
			if (pCountryCode.equalsIgnoreCase("JP")) {

				flagId = R.drawable.jp;
			} else if (pCountryCode.equalsIgnoreCase("US")) {
				flagId = R.drawable.us;

			} else if (pCountryCode.equalsIgnoreCase("SE")) {

				flagId = R.drawable.se;
			} else if (pCountryCode.equalsIgnoreCase("IS")) {

				flagId = R.drawable.is;
			} else if (pCountryCode.equalsIgnoreCase("IE")) {

				flagId = R.drawable.ie;
			} else if (pCountryCode.equalsIgnoreCase("AZ")) {

				flagId = R.drawable.az;
			} else if (pCountryCode.equalsIgnoreCase("AF")) {

				flagId = R.drawable.af;
			} else if (pCountryCode.equalsIgnoreCase("VI")) {

				flagId = R.drawable.vi;
			} else if (pCountryCode.equalsIgnoreCase("AS")) {

				flagId = R.drawable.as;
			} else if (pCountryCode.equalsIgnoreCase("AE")) {

				flagId = R.drawable.ae;
			} else if (pCountryCode.equalsIgnoreCase("DZ")) {

				flagId = R.drawable.dz;
			} else if (pCountryCode.equalsIgnoreCase("AR")) {

				flagId = R.drawable.ar;
			} else if (pCountryCode.equalsIgnoreCase("AW")) {

				flagId = R.drawable.aw;
			} else if (pCountryCode.equalsIgnoreCase("AL")) {

				flagId = R.drawable.al;
			} else if (pCountryCode.equalsIgnoreCase("AM")) {

				flagId = R.drawable.am;
			} else if (pCountryCode.equalsIgnoreCase("AI")) {

				flagId = R.drawable.ai;
			} else if (pCountryCode.equalsIgnoreCase("AO")) {

				flagId = R.drawable.ao;
			} else if (pCountryCode.equalsIgnoreCase("AG")) {

				flagId = R.drawable.ag;
			} else if (pCountryCode.equalsIgnoreCase("AD")) {

				flagId = R.drawable.ad;
			} else if (pCountryCode.equalsIgnoreCase("YE")) {

				flagId = R.drawable.ye;
			} else if (pCountryCode.equalsIgnoreCase("GB")) {

				flagId = R.drawable.gb;
			} else if (pCountryCode.equalsIgnoreCase("IO")) {

				flagId = R.drawable.io;
			} else if (pCountryCode.equalsIgnoreCase("VG")) {

				flagId = R.drawable.vg;
			} else if (pCountryCode.equalsIgnoreCase("IL")) {

				flagId = R.drawable.il;
			} else if (pCountryCode.equalsIgnoreCase("IT")) {

				flagId = R.drawable.it;
			} else if (pCountryCode.equalsIgnoreCase("IQ")) {

				flagId = R.drawable.iq;
			} else if (pCountryCode.equalsIgnoreCase("IR")) {

				flagId = R.drawable.ir;
			} else if (pCountryCode.equalsIgnoreCase("IN")) {

				flagId = R.drawable.in;
			} else if (pCountryCode.equalsIgnoreCase("ID")) {

				flagId = R.drawable.id;
			} else if (pCountryCode.equalsIgnoreCase("UG")) {

				flagId = R.drawable.ug;
			} else if (pCountryCode.equalsIgnoreCase("UA")) {

				flagId = R.drawable.ua;
			} else if (pCountryCode.equalsIgnoreCase("UZ")) {

				flagId = R.drawable.uz;
			} else if (pCountryCode.equalsIgnoreCase("UY")) {

				flagId = R.drawable.uy;
			} else if (pCountryCode.equalsIgnoreCase("EC")) {

				flagId = R.drawable.ec;
			} else if (pCountryCode.equalsIgnoreCase("EE")) {

				flagId = R.drawable.ee;
			} else if (pCountryCode.equalsIgnoreCase("ET")) {

				flagId = R.drawable.et;
			} else if (pCountryCode.equalsIgnoreCase("ER")) {

				flagId = R.drawable.er;
			} else if (pCountryCode.equalsIgnoreCase("SV")) {

				flagId = R.drawable.sv;
			} else if (pCountryCode.equalsIgnoreCase("AU")) {

				flagId = R.drawable.au;
			} else if (pCountryCode.equalsIgnoreCase("AT")) {

				flagId = R.drawable.at;
			} else if (pCountryCode.equalsIgnoreCase("OM")) {

				flagId = R.drawable.om;
			} else if (pCountryCode.equalsIgnoreCase("NL")) {

				flagId = R.drawable.nl;
			} else if (pCountryCode.equalsIgnoreCase("AN")) {

				flagId = R.drawable.an;
			} else if (pCountryCode.equalsIgnoreCase("GH")) {

				flagId = R.drawable.gh;
			} else if (pCountryCode.equalsIgnoreCase("GG")) {

				flagId = R.drawable.gg;
			} else if (pCountryCode.equalsIgnoreCase("GY")) {

				flagId = R.drawable.gy;
			} else if (pCountryCode.equalsIgnoreCase("KZ")) {

				flagId = R.drawable.kz;
			} else if (pCountryCode.equalsIgnoreCase("QA")) {

				flagId = R.drawable.qa;
			} else if (pCountryCode.equalsIgnoreCase("CA")) {

				flagId = R.drawable.ca;
			} else if (pCountryCode.equalsIgnoreCase("CV")) {

				flagId = R.drawable.cv;
			} else if (pCountryCode.equalsIgnoreCase("GA")) {

				flagId = R.drawable.ga;
			} else if (pCountryCode.equalsIgnoreCase("CM")) {

				flagId = R.drawable.cm;
			} else if (pCountryCode.equalsIgnoreCase("GM")) {

				flagId = R.drawable.gm;
			} else if (pCountryCode.equalsIgnoreCase("KH")) {

				flagId = R.drawable.kh;
			} else if (pCountryCode.equalsIgnoreCase("MP")) {

				flagId = R.drawable.mp;
			} else if (pCountryCode.equalsIgnoreCase("GN")) {

				flagId = R.drawable.gn;
			} else if (pCountryCode.equalsIgnoreCase("GW")) {

				flagId = R.drawable.gw;
			} else if (pCountryCode.equalsIgnoreCase("CY")) {

				flagId = R.drawable.cy;
			} else if (pCountryCode.equalsIgnoreCase("CU")) {

				flagId = R.drawable.cu;
			} else if (pCountryCode.equalsIgnoreCase("GR")) {

				flagId = R.drawable.gr;
			} else if (pCountryCode.equalsIgnoreCase("KI")) {

				flagId = R.drawable.ki;
			} else if (pCountryCode.equalsIgnoreCase("KG")) {

				flagId = R.drawable.kg;
			} else if (pCountryCode.equalsIgnoreCase("GT")) {

				flagId = R.drawable.gt;
			} else if (pCountryCode.equalsIgnoreCase("GU")) {

				flagId = R.drawable.gu;
			} else if (pCountryCode.equalsIgnoreCase("KW")) {

				flagId = R.drawable.kw;
			} else if (pCountryCode.equalsIgnoreCase("CK")) {

				flagId = R.drawable.ck;
			} else if (pCountryCode.equalsIgnoreCase("GL")) {

				flagId = R.drawable.gl;
			} else if (pCountryCode.equalsIgnoreCase("CX")) {

				flagId = R.drawable.cx;
			} else if (pCountryCode.equalsIgnoreCase("GE")) {

				flagId = R.drawable.ge;
			} else if (pCountryCode.equalsIgnoreCase("GD")) {

				flagId = R.drawable.gd;
			} else if (pCountryCode.equalsIgnoreCase("HR")) {

				flagId = R.drawable.hr;
			} else if (pCountryCode.equalsIgnoreCase("KY")) {

				flagId = R.drawable.ky;
			} else if (pCountryCode.equalsIgnoreCase("KE")) {

				flagId = R.drawable.ke;
			} else if (pCountryCode.equalsIgnoreCase("CI")) {

				flagId = R.drawable.ci;
			} else if (pCountryCode.equalsIgnoreCase("CC")) {

				flagId = R.drawable.cc;
			} else if (pCountryCode.equalsIgnoreCase("CR")) {

				flagId = R.drawable.cr;
			} else if (pCountryCode.equalsIgnoreCase("KM")) {

				flagId = R.drawable.km;
			} else if (pCountryCode.equalsIgnoreCase("CO")) {

				flagId = R.drawable.co;
			} else if (pCountryCode.equalsIgnoreCase("CG")) {

				flagId = R.drawable.cg;
			} else if (pCountryCode.equalsIgnoreCase("CD")) {

				flagId = R.drawable.cd;
			} else if (pCountryCode.equalsIgnoreCase("SA")) {

				flagId = R.drawable.sa;
			} else if (pCountryCode.equalsIgnoreCase("WS")) {

				flagId = R.drawable.ws;
			} else if (pCountryCode.equalsIgnoreCase("ST")) {

				flagId = R.drawable.st;
			} else if (pCountryCode.equalsIgnoreCase("ZM")) {

				flagId = R.drawable.zm;
			} else if (pCountryCode.equalsIgnoreCase("PM")) {

				flagId = R.drawable.pm;
			} else if (pCountryCode.equalsIgnoreCase("SM")) {

				flagId = R.drawable.sm;
			} else if (pCountryCode.equalsIgnoreCase("SL")) {

				flagId = R.drawable.sl;
			} else if (pCountryCode.equalsIgnoreCase("DJ")) {

				flagId = R.drawable.dj;
			} else if (pCountryCode.equalsIgnoreCase("GI")) {

				flagId = R.drawable.gi;
			} else if (pCountryCode.equalsIgnoreCase("JE")) {

				flagId = R.drawable.je;
			} else if (pCountryCode.equalsIgnoreCase("JM")) {

				flagId = R.drawable.jm;
			} else if (pCountryCode.equalsIgnoreCase("SY")) {

				flagId = R.drawable.sy;
			} else if (pCountryCode.equalsIgnoreCase("SG")) {

				flagId = R.drawable.sg;
			} else if (pCountryCode.equalsIgnoreCase("ZW")) {

				flagId = R.drawable.zw;
			} else if (pCountryCode.equalsIgnoreCase("CH")) {

				flagId = R.drawable.ch;
			} else if (pCountryCode.equalsIgnoreCase("SD")) {

				flagId = R.drawable.sd;
			} else if (pCountryCode.equalsIgnoreCase("SJ")) {

				flagId = R.drawable.sj;
			} else if (pCountryCode.equalsIgnoreCase("ES")) {

				flagId = R.drawable.es;
			} else if (pCountryCode.equalsIgnoreCase("SR")) {

				flagId = R.drawable.sr;
			} else if (pCountryCode.equalsIgnoreCase("LK")) {

				flagId = R.drawable.lk;
			} else if (pCountryCode.equalsIgnoreCase("SK")) {

				flagId = R.drawable.sk;
			} else if (pCountryCode.equalsIgnoreCase("SI")) {

				flagId = R.drawable.si;
			} else if (pCountryCode.equalsIgnoreCase("SZ")) {

				flagId = R.drawable.sz;
			} else if (pCountryCode.equalsIgnoreCase("SC")) {

				flagId = R.drawable.sc;
			} else if (pCountryCode.equalsIgnoreCase("GQ")) {

				flagId = R.drawable.gq;
			} else if (pCountryCode.equalsIgnoreCase("SN")) {

				flagId = R.drawable.sn;
			} else if (pCountryCode.equalsIgnoreCase("RS")) {

				flagId = R.drawable.rs;
			} else if (pCountryCode.equalsIgnoreCase("KN")) {

				flagId = R.drawable.kn;
			} else if (pCountryCode.equalsIgnoreCase("VC")) {

				flagId = R.drawable.vc;
			} else if (pCountryCode.equalsIgnoreCase("SH")) {

				flagId = R.drawable.sh;
			}
			else if (pCountryCode.equalsIgnoreCase("LC")) {

				flagId = R.drawable.lc;
			} else if (pCountryCode.equalsIgnoreCase("SO")) {

				flagId = R.drawable.so;
			} else if (pCountryCode.equalsIgnoreCase("SB")) {

				flagId = R.drawable.sb;
			} else if (pCountryCode.equalsIgnoreCase("TC")) {

				flagId = R.drawable.tc;
			} else if (pCountryCode.equalsIgnoreCase("TH")) {

				flagId = R.drawable.th;
			}
			else if (pCountryCode.equalsIgnoreCase("KR")) {

				flagId = R.drawable.kr;
			} else if (pCountryCode.equalsIgnoreCase("TW")) {

				flagId = R.drawable.tw;
			} else if (pCountryCode.equalsIgnoreCase("TJ")) {

				flagId = R.drawable.tj;
			} else if (pCountryCode.equalsIgnoreCase("TZ")) {

				flagId = R.drawable.tz;
			} else if (pCountryCode.equalsIgnoreCase("CZ")) {

				flagId = R.drawable.cz;
			} else if (pCountryCode.equalsIgnoreCase("TD")) {

				flagId = R.drawable.td;
			} else if (pCountryCode.equalsIgnoreCase("CF")) {

				flagId = R.drawable.cf;
			} else if (pCountryCode.equalsIgnoreCase("CN")) {

				flagId = R.drawable.cn;
			} else if (pCountryCode.equalsIgnoreCase("TN")) {

				flagId = R.drawable.tn;
			}
			else if (pCountryCode.equalsIgnoreCase("KP")) {

				flagId = R.drawable.kp;
			}
			else if (pCountryCode.equalsIgnoreCase("CL")) {

				flagId = R.drawable.cl;
			} else if (pCountryCode.equalsIgnoreCase("TV")) {

				flagId = R.drawable.tv;
			} else if (pCountryCode.equalsIgnoreCase("DK")) {

				flagId = R.drawable.dk;
			} else if (pCountryCode.equalsIgnoreCase("DE")) {

				flagId = R.drawable.de;
			} else if (pCountryCode.equalsIgnoreCase("TG")) {

				flagId = R.drawable.tg;
			} else if (pCountryCode.equalsIgnoreCase("TK")) {

				flagId = R.drawable.tk;
			} else if (pCountryCode.equalsIgnoreCase("DO")) {

				// The drawable for "DO" is named doe because do is a Java keyword and cannot be a
				// field name in the generated R class.
				flagId = R.drawable.doe;
			} else if (pCountryCode.equalsIgnoreCase("DM")) {

				flagId = R.drawable.dm;
			} else if (pCountryCode.equalsIgnoreCase("TT")) {

				flagId = R.drawable.tt;
			} else if (pCountryCode.equalsIgnoreCase("TM")) {

				flagId = R.drawable.tm;
			} else if (pCountryCode.equalsIgnoreCase("TR")) {

				flagId = R.drawable.tr;
			} else if (pCountryCode.equalsIgnoreCase("TO")) {

				flagId = R.drawable.to;
			} else if (pCountryCode.equalsIgnoreCase("NG")) {

				flagId = R.drawable.ng;
			} else if (pCountryCode.equalsIgnoreCase("NR")) {

				flagId = R.drawable.nr;
			} else if (pCountryCode.equalsIgnoreCase("NA")) {

				flagId = R.drawable.na;
			} else if (pCountryCode.equalsIgnoreCase("NU")) {

				flagId = R.drawable.nu;
			} else if (pCountryCode.equalsIgnoreCase("NI")) {

				flagId = R.drawable.ni;
			} else if (pCountryCode.equalsIgnoreCase("NE")) {

				flagId = R.drawable.ne;
			} else if (pCountryCode.equalsIgnoreCase("EH")) {

				flagId = R.drawable.eh;
			} else if (pCountryCode.equalsIgnoreCase("NC")) {

				flagId = R.drawable.nc;
			} else if (pCountryCode.equalsIgnoreCase("NZ")) {

				flagId = R.drawable.nz;
			} else if (pCountryCode.equalsIgnoreCase("NP")) {

				flagId = R.drawable.np;
			} else if (pCountryCode.equalsIgnoreCase("NF")) {

				flagId = R.drawable.nf;
			} else if (pCountryCode.equalsIgnoreCase("NO")) {

				flagId = R.drawable.no;
			} else if (pCountryCode.equalsIgnoreCase("BH")) {

				flagId = R.drawable.bh;
			} else if (pCountryCode.equalsIgnoreCase("HT")) {

				flagId = R.drawable.ht;
			} else if (pCountryCode.equalsIgnoreCase("PK")) {

				flagId = R.drawable.pk;
			} else if (pCountryCode.equalsIgnoreCase("VA")) {

				flagId = R.drawable.va;
			} else if (pCountryCode.equalsIgnoreCase("PA")) {

				flagId = R.drawable.pa;
			} else if (pCountryCode.equalsIgnoreCase("VU")) {

				flagId = R.drawable.vu;
			} else if (pCountryCode.equalsIgnoreCase("BS")) {

				flagId = R.drawable.bs;
			} else if (pCountryCode.equalsIgnoreCase("PG")) {

				flagId = R.drawable.pg;
			} else if (pCountryCode.equalsIgnoreCase("BM")) {

				flagId = R.drawable.bm;
			} else if (pCountryCode.equalsIgnoreCase("PW")) {

				flagId = R.drawable.pw;
			} else if (pCountryCode.equalsIgnoreCase("PY")) {

				flagId = R.drawable.py;
			} else if (pCountryCode.equalsIgnoreCase("BB")) {

				flagId = R.drawable.bb;
			} else if (pCountryCode.equalsIgnoreCase("PS")) {

				flagId = R.drawable.ps;
			} else if (pCountryCode.equalsIgnoreCase("HU")) {

				flagId = R.drawable.hu;
			} else if (pCountryCode.equalsIgnoreCase("BD")) {

				flagId = R.drawable.bd;
			} else if (pCountryCode.equalsIgnoreCase("TL")) {

				flagId = R.drawable.tl;
			} else if (pCountryCode.equalsIgnoreCase("PN")) {

				flagId = R.drawable.pn;
			} else if (pCountryCode.equalsIgnoreCase("FJ")) {

				flagId = R.drawable.fj;
			} else if (pCountryCode.equalsIgnoreCase("PH")) {

				flagId = R.drawable.ph;
			} else if (pCountryCode.equalsIgnoreCase("FI")) {

				flagId = R.drawable.fi;
			} else if (pCountryCode.equalsIgnoreCase("BT")) {

				flagId = R.drawable.bt;
			} else if (pCountryCode.equalsIgnoreCase("BV")) {

				flagId = R.drawable.bv;
			}
			else if (pCountryCode.equalsIgnoreCase("PR")) {

				flagId = R.drawable.pr;
			}
			else if (pCountryCode.equalsIgnoreCase("FO")) {

				flagId = R.drawable.fo;
			} else if (pCountryCode.equalsIgnoreCase("FK")) {

				flagId = R.drawable.fk;
			} else if (pCountryCode.equalsIgnoreCase("BR")) {

				flagId = R.drawable.br;
			} else if (pCountryCode.equalsIgnoreCase("FR")) {

				flagId = R.drawable.fr;
			}
			else if (pCountryCode.equalsIgnoreCase("GF")) {

				flagId = R.drawable.gf;
			} else if (pCountryCode.equalsIgnoreCase("PF")) {

				flagId = R.drawable.pf;
			} else if (pCountryCode.equalsIgnoreCase("TF")) {

				flagId = R.drawable.tf;
			} else if (pCountryCode.equalsIgnoreCase("BG")) {

				flagId = R.drawable.bg;
			} else if (pCountryCode.equalsIgnoreCase("BF")) {

				flagId = R.drawable.bf;
			} else if (pCountryCode.equalsIgnoreCase("BN")) {

				flagId = R.drawable.bn;
			} else if (pCountryCode.equalsIgnoreCase("BI")) {

				flagId = R.drawable.bi;
			} else if (pCountryCode.equalsIgnoreCase("HM")) {

				flagId = R.drawable.hm;
			} else if (pCountryCode.equalsIgnoreCase("VN")) {

				flagId = R.drawable.vn;
			}
			else if (pCountryCode.equalsIgnoreCase("BJ")) {

				flagId = R.drawable.bj;
			}
			else if (pCountryCode.equalsIgnoreCase("VE")) {

				flagId = R.drawable.ve;
			} else if (pCountryCode.equalsIgnoreCase("BY")) {

				flagId = R.drawable.by;
			} else if (pCountryCode.equalsIgnoreCase("BZ")) {

				flagId = R.drawable.bz;
			} else if (pCountryCode.equalsIgnoreCase("PE")) {

				flagId = R.drawable.pe;
			} else if (pCountryCode.equalsIgnoreCase("BE")) {

				flagId = R.drawable.be;
			} else if (pCountryCode.equalsIgnoreCase("PL")) {

				flagId = R.drawable.pl;
			} else if (pCountryCode.equalsIgnoreCase("BA")) {

				flagId = R.drawable.ba;
			} else if (pCountryCode.equalsIgnoreCase("BW")) {

				flagId = R.drawable.bw;
			} else if (pCountryCode.equalsIgnoreCase("BO")) {

				flagId = R.drawable.bo;
			} else if (pCountryCode.equalsIgnoreCase("PT")) {

				flagId = R.drawable.pt;
			} else if (pCountryCode.equalsIgnoreCase("HK")) {

				flagId = R.drawable.hk;
			} else if (pCountryCode.equalsIgnoreCase("HN")) {

				flagId = R.drawable.hn;
			} else if (pCountryCode.equalsIgnoreCase("MH")) {

				flagId = R.drawable.mh;
			} else if (pCountryCode.equalsIgnoreCase("MO")) {

				flagId = R.drawable.mo;
			} else if (pCountryCode.equalsIgnoreCase("MK")) {

				flagId = R.drawable.mk;
			} else if (pCountryCode.equalsIgnoreCase("MG")) {

				flagId = R.drawable.mg;
			} else if (pCountryCode.equalsIgnoreCase("YT")) {

				flagId = R.drawable.yt;
			} else if (pCountryCode.equalsIgnoreCase("MW")) {

				flagId = R.drawable.mw;
			} else if (pCountryCode.equalsIgnoreCase("ML")) {

				flagId = R.drawable.ml;
			} else if (pCountryCode.equalsIgnoreCase("MT")) {

				flagId = R.drawable.mt;
			} else if (pCountryCode.equalsIgnoreCase("MQ")) {

				flagId = R.drawable.mq;
			} else if (pCountryCode.equalsIgnoreCase("MY")) {

				flagId = R.drawable.my;
			}
			else if (pCountryCode.equalsIgnoreCase("IM")) {

				flagId = R.drawable.im;
			} else if (pCountryCode.equalsIgnoreCase("FM")) {

				flagId = R.drawable.fm;
			} else if (pCountryCode.equalsIgnoreCase("ZA")) {

				flagId = R.drawable.za;
			} else if (pCountryCode.equalsIgnoreCase("GS")) {

				flagId = R.drawable.gs;
			} else if (pCountryCode.equalsIgnoreCase("MM")) {

				flagId = R.drawable.mm;
			} else if (pCountryCode.equalsIgnoreCase("MX")) {

				flagId = R.drawable.mx;
			} else if (pCountryCode.equalsIgnoreCase("MU")) {

				flagId = R.drawable.mu;
			} else if (pCountryCode.equalsIgnoreCase("MR")) {

				flagId = R.drawable.mr;
			} else if (pCountryCode.equalsIgnoreCase("MZ")) {

				flagId = R.drawable.mz;
			} else if (pCountryCode.equalsIgnoreCase("MC")) {

				flagId = R.drawable.mc;
			} else if (pCountryCode.equalsIgnoreCase("MV")) {

				flagId = R.drawable.mv;
			} else if (pCountryCode.equalsIgnoreCase("MD")) {

				flagId = R.drawable.md;
			} else if (pCountryCode.equalsIgnoreCase("MA")) {

				flagId = R.drawable.ma;
			} else if (pCountryCode.equalsIgnoreCase("MN")) {

				flagId = R.drawable.mn;
			} else if (pCountryCode.equalsIgnoreCase("ME")) {

				flagId = R.drawable.me;
			} else if (pCountryCode.equalsIgnoreCase("MS")) {

				flagId = R.drawable.ms;
			} else if (pCountryCode.equalsIgnoreCase("JO")) {

				flagId = R.drawable.jo;
			} else if (pCountryCode.equalsIgnoreCase("LA")) {

				flagId = R.drawable.la;
			} else if (pCountryCode.equalsIgnoreCase("LV")) {

				flagId = R.drawable.lv;
			} else if (pCountryCode.equalsIgnoreCase("LT")) {

				flagId = R.drawable.lt;
			} else if (pCountryCode.equalsIgnoreCase("LY")) {

				flagId = R.drawable.ly;
			} else if (pCountryCode.equalsIgnoreCase("LI")) {

				flagId = R.drawable.li;
			} else if (pCountryCode.equalsIgnoreCase("LR")) {

				flagId = R.drawable.lr;
			} else if (pCountryCode.equalsIgnoreCase("RO")) {

				flagId = R.drawable.ro;
			} else if (pCountryCode.equalsIgnoreCase("LU")) {

				flagId = R.drawable.lu;
			} else if (pCountryCode.equalsIgnoreCase("RW")) {

				flagId = R.drawable.rw;
			} else if (pCountryCode.equalsIgnoreCase("LS")) {

				flagId = R.drawable.ls;
			} else if (pCountryCode.equalsIgnoreCase("LB")) {

				flagId = R.drawable.lb;
			}
			else if (pCountryCode.equalsIgnoreCase("RE")) {

				flagId = R.drawable.re;
			}
			else if (pCountryCode.equalsIgnoreCase("RU")) {

				flagId = R.drawable.ru;
			}
			else if (pCountryCode.equalsIgnoreCase("WF")) {

				// Last code in the chain. Any code not matched by this point leaves flagId at -1.
				flagId = R.drawable.wf;
			}

		}
		// Returns either the matched drawable id or -1, which was set at the start and left
		// unchanged when nothing matched.
		return flagId;
	}
}
