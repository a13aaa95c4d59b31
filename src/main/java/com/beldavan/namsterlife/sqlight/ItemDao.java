/*
 * Keeps an in-memory item catalog and answers lookups on it, with a lock state for some items
 * saved in SharedPreferences. The static map is filled once by loadItems, and the first call to
 * loadItemById or loadListByCategoryId triggers it. After that the map stays for the life of the
 * process. loadListByCategoryId filters the map's values and sorts them with ItemComparator, which
 * loadItems creates together with the map. isLocked and setItemLock go through loadItemById and
 * touch preferences only for items whose lock flag is 1, using a name built from KEY_INI_P plus
 * the item id.
 */
package com.beldavan.namsterlife.sqlight;

import android.content.Context;

import com.torsaria.android.utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 商品用Dao
 *
 */
public class ItemDao {
    /**
     * Prefix used for both the SharedPreferences file name and the int key that holds an item's
     * lock state; for item 104 both become "item_lock_104".
     */
    private static final String KEY_INI_P = "item_lock_";
    /** アリ */
    public static final int LOCK_ARI = 1;
    /** ナシ */
    public static final int LOCK_NASI = 0;

    /**
     * These are the values setItemLock stores and isLocked returns. LOCKED is also the default
     * isLocked reads when nothing has been saved yet, and its value 1 is the flag value both
     * methods test with getLockedFlg().
     */
    public static final int UNLOCKED = 0;
    public static final int LOCKED = 1;

    /** ソート用comparator */
    private static ItemComparator comparator;

    /** 商品 */
    private static HashMap<Integer, ItemDto> items;

    /**
     * 商品IDで商品情報を検索する。
     * @param itemId 商品ID
     * @return 商品情報
     */
    public static ItemDto loadItemById(Integer itemId) {
        // Stays null when the id is null or not in the map, so the fallback below can replace it.
        ItemDto result = null;

        // 初期化
        if(items == null) {
            // The catalog is built only on the first call to either lookup method; every later
            // call reuses the same map and the same ItemDto instances, so changes made to a
            // returned object are seen by later lookups.
            loadItems(Util.applicationContext);
        }

        // 商品IDの存在をチェック
        if(itemId != null && items.containsKey(itemId)) {
            result = items.get(itemId);
        }

        //ないときはダミー
        if(result == null){
            // A null or unknown id gets a new placeholder with id 0 and name "dum" instead of
            // null, so callers can use the result without a null check. The placeholder is not
            // stored in the map, so each miss builds a new object: loadItemById(999) returns a
            // fresh placeholder, while loadItemById(101) returns the stored "Seed" entry.
            result = new ItemDto(0,0,null,"dum",0,0,null,0,0,0,0,0,0,0,0,0,0,0,0,0);
            return result;
        }
        return result;
    }

    /**
     * カテゴリIDで商品を検索する。
     * @param categoryId カテゴリID
     * @return 商品一覧
     */
    public static List<ItemDto> loadListByCategoryId(int categoryId) {
        // A new list is built on each call, but the elements are the shared ItemDto instances held
        // in the map.
        List<ItemDto> result = new ArrayList<ItemDto>();

        // 初期化
        if(items == null) {
            // This must run before the sort below, because loadItems is what creates the
            // comparator.
            loadItems(Util.applicationContext);
        }

        // カテゴリIDで絞り込み
        for(ItemDto item : items.values()) {
            // Matches the category by value, so a category with no entries gives an empty list.
            // The list is then sorted ascending by sort key. Collections.sort is stable, so items
            // with equal keys keep the HashMap's iteration order, which is not defined.
            if(item.getCategoryId() == (categoryId)) {
                result.add(item);
            }
        }

        // ソート
        Collections.sort(result, comparator);
        return result;
    }

    /**
     * 表示用商品一覧を読み込む。
     * @param context アプリケーションコンテキスト
     */
    private static void loadItems(Context context) {
        // Each call replaces the map and the comparator with new instances, discarding any entries
        // that were there before.
        items = new HashMap<Integer, ItemDto>();
        
        // ソート用comparator
        comparator = new ItemComparator();

        //商品
        //食べ物
        items.put(101,new ItemDto(101,1,null,"Seed",0, 0,null,0,0,0,0,0,0,0,1, 1,600,1,UNLOCKED,0));
        // Each entry is keyed by the same id passed as the first constructor argument. In every
        // entry, the hundreds digit of the id equals the second argument, for example 102 with 1
        // and 801 with 8.
        items.put(102,new ItemDto(102,1,null,"Walnuts",0, 0,null,60,0,0,0,0,0,0,2, 2,600,2,UNLOCKED,0));
        items.put(103,new ItemDto(103,1,null,"Carrots",0, 0,null,100,0,0,0,0,0,0,3, 3,600,3,UNLOCKED,0));
        // Entries pass either UNLOCKED or LOCKED in the same position, and LOCKED equals the flag
        // value 1 that isLocked and setItemLock test. In this table the last argument is nonzero
        // exactly when LOCKED is passed, as with 2 here.
        items.put(104,new ItemDto(104,1,null,"Bread",0, 0,null,250,0,10,0,0,0,0,5, 4,600,4,LOCKED,2));

        //建物
        items.put(801,new ItemDto(801,8,null,"Plastic",0, 0,null,0,0,0,0,1,0,0,0, 1,600,1,UNLOCKED,0));
        items.put(802,new ItemDto(802,8,null,"Wood",0, 0, null,250,0,0,0,2,0,0,0, 1,600,2,UNLOCKED,0));
        items.put(803,new ItemDto(803,8,null,"Brick",0, 0,null,350,0,0,0,3,0,0,0, 1,600,3,UNLOCKED,0));
        items.put(804,new ItemDto(804,8,null,"Donut",0, 0,null,500,0,0,0,4,0,0,0, 1,600,4,UNLOCKED,0));

        //床
        items.put(901,new ItemDto(901,9,null,"Brown",0, 0, null,3000,0,0,0,1,0,0,1, 1,300,1,UNLOCKED,0));
        
        //壁紙
    	items.put(201, new ItemDto(201, 2, null, "Red",0, 0,null, 10, 0, 0, 0, 5, 0, 0, 1, 1,300, 1, UNLOCKED, 0));
    	// Within each id group, the argument after the 600/300/240/180 value counts up 1, 2, 3 in
    	// the order the lines appear, for example 1 for 201 and 2 for 205.
    	items.put(205, new ItemDto(205, 2, null, "Blue",0, 0,null, 150, 0, 0, 0, 5, 0, 0, 1, 1,240, 2, UNLOCKED, 0));
    	items.put(211, new ItemDto(211, 2, null, "Ivy",0, 0,null, 200, 0, 0, 0, 5, 0, 0, 1, 1,180, 3, UNLOCKED, 0));
    	items.put(212, new ItemDto(212, 2, null, "Gear",0, 0,null, 300, 0, 0, 0, 5, 0, 0, 1, 1,180, 4, UNLOCKED, 0));

    	items.put(202, new ItemDto(202, 2, null, "Flower", 0, 0,null, 400, 0, 0, 0, 10, 0, 0, 2, 1,300, 5, UNLOCKED, 0));
    	items.put(206, new ItemDto(206, 2, null, "Flower(Yellow)",0, 0,null, 0, 5, 0, 0, 10, 0, 0, 2, 1,240, 6, UNLOCKED, 0));
    	items.put(213, new ItemDto(213, 2, null, "Gold",0, 0,null, 700, 0, 0, 0, 10, 0, 0, 2, 1,180, 7, UNLOCKED, 0));
    	items.put(214, new ItemDto(214, 2, null, "Ocean",0, 0,null, 0, 10, 0, 0, 10, 0, 0, 2, 1,180, 8, UNLOCKED, 0));

    	items.put(203, new ItemDto(203, 2, null, "Brick", 0, 0,null, 1000, 0, 0, 0, 15, 0, 0, 3, 1,300, 9, UNLOCKED, 0));
    	items.put(207, new ItemDto(207, 2, null, "Brick(Green)",0, 0,null, 0, 15, 0, 0, 15, 0, 0, 3, 1,240, 10, UNLOCKED, 0));
    	items.put(215, new ItemDto(215, 2, null, "Ribbon",0, 0,null, 1750, 0, 0, 0, 15, 0, 0, 3, 1,180, 11, UNLOCKED, 0));
    	items.put(216, new ItemDto(216, 2, null, "Hubcap",0, 0,null, 0, 20, 0, 0, 15, 0, 0, 3, 1,180, 12, UNLOCKED, 0));

    	items.put(204, new ItemDto(204, 2, null, "Cream", 0, 0,null, 2000, 0, 0, 0, 20, 0, 0, 5, 1,300, 13, UNLOCKED, 0));
    	items.put(208, new ItemDto(208, 2, null, "Cream(Purple)", 0, 0,null, 0, 25, 0, 0, 20, 0, 0, 5, 1,240, 14, UNLOCKED, 0));

    	items.put(209, new ItemDto(209, 2, null, "Heart", 0, 0,null, 4000, 0, 0, 0, 15, 0, 0, 6, 1,240, 15, UNLOCKED, 0));
    	items.put(210, new ItemDto(210, 2, null, "Wood", 0, 0,null, 0, 30, 0, 0, 15, 0, 0, 6, 1,240, 16, UNLOCKED, 0));

    	items.put(217, new ItemDto(217, 2, null, "White Flower",0, 0,null, 7500, 0, 15, 0, 20, 0, 0, 7, 1,240, 17, LOCKED, 5));
    	items.put(218, new ItemDto(218, 2, null, "Purple＆Orange", 0, 0,null, 0, 35, 20, 0, 20, 0, 0, 7, 1,180, 18, UNLOCKED, 0));

    	items.put(219, new ItemDto(219, 2, null, "Street Lights",0, 0,null, 10000, 0, 25, 0, 25, 0, 0, 8, 1,240, 19, LOCKED,10));
    	items.put(220, new ItemDto(220, 2, null, "StovePipe",0, 0,null, 0, 40, 30, 0, 25, 0, 0, 8, 1,180, 20, LOCKED,15));

    	items.put(221, new ItemDto(221, 2, null, "Snow", 0, 0,null, 12000, 0, 35, 0, 30, 0, 0, 9, 1,240, 21, UNLOCKED, 0));

        
        //房紙
    	items.put(301, new ItemDto(301, 3, null, "Wood", 0, 0,null, 10, 0, 0, 10, 0, 0, 0, 1, 1,240, 1, UNLOCKED, 0));
    	items.put(305, new ItemDto(305, 3, null, "Wood(Dark)", 0, 0,null, 100, 0, 0, 10, 0, 0, 0, 1, 1,300, 2, UNLOCKED, 0));
    	items.put(311, new ItemDto(311, 3, null, "Tissuebox",0, 0,null, 120, 0, 0, 10, 0, 0, 0, 1, 1,180, 3, UNLOCKED, 0));
    	items.put(312, new ItemDto(312, 3, null, "Presentbox",0, 0,null, 150, 0, 0, 10, 0, 0, 0, 2, 1,360, 4, UNLOCKED, 0));

    	items.put(302, new ItemDto(302, 3, null, "Mushroom",0, 0,null, 175, 0, 0, 20, 0, 0, 0, 2, 1,240, 5, UNLOCKED, 0));
    	items.put(306, new ItemDto(306, 3, null, "Mushroom(Purple)", 0, 0,null, 250, 0, 0, 20, 0, 0, 0, 2, 1,300, 6, UNLOCKED, 0));
    	items.put(313, new ItemDto(313, 3, null, "Dango",0, 0,null, 300, 0, 0, 20, 0, 0, 0, 2, 1,360, 7, UNLOCKED, 0));
    	items.put(314, new ItemDto(314, 3, null, "Teacup",0, 0,null, 500, 0, 0, 20, 0, 0, 0, 3, 1,540, 8, UNLOCKED, 0));

    	items.put(303, new ItemDto(303, 3, null, "Log-House",0, 0,null, 500, 0, 0, 30, 0, 0, 0, 3, 1,240, 9, UNLOCKED, 0));
    	items.put(307, new ItemDto(307, 3, null, "Log-House(Green)",0, 0,null, 0, 8, 0, 30, 0, 0, 0, 3, 1,300, 10, UNLOCKED, 0));
    	items.put(315, new ItemDto(315, 3, null, "Strawhouse",0, 0,null, 900, 0, 0, 30, 0, 0, 0, 3, 1,300, 11, UNLOCKED, 0));
    	items.put(316, new ItemDto(316, 3, null, "Bread",0, 0,null, 0, 8, 0, 30, 0, 0, 0, 3, 1,300, 12, UNLOCKED, 0));

    	items.put(304, new ItemDto(304, 3, null, "Pudding", 0, 0,null, 1250, 0, 0, 40, 0, 0, 0, 5, 1,240, 13, UNLOCKED, 0));
    	items.put(308, new ItemDto(308, 3, null, "Pudding(Strawberry)",0, 0,null, 0, 15, 0, 40, 0, 0, 0, 5, 1,300, 14, UNLOCKED, 0));

    	items.put(309, new ItemDto(309, 3, null, "Apple", 0, 0,null, 2500, 0, 15, 30, 0, 0, 0, 6, 1,300, 15, UNLOCKED, 0));
    	items.put(310, new ItemDto(310, 3, null, "JapaneseHouse", 0, 0,null, 0, 20, 20, 30, 0, 0, 0, 6, 1,300, 16, LOCKED, 5));

    	items.put(317, new ItemDto(317, 3, null, "Hamburger",0, 0,null, 4500, 0, 25, 40, 0, 0, 0, 7, 1,300, 17, UNLOCKED, 0));
    	items.put(318, new ItemDto(318, 3, null, "Cat",0, 0,null, 0, 30, 30, 40, 0, 0, 0, 7, 1,300, 18,LOCKED, 10));

    	items.put(319, new ItemDto(319, 3, null, "News Paper",0, 0,null, 7000, 0, 35, 40, 0, 0, 0, 7, 1,240, 19, UNLOCKED, 0));

        // 壁紙
    	items.put(401, new ItemDto(401, 4, null, "Chip", 0, 0,null, 10, 0, 0, 0, 10, 0, 0, 0, 1, 600, 1, UNLOCKED, 0));
    	items.put(402, new ItemDto(402, 4, null, "Lawn",0, 0,null, 200, 0, 0, 0, 10, 0, 0, 0, 1, 600, 2, UNLOCKED, 0));
    	items.put(406, new ItemDto(406, 4, null, "Lawn(Blue)", 0, 0,null, 400, 0, 0, 0, 20, 0, 0, 0, 1, 600, 3, UNLOCKED, 0));
    	items.put(407, new ItemDto(407, 4, null, "Tile(Purple)",0, 0,null, 600, 0, 0, 0, 20, 0, 0, 0, 1, 600, 4, UNLOCKED, 0));

    	items.put(404, new ItemDto(404, 4, null, "Cotton", 0, 0,null, 800, 0, 0, 0, 30, 0, 0, 0, 1, 600, 5, UNLOCKED, 0));
    	items.put(408, new ItemDto(408, 4, null, "Cotton(Dark)",0, 0,null, 1000, 0, 0, 0, 30, 0, 0, 0, 1, 600, 6, UNLOCKED, 0));
    	items.put(405, new ItemDto(405, 4, null, "Chip(Pink)",0, 0,null, 1500, 0, 0, 0, 30, 0, 0, 0, 1, 600, 7, UNLOCKED, 0));
    	items.put(403, new ItemDto(403, 4, null, "Tile",0, 0,null, 2000, 0, 0, 0, 30, 0, 0, 0, 1, 600, 8, UNLOCKED, 0));

    	items.put(409, new ItemDto(409, 4, null, "Check", 0, 0,null, 0, 15, 15, 0, 40, 0, 0, 0, 1, 600, 9,LOCKED,5));
    	items.put(410, new ItemDto(410, 4, null, "Stone",0, 0,null, 0, 20, 20, 0, 40, 0, 0, 0, 1, 600, 10, UNLOCKED, 0));

    	// 床
    	items.put(501, new ItemDto(501, 5, null, "Brown", 0, 0,null, 10, 0, 0, 0, 0, 0, 0, 0, 1, 600, 1, UNLOCKED, 0));
    	items.put(502, new ItemDto(502, 5, null, "Green", 0, 0,null, 600, 0, 0, 0, 0, 0, 0, 0, 1, 600, 2, UNLOCKED, 0));
    	items.put(503, new ItemDto(503, 5, null, "Red", 0, 0,null, 800, 0, 0, 0, 0, 0, 0, 0, 1, 600, 3, UNLOCKED, 0));
    	items.put(507, new ItemDto(507, 5, null, "Ghost", 0, 0,null, 900, 0, 0, 0, 0, 0, 0, 0, 1, 600, 4, UNLOCKED, 0));

    	items.put(508, new ItemDto(508, 5, null, "Plant", 0, 0,null, 900, 0, 0, 0, 0, 0, 0, 0, 1, 600, 5, UNLOCKED, 0));
    	items.put(504, new ItemDto(504, 5, null, "Pink",0, 0,null, 1200, 0, 15, 0, 0, 0, 0, 0, 1, 600, 6, LOCKED, 4));

    	items.put(505, new ItemDto(505, 5, null, "Red&Dark", 0, 0,null, 1500, 0, 20, 0, 0, 0, 0, 0, 1, 600, 7, LOCKED, 6));
    	items.put(506, new ItemDto(506, 5, null, "Lace", 0, 0,null, 1500, 0, 25, 0, 0, 0, 0, 0, 1, 600, 8, UNLOCKED, 0));

    	// おきもの
    	items.put(608, new ItemDto(608, 6, null, "Flower(Yellow)", 1.5f, 1.5f,null, 0, 0, -1, 0, 0, 0, 0, 0, 1, 600, 0, UNLOCKED, 0));//利用不可
    	items.put(609, new ItemDto(609, 6, null, "Flower(Blue)", 1.5f, 1.5f,null,0, 0, -1, 0, 0, 0, 0, 0, 1, 600, 0, UNLOCKED, 0));//利用不可
    	items.put(612, new ItemDto(612, 6, null, "Mushroom(Brown)", 1.5f, 1.5f, null,0, 0, -1, 0, 0, 0, 0, 0, 1, 600, 0, UNLOCKED, 0));//利用不可
    	items.put(613, new ItemDto(613, 6, null, "Mushroom(Green)", 1.5f, 1.5f,null, 0, 0, -1, 0, 0, 0, 0, 0, 1, 600, 0, UNLOCKED, 0));//利用不可
        
    	// The entries 608, 609, 612 and 613 above pass -1 where every other entry in this group
    	// passes 0, and 0 where the others count up from 1. They remain in the map, so
    	// loadItemById still returns them by id.
    	items.put(614, new ItemDto(614, 6, null, "Star", .75f, .75f,null, 30, 0, 0, 0, 0, 0, 0, 0, 1, 600, 1, UNLOCKED, 0));
    	items.put(615, new ItemDto(615, 6, null, "SmallMushroom", .75f, .75f,null, 30, 0, 0, 0, 0, 0, 0, 0, 1, 600, 2, UNLOCKED, 0));
    	items.put(616, new ItemDto(616, 6, null, "SmallFlower", .75f, .75f,null, 30, 0, 0, 0, 0, 0, 0, 0, 1, 600, 3, UNLOCKED, 0));
    	items.put(618, new ItemDto(618, 6, null, "Blueberry", .75f, .75f,null, 45, 0, 0, 0, 0, 0, 0, 0, 1, 600, 4, UNLOCKED, 0));
    	items.put(619, new ItemDto(619, 6, null, "Bud", .75f,.75f, null, 45, 0, 0, 0, 0, 0, 0, 0, 1, 600, 5, UNLOCKED, 0));
    	items.put(617, new ItemDto(617, 6, null, "Butterfly", .75f, .75f, null,50, 0, 0, 0, 0, 0, 0, 0, 1, 600, 6, UNLOCKED, 0));
    	
    	items.put(611, new ItemDto(611, 6, null, "Heart(prum)", 1.5f, 1.5f, null, 50, 0, 0, 0, 0, 0, 0, 0, 1, 600, 7, UNLOCKED, 0));
    	items.put(601, new ItemDto(601, 6, null, "Flower", 1.5f, 1.5f, null, 100, 0, 0, 0, 0, 0, 0, 0, 1, 600, 8, UNLOCKED, 0));
    	items.put(620, new ItemDto(620, 6, null, "Donut", 1.5f, 1.5f, null,100, 0, 0, 0, 0, 0, 0, 0, 1, 600, 9, UNLOCKED, 0));
    	items.put(621, new ItemDto(621, 6, null, "Eraser", 1.5f, 1.5f, null,150, 0, 0, 0, 0, 0, 0, 0, 1, 600, 10, UNLOCKED, 0));
    	items.put(622, new ItemDto(622, 6, null, "Manju", 1.5f, 1.5f, null,150, 0, 0, 0, 0, 0, 0, 0, 1, 600, 11, UNLOCKED, 0));
    	items.put(623, new ItemDto(623, 6, null, "Greenteacup", 1.5f, 1.5f, null,200, 0, 0, 0, 0, 0, 0, 0, 1, 600, 12, UNLOCKED, 0));
    	items.put(624, new ItemDto(624, 6, null, "Macaroon", 1.5f, 1.5f, null,200, 0, 0, 0, 0, 0, 0, 0, 1, 600, 13, UNLOCKED, 0));
    	items.put(610, new ItemDto(610, 6, null, "Heart", 1.5f, 1.5f, null, 300, 0, 0, 0, 0, 0, 0, 0, 1, 600, 14, UNLOCKED, 0));
    	items.put(625, new ItemDto(625, 6, null, "Rollcake", 1.5f,1.5f, null,300, 0, 0, 0, 0, 0, 0, 0, 1, 600, 15, UNLOCKED, 0));
    	items.put(602, new ItemDto(602, 6, null, "Mushroom", 1.5f, 1.5f,null, 350, 0, 0, 0, 0, 0, 0, 0, 1, 600, 16, UNLOCKED, 0));
    	items.put(626, new ItemDto(626, 6, null, "Clock", 1.5f, 1.5f,null, 350, 0, 0, 0, 0, 0, 0, 0, 1, 600, 17, UNLOCKED, 0));
    	items.put(603, new ItemDto(603, 6, null, "Strawberry", 1.5f, 1.5f,null,550, 0, 0, 0, 0, 0, 0, 0, 1, 600, 18, UNLOCKED, 0));
    	items.put(627, new ItemDto(627, 6, null, "Treasurebox", 1.5f, 1.5f, null,550, 0, 0, 0, 0, 0, 0, 0, 1, 600, 19, UNLOCKED, 0));
    	items.put(604, new ItemDto(604, 6, null, "Book", 1.5f, 1.5f,null, 625, 0, 0, 0, 0, 0, 0, 0, 1, 600, 20, UNLOCKED, 0));
    	items.put(628, new ItemDto(628, 6, null, "Strawberryshortcake", 1.5f, 1.5f,null,625, 0, 0, 0, 0, 0, 0, 0, 1, 600, 21, UNLOCKED, 0));
    	items.put(629, new ItemDto(629, 6, null, "Rose", 1.5f, 1.5f,null, 625, 0, 0, 0, 0, 0, 0, 0, 1, 600, 22, UNLOCKED, 0));
    	// Seaweed here, and Chair and Snowman below, pass 2.25f as the second float where the
    	// other 1.5f entries in this group pass an equal pair.
    	items.put(630, new ItemDto(630, 6, null, "Seaweed", 1.5f,2.25f,null,625, 0, 0, 0, 0, 0, 0, 0, 1, 600, 23, UNLOCKED, 0));
    	items.put(605, new ItemDto(605, 6, null, "Table", 1.5f, 1.5f, null,850, 0, 0, 0, 0, 0, 0, 0, 1, 600, 24, UNLOCKED, 0));
    	items.put(631, new ItemDto(631, 6, null, "Sofa", 1.5f, 1.5f, null,850, 0, 0, 0, 0, 0, 0, 0, 1, 600, 25, UNLOCKED, 0));
    	items.put(606, new ItemDto(606, 6, null, "Chair", 1.5f,2.25f, null,1125, 0, 0, 0, 0, 0, 0, 0, 1, 600, 26, UNLOCKED, 0));
    	items.put(607, new ItemDto(607, 6, null, "Bear", 1.5f, 1.5f,null, 1500, 0, 0, 0, 0, 0, 0, 0, 1, 600, 27, UNLOCKED, 0));
    	items.put(632, new ItemDto(632, 6, null, "Snowman", 1.5f, 2.25f, null, 1500, 0, 0, 0, 0, 0, 0, 0, 1, 600, 28, UNLOCKED, 0));
    	
        
        // 窓
    	items.put(701, new ItemDto(701, 7, null, "Wall", 0, 0,null, 10, 0, 0, 0, 0, 0, 0, 0, 1, 600, 1, UNLOCKED, 0));
    	items.put(705, new ItemDto(705, 7, null, "Wall(Pink)", 0, 0,null, 50, 0, 0, 0, 0, 0, 0, 0, 1, 600, 2, UNLOCKED, 0));
    	items.put(706, new ItemDto(706, 7, null, "Wall(Blue)",0, 0,null, 100, 0, 0, 0, 0, 0, 0, 0, 1, 600, 3, UNLOCKED, 0));
    	items.put(707, new ItemDto(707, 7, null, "Ghost", 0, 0,null, 300, 0, 0, 0, 0, 0, 0, 0, 1, 600, 4, UNLOCKED, 0));
    	items.put(708, new ItemDto(708, 7, null, "Cloud", 0, 0,null, 500, 0, 0, 0, 0, 0, 0, 0, 1, 600, 5, UNLOCKED, 0));

    	items.put(702, new ItemDto(702, 7, null, "Flower", 0, 0,null, 450, 0, 0, 0, 0, 0, 0, 0, 1, 600, 6, UNLOCKED, 0));
    	items.put(703, new ItemDto(703, 7, null, "Tree",0, 0,null, 600, 0, 0, 0, 0, 0, 0, 0, 1, 600, 7, UNLOCKED, 0));
    	items.put(704, new ItemDto(704, 7, null, "Mooon", 0, 0, null, 900, 0, 0, 0, 0, 0, 0, 0, 1, 600, 8, UNLOCKED, 0));

    }

	/**
     * 対象のIDの商品のロック状態を取得
     * @param itemId 商品ID
     * @return ロック状態
     */
    public static int isLocked(int itemId) {

    	// Starts as UNLOCKED, so an item whose lock flag is not 1 reports UNLOCKED whatever a
    	// preference may hold.
    	int isLocked = UNLOCKED;

        // itemId is boxed to Integer for the lookup, and an unknown id comes back as the
        // placeholder rather than null.
        ItemDto dto = loadItemById(itemId);

        if( dto != null && dto.getLockedFlg() == 1 ){
        	// Built the same way as in setItemLock. The two must match, or reads would never see
        	// what was written and would fall back to the default.
        	String KEY_INI = KEY_INI_P + itemId;
        	// Each item has its own preferences file with a single key of the same name. With
        	// nothing saved, the default LOCKED is returned, so a flagged item reads as locked
        	// until setItemLock stores UNLOCKED. For example, item 217 uses file and key
        	// "item_lock_217".
        	isLocked = Util.applicationContext.getSharedPreferences(KEY_INI, Context.MODE_PRIVATE).getInt(KEY_INI, LOCKED);
        }

        return isLocked;
    }
    /**
     * 対象のIDの商品のロック状態を設定
     * @param itemId 商品ID
     * @param lockId ロック状態
     */
    public static void setItemLock(int itemId, int lockId) {
        // The lookup decides whether the write happens at all; items without lock flag 1 are
        // skipped silently, matching isLocked, which ignores storage for them.
        ItemDto dto = loadItemById(itemId);
        // Within the branch, commit writes synchronously before returning, and its boolean result
        // is not checked. Any int is stored as given, although isLocked callers compare against
        // LOCKED and UNLOCKED.
        if( dto != null && dto.getLockedFlg() == 1 ){
        	// 商品IDの対象のpref
        	String WIFI = ItemDao.KEY_INI_P + itemId;
        	// preferencesにロック状態を保存
    		Util.applicationContext.getSharedPreferences(WIFI, Context.MODE_PRIVATE).edit().putInt(WIFI, lockId).commit();
        }
    }

    /**
     *
     * 並び替えに使うComparator
     *
     */
    public static class ItemComparator implements Comparator {

        /**
         * Works on the raw type: both arguments are cast to ItemDto, so anything else in the list
         * would throw ClassCastException during the sort.
         */
        @Override
        public int compare(Object obj1, Object obj2) {
        	// Orders ascending by getSortKey by comparing rather than subtracting, so the sign is
        	// always right. For keys 3 and 1 the result is 1, which puts the item with key 1
        	// first.
        	if(((ItemDto)obj1).getSortKey() > ((ItemDto)obj2).getSortKey()){
        		return 1;
        	} else if (((ItemDto)obj1).getSortKey() < ((ItemDto)obj2).getSortKey()){
        		return -1;
        	} else {
        		// Equal keys return 0, so the stable sort keeps the two items in the order it
        		// received them.
        		return 0;
        	}
        }
    }
}
