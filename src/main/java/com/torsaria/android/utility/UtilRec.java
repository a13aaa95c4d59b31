/*
 * Turns numbers and durations into display strings, reformats a fixed-position date-time string,
 * maps two-letter country codes to flag drawables, and applies one text or typeface to several
 * TextViews at once. The duration formatters read their hour, minute and second symbols from
 * string resources through Util.applicationContext, so that context must be non-null before any of
 * them runs. Every method is static and stands alone, and none calls another in this class. The
 * only shared state is two static StringBuilder fields, each replaced with a fresh builder at the
 * start of the method that uses it, so no text carries over between calls.
 */
package com.torsaria.android.utility;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.beldavan.namsterlife.R;

/**
 * Holds only static members, so callers reach every method through the class name.
 */
public class UtilRec
{

	// For Rank
	public static final String getRanknameByNumber(final int i)
	{
		// The builder is local and is written to in exactly one branch of the expression below:
		// first the number, then its suffix.
		final StringBuilder builder = new StringBuilder();
		// The suffix follows the last digit, except that endings 11, 12 and 13 always take "th".
		// So 1 gives "1st", 22 gives "22nd", and 113 gives "113th" because 113 % 100 is 13. Java's
		// % keeps the sign, so -1 % 10 is -1 and -1 yields "-1th", while zero yields "0th".
		final String rank = i % 10 == 1 && i % 100 != 11 ? builder.append(i).append("st").toString()
				: i % 10 == 2 && i % 100 != 12 ? builder.append(i).append("nd").toString()
						: i % 10 == 3 && i % 100 != 13 ? builder.append(i).append("rd").toString()
								: builder.append("")
										.append(i)
										.append("th").toString();
		return rank;
	}

	/**
	 * Takes a whole number of seconds and builds up to three parts (hours, minutes, seconds), each
	 * followed by its resource symbol. A part is left out only while every larger part is zero.
	 */
	public static final String getHmsBySecond(final int timeSecond)
	{
		final StringBuilder stringBuilder = new StringBuilder();
		// For 3,725 seconds this gives second 5, minute 2 (62 % 60) and hour 1 (62 / 60).
		final int second = (timeSecond) % 60;
		final int minute = (timeSecond / 60) % 60;
		// Hours are not wrapped at a day, so 90,000 seconds gives hour 25.
		final int hour = (timeSecond / 60) / 60;
		// Only the hour part is followed by a space, which separates it from the minutes.
		if (hour > 0)
			stringBuilder.append(hour).append(Util.applicationContext
					.getString(R.string.sym_hour)).append(" ");
		// Once an hour is shown, minutes always print and are padded to two digits, so 3,600
		// seconds gives 1, the hour symbol, a space, then 00 and the minute symbol. Without an
		// hour, minutes print unpadded and only when non-zero.
		if ((hour > 0 || minute > 0))
			stringBuilder.append((hour > 0 && minute < 10 ? "0" : "")
					+ minute).append(Util.applicationContext
							.getString(R.string.sym_minute));
		// Seconds print whenever any part is non-zero and are padded only when a larger part
		// precedes them. So 3,725 yields 1, hour symbol, space, 02, minute symbol, 05, second
		// symbol. 65 yields 1, minute symbol, 05, second symbol, and 7 yields 7 and the second
		// symbol.
		if ((hour > 0 || minute > 0 || second > 0))
			stringBuilder.append(((hour > 0 || minute > 0) && second < 10 ? "0"
					: "")
					+ second).append(Util.applicationContext
							.getString(R.string.sym_second));
		// For zero or negative input all three parts are zero or negative, so every test above
		// fails and the result is an empty string.
		return stringBuilder.toString();
	}

	/**
	 * Takes milliseconds and always returns a minutes part followed by a seconds part, each at
	 * least two digits long and each followed by its resource symbol.
	 */
	public static final String getMsBySecond(final int milliTimes)
	{
		// Only minutes and seconds are used. Hours count as minutes, so 3,725,000 ms shows as 62
		// minutes 05 seconds.
		final int second = (milliTimes / 1000) % 60;
		// Whole minutes with no hour carry. Integer division drops leftover milliseconds, so
		// 59,999 ms counts as 0 minutes and 59 seconds.
		final int minute = milliTimes / 1000 / 60;
		// Built by string concatenation: the minutes text first, then the seconds text.
		String str = "";
		// Zero or negative input returns this literal text directly, written with the letters m
		// and s rather than the resource symbols used on every other path.
		if (milliTimes <= 0)
			str = "00m00s";
		else
		{
			// 100 minutes or more show as 99.
			if (minute > 0)
				if (minute < 10)
					str += "0" + minute
							+ Util.applicationContext
									.getString(R.string.sym_minute);
				else if (minute >= 100)
					str += "99"
							+ Util.applicationContext
									.getString(R.string.sym_minute);
				else
					str += minute
							+ Util.applicationContext
									.getString(R.string.sym_minute);
			else
				str += "00"
						+ Util.applicationContext
								.getString(R.string.sym_minute);

			// Seconds are always two digits: 5 becomes 05 and 0 becomes 00. When minutes are
			// capped at 99 the seconds still show the true remainder, so 6,005,000 ms (100
			// minutes, 5 seconds) shows 99 minutes and 05 seconds.
			if (second > 0)
				if (second < 10)
					str += "0" + second
							+ Util.applicationContext
									.getString(R.string.sym_second);
				else
					str += second
							+ Util.applicationContext
									.getString(R.string.sym_second);
			else
				str += "00"
						+ Util.applicationContext
								.getString(R.string.sym_second);
		}
		// A positive value under one second, such as 500 ms, reaches here as 00 minutes and 00
		// seconds with the resource symbols.
		return str;
	}

	/**
	 * Class-wide builder used only by getHmsByMilliTimes, which assigns a new one on each call
	 * before appending.
	 */
	private static StringBuilder hmSb;
	/**
	 * Formats milliseconds as hours, minutes and seconds with no spaces between them, dropping
	 * leading zero parts. The first part shown is unpadded and later parts are padded to two
	 * digits. A total that truncates to zero seconds returns "-".
	 */
	public static String getHmsByMilliTimes(final int milliTimes)
	{
		
		// Leftover milliseconds are dropped by integer division, so 5,999 ms counts as 5 seconds.
		final int second = (milliTimes / 1000) % 60;
		final int minute = (milliTimes / 1000 / 60) % 60;
		// Hours are not wrapped, so 3,725,000 ms gives hour 1, minute 2 and second 5.
		final int hour = (milliTimes / 1000 / 60) / 60;
		// Stays true until a part has been written. The minute and second steps read it to decide
		// whether to pad with a leading zero.
		boolean isFirstDigit = true;
		// A fresh builder on each call keeps text from an earlier call out of this result.
		hmSb = new StringBuilder();
		if (hour != 0)
		{
			if (hour >= 0 && hour <= 9 && !isFirstDigit)
			{
				hmSb.append("0");
				hmSb.append(hour);
				hmSb.append(Util.applicationContext
						.getString(R.string.sym_hour));
			}
			else
			{
				// An hour is always the first part written, so it prints without padding and marks
				// that the parts after it get a leading zero.
				isFirstDigit = false;
				hmSb.append(hour);
				hmSb.append(Util.applicationContext
						.getString(R.string.sym_hour));
			}
		}
		// Minutes print whenever an hour was shown, even when they are zero. So 3,600,000 ms gives
		// 1, hour symbol, 00, minute symbol, then 00 and the second symbol.
		if (hour != 0 || minute != 0)
		{
			// A minute below 10 is padded only when an hour precedes it: 3,725,000 ms gives 02,
			// while 125,000 ms gives an unpadded 2 as the first part.
			if (minute >= 0 && minute <= 9 && !isFirstDigit)
			{
				hmSb.append("0");
				hmSb.append(minute);
				hmSb.append(Util.applicationContext
						.getString(R.string.sym_minute));
			}
			else
			{
				// Reached either when minutes lead or when they are 10 or more. In both cases the
				// seconds that follow are padded.
				isFirstDigit = false;
				hmSb.append(minute);
				hmSb.append(Util.applicationContext
						.getString(R.string.sym_minute));
			}
		}

		// Any total strictly between -1,000 and 1,000 ms truncates to all-zero parts. For example,
		// 999 ms becomes a single dash with no symbol.
		if (hour == 0 && minute == 0 && second == 0)
		{
			hmSb.append("-");
		}
		else
		{
			// Seconds are padded only when an hour or minute was written, and they print as 00
			// when zero in that case. So 65,000 ms gives 1, minute symbol, 05, second symbol,
			// while 5,000 ms gives 5 and the second symbol alone.
			if (second >= 0 && second <= 9 && !isFirstDigit)
			{
				hmSb.append("0");
				hmSb.append(second);
				hmSb.append(Util.applicationContext
						.getString(R.string.sym_second));
			}
			else
			{
				hmSb.append(second);
				hmSb.append(Util.applicationContext
						.getString(R.string.sym_second));
			}
		}
		return hmSb.toString();
	}

	/**
	 * Class-wide builder used only by formatForDate14, replaced with a new one on each call.
	 */
	private static StringBuilder 	sb;
	
	// Formats a "yyyyMMddHHmm..." string as "MM/dd/yyyy HH:mm"
	public static String formatForDate14(String plTm)
	{
		sb = new StringBuilder();
		// Reads fixed positions: indices 4-5, then 6-7, then 0-3, then 8-9 and 10-11, joined by
		// two slashes, a space and a colon. The input needs at least 12 characters or substring
		// throws StringIndexOutOfBoundsException, and null throws NullPointerException. Characters
		// from index 12 on are ignored and digits are not checked.
		sb.append(plTm.substring(4, 6));
		sb.append("/");
		sb.append(plTm.substring(6, 8));
		sb.append("/");
		sb.append(plTm.substring(0, 4));
		sb.append(" ");
		sb.append(plTm.substring(8, 10));
		sb.append(":");
		sb.append(plTm.substring(10, 12));
		
		return sb.toString();
	}
	/**
	 * Compares the code against each two-letter code in turn, ignoring case, and returns the
	 * drawable id of the first match, so "jp" and "JP" both give R.drawable.jp.
	 */
	public static final int getFlagImgIdByCountryCode(final String countryCode)
	{
		// Stays -1 when the code is null or matches nothing, including codes of other lengths such
		// as "JPN".
		int flagImgId = -1;
		// A null code skips the whole chain and returns -1 rather than throwing.
		if (countryCode != null)
		{
			// A linear chain of equalsIgnoreCase tests, so a code near the end costs one
			// comparison for every earlier entry. Adding a country means adding one more else-if
			// with its drawable. For "DO" the drawable field is named doe, since do is a Java
			// keyword and cannot be a field name.
			if (countryCode.equalsIgnoreCase("JP"))
				flagImgId = R.drawable.jp;
			else if (countryCode.equalsIgnoreCase("US"))
				flagImgId = R.drawable.us;
			else if (countryCode.equalsIgnoreCase("SE"))
				flagImgId = R.drawable.se;
			else if (countryCode.equalsIgnoreCase("IS"))
				flagImgId = R.drawable.is;
			else if (countryCode.equalsIgnoreCase("IE"))
				flagImgId = R.drawable.ie;
			else if (countryCode.equalsIgnoreCase("AZ"))
				flagImgId = R.drawable.az;
			else if (countryCode.equalsIgnoreCase("AF"))
				flagImgId = R.drawable.af;
			else if (countryCode.equalsIgnoreCase("VI"))
				flagImgId = R.drawable.vi;
			else if (countryCode.equalsIgnoreCase("AS"))
				flagImgId = R.drawable.as;
			else if (countryCode.equalsIgnoreCase("AE"))
				flagImgId = R.drawable.ae;
			else if (countryCode.equalsIgnoreCase("DZ"))
				flagImgId = R.drawable.dz;
			else if (countryCode.equalsIgnoreCase("AR"))
				flagImgId = R.drawable.ar;
			else if (countryCode.equalsIgnoreCase("AW"))
				flagImgId = R.drawable.aw;
			else if (countryCode.equalsIgnoreCase("AL"))
				flagImgId = R.drawable.al;
			else if (countryCode.equalsIgnoreCase("AM"))
				flagImgId = R.drawable.am;
			else if (countryCode.equalsIgnoreCase("AI"))
				flagImgId = R.drawable.ai;
			else if (countryCode.equalsIgnoreCase("AO"))
				flagImgId = R.drawable.ao;
			else if (countryCode.equalsIgnoreCase("AG"))
				flagImgId = R.drawable.ag;
			else if (countryCode.equalsIgnoreCase("AD"))
				flagImgId = R.drawable.ad;
			else if (countryCode.equalsIgnoreCase("YE"))
				flagImgId = R.drawable.ye;
			else if (countryCode.equalsIgnoreCase("GB"))
				flagImgId = R.drawable.gb;
			else if (countryCode.equalsIgnoreCase("IO"))
				flagImgId = R.drawable.io;
			else if (countryCode.equalsIgnoreCase("VG"))
				flagImgId = R.drawable.vg;
			else if (countryCode.equalsIgnoreCase("IL"))
				flagImgId = R.drawable.il;
			else if (countryCode.equalsIgnoreCase("IT"))
				flagImgId = R.drawable.it;
			else if (countryCode.equalsIgnoreCase("IQ"))
				flagImgId = R.drawable.iq;
			else if (countryCode.equalsIgnoreCase("IR"))
				flagImgId = R.drawable.ir;
			else if (countryCode.equalsIgnoreCase("IN"))
				flagImgId = R.drawable.in;
			else if (countryCode.equalsIgnoreCase("ID"))
				flagImgId = R.drawable.id;
			else if (countryCode.equalsIgnoreCase("UG"))
				flagImgId = R.drawable.ug;
			else if (countryCode.equalsIgnoreCase("UA"))
				flagImgId = R.drawable.ua;
			else if (countryCode.equalsIgnoreCase("UZ"))
				flagImgId = R.drawable.uz;
			else if (countryCode.equalsIgnoreCase("UY"))
				flagImgId = R.drawable.uy;
			else if (countryCode.equalsIgnoreCase("EC"))
				flagImgId = R.drawable.ec;
			else if (countryCode.equalsIgnoreCase("EE"))
				flagImgId = R.drawable.ee;
			else if (countryCode.equalsIgnoreCase("ET"))
				flagImgId = R.drawable.et;
			else if (countryCode.equalsIgnoreCase("ER"))
				flagImgId = R.drawable.er;
			else if (countryCode.equalsIgnoreCase("SV"))
				flagImgId = R.drawable.sv;
			else if (countryCode.equalsIgnoreCase("AU"))
				flagImgId = R.drawable.au;
			else if (countryCode.equalsIgnoreCase("AT"))
				flagImgId = R.drawable.at;
			else if (countryCode.equalsIgnoreCase("OM"))
				flagImgId = R.drawable.om;
			else if (countryCode.equalsIgnoreCase("NL"))
				flagImgId = R.drawable.nl;
			else if (countryCode.equalsIgnoreCase("AN"))
				flagImgId = R.drawable.an;
			else if (countryCode.equalsIgnoreCase("GH"))
				flagImgId = R.drawable.gh;
			else if (countryCode.equalsIgnoreCase("GG"))
				flagImgId = R.drawable.gg;
			else if (countryCode.equalsIgnoreCase("GY"))
				flagImgId = R.drawable.gy;
			else if (countryCode.equalsIgnoreCase("KZ"))
				flagImgId = R.drawable.kz;
			else if (countryCode.equalsIgnoreCase("QA"))
				flagImgId = R.drawable.qa;
			else if (countryCode.equalsIgnoreCase("CA"))
				flagImgId = R.drawable.ca;
			else if (countryCode.equalsIgnoreCase("CV"))
				flagImgId = R.drawable.cv;
			else if (countryCode.equalsIgnoreCase("GA"))
				flagImgId = R.drawable.ga;
			else if (countryCode.equalsIgnoreCase("CM"))
				flagImgId = R.drawable.cm;
			else if (countryCode.equalsIgnoreCase("GM"))
				flagImgId = R.drawable.gm;
			else if (countryCode.equalsIgnoreCase("KH"))
				flagImgId = R.drawable.kh;
			else if (countryCode.equalsIgnoreCase("MP"))
				flagImgId = R.drawable.mp;
			else if (countryCode.equalsIgnoreCase("GN"))
				flagImgId = R.drawable.gn;
			else if (countryCode.equalsIgnoreCase("GW"))
				flagImgId = R.drawable.gw;
			else if (countryCode.equalsIgnoreCase("CY"))
				flagImgId = R.drawable.cy;
			else if (countryCode.equalsIgnoreCase("CU"))
				flagImgId = R.drawable.cu;
			else if (countryCode.equalsIgnoreCase("GR"))
				flagImgId = R.drawable.gr;
			else if (countryCode.equalsIgnoreCase("KI"))
				flagImgId = R.drawable.ki;
			else if (countryCode.equalsIgnoreCase("KG"))
				flagImgId = R.drawable.kg;
			else if (countryCode.equalsIgnoreCase("GT"))
				flagImgId = R.drawable.gt;
			else if (countryCode.equalsIgnoreCase("GU"))
				flagImgId = R.drawable.gu;
			else if (countryCode.equalsIgnoreCase("KW"))
				flagImgId = R.drawable.kw;
			else if (countryCode.equalsIgnoreCase("CK"))
				flagImgId = R.drawable.ck;
			else if (countryCode.equalsIgnoreCase("GL"))
				flagImgId = R.drawable.gl;
			else if (countryCode.equalsIgnoreCase("CX"))
				flagImgId = R.drawable.cx;
			else if (countryCode.equalsIgnoreCase("GE"))
				flagImgId = R.drawable.ge;
			else if (countryCode.equalsIgnoreCase("GD"))
				flagImgId = R.drawable.gd;
			else if (countryCode.equalsIgnoreCase("HR"))
				flagImgId = R.drawable.hr;
			else if (countryCode.equalsIgnoreCase("KY"))
				flagImgId = R.drawable.ky;
			else if (countryCode.equalsIgnoreCase("KE"))
				flagImgId = R.drawable.ke;
			else if (countryCode.equalsIgnoreCase("CI"))
				flagImgId = R.drawable.ci;
			else if (countryCode.equalsIgnoreCase("CC"))
				flagImgId = R.drawable.cc;
			else if (countryCode.equalsIgnoreCase("CR"))
				flagImgId = R.drawable.cr;
			else if (countryCode.equalsIgnoreCase("KM"))
				flagImgId = R.drawable.km;
			else if (countryCode.equalsIgnoreCase("CO"))
				flagImgId = R.drawable.co;
			else if (countryCode.equalsIgnoreCase("CG"))
				flagImgId = R.drawable.cg;
			else if (countryCode.equalsIgnoreCase("CD"))
				flagImgId = R.drawable.cd;
			else if (countryCode.equalsIgnoreCase("SA"))
				flagImgId = R.drawable.sa;
			else if (countryCode.equalsIgnoreCase("WS"))
				flagImgId = R.drawable.ws;
			else if (countryCode.equalsIgnoreCase("ST"))
				flagImgId = R.drawable.st;
			else if (countryCode.equalsIgnoreCase("ZM"))
				flagImgId = R.drawable.zm;
			else if (countryCode.equalsIgnoreCase("PM"))
				flagImgId = R.drawable.pm;
			else if (countryCode.equalsIgnoreCase("SM"))
				flagImgId = R.drawable.sm;
			else if (countryCode.equalsIgnoreCase("SL"))
				flagImgId = R.drawable.sl;
			else if (countryCode.equalsIgnoreCase("DJ"))
				flagImgId = R.drawable.dj;
			else if (countryCode.equalsIgnoreCase("GI"))
				flagImgId = R.drawable.gi;
			else if (countryCode.equalsIgnoreCase("JE"))
				flagImgId = R.drawable.je;
			else if (countryCode.equalsIgnoreCase("JM"))
				flagImgId = R.drawable.jm;
			else if (countryCode.equalsIgnoreCase("SY"))
				flagImgId = R.drawable.sy;
			else if (countryCode.equalsIgnoreCase("SG"))
				flagImgId = R.drawable.sg;
			else if (countryCode.equalsIgnoreCase("ZW"))
				flagImgId = R.drawable.zw;
			else if (countryCode.equalsIgnoreCase("CH"))
				flagImgId = R.drawable.ch;
			else if (countryCode.equalsIgnoreCase("SD"))
				flagImgId = R.drawable.sd;
			else if (countryCode.equalsIgnoreCase("SJ"))
				flagImgId = R.drawable.sj;
			else if (countryCode.equalsIgnoreCase("ES"))
				flagImgId = R.drawable.es;
			else if (countryCode.equalsIgnoreCase("SR"))
				flagImgId = R.drawable.sr;
			else if (countryCode.equalsIgnoreCase("LK"))
				flagImgId = R.drawable.lk;
			else if (countryCode.equalsIgnoreCase("SK"))
				flagImgId = R.drawable.sk;
			else if (countryCode.equalsIgnoreCase("SI"))
				flagImgId = R.drawable.si;
			else if (countryCode.equalsIgnoreCase("SZ"))
				flagImgId = R.drawable.sz;
			else if (countryCode.equalsIgnoreCase("SC"))
				flagImgId = R.drawable.sc;
			else if (countryCode.equalsIgnoreCase("GQ"))
				flagImgId = R.drawable.gq;
			else if (countryCode.equalsIgnoreCase("SN"))
				flagImgId = R.drawable.sn;
			else if (countryCode.equalsIgnoreCase("RS"))
				flagImgId = R.drawable.rs;
			else if (countryCode.equalsIgnoreCase("KN"))
				flagImgId = R.drawable.kn;
			else if (countryCode.equalsIgnoreCase("VC"))
				flagImgId = R.drawable.vc;
			else if (countryCode.equalsIgnoreCase("SH"))
				flagImgId = R.drawable.sh;
			else if (countryCode.equalsIgnoreCase("LC"))
				flagImgId = R.drawable.lc;
			else if (countryCode.equalsIgnoreCase("SO"))
				flagImgId = R.drawable.so;
			else if (countryCode.equalsIgnoreCase("SB"))
				flagImgId = R.drawable.sb;
			else if (countryCode.equalsIgnoreCase("TC"))
				flagImgId = R.drawable.tc;
			else if (countryCode.equalsIgnoreCase("TH"))
				flagImgId = R.drawable.th;
			else if (countryCode.equalsIgnoreCase("KR"))
				flagImgId = R.drawable.kr;
			else if (countryCode.equalsIgnoreCase("TW"))
				flagImgId = R.drawable.tw;
			else if (countryCode.equalsIgnoreCase("TJ"))
				flagImgId = R.drawable.tj;
			else if (countryCode.equalsIgnoreCase("TZ"))
				flagImgId = R.drawable.tz;
			else if (countryCode.equalsIgnoreCase("CZ"))
				flagImgId = R.drawable.cz;
			else if (countryCode.equalsIgnoreCase("TD"))
				flagImgId = R.drawable.td;
			else if (countryCode.equalsIgnoreCase("CF"))
				flagImgId = R.drawable.cf;
			else if (countryCode.equalsIgnoreCase("CN"))
				flagImgId = R.drawable.cn;
			else if (countryCode.equalsIgnoreCase("TN"))
				flagImgId = R.drawable.tn;
			else if (countryCode.equalsIgnoreCase("KP"))
				flagImgId = R.drawable.kp;
			else if (countryCode.equalsIgnoreCase("CL"))
				flagImgId = R.drawable.cl;
			else if (countryCode.equalsIgnoreCase("TV"))
				flagImgId = R.drawable.tv;
			else if (countryCode.equalsIgnoreCase("DK"))
				flagImgId = R.drawable.dk;
			else if (countryCode.equalsIgnoreCase("DE"))
				flagImgId = R.drawable.de;
			else if (countryCode.equalsIgnoreCase("TG"))
				flagImgId = R.drawable.tg;
			else if (countryCode.equalsIgnoreCase("TK"))
				flagImgId = R.drawable.tk;
			else if (countryCode.equalsIgnoreCase("DO"))
				flagImgId = R.drawable.doe;
			else if (countryCode.equalsIgnoreCase("DM"))
				flagImgId = R.drawable.dm;
			else if (countryCode.equalsIgnoreCase("TT"))
				flagImgId = R.drawable.tt;
			else if (countryCode.equalsIgnoreCase("TM"))
				flagImgId = R.drawable.tm;
			else if (countryCode.equalsIgnoreCase("TR"))
				flagImgId = R.drawable.tr;
			else if (countryCode.equalsIgnoreCase("TO"))
				flagImgId = R.drawable.to;
			else if (countryCode.equalsIgnoreCase("NG"))
				flagImgId = R.drawable.ng;
			else if (countryCode.equalsIgnoreCase("NR"))
				flagImgId = R.drawable.nr;
			else if (countryCode.equalsIgnoreCase("NA"))
				flagImgId = R.drawable.na;
			else if (countryCode.equalsIgnoreCase("NU"))
				flagImgId = R.drawable.nu;
			else if (countryCode.equalsIgnoreCase("NI"))
				flagImgId = R.drawable.ni;
			else if (countryCode.equalsIgnoreCase("NE"))
				flagImgId = R.drawable.ne;
			else if (countryCode.equalsIgnoreCase("EH"))
				flagImgId = R.drawable.eh;
			else if (countryCode.equalsIgnoreCase("NC"))
				flagImgId = R.drawable.nc;
			else if (countryCode.equalsIgnoreCase("NZ"))
				flagImgId = R.drawable.nz;
			else if (countryCode.equalsIgnoreCase("NP"))
				flagImgId = R.drawable.np;
			else if (countryCode.equalsIgnoreCase("NF"))
				flagImgId = R.drawable.nf;
			else if (countryCode.equalsIgnoreCase("NO"))
				flagImgId = R.drawable.no;
			else if (countryCode.equalsIgnoreCase("BH"))
				flagImgId = R.drawable.bh;
			else if (countryCode.equalsIgnoreCase("HT"))
				flagImgId = R.drawable.ht;
			else if (countryCode.equalsIgnoreCase("PK"))
				flagImgId = R.drawable.pk;
			else if (countryCode.equalsIgnoreCase("VA"))
				flagImgId = R.drawable.va;
			else if (countryCode.equalsIgnoreCase("PA"))
				flagImgId = R.drawable.pa;
			else if (countryCode.equalsIgnoreCase("VU"))
				flagImgId = R.drawable.vu;
			else if (countryCode.equalsIgnoreCase("BS"))
				flagImgId = R.drawable.bs;
			else if (countryCode.equalsIgnoreCase("PG"))
				flagImgId = R.drawable.pg;
			else if (countryCode.equalsIgnoreCase("BM"))
				flagImgId = R.drawable.bm;
			else if (countryCode.equalsIgnoreCase("PW"))
				flagImgId = R.drawable.pw;
			else if (countryCode.equalsIgnoreCase("PY"))
				flagImgId = R.drawable.py;
			else if (countryCode.equalsIgnoreCase("BB"))
				flagImgId = R.drawable.bb;
			else if (countryCode.equalsIgnoreCase("PS"))
				flagImgId = R.drawable.ps;
			else if (countryCode.equalsIgnoreCase("HU"))
				flagImgId = R.drawable.hu;
			else if (countryCode.equalsIgnoreCase("BD"))
				flagImgId = R.drawable.bd;
			else if (countryCode.equalsIgnoreCase("TL"))
				flagImgId = R.drawable.tl;
			else if (countryCode.equalsIgnoreCase("PN"))
				flagImgId = R.drawable.pn;
			else if (countryCode.equalsIgnoreCase("FJ"))
				flagImgId = R.drawable.fj;
			else if (countryCode.equalsIgnoreCase("PH"))
				flagImgId = R.drawable.ph;
			else if (countryCode.equalsIgnoreCase("FI"))
				flagImgId = R.drawable.fi;
			else if (countryCode.equalsIgnoreCase("BT"))
				flagImgId = R.drawable.bt;
			else if (countryCode.equalsIgnoreCase("BV"))
				flagImgId = R.drawable.bv;
			else if (countryCode.equalsIgnoreCase("PR"))
				flagImgId = R.drawable.pr;
			else if (countryCode.equalsIgnoreCase("FO"))
				flagImgId = R.drawable.fo;
			else if (countryCode.equalsIgnoreCase("FK"))
				flagImgId = R.drawable.fk;
			else if (countryCode.equalsIgnoreCase("BR"))
				flagImgId = R.drawable.br;
			else if (countryCode.equalsIgnoreCase("FR"))
				flagImgId = R.drawable.fr;
			else if (countryCode.equalsIgnoreCase("GF"))
				flagImgId = R.drawable.gf;
			else if (countryCode.equalsIgnoreCase("PF"))
				flagImgId = R.drawable.pf;
			else if (countryCode.equalsIgnoreCase("TF"))
				flagImgId = R.drawable.tf;
			else if (countryCode.equalsIgnoreCase("BG"))
				flagImgId = R.drawable.bg;
			else if (countryCode.equalsIgnoreCase("BF"))
				flagImgId = R.drawable.bf;
			else if (countryCode.equalsIgnoreCase("BN"))
				flagImgId = R.drawable.bn;
			else if (countryCode.equalsIgnoreCase("BI"))
				flagImgId = R.drawable.bi;
			else if (countryCode.equalsIgnoreCase("HM"))
				flagImgId = R.drawable.hm;
			else if (countryCode.equalsIgnoreCase("VN"))
				flagImgId = R.drawable.vn;
			else if (countryCode.equalsIgnoreCase("BJ"))
				flagImgId = R.drawable.bj;
			else if (countryCode.equalsIgnoreCase("VE"))
				flagImgId = R.drawable.ve;
			else if (countryCode.equalsIgnoreCase("BY"))
				flagImgId = R.drawable.by;
			else if (countryCode.equalsIgnoreCase("BZ"))
				flagImgId = R.drawable.bz;
			else if (countryCode.equalsIgnoreCase("PE"))
				flagImgId = R.drawable.pe;
			else if (countryCode.equalsIgnoreCase("BE"))
				flagImgId = R.drawable.be;
			else if (countryCode.equalsIgnoreCase("PL"))
				flagImgId = R.drawable.pl;
			else if (countryCode.equalsIgnoreCase("BA"))
				flagImgId = R.drawable.ba;
			else if (countryCode.equalsIgnoreCase("BW"))
				flagImgId = R.drawable.bw;
			else if (countryCode.equalsIgnoreCase("BO"))
				flagImgId = R.drawable.bo;
			else if (countryCode.equalsIgnoreCase("PT"))
				flagImgId = R.drawable.pt;
			else if (countryCode.equalsIgnoreCase("HK"))
				flagImgId = R.drawable.hk;
			else if (countryCode.equalsIgnoreCase("HN"))
				flagImgId = R.drawable.hn;
			else if (countryCode.equalsIgnoreCase("MH"))
				flagImgId = R.drawable.mh;
			else if (countryCode.equalsIgnoreCase("MO"))
				flagImgId = R.drawable.mo;
			else if (countryCode.equalsIgnoreCase("MK"))
				flagImgId = R.drawable.mk;
			else if (countryCode.equalsIgnoreCase("MG"))
				flagImgId = R.drawable.mg;
			else if (countryCode.equalsIgnoreCase("YT"))
				flagImgId = R.drawable.yt;
			else if (countryCode.equalsIgnoreCase("MW"))
				flagImgId = R.drawable.mw;
			else if (countryCode.equalsIgnoreCase("ML"))
				flagImgId = R.drawable.ml;
			else if (countryCode.equalsIgnoreCase("MT"))
				flagImgId = R.drawable.mt;
			else if (countryCode.equalsIgnoreCase("MQ"))
				flagImgId = R.drawable.mq;
			else if (countryCode.equalsIgnoreCase("MY"))
				flagImgId = R.drawable.my;
			else if (countryCode.equalsIgnoreCase("IM"))
				flagImgId = R.drawable.im;
			else if (countryCode.equalsIgnoreCase("FM"))
				flagImgId = R.drawable.fm;
			else if (countryCode.equalsIgnoreCase("ZA"))
				flagImgId = R.drawable.za;
			else if (countryCode.equalsIgnoreCase("GS"))
				flagImgId = R.drawable.gs;
			else if (countryCode.equalsIgnoreCase("MM"))
				flagImgId = R.drawable.mm;
			else if (countryCode.equalsIgnoreCase("MX"))
				flagImgId = R.drawable.mx;
			else if (countryCode.equalsIgnoreCase("MU"))
				flagImgId = R.drawable.mu;
			else if (countryCode.equalsIgnoreCase("MR"))
				flagImgId = R.drawable.mr;
			else if (countryCode.equalsIgnoreCase("MZ"))
				flagImgId = R.drawable.mz;
			else if (countryCode.equalsIgnoreCase("MC"))
				flagImgId = R.drawable.mc;
			else if (countryCode.equalsIgnoreCase("MV"))
				flagImgId = R.drawable.mv;
			else if (countryCode.equalsIgnoreCase("MD"))
				flagImgId = R.drawable.md;
			else if (countryCode.equalsIgnoreCase("MA"))
				flagImgId = R.drawable.ma;
			else if (countryCode.equalsIgnoreCase("MN"))
				flagImgId = R.drawable.mn;
			else if (countryCode.equalsIgnoreCase("ME"))
				flagImgId = R.drawable.me;
			else if (countryCode.equalsIgnoreCase("MS"))
				flagImgId = R.drawable.ms;
			else if (countryCode.equalsIgnoreCase("JO"))
				flagImgId = R.drawable.jo;
			else if (countryCode.equalsIgnoreCase("LA"))
				flagImgId = R.drawable.la;
			else if (countryCode.equalsIgnoreCase("LV"))
				flagImgId = R.drawable.lv;
			else if (countryCode.equalsIgnoreCase("LT"))
				flagImgId = R.drawable.lt;
			else if (countryCode.equalsIgnoreCase("LY"))
				flagImgId = R.drawable.ly;
			else if (countryCode.equalsIgnoreCase("LI"))
				flagImgId = R.drawable.li;
			else if (countryCode.equalsIgnoreCase("LR"))
				flagImgId = R.drawable.lr;
			else if (countryCode.equalsIgnoreCase("RO"))
				flagImgId = R.drawable.ro;
			else if (countryCode.equalsIgnoreCase("LU"))
				flagImgId = R.drawable.lu;
			else if (countryCode.equalsIgnoreCase("RW"))
				flagImgId = R.drawable.rw;
			else if (countryCode.equalsIgnoreCase("LS"))
				flagImgId = R.drawable.ls;
			else if (countryCode.equalsIgnoreCase("LB"))
				flagImgId = R.drawable.lb;
			else if (countryCode.equalsIgnoreCase("RE"))
				flagImgId = R.drawable.re;
			else if (countryCode.equalsIgnoreCase("RU"))
				flagImgId = R.drawable.ru;
			else if (countryCode.equalsIgnoreCase("WF"))
				flagImgId = R.drawable.wf;
		}
		// Callers tell a miss from a hit by comparing the result with -1.
		return flagImgId;
	}

	/**
	 * Sets the same text on each TextView found under rView by the given ids, in array order, and
	 * an empty array changes nothing. An id not found under rView makes findViewById return null,
	 * so setText throws NullPointerException. A view that is not a TextView throws
	 * ClassCastException. In both cases the views set before it keep the new text.
	 */
	public static final void setTextOfTextView(final View rView,
			final int[] textViewIds, final String txt)
	{
		// A duplicate id sets the same view twice, with no other effect.
		for (final int textViewId : textViewIds)
			((TextView) rView.findViewById(textViewId)).setText(txt);
		return;
	}

	/**
	 * Applies one typeface and style to each listed TextView under rView, with the same lookup
	 * order and failures as setTextOfTextView. The style is the int flag that TextView.setTypeface
	 * takes alongside the typeface, such as Typeface.BOLD.
	 */
	public static final void setStyleOfTextViews(final View rView,
			final int[] textViewIds, final Typeface typeFace, final int style)
	{
		// Views are restyled in array order, so a failure part way through leaves the earlier
		// views already changed.
		for (final int textViewId : textViewIds)
			((TextView) rView.findViewById(textViewId)).setTypeface(typeFace,
					style);
	}
	 
}
