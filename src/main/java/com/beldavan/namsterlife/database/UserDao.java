/*
 * Reads and writes User rows in an Android SQLiteDatabase through static helpers that take the
 * open database as an argument and never open or close it. saveDto builds a ContentValues from the
 * non-null fields, inserts or updates by rowid, and reloads the row through loadById. The loaders
 * and both getList methods pass each cursor row through getDto, which reads columns by position.
 * saveDto and delete swallow exceptions and report failure as null or -1.
 */
package com.beldavan.namsterlife.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserDao {
    public static User saveDto(SQLiteDatabase db, User dto) {
        Long rowid = null;
        User rtnDto = null;
        try {
            ContentValues val = new ContentValues();
            // Each field is put only when it is non-null. For example, a User with only userName
            // set yields a single user_name entry, so an update changes just that column.
            if(dto.getUserId() != null){
                val.put(User.COLUMN_USER_ID, dto.getUserId());
            }
            if(dto.getUserDeviceId() != null){
                val.put(User.COLUMN_DEVICE_ID, dto.getUserDeviceId());
            }
            if(dto.getUserCountryCode() != null){
                val.put(User.COLUMN_COUNTRY_CODE, dto.getUserCountryCode());
            }
            if(dto.getUserName() != null){
                val.put(User.COLUMN_NAME, dto.getUserName());
            }
            
            /***** asset data *****/
            if(dto.getUserCurrentCoin() != null){
                val.put(User.COLUMN_CURRENT_COIN, dto.getUserCurrentCoin());
            }
            if(dto.getUserCurrentCash() != null){
                val.put(User.COLUMN_CURRENT_CASH, dto.getUserCurrentCash());
            }
            if(dto.getUserCurrentExperi() != null){
                val.put(User.COLUMN_CURRENT_EXPERI, dto.getUserCurrentExperi());
            }
            if(dto.getUserCurrentLevel() != null){
                val.put(User.COLUMN_CURRENT_LEVEL, dto.getUserCurrentLevel());
            }
            if(dto.getUserCurrentParam05() != null){
                val.put(User.COLUMN_CURRENT_PARAM05, dto.getUserCurrentParam05());
            }
            if(dto.getUserCurrentParam06() != null){
                val.put(User.COLUMN_CURRENT_PARAM06, dto.getUserCurrentParam06());
            }
            if(dto.getUserCurrentParam07() != null){
                val.put(User.COLUMN_CURRENT_PARAM07, dto.getUserCurrentParam07());
            }
            if(dto.getUserCurrentParam08() != null){
                val.put(User.COLUMN_CURRENT_PARAM08, dto.getUserCurrentParam08());
            }
            if(dto.getUserCurrentParam09() != null){
                val.put(User.COLUMN_CURRENT_PARAM09, dto.getUserCurrentParam09());
            }
            if(dto.getUserCurrentParam10() != null){
                val.put(User.COLUMN_CURRENT_PARAM10, dto.getUserCurrentParam10());
            }
            if(dto.getUserCurrentParam11() != null){
                val.put(User.COLUMN_CURRENT_PARAM11, dto.getUserCurrentParam11());
            }
            if(dto.getUserCurrentParam12() != null){
                val.put(User.COLUMN_CURRENT_PARAM12, dto.getUserCurrentParam12());
            }

            if(dto.getUserTotalPlayTime() != null){
                val.put(User.COLUMN_TOTAL_PLAY_TIME, dto.getUserTotalPlayTime());
            }
            if(dto.getUserInsertTime() != null){
                val.put(User.COLUMN_INSERT_TIME, dto.getUserInsertTime());
            }
            if(dto.getUserUpdateTime() != null){
                val.put(User.COLUMN_UPDATE_TIME, dto.getUserUpdateTime());
            }
            
            // The object's rowid decides the branch. If it is null, the row is inserted and rowid
            // takes the new id from insert. Otherwise the row with that _id is updated, and rowid
            // is kept even if no row matched.
            rowid = dto.getRowid();
            if (rowid == null) {
                rowid = db.insert(User.TABLE_NAME, null, val);
            } else {
                db.update(User.TABLE_NAME, val, User.COLUMN_ID + "=?", new String[]{String.valueOf(rowid)});
            }
            // Reloading returns the stored state rather than the input object. If the update
            // matched no row, loadById finds nothing and null is returned.
            rtnDto = loadById(db, rowid);
        } catch (Exception e) {
        }
        return rtnDto;
    }
    
    /**
     * Maps the current row by position, from 0 for _id through 19 for the update time, so every
     * query passed in must return columns in exactly that order. getInt yields primitives, so no
     * Integer field comes back null.
     */
    private static User getDto(Cursor c) {
        User dto = new User();
        dto.setRowid(c.getLong(0));
        
        /***** key data *****/
        dto.setUserId(c.getString(1));
        dto.setUserDeviceId(c.getString(2));
        dto.setUserCountryCode(c.getString(3));
        dto.setUserName(c.getString(4));
        
        /***** asset data *****/
        dto.setUserCurrentCoin(c.getInt(5));
        dto.setUserCurrentCash(c.getInt(6));
        dto.setUserCurrentExperi(c.getInt(7));
        dto.setUserCurrentLevel(c.getInt(8));
        
        dto.setUserCurrentParam05(c.getInt(9));
        dto.setUserCurrentParam06(c.getInt(10));
        dto.setUserCurrentParam07(c.getInt(11));
        dto.setUserCurrentParam08(c.getInt(12));
        dto.setUserCurrentParam09(c.getInt(13));
        dto.setUserCurrentParam10(c.getInt(14));
        dto.setUserCurrentParam11(c.getInt(15));
        dto.setUserCurrentParam12(c.getInt(16));

        /***** other data *****/
        dto.setUserTotalPlayTime(c.getInt(17));
        dto.setUserInsertTime(c.getString(18));
        dto.setUserUpdateTime(c.getString(19));
        return dto;
    }

    /**
     * Returns the number of rows deleted by _id, or -1 if the call threw. A null rowid is bound as
     * the text "null" through String.valueOf.
     */
    public static int delete(SQLiteDatabase db, User dto) {
        int rowNum = -1;
        try{
            rowNum = db.delete(User.TABLE_NAME, User.COLUMN_ID + "=?", new String[]{String.valueOf(dto.getRowid())});
        } catch (Exception e) {
        }
        return rowNum;
    }

    /**
     * Selects all columns of the row whose _id equals id and maps only the first match, returning
     * null when there is none. Unlike in saveDto, query exceptions reach the caller after the
     * cursor is closed.
     */
    public static User loadById(SQLiteDatabase db, Long id) {
        User dto = null;
        Cursor c = null;
        try {
            c = db.query(User.TABLE_NAME, null, User.COLUMN_ID + "=?", new String[]{String.valueOf(id)}, null, null, null);
            if(c.moveToFirst()){
                dto = getDto(c);
            }
        } finally {
            if(c != null){
                c.close();
            }
        }
        return dto;
    }

    /**
     * Runs caller-supplied SQL with no bound arguments and maps only its first row, or returns
     * null when there are no rows. The SQL must select columns in the order getDto expects.
     */
    public static User loadByQuery(SQLiteDatabase db, String query){
        User dto = null;
        Cursor c = null;
        try {
            c = db.rawQuery(query, null);
            if(c.moveToFirst()){
                dto = getDto(c);
            }
        } finally {
            if(c != null){
                c.close();
            }
        }
        return dto;
    }
    
    /**
     * Returns the empty list when the query yields no rows, because the cursor overload is reached
     * only after moveToFirst succeeds.
     */
    public static List<User> getList(SQLiteDatabase db, String query){
        List<User> list = new ArrayList<User>();
        Cursor c = null;
        try {
            c = db.rawQuery(query, null);
            if(c.moveToFirst()){
                list = getList(c);
            }
        } finally {
            if(c != null){
                c.close();
            }
        }
        return list;
    }
    
    /**
     * Expects the cursor to be on its first row already, then walks forward past the last row,
     * adding one User per row. For example, three rows give a list of three in cursor order.
     */
    private static List<User> getList(Cursor c){
        List<User> list = new ArrayList<User>();
        while (!c.isAfterLast()) {
            list.add(getDto(c));
            c.moveToNext();
        }
        return list;
    }
}
