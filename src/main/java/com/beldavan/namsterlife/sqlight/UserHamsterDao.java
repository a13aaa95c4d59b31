/*
 * Moves hamster rows between Android's SQLiteDatabase and UserHamsterDto objects. saveDto chooses
 * insert or update from the DTO's row id, then re-reads the row through loadById so the caller
 * gets what the database actually holds. loadById, loadByQuery and getList all map rows through
 * getDto, which reads columns by position, so every query must return all 23 columns in table
 * order. Callers pass in an open database; each method closes only the cursors it opens.
 */
package com.beldavan.namsterlife.sqlight;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserHamsterDao {

	/**
	 * Reads the current cursor row by index, not by name: positions 0 to 22 follow the declaration
	 * order of UserHamsterDto's column constants, from _id to update_time. A query with fewer
	 * columns or another order fills the wrong fields or fails on a missing index.
	 */
	private static UserHamsterDto getDto(Cursor c){
		UserHamsterDto dto = new UserHamsterDto();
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
	 * Only non-null fields go into the ContentValues, so an update leaves columns of null fields
	 * unchanged and an insert gives them their table default. Any exception is swallowed and null
	 * is returned.
	 */
	public static UserHamsterDto saveDto(SQLiteDatabase db, UserHamsterDto dto) {
		UserHamsterDto loadDto = null;
		try{
			// setting insert data
	        ContentValues val = new ContentValues();
	        if(dto.getHamsterId() != null){
	        	val.put(UserHamsterDto.COLUMN_HAMSTER_ID, dto.getHamsterId());
	        }
	        if(dto.getCageId() != null){
	        	val.put(UserHamsterDto.COLUMN_CAGE_ID, dto.getCageId());
	        }
	        if(dto.getPositionX() != null){
	        	val.put(UserHamsterDto.COLUMN_POSITION_X, dto.getPositionX());
	        }
	        if(dto.getPositionY() != null){
	        	val.put(UserHamsterDto.COLUMN_POSITION_Y, dto.getPositionY());
	        }
        	if(dto.getHamsterName() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_NAME, dto.getHamsterName());
        	}
	        if(dto.getHamsterHamgry() != null){
	        	val.put(UserHamsterDto.COLUMN_HAMSTER_HANGRY, dto.getHamsterHamgry());
	        }
        	if(dto.getHamsterHealth() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_HEALTH, dto.getHamsterHealth());
        	}
        	if(dto.getHamsterHappy() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_HAPPY, dto.getHamsterHappy());
        	}
        	if(dto.getHamsterBeauty() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_BEAUTY, dto.getHamsterBeauty());
        	}
        	if(dto.getHamsterLevel() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_LEVEL, dto.getHamsterLevel());
        	}
        	if(dto.getHamsterExperi() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_EXPERI, dto.getHamsterExperi());
        	}
        	if(dto.getHamsterSub1() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_SUB01, dto.getHamsterSub1());
        	}
        	if(dto.getHamsterSub2() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_SUB02, dto.getHamsterSub2());
        	}
        	if(dto.getHamsterSub3() != null){
        		val.put(UserHamsterDto.COLUMN_HAMSTER_SUB03, dto.getHamsterSub3());
        	}
        	if(dto.getCoinWheelGenTime() != null){
        		val.put(UserHamsterDto.COLUMN_WHEEL_LASE_GEN_TIME, dto.getCoinWheelGenTime());
        	}
        	if(dto.getCoinHouseGenTime() != null){
        		val.put(UserHamsterDto.COLUMN_HOUSE_LASE_GEN_TIME, dto.getCoinHouseGenTime());
        	}
        	if(dto.getCoinFeedGenTime() != null){
        		val.put(UserHamsterDto.COLUMN_FEED_LASE_GEN_TIME, dto.getCoinFeedGenTime());
        	}
        	if(dto.getCoinSub01GenTime() != null){
        		val.put(UserHamsterDto.COLUMN_SUB01_LASE_GEN_TIME, dto.getCoinSub01GenTime());
        	}
        	if(dto.getCoinSub02GenTime() != null){
        		val.put(UserHamsterDto.COLUMN_SUB02_LASE_GEN_TIME, dto.getCoinSub02GenTime());
        	}
        	if(dto.getCoinSub03GenTime() != null){
        		val.put(UserHamsterDto.COLUMN_SUB03_LASE_GEN_TIME, dto.getCoinSub03GenTime());
        	}
	        if(dto.getInsertTime() != null){
	        	val.put(UserHamsterDto.COLUMN_INSERT_TIME, dto.getInsertTime());
	        }
	        if(dto.getUpdateTime() != null){
	        	val.put(UserHamsterDto.COLUMN_UPDATE_TIME, dto.getUpdateTime());
	        }
	        
	        // A null rowid means a new row; any other value, including 0, is taken as an existing
	        // key and sent to update, which changes nothing when no row has that _id.
	        Long hamsterId = dto.getRowid();
	        if(hamsterId == null){
	        	// insert data
	        	hamsterId = db.insert(UserHamsterDto.TABLE_NAME, null, val);
	        }else{
	        	// update data
	            db.update(UserHamsterDto.TABLE_NAME, val, UserHamsterDto.COLUMN_ID + "=?", new String[]{String.valueOf(hamsterId)});
	        }
	        loadDto = loadById(db, hamsterId);
		}catch(Exception e){}
        return loadDto;
	}
	
	/**
	 * Returns the number of rows deleted, 0 when none match, and -1 when an exception is caught,
	 * for example for a null dto. A null rowid is turned into the text "null" by String.valueOf
	 * and compared as such.
	 */
	public static int delete(SQLiteDatabase db, UserHamsterDto dto) {
		int rowNum = -1;
		try{
			rowNum = db.delete(UserHamsterDto.TABLE_NAME, UserHamsterDto.COLUMN_ID + "=?", new String[]{String.valueOf(dto.getRowid())});
		}catch(Exception e){}
		return rowNum;
	}

	/**
	 * Returns null when no row has the id; unlike saveDto, exceptions are not caught, but the
	 * finally block still closes the cursor.
	 */
	public static UserHamsterDto loadById(SQLiteDatabase db, Long id) {
		UserHamsterDto dto = null;
		Cursor c = null;
		try{
	        c = db.query(UserHamsterDto.TABLE_NAME, null, UserHamsterDto.COLUMN_ID + "=?", new String[]{String.valueOf(id)}, null, null, null);
	        if (c.moveToFirst()) {
	        	dto = getDto(c);
	        }
		}finally{
			if(c!=null){
				c.close();
			}
		}
		return dto;
	}

	/**
	 * Runs caller-supplied SQL without bound arguments and maps only the first row; an empty
	 * result gives null. The SQL must select every hamster column in table order, such as SELECT *
	 * FROM tbl_user_hamster.
	 */
	public static UserHamsterDto loadByQuery(SQLiteDatabase db, String sql) {
		UserHamsterDto dto = null;
		Cursor c = null;
		try{
			
			c = db.rawQuery(sql, null);
	        if (c.moveToFirst()) {
	        	dto = getDto(c);
	        }
		}finally{
			if(c!=null){
				c.close();
			}
		}
		return dto;
	}
	
	/**
	 * Returns an empty list, never null, when the query yields no rows.
	 */
	public static List<UserHamsterDto> getList(SQLiteDatabase db, String sql) {
		List<UserHamsterDto> list = new ArrayList<UserHamsterDto>();
		Cursor c = null;
		try{
			c = db.rawQuery(sql, null);
	        if (c.moveToFirst()) {
	        	list = getList(c);
	        }
		}finally{
			if(c!=null){
				c.close();
			}
		}
		return list;
	}

	/**
	 * Expects the cursor already on its first row, as moveToFirst leaves it, and collects each row
	 * until the cursor passes the last one.
	 */
	private static List<UserHamsterDto> getList(Cursor c) {
		List<UserHamsterDto> list = new ArrayList<UserHamsterDto>();
		while(!c.isAfterLast()){
			list.add(getDto(c));
			c.moveToNext();
		}
		return list;
	}
}
