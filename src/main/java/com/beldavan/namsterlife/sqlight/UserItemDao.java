/*
 * Reads and writes rows of the user item table through an open SQLiteDatabase, converting each row
 * to a UserItemDto and back. saveDto inserts or updates depending on whether the DTO has a row id,
 * then reloads the stored row through loadById. Every read path passes cursor rows through getDto,
 * which maps columns by position. Cursors are closed in finally blocks, but only saveDto and
 * delete catch exceptions; the query methods let them reach the caller.
 */
package com.beldavan.namsterlife.sqlight;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserItemDao {

    /**
     * user_itemを挿入もしくは更新
     */
    public static UserItemDto saveDto(SQLiteDatabase db, UserItemDto dto) {
        // Stays null if any step throws, so callers see null as the failure signal.
        UserItemDto result = null;
        try {
            // Only non-null fields are put into the values, so on update a null field leaves its
            // stored column unchanged, and on insert that column is left out.
            ContentValues val = new ContentValues();
            if (dto.getItemId() != null) {
                val.put(UserItemDto.COLUMN_ITEM_ID, dto.getItemId());
            }
            if (dto.getCageId() != null) {
                val.put(UserItemDto.COLUMN_CAGE_ID, dto.getCageId());
            }
            if (dto.getCoinLastGenTime() != null) {
                val.put(UserItemDto.COLUMN_COIN_LASE_GEN_TIME, dto.getCoinLastGenTime());
            }
            if (dto.getIsActive() != null) {
                val.put(UserItemDto.COLUMN_IS_ACTIVE, dto.getIsActive());
            }
            if (dto.getPositionX() != null) {
                val.put(UserItemDto.COLUMN_POSITION_X, dto.getPositionX());
            }
            if (dto.getPositionY() != null) {
                val.put(UserItemDto.COLUMN_POSITION_Y, dto.getPositionY());
            }
            if (dto.getInsertTime() != null) {
                val.put(UserItemDto.COLUMN_INSERT_TIME, dto.getInsertTime());
            }
            if (dto.getUpdateTime() != null) {
                val.put(UserItemDto.COLUMN_UPDATE_TIME, dto.getUpdateTime());
            }

            // A null row id means insert, otherwise update by _id. insert returns the new row id
            // or -1 on error, so a failed insert reloads id -1 and yields null. The update count
            // is ignored, and the row is re-read so the result holds the stored values.
            Long id = dto.getRowid();
            if (id == null) {
                id = db.insert(UserItemDto.TABLE_NAME, null, val);
            } else {
                db.update(UserItemDto.TABLE_NAME, val, UserItemDto.COLUMN_ID + "=?", new String[]{String.valueOf(id)});
            }
            result = loadById(db, id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads by position 0 to 8, so the cursor must list the columns in the order _id, item_id,
     * cage_id, coin_last_gen_time, is_active, position_x, position_y, insert_time, update_time.
     * getInt returns 0 for a NULL column.
     */
    private static UserItemDto getDto(Cursor c) {
        UserItemDto dto = new UserItemDto();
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

    public static int delete(SQLiteDatabase db, UserItemDto dto) {
        // Stays -1 only if delete throws; otherwise it is the count removed, 0 when nothing
        // matches. A null row id becomes the string "null" and matches no row.
        int rowNum=-1;
        try{
            rowNum = db.delete(
                    UserItemDto.TABLE_NAME,
                    UserItemDto.COLUMN_ID + "=?",
                    new String[]{String.valueOf(dto.getRowid())});
        }catch(Exception e){
            e.printStackTrace();
        }
        return rowNum;
    }

    public static UserItemDto loadById(SQLiteDatabase db, Long id) {
        UserItemDto dto = null;
        Cursor c = null;
        try {
            // A null column list selects every column in table order, which getDto relies on.
            // Exceptions here are not caught here; saveDto catches them.
            c = db.query(UserItemDto.TABLE_NAME, null, UserItemDto.COLUMN_ID + "=?", new String[]{String.valueOf(id)}, null, null, null);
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
     * Runs the SQL as given with no bound arguments, maps only the first row, and returns null
     * when there are no rows.
     */
    public static UserItemDto loadByQuery(SQLiteDatabase db, String sql) {
        UserItemDto dto = null;
        Cursor c = null;
        try {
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
     * Returns an empty list, not null, when the query has no rows.
     */
    public static List<UserItemDto> getList(SQLiteDatabase db, String sql) {
        List<UserItemDto> list = new ArrayList<UserItemDto>();
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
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
     * Starts at the cursor's current row, so the caller must already have moved it to the first
     * row; any row before that position is skipped.
     */
    private static List<UserItemDto> getList(Cursor c) {
        List<UserItemDto> list = new ArrayList<UserItemDto>();
        while (!c.isAfterLast()) {
            list.add(getDto(c));
            c.moveToNext();
        }
        return list;
    }
}
