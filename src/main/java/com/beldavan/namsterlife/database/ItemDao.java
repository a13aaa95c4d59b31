/*
 * Serves the item catalog from a static map that the first lookup fills with hard-coded Item rows
 * and keeps for the rest of the process. Callers get items one at a time by id, or as a list for
 * one category. Lists are sorted by id with the nested comparator, which the fill step creates
 * alongside the map.
 */
package com.beldavan.namsterlife.database;

import android.content.Context;

import com.torsaria.android.utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public
class ItemDao {

    private static HashMap<Integer, Item> items;

    private static ItemComparator comparator;

    /**
     * Returns null for a null id or an id not in the map; 104 gives Bread and 105 gives null.
     */
    public static Item loadItemById(final Integer itemId) {

        Item result = null;
        if (ItemDao.items == null) {
            ItemDao.loadItems(Util.applicationContext);
        }
        if (itemId != null && ItemDao.items.containsKey(itemId)) {
            result = ItemDao.items.get(itemId);
        }
        return result;
    }

    /**
     * Scans every entry, keeps those whose category equals categoryId, and returns a new list
     * sorted by ascending id, since HashMap iteration order is unspecified. For example, 1 returns
     * Seed, Walnuts, Carrots and Bread as ids 101 to 104, while 0 or 8 returns an empty list.
     */
    public static List<Item> loadListByCategoryId(final int categoryId) {

        final List<Item> result = new ArrayList<Item>();

        if (ItemDao.items == null) {
            ItemDao.loadItems(Util.applicationContext);
        }

        final Iterator<Item> it = ItemDao.items.values().iterator();
        Item item;
        while (it.hasNext()) {
            item = it.next();
            // getCategotyId() is unboxed for the int comparison, so an entry with a null
            // categotyId would throw NullPointerException.
            if (item.getCategotyId() == categoryId) {
                result.add(item);
            }
        }
        // Relies on loadItems having set the comparator; the fill step sets the map and the
        // comparator together.
        Collections.sort(result, ItemDao.comparator);

        return result;
    }

    /**
     * Each row follows the Item constructor order. For 102 that gives coinValue 60, cashValue 0,
     * unLocklevel 1, hungryValue 2, pointValue 2, experiValue 1 and pointGenInterval 1 * 10 * 60 =
     * 600, with the other stats 0.
     */
    private static void loadItems(final Context context) {

        ItemDao.items = new HashMap<Integer, Item>();
        ItemDao.comparator = new ItemComparator();

        // Food rows raise hungryValue from 1 to 4 and pointValue from 1 to 5 as price rises, all
        // with pointGenInterval 600.
        ItemDao.items.put(101, new Item(101, 1, null, "Seed", 0F, 0F, null, 10, 0, 0, 0, 0, 1, 0, 1, 1, 1 * 10 * 60));
        ItemDao.items.put(102, new Item(102, 1, null, "Walnuts", 0F, 0F, null, 60, 0, 1, 0, 0, 2, 0, 2, 1, 1 * 10 * 60));
        ItemDao.items.put(103, new Item(103, 1, null, "Carrots", 0F, 0F, null, 100, 0, 3, 0, 0, 3, 0, 3, 1, 1 * 10 * 60));
        ItemDao.items.put(104, new Item(104, 1, null, "Bread", 0F, 0F, null, 250, 0, 7, 0, 0, 4, 0, 5, 1, 1 * 10 * 60));

        // Wheel rows raise healthValue from 5 to 20 and use pointGenInterval 300, 360, 420 and
        // 480.
        ItemDao.items.put(201, new Item(201, 2, null, "Red", 0F, 0F, null, 10, 0, 0, 0, 5, 0, 0, 1, 1, 30 * 10));
        ItemDao.items.put(202, new Item(202, 2, null, "Flower", 0F, 0F, null, 800, 0, 1, 0, 10, 0, 0, 2, 1, 36 * 10));
        ItemDao.items.put(203, new Item(203, 2, null, "Brick", 0F, 0F, null, 2000, 0, 6, 0, 15, 0, 0, 3, 1, 42 * 10));
        ItemDao.items.put(204, new Item(204, 2, null, "Cream", 0F, 0F, null, 4000, 0, 12, 0, 20, 0, 0, 5, 1, 48 * 10));

        // House rows set beautyValue from 10 to 40, with pointGenInterval from 360 to 540 in steps
        // of 60.
        ItemDao.items.put(301, new Item(301, 3, null, "Wood", 0F, 0F, null, 10, 0, 0, 10, 0, 0, 0, 1, 1, 36 * 10));
        ItemDao.items.put(302, new Item(302, 3, null, "Mushroom", 0F, 0F, null, 350, 0, 1, 20, 0, 0, 0, 2, 1, 42 * 10));
        ItemDao.items.put(303, new Item(303, 3, null, "Log-House", 0F, 0F, null, 1000, 0, 6, 30, 0, 0, 0, 3, 1, 48 * 10));
        ItemDao.items.put(304, new Item(304, 3, null, "Pudding", 0F, 0F, null, 2500, 0, 12, 40, 0, 0, 0, 5, 1, 54 * 10));

        // Chip rows set healthValue from 10 to 40. Like the cage, decoration and wallpaper rows,
        // they pass pointValue 0 and pointGenInterval 10 * 10 * 6 = 600.
        ItemDao.items.put(401, new Item(401, 4, null, "Chip", 0F, 0F, null, 10, 0, 0, 0, 10, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(402, new Item(402, 4, null, "Lawn", 0F, 0F, null, 400, 0, 1, 0, 20, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(403, new Item(403, 4, null, "Tile", 0F, 0F, null, 1200, 0, 6, 0, 30, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(404, new Item(404, 4, null, "Cotton", 0F, 0F, null, 2300, 0, 12, 0, 40, 0, 0, 0, 1, 10 * 10 * 6));

        ItemDao.items.put(501, new Item(501, 5, null, "Brown", 0F, 0F, null, 10, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(502, new Item(502, 5, null, "Green", 0F, 0F, null, 1200, 0, 1, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(503, new Item(503, 5, null, "Red", 0F, 0F, null, 1600, 0, 3, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(504, new Item(504, 5, null, "Pink", 0F, 0F, null, 2400, 0, 5, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));

        ItemDao.items.put(601, new Item(601, 6, null, "Flower", 1.5F, 1.5F, null, 200, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(602, new Item(602, 6, null, "Mushroom", 1.5F, 1.5F, null, 700, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(603, new Item(603, 6, null, "Strawberry", 1.5F, 1.5F, null, 1100, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(604, new Item(604, 6, null, "Book", 1.5F, 1.5F, null, 1250, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(605, new Item(605, 6, null, "Table", 1.5F, 1.5F, null, 1700, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(606, new Item(606, 6, null, "Chair", 1.5F, 2.25F, null, 2250, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(607, new Item(607, 6, null, "Bear", 1.5F, 1.5F, null, 3000, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        // Rows 608, 609, 611, 612 and 613 differ from the other decorations by coinValue 0 and
        // unLocklevel -1.
        ItemDao.items.put(608, new Item(608, 6, null, "Flower(Yellow)", 1.5F, 1.5F, null, 0, 0, -1, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(609, new Item(609, 6, null, "Flower(Blue)", 1.5F, 1.5F, null, 0, 0, -1, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(610, new Item(610, 6, null, "Heart", 1.5F, 1.5F, null, 600, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(611, new Item(611, 6, null, "Heart(prum)", 1.5F, 1.5F, null, 0, 0, -1, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(612, new Item(612, 6, null, "Mushroom(Brown)", 1.5F, 1.5F, null, 0, 0, -1, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(613, new Item(613, 6, null, "Mushroom(Green)", 1.5F, 1.5F, null, 0, 0, -1, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));

        ItemDao.items.put(701, new Item(701, 7, null, "Wall", 0F, 0F, null, 10, 0, 0, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(702, new Item(702, 7, null, "Flower", 0F, 0F, null, 900, 0, 1, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(703, new Item(703, 7, null, "Tree", 0F, 0F, null, 1200, 0, 6, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
        ItemDao.items.put(704, new Item(704, 7, null, "Mooon", 0F, 0F, null, 1800, 0, 12, 0, 0, 0, 0, 0, 1, 10 * 10 * 6));
    }

    public static
    class ItemComparator implements Comparator {

        @Override
        public
        int compare(Object arg0, Object arg1) {

            final Item obj1 = (Item) arg0;
            final Item obj2 = (Item) arg1;

            int result = 0;
            // Compares unboxed ids, so a null itemId throws NullPointerException; equal ids give
            // 0.
            if (obj1.getItemId() > obj2.getItemId()) {
                result = 1;
            } else if (obj1.getItemId() < obj2.getItemId()) {
                result = -1;
            }
            return result;
        }
    }

}
