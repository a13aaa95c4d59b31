/*
 * Serves Hamster entries from a static map that is filled with hard-coded values on the first
 * lookup and kept for the rest of the process. The map holds one entry, with id 101.
 */
package com.beldavan.namsterlife.database;

import android.content.Context;

import com.torsaria.android.utility.Util;

import java.util.Comparator;
import java.util.HashMap;

public
class HamsterDao {

    private static HashMap<Integer, Hamster> items;

    private static HamsterComparator comparator;

    /**
     * Returns null for a null id or an id not in the map; 101 yields the Djungarian entry and 102
     * yields null.
     */
    public static Hamster loadHamsterById(final Integer hamsterId) {

        Hamster result = null;
        // Fills the map on first use, so callers need no setup call.
        if (HamsterDao.items == null) {
            HamsterDao.loadHamsters(Util.applicationContext);
        }
        if (hamsterId != null && HamsterDao.items.containsKey(hamsterId)) {
            result = HamsterDao.items.get(hamsterId);
        }
        return result;
    }

    private static void loadHamsters(final Context context) {

        HamsterDao.items = new HashMap<Integer, Hamster>();
        HamsterDao.comparator = new HamsterComparator();

        HamsterDao.items.put(101, new Hamster(101, 0, null, "Djungarian", 1, 3000, 0, 0, 0, 0, 1, 0, 1, 1, 0));

    }

    public static
    class HamsterComparator implements Comparator {

        @Override
        public
        int compare(Object arg0, Object arg1) {

            final Hamster obj1 = (Hamster) arg0;
            final Hamster obj2 = (Hamster) arg1;

            int result = 0;
            // Unboxes both ids, so a hamster with a null id throws NullPointerException here;
            // equal ids give 0.
            if (obj1.getHamsterId() > obj2.getHamsterId()) {
                result = 1;
            } else if (obj1.getHamsterId() < obj2.getHamsterId()) {
                result = -1;
            }
            return result;
        }
    }
}
