/*
 * Gives the rest of the app one writable SQLite handle and routes user, item and hamster reads and
 * writes through it to the static UserDao, UserItemDao and UserHamsterDao methods. open() must run
 * before any load, save or delete, because each one passes the db field straight to a Dao. close()
 * releases both the handle and the helper, so a closed adapter cannot be opened again and a new
 * one must be built.
 */
package com.beldavan.namsterlife.sqlight;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class DatabaseAdapter {
	
    /////////////////////////////////////////////////////////////////////////
    // Fields
    /////////////////////////////////////////////////////////////////////////
    private Context context;
    private DatabaseOpenHelper helper;
    private SQLiteDatabase db;
    /**
     * Static, so every adapter instance writes its query text into this one field; each method
     * assigns it and passes it on in the very next statement.
     */
    private static String sql = null;
    
    
    /////////////////////////////////////////////////////////////////////////
    // Constractor
    /////////////////////////////////////////////////////////////////////////
    /**
     * constractor
     * @param _context 
     */
    public DatabaseAdapter( Context _context ){
        context = _context;
        helper = new DatabaseOpenHelper( context );
    }

    /**
     * DB get / create
     * @return
     * @throws SQLException
     */
    public DatabaseAdapter open() throws SQLException{
        // Closing the old handle first means calling open() twice leaves no earlier handle open.
        if( this.db != null ){
            this.db.close();
        }
        // On the first open, SQLiteOpenHelper runs onCreate or onUpgrade from inside this call
        // before returning the handle.
        db = helper.getWritableDatabase();
        return this;
    }
    
    /**
     * 後処理
     */
    public void close(){
        db.close();
        db = null;
        helper.close();
        helper = null;
    }
    
    
    
    /////////////////////////////////////////////////////////////////////////
    // original
    /////////////////////////////////////////////////////////////////////////
    /**
     * USER
     * @param deviceId
     * @return
     */
    public UserDto loadUser(String deviceId){
        // sqlEscapeString wraps the value in single quotes and doubles any inner quote, so abc'd
        // becomes 'abc''d'; String.valueOf turns a null id into the text null, which is then
        // matched as a literal string.
        sql = "select * from tbl_user where user_device_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(deviceId)) + " ;";
        return UserDao.loadByQuery(db, sql);
    }
    public UserDto saveUser(UserDto dto){
        return UserDao.saveDto(db, dto);
    }

    /**
     * ITEM
     * @return
     */
    public List<UserItemDto> loadUserItemList(){
        sql = "select * from tbl_user_item"; 
        return UserItemDao.getList(db, sql);
    }
    public UserItemDto saveUserItem(UserItemDto dto){
        return UserItemDao.saveDto(db, dto);
    }
    public UserItemDto loadUserItemById(Integer itemId){
        // The id is appended as a bare number; a null itemId yields "item_id = null", which
        // matches no row in SQL.
        sql = "select * from tbl_user_item where item_id = "+ itemId + " ;"; 
        return UserItemDao.loadByQuery(db, sql);
    }
    public void deleteUserItem(UserItemDto dto){
        UserItemDao.delete(db, dto);
    }

    /**
     * HAMSTER
     * @return
     */
    public List<UserHamsterDto> loadUserHamsterList(){
        sql = "select * from tbl_user_hamster"; 
        return UserHamsterDao.getList(db, sql);
    }
    public UserHamsterDto saveUserHamster(UserHamsterDto dto){
        return UserHamsterDao.saveDto(db, dto);
    }
    public void deleteUserHamster(UserHamsterDto dto){
        UserHamsterDao.delete(db, dto);
    }
    
    
    
}
