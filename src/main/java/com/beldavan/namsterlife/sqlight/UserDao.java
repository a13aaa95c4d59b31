/*
 * Reads and writes rows of the SQLite table tbl_user, converting between cursor rows and UserDto
 * objects. saveDto inserts when the DTO has no row id and otherwise updates by _id, then reloads
 * the row through loadById. Every query method maps rows with getDto, which reads columns by
 * position. The caller supplies the open SQLiteDatabase; these methods close only the cursors they
 * open.
 */
package com.beldavan.namsterlife.sqlight;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserDao {

	/**
	 * 新規登録処理またはデータ更新処理を行う
	 * 
	 * @param db
	 * @param dto
	 * @return
	 */
	public static UserDto saveDto(SQLiteDatabase db, UserDto dto) {
		UserDto result = null;
		try {
			// Only non-null DTO fields become columns, so an update leaves every column whose
			// field is null unchanged and an insert omits it. Example: a DTO with rowid 5 and only
			// userName set updates just user_name on row 5.
			ContentValues val = new ContentValues();
			if (dto.getUserId() != null)
				val.put("user_id", dto.getUserId());
			if (dto.getUserDeviceId() != null)
				val.put("user_device_id", dto.getUserDeviceId());
			if (dto.getUserCountryCode() != null)
				val.put("user_country_code", dto.getUserCountryCode());
			if (dto.getUserName() != null)
				val.put("user_name", dto.getUserName());
			if (dto.getUserCurrentCoin() != null)
				val.put("user_current_coin", dto.getUserCurrentCoin());
			if (dto.getUserCurrentCash() != null)
				val.put("user_current_cash", dto.getUserCurrentCash());
			if (dto.getUserCurrentExperi() != null)
				val.put("user_current_experi", dto.getUserCurrentExperi());
			if (dto.getUserCurrentLevel() != null)
				val.put("user_current_level", dto.getUserCurrentLevel());
			if (dto.getUserCurrentParam05() != null)
				val.put("user_current_param05", dto.getUserCurrentParam05());
			if (dto.getUserCurrentParam06() != null)
				val.put("user_current_param06", dto.getUserCurrentParam06());
			if (dto.getUserCurrentParam07() != null)
				val.put("user_current_param07", dto.getUserCurrentParam07());
			if (dto.getUserCurrentParam08() != null)
				val.put("user_current_param08", dto.getUserCurrentParam08());
			if (dto.getUserCurrentParam09() != null)
				val.put("user_current_param09", dto.getUserCurrentParam09());

			if (dto.getUserCurrentParam10() != null)
				val.put("user_current_param10", dto.getUserCurrentParam10());
			if (dto.getUserCurrentParam11() != null)
				val.put("user_current_param11", dto.getUserCurrentParam11());
			if (dto.getUserCurrentParam12() != null)
				val.put("user_current_param12", dto.getUserCurrentParam12());
			
			if (dto.getUserTotalPlayTime() != null)
				val.put("user_total_play_time", dto.getUserTotalPlayTime());
			if (dto.getUserInsertTime() != null)
				val.put("user_insert_time", dto.getUserInsertTime());
			if (dto.getUserUpdateTime() != null)
				val.put("user_update_time", dto.getUserUpdateTime());

			// 登録処理
			Long id = dto.getRowid();
			// A null row id means a new row. insert returns the new row id, or -1 on failure, in
			// which case the reload below finds no row and the method returns null.
			if (id == null) {
				id = db.insert("tbl_user", null, val);
			}
			// 更新処理
			else {
				// The count of updated rows is not checked; if no row has this _id, nothing
				// changes and the reload returns null.
				db.update("tbl_user", val, "_id=?",
						new String[] { String.valueOf(id) });
			}

			// Reloads the row so the caller gets the stored state. Any exception, including one
			// thrown here, is logged, and the method returns null.
			result = UserDao.loadById(db, id);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reads columns by position, taking position 0 as the row id and positions 1 to 19 as the user
	 * fields in this order. loadById selects every column, and SQL passed to loadByQuery or
	 * getList must return its columns in the same order.
	 */
	private static UserDto getDto(Cursor c) {
		UserDto dto = new UserDto();
		dto.setRowid(c.getLong(0));
		dto.setUserId(c.getString(1));
		dto.setUserDeviceId(c.getString(2));
		dto.setUserCountryCode(c.getString(3));
		dto.setUserName(c.getString(4));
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
		dto.setUserTotalPlayTime(c.getInt(17));
		dto.setUserInsertTime(c.getString(18));
		dto.setUserUpdateTime(c.getString(19));

		return dto;
	}

	/**
	 * 削除処理を行う
	 * 
	 * @param db
	 * @param dto
	 * @return
	 */
	public static int delete(SQLiteDatabase db, UserDto dto) {
		// Returns the number of rows deleted, or -1 if delete threw; the exception is dropped
		// without logging. A null row id becomes the string "null" in the argument, which matches
		// no row, so the result is 0.
		int rowNum = -1;
		try {
			rowNum = db.delete("tbl_user", "_id=?",
					new String[] { String.valueOf(dto.getRowid()) });
		} catch (Exception e) {
		}
		return rowNum;
	}

	/**
	 * 指定したIDのレコードを取得する
	 * 
	 * @param db
	 * @param id
	 * @return
	 */
	public static UserDto loadById(SQLiteDatabase db, Long id) {
		UserDto dto = null;

		Cursor c = null;
		try {

			// A null column list selects every column, which getDto then reads by position.
			// Exceptions here are not caught and propagate to the caller; the finally block closes
			// the cursor whenever one was opened.
			c = db.query("tbl_user", null, "_id=?",
					new String[] { String.valueOf(id) }, null, null, null);
			// Only the first row is mapped; an id with no row leaves dto null.
			if (c.moveToFirst()) {
				dto = getDto(c);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return dto;
	}

	/**
	 * データを検索する
	 * 
	 * 
	 * @param db
	 * @param sql
	 * @return
	 */
	public static UserDto loadByQuery(SQLiteDatabase db, String sql) {
		UserDto dto = null;

		Cursor c = null;
		try {

			// The SQL runs as given with no bound arguments. Only its first result row is used,
			// and a query returning no rows gives null.
			c = db.rawQuery(sql, null);
			if (c.moveToFirst()) {
				dto = getDto(c);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return dto;
	}

	/**
	 * データを検索する Listで返す
	 * 
	 * 
	 * @param db
	 * @param sql
	 * @return
	 */
	public static List<UserDto> getList(SQLiteDatabase db, String sql) {
		List<UserDto> list = new ArrayList<UserDto>();

		Cursor c = null;
		try {

			c = db.rawQuery(sql, null);
			// moveToFirst both checks for rows and places the cursor where the private getList
			// expects it. With no rows, the initial empty list is returned.
			if (c.moveToFirst()) {
				list = getList(c);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return list;
	}

	/**
	 * 複数件の結果を取得する
	 * 
	 * @param c
	 * @return
	 */
	private static List<UserDto> getList(Cursor c) {
		// Precondition: the cursor must already be on its first row, because this loop reads from
		// the current position until isAfterLast. Example: three result rows give a list of three
		// DTOs in cursor order.
		List<UserDto> list = new ArrayList<UserDto>();
		while (!c.isAfterLast()) {
			list.add(UserDao.getDto(c));
			c.moveToNext();
		}
		return list;
	}

}
