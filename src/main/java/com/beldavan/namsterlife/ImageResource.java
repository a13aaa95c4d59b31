/*
 * Maps numeric ids to Android drawable resource ids for shop item icons, hamster icons and avatar
 * images, with one static lookup per kind. Each lookup starts from a default drawable and
 * overwrites it only when a case matches, so an unknown id returns that default instead of
 * failing. The negative constants are markers accepted by the item and hamster lookups, each
 * mapping them to its own image. Item ids group by hundreds per kind, and many ids map to
 * drawables whose number differs from the id's last digits.
 */
package com.beldavan.namsterlife;

public class ImageResource {

// アイテムID定義
// 101→１００番台、01→１つ目のえさ
	
	public static final int ICON_LOCK = -1;
	/**
	 * Negative, so they cannot clash with the positive item, hamster and avatar ids below; both
	 * item and hamster lookups map ICON_FILTER to shop_icon_lock_3.
	 */
	public static final int ICON_FILTER = -2;
	/**
	 * Only the hamster lookup has a case for this, so getItemIconByItemId(-3) returns the feed
	 * default.
	 */
	public static final int ICON_HATEMA = -3;
	
	// アイテム画像タイプ(アイテムIDを受け取って返す)
	public static int getItemIconByItemId(Integer itemId){
	
		/*** ＜＜＜＜　商品アイコン画像　＞＞＞＞　***/
		
		// 初期値
		int res = R.drawable.shop_icon_feed;

		// Unboxes itemId, so a null argument throws NullPointerException; an id with no case, such
		// as 105 or 900, returns shop_icon_feed.
		switch (itemId){
		
		// 鍵
		case ICON_LOCK : res = R.drawable.shop_icon_lock_1;
			break;
		
		// Items get lock_1 for ICON_LOCK, while ICON_FILTER gives lock_3 here just as in the
		// hamster lookup.
		case ICON_FILTER: res = R.drawable.shop_icon_lock_3;
			break;
		
		// エサ
		case 101 : res = R.drawable.shop_icon_feed;
			break;
		// Case 101 picks the same drawable as the default; 102 to 104 follow the id's last digit.
		case 102 : res = R.drawable.shop_icon_feed2;
			break;
		case 103 : res = R.drawable.shop_icon_feed3;
			break;
		case 104 : res = R.drawable.shop_icon_feed4;
			break;
		
		// 車輪★
		case 201 : res = R.drawable.shop_icon_weel;
			break;
		// Wheels 201 to 210 follow the id's last digits, e.g. 205 gives shop_icon_weel5 and 210
		// gives shop_icon_weel10.
		case 202 : res = R.drawable.shop_icon_weel2;
			break;
		case 203 : res = R.drawable.shop_icon_weel3;
			break;
		case 204 : res = R.drawable.shop_icon_weel4;
			break;
		case 205 : res = R.drawable.shop_icon_weel5;
			break;
		case 206 : res = R.drawable.shop_icon_weel6;
			break;
		case 207 : res = R.drawable.shop_icon_weel7;
			break;
		case 208 : res = R.drawable.shop_icon_weel8;
			break;
		case 209 : res = R.drawable.shop_icon_weel9;
			break;
		case 210 : res = R.drawable.shop_icon_weel10;
			break;
			
		// From 211 the numbers no longer match: 211 to 216 give weel13 to weel18, 217 and 218 give
		// weel11 and weel12, and 219 to 221 give weel20 to weel22; no case uses weel19.
		case 211 : res = R.drawable.shop_icon_weel13;
			break;
		case 212 : res = R.drawable.shop_icon_weel14;
			break;
		case 213 : res = R.drawable.shop_icon_weel15;
			break;
		case 214 : res = R.drawable.shop_icon_weel16;
			break;
		case 215 : res = R.drawable.shop_icon_weel17;
			break;
		case 216 : res = R.drawable.shop_icon_weel18;
			break;
		case 217 : res = R.drawable.shop_icon_weel11;
			break;
		case 218 : res = R.drawable.shop_icon_weel12;
			break;
		case 219 : res = R.drawable.shop_icon_weel20;
			break;
		case 220 : res = R.drawable.shop_icon_weel21;
			break;
		case 221 : res = R.drawable.shop_icon_weel22;
			break;
			
		// 家
		case 301 : res = R.drawable.shop_icon_house;
			break;
		case 302 : res = R.drawable.shop_icon_house2;
			break;
		case 303 : res = R.drawable.shop_icon_house3;
			break;
		case 304 : res = R.drawable.shop_icon_house4;
			break;
		case 305 : res = R.drawable.shop_icon_house5;
			break;
		case 306 : res = R.drawable.shop_icon_house6;
			break;
		case 307 : res = R.drawable.shop_icon_house7;
			break;
		case 308 : res = R.drawable.shop_icon_house8;
			break;
		case 309 : res = R.drawable.shop_icon_house9;
			break;
		case 310 : res = R.drawable.shop_icon_house10;
			break;
			
		// Houses 311 to 319 map out of order, e.g. 312 gives house19 and 318 gives house11; 317
		// and 319 use the underscored house_17 and house_18, which differ from house18 used by
		// 313.
		case 311 : res = R.drawable.shop_icon_house16;
			break;
		case 312 : res = R.drawable.shop_icon_house19;
			break;
		case 313 : res = R.drawable.shop_icon_house18;
			break;
		case 314 : res = R.drawable.shop_icon_house15;
			break;
		case 315 : res = R.drawable.shop_icon_house13;
			break;
		case 316 : res = R.drawable.shop_icon_house14;
			break;
		case 317 : res = R.drawable.shop_icon_house_17;
			break;
		case 318 : res = R.drawable.shop_icon_house11;
			break;
		case 319 : res = R.drawable.shop_icon_house_18;
			break;
			
		// 床★
		case 401 : res = R.drawable.shop_icon_flooring;
			break;
		// Flooring is offset by one: 402 gives flooring1 and 410 gives flooring9, while 401 uses
		// the unnumbered name.
		case 402 : res = R.drawable.shop_icon_flooring1;
			break;
		case 403 : res = R.drawable.shop_icon_flooring2;
			break;
		case 404 : res = R.drawable.shop_icon_flooring3;
			break;
		case 405 : res = R.drawable.shop_icon_flooring4;
			break;
		case 406 : res = R.drawable.shop_icon_flooring5;
			break;
		case 407 : res = R.drawable.shop_icon_flooring6;
			break;
		case 408 : res = R.drawable.shop_icon_flooring7;
			break;
		case 409 : res = R.drawable.shop_icon_flooring8;
			break;
		case 410 : res = R.drawable.shop_icon_flooring9;
			break;
			
		// ゲージ★
		case 501 : res = R.drawable.shop_icon_cage1;
			break;
		case 502 : res = R.drawable.shop_icon_cage2;
			break;
		case 503 : res = R.drawable.shop_icon_cage3;
			break;
		case 504 : res = R.drawable.shop_icon_cage4;
			break;
		case 505 : res = R.drawable.shop_icon_cage5;
			break;
		case 506 : res = R.drawable.shop_icon_cage6;
			break;
		// 507 and 508 are swapped, giving cage8 and cage7.
		case 507 : res = R.drawable.shop_icon_cage8;
			break;
		case 508 : res = R.drawable.shop_icon_cage7;
			break;
			
		// 飾り
		case 601 : res = R.drawable.shop_icon_decoration;
			break;
		case 602 : res = R.drawable.shop_icon_decoration2;
			break;
		case 603 : res = R.drawable.shop_icon_decoration3;
			break;
		case 604 : res = R.drawable.shop_icon_decoration4;
			break;
		case 605 : res = R.drawable.shop_icon_decoration5;
			break;
		case 606 : res = R.drawable.shop_icon_decoration6;
			break;
		case 607 : res = R.drawable.shop_icon_decoration7;
			break;
			
		// From 608 the names mix forms: 608 and 609 use decoration_2 and decoration_3, 611 to 613
		// carry a second suffix after the number, and 618 and 619 jump to decoration30 and
		// decoration31.
		case 608 : res = R.drawable.shop_icon_decoration_2;
			break;
		case 609 : res = R.drawable.shop_icon_decoration_3;
			break;
		case 610 : res = R.drawable.shop_icon_decoration12;
			break;
		case 611 : res = R.drawable.shop_icon_decoration12_2;
			break;
		case 612 : res = R.drawable.shop_icon_decoration2_2;
			break;
		case 613 : res = R.drawable.shop_icon_decoration2_3;
			break;
		case 614 : res = R.drawable.shop_icon_decoration14;
			break;
		case 615 : res = R.drawable.shop_icon_decoration15;
			break;
		case 616 : res = R.drawable.shop_icon_decoration13;
			break;
		case 617 : res = R.drawable.shop_icon_decoration16;
			break;
		case 618 : res = R.drawable.shop_icon_decoration30;
			break;
		case 619 : res = R.drawable.shop_icon_decoration31;
			break;
		case 620 : res = R.drawable.shop_icon_decoration17;
			break;
		case 621 : res = R.drawable.shop_icon_decoration18;
			break;
		case 622 : res = R.drawable.shop_icon_decoration19;
			break;
		case 623 : res = R.drawable.shop_icon_decoration20;
			break;
		case 624 : res = R.drawable.shop_icon_decoration21;
			break;
		case 625 : res = R.drawable.shop_icon_decoration22;
			break;
		case 626 : res = R.drawable.shop_icon_decoration23;
			break;
		case 627 : res = R.drawable.shop_icon_decoration25;
			break;
		case 628 : res = R.drawable.shop_icon_decoration24;
			break;
		case 629 : res = R.drawable.shop_icon_decoration26;
			break;
		case 630 : res = R.drawable.shop_icon_decoration29;
			break;
		case 631 : res = R.drawable.shop_icon_decoration27;
			break;
		case 632 : res = R.drawable.shop_icon_decoration28;
			break;
			
		// 壁紙
		case 701 : res = R.drawable.shop_icon_wall1;
			break;
		case 702 : res = R.drawable.shop_icon_wall2;
			break;
		case 703 : res = R.drawable.shop_icon_wall3;
			break;
		case 704 : res = R.drawable.shop_icon_wall4;
			break;
		case 705 : res = R.drawable.shop_icon_wall5;
			break;
		case 706 : res = R.drawable.shop_icon_wall6;
			break;
		// 707 and 708 are swapped, giving wall8 and wall7.
		case 707 : res = R.drawable.shop_icon_wall8;
			break;
		case 708 : res = R.drawable.shop_icon_wall7;
			break;
			
		// 食器
		case 801 : res = R.drawable.shop_icon_bowl;
			// Bowls follow the last digit, with 801 using the unnumbered name.
			break;
		case 802 : res = R.drawable.shop_icon_bowl2;
			break;
		case 803 : res = R.drawable.shop_icon_bowl3;
			break;
		case 804 : res = R.drawable.shop_icon_bowl4;
			break;
			
		// アトラクション
		case 901 : res = R.drawable.shop_icon_attraction1;
			// 901 is the only attraction case; 902 or higher returns the feed default.
			break;
		}
		return res;
	}
	
	/*** ＜＜＜＜　ハムスター 画像　＞＞＞＞　***/
	public static int getHamsterIconByHamsterId(Integer hamsterId){
		
		// 初期値
		int res = R.drawable.shop_icon_hamster;

		// A null hamsterId throws NullPointerException on unboxing; ids with no case, such as 101,
		// 115, 120, 128 or 143, return shop_icon_hamster.
		switch (hamsterId){
		
		// 鍵★
		case ICON_LOCK : res = R.drawable.shop_icon_lock_2;
			break;
		case ICON_FILTER: res = R.drawable.shop_icon_lock_3;
			break;
		case ICON_HATEMA: res = R.drawable.shop_icon_q_2;
			break;			
		
		// Drawable numbers do not follow ids here, e.g. 102 gives hamster4 and 103 gives hamster1.
		case 102 : res = R.drawable.shop_icon_hamster4;
			break;
		case 103 : res = R.drawable.shop_icon_hamster1;
			break;
		case 104 : res = R.drawable.shop_icon_hamster2;
			break;
		case 105 : res = R.drawable.shop_icon_hamster3;
			break;
		case 106 : res = R.drawable.shop_icon_hamster5;
			break;
		case 107 : res = R.drawable.shop_icon_hamster6;
			break;
		case 108 : res = R.drawable.shop_icon_hamster7;
			break;
		case 109 : res = R.drawable.shop_icon_hamster8;
			break;
		case 110 : res = R.drawable.shop_icon_hamster9;
			break;
		// From 111 many ids use the _s form of a numbered image, e.g. 112 gives hamster4_s, the _s
		// form of what 102 shows.
		case 111 : res = R.drawable.shop_icon_hamster_s;
			break;
		case 112 : res = R.drawable.shop_icon_hamster4_s;
			break;
		case 113 : res = R.drawable.shop_icon_hamster2_s;
			break;
		case 114 : res = R.drawable.shop_icon_hamster7_s;
			break;
		case 116 : res = R.drawable.shop_icon_hamster10;
			break;
		case 117 : res = R.drawable.shop_icon_hamster14;
			break;
		case 118 : res = R.drawable.shop_icon_hamster13;
			break;
		case 119 : res = R.drawable.shop_icon_hamster12;
			break;
		case 121 : res = R.drawable.shop_icon_hamster11;
			break;
		case 122 : res = R.drawable.shop_icon_hamster15;
			break;
		case 123 : res = R.drawable.shop_icon_hamster17;
			break;
		case 124 : res = R.drawable.shop_icon_hamster16;
			break;
		case 125 : res = R.drawable.shop_icon_hamster5_s;
			break;
		case 126 : res = R.drawable.shop_icon_hamster9_s;
			break;
		case 127 : res = R.drawable.shop_icon_hamster14_s;
			break;
		case 129 : res = R.drawable.shop_icon_hamster13_s;
			break;
		case 130 : res = R.drawable.shop_icon_hamster6_s;
			break;
		case 131 : res = R.drawable.shop_icon_hamster8_s;
			break;
		case 132 : res = R.drawable.shop_icon_hamster10_s;
			break;
		case 133 : res = R.drawable.shop_icon_hamster12_s;
			break;
		case 134 : res = R.drawable.shop_icon_hamster11_s;
			break;
		case 135 : res = R.drawable.shop_icon_hamster15_s;
			break;
		case 136 : res = R.drawable.shop_icon_hamster17_s;
			break;
		case 137 : res = R.drawable.shop_icon_hamster16_s;
			break;
		case 138 : res = R.drawable.shop_icon_hamster1_s;
			break;
		// 139 to 142 go back to plain names, hamster18 to hamster21.
		case 139 : res = R.drawable.shop_icon_hamster18;
			break;
		case 140 : res = R.drawable.shop_icon_hamster19;
			break;
		case 141 : res = R.drawable.shop_icon_hamster20;
			break;
		case 142 : res = R.drawable.shop_icon_hamster21;
			break;
			
		}
		return res;
	}
	
	/*** ＜＜＜＜　アバター画像　＞＞＞＞　***/
	public static int getAvatarImageId(Integer avId){
		
		// 初期アイコン
		int res = R.drawable.ic_avatar01;

		// A null avId throws NullPointerException; ids 0 to 30 pick ic_avatar with the id as two
		// digits, e.g. 7 gives ic_avatar07, and any other id, negatives included, returns
		// ic_avatar01.
		switch (avId){
		
		case 0: res = R.drawable.ic_avatar00;
				break;
		// Case 1 picks the same drawable as the default.
		case 1: res = R.drawable.ic_avatar01;
				break;
		case 2: res = R.drawable.ic_avatar02;
				break;
		case 3: res = R.drawable.ic_avatar03;
				break;
		case 4: res = R.drawable.ic_avatar04;
				break;
		case 5: res = R.drawable.ic_avatar05;
				break;
		case 6: res = R.drawable.ic_avatar06;
				break;
		case 7: res = R.drawable.ic_avatar07;
				break;
		case 8: res = R.drawable.ic_avatar08;
				break;
		case 9: res = R.drawable.ic_avatar09;
				break;
		case 10: res = R.drawable.ic_avatar10;
				break;
		case 11: res = R.drawable.ic_avatar11;
				break;
		case 12: res = R.drawable.ic_avatar12;
				break;
		case 13: res = R.drawable.ic_avatar13;
				break;
		case 14: res = R.drawable.ic_avatar14;
				break;
		case 15: res = R.drawable.ic_avatar15;
				break;
		case 16: res = R.drawable.ic_avatar16;
				break;
		case 17: res = R.drawable.ic_avatar17;
				break;
		case 18: res = R.drawable.ic_avatar18;
				break;
		case 19: res = R.drawable.ic_avatar19;
				break;
		case 20: res = R.drawable.ic_avatar20;
				break;
		case 21: res = R.drawable.ic_avatar21;
				break;
		case 22: res = R.drawable.ic_avatar22;
				break;
		case 23: res = R.drawable.ic_avatar23;
				break;
		case 24: res = R.drawable.ic_avatar24;
				break;
		case 25: res = R.drawable.ic_avatar25;
				break;
		case 26: res = R.drawable.ic_avatar26;
				break;
		case 27: res = R.drawable.ic_avatar27;
				break;
		case 28: res = R.drawable.ic_avatar28;
				break;
		case 29: res = R.drawable.ic_avatar29;
				break;
		// 30 is the last avatar case, so 31 gets the ic_avatar01 default.
		case 30: res = R.drawable.ic_avatar30;
				break;
			
		}
		return res;
	}
}
