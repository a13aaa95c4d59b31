/*
 * Defines the schema and starter rows of the game's local SQLite database and brings older copies
 * up to version 5. A fresh install goes through onCreate, which builds tbl_user with one player
 * row and then applies update01 to update04 in order, so new and upgraded databases end with the
 * same tables and seed rows. An upgrade runs every step whose threshold the old version reaches,
 * so the steps fall through: from version 3, update03 and update04 run; from version 1, all four
 * run. All steps share the createSql builder, cleared before each CREATE statement.
 */
package com.beldavan.namsterlife.sqlight;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torsaria.android.utility.Util;

import java.util.Date;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    /**
     * Changing the name opens a separate database file; raising the version makes the helper call
     * onUpgrade on existing installs with their old version number, so each new version needs a
     * matching step both in onUpgrade and in createTables to keep new and upgraded installs alike.
     */
    private static final String DB_NAME = "db_hamsterlife02";
    private static final int DB_VER = 5;
    
    /**
     * Reused across statements; each step calls setLength(0) first, otherwise the previous CREATE
     * text would stay in front of the new one.
     */
    private StringBuilder createSql = new StringBuilder();
    
    public DatabaseOpenHelper( Context context ){
        super( context, DB_NAME, null, DB_VER );
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Computed once so every seed row written during creation shares one timestamp in its
        // insert and update time columns.
        String nowTime = Util.getSimpleDateFormat14().format(new Date());
        createTables(db,nowTime);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same single timestamp for all rows added by this upgrade run.
        String nowTime = Util.getSimpleDateFormat14().format(new Date());
        // Separate ifs rather than else-ifs, so steps accumulate: oldVersion 2 skips update01 and
        // runs update02, update03 and update04. SQLiteOpenHelper runs onUpgrade inside its own
        // transaction, so a step that throws rolls the whole upgrade back and the stored version
        // is not raised.
        if( oldVersion <= 1 ){
            update01(db,nowTime);
        }
        if( oldVersion <= 2 ){
            update02(db,nowTime);
        }
        if( oldVersion <= 3 ){
            update03(db,nowTime);
        }
        if( oldVersion <= 4 ){
            update04(db,nowTime);
        }
    }
    
    /**
     * Adds one tbl_user_item row: item 801 in cage 1, active, at 200,200. Array positions map to
     * item_id, cage_id, is_active, position_x, position_y, which differs from the column order,
     * and coin_last_gen_time is a fixed value not taken from the array.
     */
    private void update04(SQLiteDatabase db, String nowTime) {
        String[][] datas = new String[][] {
                {"801","1","1","200","200"}
            };
        for( String[] s : datas ){
            ContentValues cv = new ContentValues();
            cv.put("item_id", s[0]);
            cv.put("cage_id", s[1]);
            cv.put("coin_last_gen_time", "00000000000000");
            cv.put("is_active", s[2]);
            cv.put("position_x", s[3]);
            cv.put("position_y", s[4]);
            cv.put("insert_time", nowTime);
            cv.put("update_time", nowTime);
            // Values are put as strings; int(11) columns get SQLite INTEGER affinity, so numeric
            // text like "200" is stored as the integer 200, while varchar columns keep text.
            // insert returns -1 instead of throwing when a row cannot be written.
            db.insert("tbl_user_item", null, cv);
        }
    }

    /**
     * Adds five hamster 101 rows, one in each of cages 2 through 6, all at 300,300 with the same
     * starting stats as the update02 row; index k of each array feeds the k-th put below, so all
     * 14 positions must stay in this order.
     */
    private void update03(SQLiteDatabase db, String nowTime) {
        String[][] datas = new String[][] {
                {"101","2","300","300","no name","0","0","0","0","1","0","1","1","1"},
                {"101","3","300","300","no name","0","0","0","0","1","0","1","1","1"},
                {"101","4","300","300","no name","0","0","0","0","1","0","1","1","1"},
                {"101","5","300","300","no name","0","0","0","0","1","0","1","1","1"},
                {"101","6","300","300","no name","0","0","0","0","1","0","1","1","1"}
            };
        for( String[] s : datas ){
            ContentValues cv = new ContentValues();
            cv.put("hamster_id", s[0]);
            cv.put("cage_id", s[1]);
            cv.put("position_x", s[2]);
            cv.put("position_y", s[3]);
            cv.put("hamster_name", s[4]);
            cv.put("hamster_hamgry", s[5]);
            cv.put("hamster_health", s[6]);
            cv.put("hamster_happy", s[7]);
            cv.put("hamster_beauty", s[8]);
            cv.put("hamster_level", s[9]);
            cv.put("hamster_experi", s[10]);
            cv.put("hamster_sub1", s[11]);
            cv.put("hamster_sub2", s[12]);
            cv.put("hamster_sub3", s[13]);
            // The six coin timer columns are not part of the array and get the same fixed string
            // on every row.
            cv.put("coin_wheel_gen_time", "00000000000000");
            cv.put("coin_house_gen_time", "00000000000000");
            cv.put("coin_feed_gen_time", "00000000000000");
            cv.put("coin_sub01_gen_time", "00000000000000");
            cv.put("coin_sub02_gen_time", "00000000000000");
            cv.put("coin_sub03_gen_time", "00000000000000");
            cv.put("insert_time", nowTime);
            cv.put("update_time", nowTime);
            db.insert("tbl_user_hamster", null, cv);
        }
    }
    
    /**
     * Creates tbl_user_hamster and seeds hamster 101 in cage 1 at 400,400; the CREATE must run
     * before the insert loop or every insert fails on a missing table.
     */
    private void update02(SQLiteDatabase db, String nowTime) {
        String[][] datas = new String[][] {
            {"101","1","400","400","no name","0","0","0","0","1","0","1","1","1"}
        };
        // table ham
        createSql.setLength(0);
        createSql.append( "create table tbl_user_hamster ("  );
        createSql.append(   "_id integer primary key autoincrement,"  );
        createSql.append(   "hamster_id int(11) default null,"  );
        createSql.append(   "cage_id int(11) default null,"  );
        createSql.append(   "position_x int(11) default null,"  );
        createSql.append(   "position_y int(11) default null,"  );
        createSql.append(   "hamster_name varchar(23) default null,"  );
        createSql.append(   "hamster_hamgry int(11) default null,"  );
        createSql.append(   "hamster_health int(11) default null,"  );
        createSql.append(   "hamster_happy int(11) default null,"  );
        createSql.append(   "hamster_beauty int(11) default null,"  );
        createSql.append(   "hamster_level int(11) default null,"  );
        createSql.append(   "hamster_experi int(11) default null,"  );
        createSql.append(   "hamster_sub1 int(11) default null,"  );
        createSql.append(   "hamster_sub2 int(11) default null,"  );
        createSql.append(   "hamster_sub3 int(11) default null,"  );
        createSql.append(   "coin_wheel_gen_time varchar(23) default null,"  );
        createSql.append(   "coin_house_gen_time varchar(23) default null,"  );
        createSql.append(   "coin_feed_gen_time varchar(23) default null,"  );
        createSql.append(   "coin_sub01_gen_time varchar(23) default null,"  );
        createSql.append(   "coin_sub02_gen_time varchar(23) default null,"  );
        createSql.append(   "coin_sub03_gen_time varchar(23) default null,"  );
        createSql.append(   "insert_time varchar(23) default null,"  );
        createSql.append(   "update_time varchar(23) default null"  );
        createSql.append( ")" );
        // CREATE TABLE has no existence check, so execSQL throws if the table is already there,
        // which aborts the surrounding transaction.
        db.execSQL(createSql.toString());
        // datas
        for( String[] s : datas ){
            ContentValues cv = new ContentValues();
            cv.put("hamster_id", s[0]);
            cv.put("cage_id", s[1]);
            cv.put("position_x", s[2]);
            cv.put("position_y", s[3]);
            cv.put("hamster_name", s[4]);
            cv.put("hamster_hamgry", s[5]);
            cv.put("hamster_health", s[6]);
            cv.put("hamster_happy", s[7]);
            cv.put("hamster_beauty", s[8]);
            cv.put("hamster_level", s[9]);
            cv.put("hamster_experi", s[10]);
            cv.put("hamster_sub1", s[11]);
            cv.put("hamster_sub2", s[12]);
            cv.put("hamster_sub3", s[13]);
            cv.put("coin_wheel_gen_time", "00000000000000");
            cv.put("coin_house_gen_time", "00000000000000");
            cv.put("coin_feed_gen_time", "00000000000000");
            cv.put("coin_sub01_gen_time", "00000000000000");
            cv.put("coin_sub02_gen_time", "00000000000000");
            cv.put("coin_sub03_gen_time", "00000000000000");
            cv.put("insert_time", nowTime);
            cv.put("update_time", nowTime);
            db.insert("tbl_user_hamster", null, cv);
        }
    }

    /**
     * Creates tbl_user_item and seeds six items, ids 101, 201, 301, 401, 501 and 701, each active
     * in cage 1 at 0,0.
     */
    private void update01(SQLiteDatabase db, String nowTime) {
        String[][] datas = new String[][] {
            {"101","1","1","0","0"},
            {"201","1","1","0","0"},
            {"301","1","1","0","0"},
            {"401","1","1","0","0"},
            {"501","1","1","0","0"},
            {"701","1","1","0","0"}
        };
        // table
        createSql.setLength(0);
        createSql.append( "create table tbl_user_item ("  );
        createSql.append(   "_id integer primary key autoincrement,"  );
        createSql.append(   "item_id int(11) default null,"  );
        createSql.append(   "cage_id int(11) default null,"  );
        createSql.append(   "coin_last_gen_time varchar(23) default null,"  );
        createSql.append(   "is_active int(11) default null,"  );
        createSql.append(   "position_x int(11) default null,"  );
        createSql.append(   "position_y int(11) default null,"  );
        createSql.append(   "insert_time varchar(23) default null,"  );
        createSql.append(   "update_time varchar(23) default null"  );
        createSql.append( ")" );
        db.execSQL(createSql.toString());
        // datas
        for( String[] s : datas ){
            ContentValues cv = new ContentValues();
            cv.put("item_id", s[0]);
            cv.put("cage_id", s[1]);
            cv.put("coin_last_gen_time", "00000000000000");
            cv.put("is_active", s[2]);
            cv.put("position_x", s[3]);
            cv.put("position_y", s[4]);
            cv.put("insert_time", nowTime);
            cv.put("update_time", nowTime);
            db.insert("tbl_user_item", null, cv);
        }
    }

    /**
     * Runs all creation and seeding inside one transaction: if any statement throws,
     * setTransactionSuccessful is skipped and endTransaction rolls everything back, leaving no
     * partial schema. SQLiteOpenHelper already wraps onCreate in its own transaction, so this one
     * nests inside it.
     */
    private void createTables(SQLiteDatabase db, String nowTime) {
        db.beginTransaction();
        try{
            // table
            createSql.setLength(0);
            createSql.append( "create table tbl_user (" );
            createSql.append(   "_id integer primary key autoincrement,"  );
            createSql.append(   "user_id varchar(23) default null," );
            createSql.append(   "user_device_id varchar(23) default null," );
            createSql.append(   "user_country_code varchar(23) default null," );
            createSql.append(   "user_name varchar(23) default null," );
            createSql.append(   "user_current_coin int(11) default null,"  );
            createSql.append(   "user_current_cash int(11) default null,"  );
            createSql.append(   "user_current_experi int(11) default null,"  );
            createSql.append(   "user_current_level int(11) default null,"  );
            createSql.append(   "user_current_param05 int(11) default null,"  );
            createSql.append(   "user_current_param06 int(11) default null,"  );
            createSql.append(   "user_current_param07 int(11) default null,"  );
            createSql.append(   "user_current_param08 int(11) default null,"  );
            createSql.append(   "user_current_param09 int(11) default null,"  );
            createSql.append(   "user_current_param10 int(11) default null,"  );
            createSql.append(   "user_current_param11 int(11) default null,"  );
            createSql.append(   "user_current_param12 int(11) default null,"  );
            createSql.append(   "user_total_play_time int(11) default null,"  );
            createSql.append(   "user_insert_time varchar(23) default null,"  );
            createSql.append(   "user_update_time varchar(23) default null"  );
            createSql.append( ")" );
            db.execSQL(createSql.toString());
            // init data
            ContentValues cv = new ContentValues();
            // The identifiers come from Util; the device id stored here is the value loadUser in
            // DatabaseAdapter later matches against user_device_id.
            cv.put("user_id", Util.getUserId());
            cv.put("user_device_id", Util.getDeviceId());
            cv.put("user_country_code", Util.getCountryCode());
            // Starting profile: 300 coin, 5 cash, level 1, zero experience and play time, and
            // param05 at 5.
            cv.put("user_name", "Player");
            cv.put("user_current_coin", "300");
            cv.put("user_current_cash", "5");
            cv.put("user_current_experi", "0");
            cv.put("user_current_level", "1");
            cv.put("user_current_param05", "5");
            cv.put("user_current_param06", "0");
            cv.put("user_current_param07", "0");
            cv.put("user_current_param08", "0");
            cv.put("user_current_param09", "0");
            cv.put("user_current_param10", "0");
            cv.put("user_current_param11", "0");
            cv.put("user_current_param12", "0");
            cv.put("user_total_play_time", "0");
            cv.put("user_insert_time", nowTime);
            cv.put("user_update_time", nowTime);
            db.insert("tbl_user", null, cv);
            
            
            // item and hamster tables
            this.update01(db, nowTime);
            this.update02(db, nowTime);
            this.update03(db, nowTime);
            this.update04(db, nowTime);
            
            // Reached only if every step above finished without throwing; without it
            // endTransaction discards all of the work.
            db.setTransactionSuccessful();
        }
        finally{
            db.endTransaction();
        }
    }
}
