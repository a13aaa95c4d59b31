/*
 * Static helpers that copy hamster records between UserHamster objects and the tbl_user_hamster
 * SQLite table. saveDto writes a row from the object's non-null fields, then reads it back through
 * loadById, so the caller gets what the database now holds. Every read maps rows to objects with
 * getDto, which reads columns by position. The caller owns the open database; each method closes
 * only the cursors it opens.
 */
package com.beldavan.namsterlife.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserHamsterDao {

  /**
   * Returns the stored row after saving, or null when any step throws or the row cannot be read
   * back.
   */
  public static UserHamster saveDto(SQLiteDatabase db, UserHamster dto){
    UserHamster result = null;

    try{
      final ContentValues val = new ContentValues();
      
      // Only non-null fields are written, so on update a null field leaves its column unchanged,
      // and on insert SQLite fills the omitted columns with their defaults.
      if(dto.getHamsterId() != null){
        val.put("hamster_id", dto.getHamsterId());
      }
      if(dto.getCageId() != null){
        val.put("cage_id", dto.getCageId());
      }
      if(dto.getPositionX() != null){
        val.put("position_x", dto.getPositionX());
      }
      if(dto.getPositionY() != null){
        val.put("position_y", dto.getPositionY());
      }
      if(dto.getHamsterName() != null){
        val.put("hamster_name", dto.getHamsterName());
      }
      if(dto.getHamsterHamgry() != null){
        val.put("hamster_hamgry", dto.getHamsterHamgry());
      }
      if(dto.getHamsterHealth() != null){
        val.put("hamster_health", dto.getHamsterHealth());
      }
      if(dto.getHamsterHappy() != null){
        val.put("hamster_happy", dto.getHamsterHappy());
      }
      if(dto.getHamsterBeauty() != null){
        val.put("hamster_beauty", dto.getHamsterBeauty());
      }
      if(dto.getHamsterLevel() != null){
        val.put("hamster_level", dto.getHamsterLevel());
      }
      if(dto.getHamsterExperi() != null){
        val.put("hamster_experi", dto.getHamsterExperi());
      }
      if(dto.getHamsterSub1() != null){
        val.put("hamster_sub1", dto.getHamsterSub1());
      }
      if(dto.getHamsterSub2() != null){
        val.put("hamster_sub2", dto.getHamsterSub2());
      }
      if(dto.getHamsterSub3() != null){
        val.put("hamster_sub3", dto.getHamsterSub3());
      }
      if(dto.getCoinWheelGenTime() != null){
        val.put("coin_wheel_gen_time", dto.getCoinWheelGenTime());
      }
      if(dto.getCoinHouseGenTime() != null){
        val.put("coin_house_gen_time", dto.getCoinHouseGenTime());
      }
      if(dto.getCoinFeedGenTime() != null){
        val.put("coin_feed_gen_time", dto.getCoinFeedGenTime());
      }
      if(dto.getCoinSub01GenTime() != null){
        val.put("coin_sub01_gen_time", dto.getCoinSub01GenTime());
      }
      if(dto.getCoinSub02GenTime() != null){
        val.put("coin_sub02_gen_time", dto.getCoinSub02GenTime());
      }
      if(dto.getCoinSub03GenTime() != null){
        val.put("coin_sub03_gen_time", dto.getCoinSub03GenTime());
      }
      if(dto.getInsertTime() != null){
        val.put("insert_time", dto.getInsertTime());
      }
      if(dto.getUpdateTime() != null){
        val.put("update_time", dto.getUpdateTime());
      }

      // A null rowid marks a new record. db.insert returns -1 on failure, and loadById(-1) then
      // finds no row, so the result is null.
      Long id = dto.getRowid();
      if( id == null){
        id = db.insert("tbl_user_hamster", null, val);
      }
      else{
        // The count of affected rows is ignored; if no row has this id, the reload below returns
        // null.
        db.update("tbl_user_hamster", val, "_id=?", new String[]{String.valueOf(id)});
      }

      result = loadById(db, id);
    }catch (Exception e){
    }
    
    return result;
  }
  
  /**
   * Reads by column index, so the cursor must hold the table's columns in this order, with _id at
   * 0 and update_time at 22. getInt yields a primitive int, so numeric fields are never null here.
   */
  private static UserHamster getDto(Cursor c){
    UserHamster dto = new UserHamster();
    
    dto.setRowid(c.getLong(0));
    dto.setHamsterId(c.getInt(1));
    dto.setCageId(c.getInt(2));
    dto.setPositionX(c.getInt(3));
    dto.setPositionY(c.getInt(4));
    dto.setHamsterName(c.getString(5));
    dto.setHamsterHamgry(c.getInt(6));
    dto.setHamsterHealth(c.getInt(7));
    dto.setHamsterHappy(c.getInt(8));
    dto.setHamsterBeauty(c.getInt(9));
    dto.setHamsterLevel(c.getInt(10));
    dto.setHamsterExperi(c.getInt(11));
    dto.setHamsterSub1(c.getInt(12));
    dto.setHamsterSub2(c.getInt(13));
    dto.setHamsterSub3(c.getInt(14));
    dto.setCoinWheelGenTime(c.getString(15));
    dto.setCoinHouseGenTime(c.getString(16));
    dto.setCoinFeedGenTime(c.getString(17));
    dto.setCoinSub01GenTime(c.getString(18));
    dto.setCoinSub02GenTime(c.getString(19));
    dto.setCoinSub03GenTime(c.getString(20));
    dto.setInsertTime(c.getString(21));
    dto.setUpdateTime(c.getString(22));

    
    return dto;
  }

  /**
   * Returns the number of rows deleted, or -1 if the call throws. A null rowid is passed as the
   * string "null", which matches no _id, so the result is 0.
   */
  public static int delete(SQLiteDatabase db, UserHamster dto){
    int rowNum = -1;
    try {
      rowNum = db.delete("tbl_user_hamster", "_id=?",
              new String[]{String.valueOf(dto.getRowid())});
    }catch(Exception e){
    }
    return rowNum;
  }

  /**
   * Returns null when no row has this _id. The finally block closes the cursor even if reading
   * throws, and such exceptions reach the caller.
   */
  public static UserHamster loadById(SQLiteDatabase db, Long id){
    UserHamster dto = null;
    Cursor c = null;
    try{
      c = db.query("tbl_user_hamster", null, "_id=?",
              new String[]{String.valueOf(id)}, null, null, null);
      if(c.moveToFirst()){
        dto = getDto(c);
      }
    }finally {
      if(c != null){
        c.close();
      }
    }
    return dto;
  }

  /**
   * Runs the SQL as given, with no bound arguments, and maps only the first row, so its columns
   * must follow getDto's order.
   */
  public static UserHamster loadByQuery(SQLiteDatabase db, String sql){
    UserHamster dto = null;
    Cursor c = null;
    try{
      c = db.rawQuery(sql, null);
      if(c.moveToFirst()){
        dto = getDto(c);
      }
    }finally {
      if(c != null){
        c.close();
      }
    }
    return dto;
  }

  /**
   * Returns an empty list, never null, when there are no rows. moveToFirst must run first because
   * the helper starts at the current row.
   */
  public static List<UserHamster> getList(SQLiteDatabase db, String sql){
    List<UserHamster> list = new ArrayList<UserHamster>();
    Cursor c = null;
    try{
      c = db.rawQuery(sql, null);
      if(c.moveToFirst()){
        list = getList(c);
      }
    }finally {
      if(c != null){
        c.close();
      }
    }

    return list;
  }

  /**
   * Adds one object per row, from the current row until the cursor passes the last one.
   */
  private static List<UserHamster> getList(Cursor c){
    List<UserHamster> list = new ArrayList<UserHamster>();
    while(!c.isAfterLast()){
      list.add(getDto(c));
      c.moveToNext();
    }
    return list;
  }
}
