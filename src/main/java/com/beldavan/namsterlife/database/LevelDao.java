/*
 * Serves level rows from a static map that the first lookup fills with 51 hard-coded levels, ids 1
 * to 51, and keeps for the rest of the process. Levels come back by id, or through
 * loadListByCategoryId as a sorted list. The nested comparator used for sorting is created
 * together with the map.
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
class LevelDao {

    private static HashMap<Integer, Level> items;

    private static LevelComparator comparator;

    /**
     * Returns null for a null id or one outside 1 to 51; 9 gives the row with expValue 115.
     */
    public static Level loadLevelById(final Integer levelId) {

        Level result = null;
        if (LevelDao.items == null) {
            LevelDao.loadLevels(Util.applicationContext);
        }
        if (levelId != null && LevelDao.items.containsKey(levelId)) {
            result = LevelDao.items.get(levelId);
        }
        return result;
    }

    /**
     * Despite its name, this filters on levelId. Because each map key equals the stored row's
     * levelId, the list holds at most one row: 5 yields level 5 alone, and 0 or 52 yields an empty
     * list.
     */
    public static List<Level> loadListByCategoryId(final int levelId) {

        final List<Level> result = new ArrayList<>();

        if (LevelDao.items == null) {
            LevelDao.loadLevels(Util.applicationContext);
        }

        final Iterator<Level> it = LevelDao.items.values().iterator();
        Level item;
        while (it.hasNext()) {
            item = it.next();
            // getLevelId() is unboxed for the int comparison, so a row with a null levelId would
            // throw NullPointerException.
            if (item.getLevelId() == levelId) {
                result.add(item);
            }
        }
        Collections.sort(result, LevelDao.comparator);

        return result;
    }

    /**
     * Each row is Level(levelId, expValue, coinValue, cheezValue), keyed by its own levelId.
     */
    private static void loadLevels(final Context context) {

        LevelDao.items = new HashMap<>();
        LevelDao.comparator = new LevelComparator();

        // expValue rises by 10 per level up to level 6 (0 to 50), then by 20 to reach 70 and 90.
        // It rises by 25 from level 9 to level 20 (115 to 390), then by 35 from level 21 on,
        // ending at 1475 for level 51. It never decreases from one id to the next.
        LevelDao.items.put(1, new Level(1, 0, 10, 1));
        LevelDao.items.put(2, new Level(2, 10, 10, 1));
        LevelDao.items.put(3, new Level(3, 20, 10, 1));
        LevelDao.items.put(4, new Level(4, 30, 10, 1));
        LevelDao.items.put(5, new Level(5, 40, 10, 1));
        LevelDao.items.put(6, new Level(6, 50, 10, 1));
        LevelDao.items.put(7, new Level(7, 70, 10, 1));
        LevelDao.items.put(8, new Level(8, 90, 10, 1));
        LevelDao.items.put(9, new Level(9, 115, 10, 1));
        // coinValue steps up by 10 at each tens boundary: 10 for levels 1 to 9, 20 for 10 to 19,
        // 30 for 20 to 29, 40 for 30 to 39, and 50 from 40 through 51. cheezValue is one tenth of
        // it in each row.
        LevelDao.items.put(10, new Level(10, 140, 20, 2));
        LevelDao.items.put(11, new Level(11, 165, 20, 2));
        LevelDao.items.put(12, new Level(12, 190, 20, 2));
        LevelDao.items.put(13, new Level(13, 215, 20, 2));
        LevelDao.items.put(14, new Level(14, 240, 20, 2));
        LevelDao.items.put(15, new Level(15, 265, 20, 2));
        LevelDao.items.put(16, new Level(16, 290, 20, 2));
        LevelDao.items.put(17, new Level(17, 315, 20, 2));
        LevelDao.items.put(18, new Level(18, 340, 20, 2));
        LevelDao.items.put(19, new Level(19, 365, 20, 2));
        LevelDao.items.put(20, new Level(20, 390, 30, 3));
        LevelDao.items.put(21, new Level(21, 425, 30, 3));
        LevelDao.items.put(22, new Level(22, 460, 30, 3));
        LevelDao.items.put(23, new Level(23, 495, 30, 3));
        LevelDao.items.put(24, new Level(24, 530, 30, 3));
        LevelDao.items.put(25, new Level(25, 565, 30, 3));
        LevelDao.items.put(26, new Level(26, 600, 30, 3));
        LevelDao.items.put(27, new Level(27, 635, 30, 3));
        LevelDao.items.put(28, new Level(28, 670, 30, 3));
        LevelDao.items.put(29, new Level(29, 705, 30, 3));
        LevelDao.items.put(30, new Level(30, 740, 40, 4));
        LevelDao.items.put(31, new Level(31, 775, 40, 4));
        LevelDao.items.put(32, new Level(32, 810, 40, 4));
        LevelDao.items.put(33, new Level(33, 845, 40, 4));
        LevelDao.items.put(34, new Level(34, 880, 40, 4));
        LevelDao.items.put(35, new Level(35, 915, 40, 4));
        LevelDao.items.put(36, new Level(36, 950, 40, 4));
        LevelDao.items.put(37, new Level(37, 985, 40, 4));
        LevelDao.items.put(38, new Level(38, 1020, 40, 4));
        LevelDao.items.put(39, new Level(39, 1055, 40, 4));
        LevelDao.items.put(40, new Level(40, 1090, 50, 5));
        LevelDao.items.put(41, new Level(41, 1125, 50, 5));
        LevelDao.items.put(42, new Level(42, 1160, 50, 5));
        LevelDao.items.put(43, new Level(43, 1195, 50, 5));
        LevelDao.items.put(44, new Level(44, 1230, 50, 5));
        LevelDao.items.put(45, new Level(45, 1265, 50, 5));
        LevelDao.items.put(46, new Level(46, 1300, 50, 5));
        LevelDao.items.put(47, new Level(47, 1335, 50, 5));
        LevelDao.items.put(48, new Level(48, 1370, 50, 5));
        LevelDao.items.put(49, new Level(49, 1405, 50, 5));
        LevelDao.items.put(50, new Level(50, 1440, 50, 5));
        LevelDao.items.put(51, new Level(51, 1475, 50, 5));
    }

    public static
    class LevelComparator implements Comparator {

        @Override
        public
        int compare(Object arg0, Object arg1) {

            final Level obj1 = (Level) arg0;
            final Level obj2 = (Level) arg1;

            int result = 0;
            // Orders by unboxed levelId, ascending; a null levelId throws NullPointerException.
            if (obj1.getLevelId() > obj2.getLevelId()) {
                result = 1;
            } else if (obj1.getLevelId() < obj2.getLevelId()) {
                result = -1;
            }
            return result;
        }
    }

}
