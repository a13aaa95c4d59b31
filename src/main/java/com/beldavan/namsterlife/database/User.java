/*
 * Holds one row of the tbl_user table as a plain serializable object, along with the table and
 * column names that UserDao uses to build its insert, update and query calls. Every field is a
 * boxed type that starts as null. UserDao.saveDto writes only the non-null fields, so null here
 * means "leave this column out". A null rowid makes saveDto insert a new row instead of updating
 * one. Objects read back through UserDao have every Integer field filled, because the cursor reads
 * them as primitive ints.
 */
package com.beldavan.namsterlife.database;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and User objects serialized before the change then fail to
 * deserialize.
 */
public class User implements Serializable {
    public static final String TABLE_NAME = "tbl_user";
    
    /***** default data *****/
    public static final String DEFAULT_NAME = "Player";

    /**
     * Row key column. saveDto and loadById match rows on it through a bound "_id=?" argument, and
     * getDto reads the key from cursor position 0.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_DEVICE_ID = "user_device_id";
    public static final String COLUMN_COUNTRY_CODE = "user_country_code";
    public static final String COLUMN_NAME = "user_name";

    /**
     * Asset columns. getDto reads these four from cursor positions 5 through 8 in this order, so
     * the column order of the table or query must match.
     */
    public static final String COLUMN_CURRENT_COIN = "user_current_coin";
    public static final String COLUMN_CURRENT_CASH = "user_current_cash";
    public static final String COLUMN_CURRENT_EXPERI = "user_current_experi";
    public static final String COLUMN_CURRENT_LEVEL = "user_current_level";
    
    /**
     * The eight numbered parameter columns map to cursor positions 9 through 16 in getDto, with
     * PARAM05 at 9 and PARAM12 at 16.
     */
    public static final String COLUMN_CURRENT_PARAM05 = "user_current_param05";
    public static final String COLUMN_CURRENT_PARAM06 = "user_current_param06";
    public static final String COLUMN_CURRENT_PARAM07 = "user_current_param07";
    public static final String COLUMN_CURRENT_PARAM08 = "user_current_param08";
    public static final String COLUMN_CURRENT_PARAM09 = "user_current_param09";
    public static final String COLUMN_CURRENT_PARAM10 = "user_current_param10";
    public static final String COLUMN_CURRENT_PARAM11 = "user_current_param11";
    public static final String COLUMN_CURRENT_PARAM12 = "user_current_param12";
    
    /**
     * Play time is read as an integer at position 17, and the insert and update times are read as
     * text at 18 and 19. Nothing here formats or parses them.
     */
    public static final String COLUMN_TOTAL_PLAY_TIME = "user_total_play_time";
    public static final String COLUMN_INSERT_TIME = "user_insert_time";
    public static final String COLUMN_UPDATE_TIME = "user_update_time";
    
    /**
     * Null until the row exists. saveDto inserts when this is null and otherwise updates the row
     * whose _id equals it. It then returns a freshly loaded User that carries the
     * database-assigned key.
     */
    private Long rowid = null;
    private String userId = null;
    private String userDeviceId = null;
    private String userCountryCode = null;
    private String userName= null;

    /**
     * These are Integer rather than int so that null can mark a value the caller has not set.
     * saveDto skips such values, so an update leaves those columns unchanged.
     */
    private Integer userCurrentCoin = null;
    private Integer userCurrentCash = null;
    private Integer userCurrentExperi = null;
    private Integer userCurrentLevel = null;
    
    private Integer userCurrentParam05 = null;
    private Integer userCurrentParam06 = null;
    private Integer userCurrentParam07 = null;
    private Integer userCurrentParam08 = null;
    private Integer userCurrentParam09 = null;
    private Integer userCurrentParam10 = null;
    private Integer userCurrentParam11 = null;
    private Integer userCurrentParam12 = null;
    
    private Integer userTotalPlayTime = null;
    /**
     * The timestamps are plain strings that saveDto writes only when they are non-null. The caller
     * must set them for these columns to change.
     */
    private String userInsertTime = null;
    private String userUpdateTime = null;
    
    /**
     * Accessors do no validation or copying, so any value, including null or a negative number, is
     * stored and returned as given.
     */
    public Long getRowid() {
        return rowid;
    }
    public void setRowid(Long rowid) {
        this.rowid = rowid;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserDeviceId() {
        return userDeviceId;
    }
    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
    public String getUserCountryCode() {
        return userCountryCode;
    }
    public void setUserCountryCode(String userCountryCode) {
        this.userCountryCode = userCountryCode;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public Integer getUserCurrentCoin() {
        return userCurrentCoin;
    }
    public void setUserCurrentCoin(Integer userCurrentCoin) {
        this.userCurrentCoin = userCurrentCoin;
    }
    public Integer getUserCurrentCash() {
        return userCurrentCash;
    }
    public void setUserCurrentCash(Integer userCurrentCash) {
        this.userCurrentCash = userCurrentCash;
    }
    public Integer getUserCurrentExperi() {
        return userCurrentExperi;
    }
    public void setUserCurrentExperi(Integer userCurrentExperi) {
        this.userCurrentExperi = userCurrentExperi;
    }
    public Integer getUserCurrentLevel() {
        return userCurrentLevel;
    }
    public void setUserCurrentLevel(Integer userCurrentLevel) {
        this.userCurrentLevel = userCurrentLevel;
    }
    public Integer getUserCurrentParam05() {
        return userCurrentParam05;
    }
    public void setUserCurrentParam05(Integer userCurrentParam05) {
        this.userCurrentParam05 = userCurrentParam05;
    }
    public Integer getUserCurrentParam06() {
        return userCurrentParam06;
    }
    public void setUserCurrentParam06(Integer userCurrentParam06) {
        this.userCurrentParam06 = userCurrentParam06;
    }
    public Integer getUserCurrentParam07() {
        return userCurrentParam07;
    }
    public void setUserCurrentParam07(Integer userCurrentParam07) {
        this.userCurrentParam07 = userCurrentParam07;
    }
    public Integer getUserCurrentParam08() {
        return userCurrentParam08;
    }
    public void setUserCurrentParam08(Integer userCurrentParam08) {
        this.userCurrentParam08 = userCurrentParam08;
    }
    public Integer getUserCurrentParam09() {
        return userCurrentParam09;
    }
    public void setUserCurrentParam09(Integer userCurrentParam09) {
        this.userCurrentParam09 = userCurrentParam09;
    }
    public Integer getUserCurrentParam10() {
        return userCurrentParam10;
    }
    public void setUserCurrentParam10(Integer userCurrentParam10) {
        this.userCurrentParam10 = userCurrentParam10;
    }
    public Integer getUserCurrentParam12() {
        return userCurrentParam12;
    }
    public void setUserCurrentParam12(Integer userCurrentParam12) {
        this.userCurrentParam12 = userCurrentParam12;
    }
    public Integer getUserCurrentParam11() {
        return userCurrentParam11;
    }
    public void setUserCurrentParam11(Integer userCurrentParam11) {
        this.userCurrentParam11 = userCurrentParam11;
    }
    public Integer getUserTotalPlayTime() {
        return userTotalPlayTime;
    }
    public void setUserTotalPlayTime(Integer userTotalPlayTime) {
        this.userTotalPlayTime = userTotalPlayTime;
    }
    public String getUserInsertTime() {
        return userInsertTime;
    }
    public void setUserInsertTime(String userInsertTime) {
        this.userInsertTime = userInsertTime;
    }
    public String getUserUpdateTime() {
        return userUpdateTime;
    }
    public void setUserUpdateTime(String userUpdateTime) {
        this.userUpdateTime = userUpdateTime;
    }    
}
