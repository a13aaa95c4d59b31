/*
 * Save, load and delete helpers for item rows in the table named by UserItem.TABLE_NAME. Writes
 * and the _id filter use UserItem's column constants. saveDto writes and then reloads through
 * loadById, and all reads map rows with getDto by position.
 */
package com.beldavan.namsterlife.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserItemDao {

  /**
   * Null fields are skipped. A null rowid inserts; otherwise the row with that _id is updated. Any
   * exception gives null, and so does a failed insert, because its id of -1 finds no row on
   * reload.
   */
  public static UserItem saveDto(SQLiteDatabase db, UserItem dto){
    UserItem result = null;

    try{
    	
      final ContentValues val = new ContentValues();
      
      if(dto.getItemId() != null){
        val.put(UserItem.COLUMN_ITEM_ID, dto.getItemId());
      }
      if(dto.getCageId() != null){
        val.put(UserItem.COLUMN_CAGE_ID, dto.getCageId());
      }
      if(dto.getCoinLastGenTime() != null){
        val.put(UserItem.COLUMN_COIN_LASE_GEN_TIME, dto.getCoinLastGenTime());
      }
      if(dto.getIsActive() != null){
        val.put(UserItem.COLUMN_IS_ACTIVE, dto.getIsActive());
      }
      if(dto.getPositionX() != null){
        val.put(UserItem.COLUMN_POSITION_X, dto.getPositionX());
      }
      if(dto.getPositionY() != null){
        val.put(UserItem.COLUMN_POSITION_Y, dto.getPositionY());
      }
      if(dto.getInsertTime() != null){
        val.put(UserItem.COLUMN_INSERT_TIME, dto.getInsertTime());
      }
      if(dto.getUpdateTime() != null){
        val.put(UserItem.COLUMN_UPDATE_TIME, dto.getUpdateTime());
      }

      // The id returned by insert replaces the null rowid, so both branches reload the same row.
      Long id = dto.getRowid();
      if( id == null){
        id = db.insert(UserItem.TABLE_NAME, null, val);
      }
      else{
        db.update(UserItem.TABLE_NAME, val, UserItem.COLUMN_ID + "=?", new String[]{String.valueOf(id)});
      }

      result = loadById(db, id);
    }catch (Exception e){
    }
    
    return result;
  }
  
  /**
   * Indexes 0 to 8 follow the order of UserItem's column constants, from _id to update_time. A
   * different column order in the table would shift every field.
   */
  private static UserItem getDto(Cursor c){
    UserItem dto = new UserItem();
    
    dto.setRowid(c.getLong(0));
    dto.setItemId(c.getInt(1));
    dto.setCageId(c.getInt(2));
    dto.setCoinLastGenTime(c.getString(3));
    dto.setIsActive(c.getInt(4));
    dto.setPositionX(c.getInt(5));
    dto.setPositionY(c.getInt(6));
    dto.setInsertTime(c.getString(7));
    dto.setUpdateTime(c.getString(8));
    
    return dto;
  }

  /**
   * Gives the number of rows deleted. That is 0 when no _id matches, as with a null rowid passed
   * as "null", and -1 if the call throws.
   */
  public static int delete(SQLiteDatabase db, UserItem dto){
    int rowNum = -1;
    try {
      rowNum = db.delete(UserItem.TABLE_NAME, UserItem.COLUMN_ID + "=?",
              new String[]{String.valueOf(dto.getRowid())});
    }catch(Exception e){
    }
    return rowNum;
  }

  public static UserItem loadById(SQLiteDatabase db, Long id){
    UserItem dto = null;
    Cursor c = null;
    try{
      c = db.query(UserItem.TABLE_NAME, null, UserItem.COLUMN_ID + "=?",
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
   * The SQL runs without bound arguments and only its first row is mapped, so its columns must
   * follow getDto's order.
   */
  public static UserItem loadByQuery(SQLiteDatabase db, String sql){
    UserItem dto = null;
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

  public static List<UserItem> getList(SQLiteDatabase db, String sql){
    List<UserItem> list = new ArrayList<UserItem>();
    Cursor c = null;
    try{
      c = db.rawQuery(sql, null);
      // moveToFirst both detects an empty result, which keeps the empty list, and puts the cursor
      // on the row where the helper starts.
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
   * Starts at the cursor's current row and adds one object per row until the cursor is past the
   * end.
   */
  private static List<UserItem> getList(Cursor c){
    List<UserItem> list = new ArrayList<UserItem>();
    while(!c.isAfterLast()){
      list.add(getDto(c));
      c.moveToNext();
    }
    return list;
  }
}
