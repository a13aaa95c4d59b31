/*
 * Holds a fixed catalog of hamster definitions in a static map keyed by id, built once on first
 * use from string resources through Util.applicationContext and kept for the life of the process.
 * loadHamsterById and loadList both trigger that build; the first returns one entry or a
 * placeholder, the second a new list of all entries ordered by sort key. isLocked and setItemLock
 * keep a per-hamster lock value in SharedPreferences, but only for entries whose locked flag
 * equals LOCKED; any other entry always reads as 0.
 */
package com.beldavan.namsterlife.sqlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.torsaria.android.utility.Util;
import com.beldavan.namsterlife.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HamsterDao {

    /**
     * Null until loadHamsters runs; after that no code here adds or removes entries.
     */
    private static HashMap<Integer, HamsterDto> items;
    /**
     * Created together with items in loadHamsters, so loadList can hand it to sort only after that
     * call has run.
     */
    private static HamsterComparator comparator;
    
    /**
     * Never returns null: a null id or an id missing from the catalog, such as 115 or 120, yields
     * a new placeholder with id 0, built fresh on each call so changes made to it are not kept.
     */
    public static HamsterDto loadHamsterById(Integer id) {
        HamsterDto result = null;
        
        if (items == null) {
            // Util.applicationContext must already be set, because building the catalog reads
            // every hamster name from resources through it.
            Context context = Util.applicationContext;
            loadHamsters(context);
        }
        
        if (id != null && items.containsKey(id)) {
            result = items.get(id);
        }
        
        if (result == null) {
            result = new HamsterDto(0, "dum", 1, 2, 2, 2, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0);
        }
        return result;
    }
    
    public static List<HamsterDto> loadList() {
        List<HamsterDto> result = new ArrayList<HamsterDto>();
        
        if (items == null) {
            Context context = Util.applicationContext;
            loadHamsters(context);
        }
        
        // Copies the map's values into a fresh list so sorting does not disturb the shared map;
        // callers get the same HamsterDto objects, not copies of them.
        Iterator<HamsterDto> it = items.values().iterator();
        while (it.hasNext()) {
            HamsterDto hamster = it.next();
            result.add(hamster);
        }
        // HashMap iteration order is unspecified, but after this the list is ascending by sort
        // key; Collections.sort is stable, so entries with equal keys keep their iteration order.
        Collections.sort(result, comparator);
        
        return result;
    }
 
    /**
     * Raw Comparator that casts both arguments to HamsterDto, so it can only sort lists of those.
     * It orders ascending by the int value of getSortKey: keys 5 and 12 compare as -1, 12 and 5 as
     * 1, equal keys as 0.
     */
    public static class HamsterComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            HamsterDto c1 = (HamsterDto) o1;
            HamsterDto c2 = (HamsterDto) o2;
            return c1.getSortKey().intValue() > c2.getSortKey().intValue() ? 1
                    : (c1.getSortKey().intValue() < c2.getSortKey().intValue() ? -1 : 0);
        }
     }
    
    
    /**
     * The null check repeats the callers' own so a second call cannot replace a built map. Ids are
     * not contiguous: 115, 120 and 128 are absent, so lookups for them fall back to the
     * placeholder.
     */
    private static void loadHamsters(Context context) {
        if (items == null) {
            items = new HashMap<Integer, HamsterDto>();
            comparator = new HamsterComparator();
            items.put(101, new HamsterDto(101, context.getString(R.string.hname_101), 1, 2, 2, 3, 500, 0,    1, 1, 1, 1, 1, 1, 1, 1,  0, 0));
            items.put(102, new HamsterDto(102, context.getString(R.string.hname_102), 2, 2, 2, 3, 1000, 0,    1, 1, 1, 1, 1, 1, 1, 2,  0, 0));
            items.put(103, new HamsterDto(103, context.getString(R.string.hname_103), 3, 3, 3, 2, 2000, 0,    1, 1, 1, 1, 1, 1, 1, 4,  0, 0));
            items.put(104, new HamsterDto(104, context.getString(R.string.hname_104), 4, 2, 2, 3, 0, 30,    1, 1, 1, 1, 1, 1, 1, 15,  0, 0));
            items.put(105, new HamsterDto(105, context.getString(R.string.hname_105), 2, 1, 4, 4, 0, 50,    1, 1, 1, 1, 1, 1, 1, 20,  0, 0));
            items.put(106, new HamsterDto(106, context.getString(R.string.hname_106), 2, 2, 2, 3, 1500, 0,    1, 1, 1, 1, 1, 1, 1, 3,  0, 0));
            items.put(107, new HamsterDto(107, context.getString(R.string.hname_107), 4, 4, 4, 1, 0, 65,    1, 1, 1, 1, 1, 1, 1, 23,  0, 0));
            items.put(108, new HamsterDto(108, context.getString(R.string.hname_108), 3, 2, 2, 2, 0, 45,    1, 1, 1, 1, 1, 1, 1, 19,  0, 0));
            items.put(109, new HamsterDto(109, context.getString(R.string.hname_109), 4, 2, 3, 1, 0, 75,   15, 1, 1, 1, 1, 1, 1, 25,  1, 15));
            items.put(110, new HamsterDto(110, context.getString(R.string.hname_110), 4, 3, 3, 5, 0, 80,   20, 1, 1, 1, 1, 1, 1, 26,  1, 15));
            items.put(111, new HamsterDto(111, context.getString(R.string.hname_111), 3, 0, 2, 3, 0, 5,    1, 1, 1, 1, 1, 1, 1, 5,  0, 0));
            items.put(112, new HamsterDto(112, context.getString(R.string.hname_112), 3, 0, 2, 3, 0, 10,    1, 1, 1, 1, 1, 1, 1, 7,  0, 0));
            items.put(113, new HamsterDto(113, context.getString(R.string.hname_113), 4, 0, 2, 3, 0, 60,   1, 1, 1, 1, 1, 1, 1, 22,  0, 0));
            items.put(114, new HamsterDto(114, context.getString(R.string.hname_114), 4, 0, 2, 3, 0, 70,   1, 1, 1, 1, 1, 1, 1, 24,  0, 0));
            items.put(116, new HamsterDto(116, context.getString(R.string.hname_116), 4, 2, 2, 3, 0, 80,   25, 1, 1, 1, 1, 1, 1, 27,  0, 0));
            items.put(117, new HamsterDto(117, context.getString(R.string.hname_117), 4, 2, 2, 5, 0, 40,  1, 1, 1, 1, 1, 1, 1, 18,  0, 0));
            items.put(118, new HamsterDto(118, context.getString(R.string.hname_118), 4, 2, 2, 3, 0, 55,   1, 1, 1, 1, 1, 1, 1, 21,  0, 0));
            items.put(119, new HamsterDto(119, context.getString(R.string.hname_119), 4, 2, 2, 5, 0, 35,   1, 1, 1, 1, 1, 1, 1, 17,  0, 0));
            items.put(121, new HamsterDto(121, context.getString(R.string.hname_121), 2, 2, 2, 3, 0, 25,   1, 1, 1, 1, 1, 1, 1, 13,  0, 0));
            items.put(122, new HamsterDto(122, context.getString(R.string.hname_122), 2, 2, 2, 3, 2500, 0,    1, 1, 1, 1, 1, 1, 1, 6,  0, 0));
            items.put(123, new HamsterDto(123, context.getString(R.string.hname_123), 2, 2, 2, 2, 3000, 0,    1, 1, 1, 1, 1, 1, 1, 8,  0, 0));
            items.put(124, new HamsterDto(124, context.getString(R.string.hname_124), 4, 2, 2, 5, 3500, 0,    1, 1, 1, 1, 1, 1, 1, 10,  0, 0));
            items.put(125, new HamsterDto(125, context.getString(R.string.hname_125), 3, 0, 2, 2, 0, 15,   1, 1, 1, 1, 1, 1, 1, 9,  0, 0));
            items.put(126, new HamsterDto(126, context.getString(R.string.hname_126), 5, 0, 2, 2, 0, 80,  70, 1, 1, 1, 1, 1, 1, 36,  0, 0));
            items.put(127, new HamsterDto(127, context.getString(R.string.hname_127), 4, 0, 2, 3, 0, 80,  40, 1, 1, 1, 1, 1, 1, 30,  1, 20));
            items.put(129, new HamsterDto(129, context.getString(R.string.hname_129), 2, 0, 2, 3, 0, 80,  30, 1, 1, 1, 1, 1, 1, 28,  1, 15));
            items.put(130, new HamsterDto(130, context.getString(R.string.hname_130), 3, 0, 2, 4, 0, 80,  35, 1, 1, 1, 1, 1, 1, 29,  1, 15));
            items.put(131, new HamsterDto(131, context.getString(R.string.hname_131), 5, 0, 2, 1, 0, 80,  65, 1, 1, 1, 1, 1, 1, 35,  0, 0));
            items.put(132, new HamsterDto(132, context.getString(R.string.hname_132), 4, 0, 2, 3, 0, 80,  50, 1, 1, 1, 1, 1, 1, 32,  1, 30));
            items.put(133, new HamsterDto(133, context.getString(R.string.hname_133), 3, 0, 2, 3, 0, 80,  55, 1, 1, 1, 1, 1, 1, 33,  1, 30));
            items.put(134, new HamsterDto(134, context.getString(R.string.hname_134), 3, 0, 2, 3, 0, 80,  60, 1, 1, 1, 1, 1, 1, 34,  1, 30));
            items.put(135, new HamsterDto(135, context.getString(R.string.hname_135), 2, 0, 2, 3, 4000, 0,    1, 1, 1, 1, 1, 1, 1, 12,  0, 0));
            items.put(136, new HamsterDto(136, context.getString(R.string.hname_136), 2, 0, 2, 3, 5000, 0,    1, 1, 1, 1, 1, 1, 1, 14,  0, 0));
            items.put(137, new HamsterDto(137, context.getString(R.string.hname_137), 4, 0, 2, 3, 6000, 0,    1, 1, 1, 1, 1, 1, 1, 16,  0, 0));
            items.put(138, new HamsterDto(138, context.getString(R.string.hname_138), 3, 0, 2, 3, 0, 20,    1, 1, 1, 1, 1, 1, 1, 11,  0, 0));
            items.put(139, new HamsterDto(139, context.getString(R.string.hname_139), 3, 2, 2, 3, 0, 90,    1, 1, 1, 1, 1, 1, 1, 37,  0, 0));
            items.put(140, new HamsterDto(140, context.getString(R.string.hname_140), 3, 2, 2, 3, 0, 90,   70, 1, 1, 1, 1, 1, 1, 38,  1, 30));
            items.put(141, new HamsterDto(141, context.getString(R.string.hname_141), 5, 2, 2, 3, 0, 70,   1, 1, 1, 1, 1, 1, 1, 39,  0, 0));
        }
    }
    
    
    
    /////////////////////////////////////////////////////////////////////////
    // Shared Pref
    /////////////////////////////////////////////////////////////////////////
    public static final int  UNLOCKED   = 0;
    /**
     * LOCKED is compared with a catalog entry's locked flag, while LOCK_ARI is the value read back
     * for an entry with nothing saved; both are 1.
     */
    public static final int  LOCKED     = 1;
    public static final int  LOCK_NASI  = 0;
    public static final int  LOCK_ARI   = 1;
    /**
     * Prefix for both the SharedPreferences file name and the key inside it, so id 109 uses file
     * ham_lock_109 holding key ham_lock_109.
     */
    private static final String  KEY_INI_P  = "ham_lock_";
    
    /**
     * Returns 0 for any entry whose flag is not LOCKED; for an unknown id the placeholder's flag
     * decides. For a LOCKED entry it returns the saved int, or LOCK_ARI when nothing was saved:
     * before any write it reads 1, and after setItemLock(id, 0) it reads 0.
     */
    public static int isLocked(int id){
        int locked = 0;
        HamsterDto item = HamsterDao.loadHamsterById(id);
        if( item != null ){
            if( item.getLockedFlg() == LOCKED ){
                final String key = KEY_INI_P+ id;
                final String keyValue = key;
                Context ctx = Util.applicationContext;
                SharedPreferences sp = ctx.getSharedPreferences(key, Activity.MODE_PRIVATE);
                locked = sp.getInt(keyValue, LOCK_ARI);
            }
            else{
                locked = 0;
            }
        }
        return locked;
    }
    /**
     * Writes only for entries whose flag is LOCKED, so values given for other ids are dropped,
     * matching isLocked, which never reads them. The parameter named key is the hamster id.
     */
    public static void setItemLock(int key, int isLocked){
        HamsterDto item = HamsterDao.loadHamsterById(key);
        if( item != null ){
            if( item.getLockedFlg() == LOCKED ){
                final String keyName = KEY_INI_P+ key;
                final String keyValue = keyName;
                Context ctx = Util.applicationContext;
                SharedPreferences sp = ctx.getSharedPreferences(keyName, Activity.MODE_PRIVATE);
                // commit() writes synchronously on the calling thread, and its boolean result is
                // not checked.
                sp.edit().putInt(keyValue, isLocked).commit();
            }
        }
    }
    
}
