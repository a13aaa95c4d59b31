/*
 * Holds one row of tbl_user_hamster as a serializable object, together with that table's name and
 * column names. The column constants pair with the private fields: an id, a cage and an x/y
 * position, a name, a set of integer stats, six text generation times, and insert and update
 * times. Every field is a boxed type that starts as null, and the accessors store and return
 * values as given, with no checks.
 */
package com.beldavan.namsterlife.database;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields change, and objects
 * serialized before the change then fail to deserialize.
 */
public class UserHamster implements Serializable {
    public static final String TABLE_NAME = "tbl_user_hamster";

    /**
     * Row key column name, the same "_id" name that the User table uses.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Identifier and cage columns hold integers. They are kept in Integer fields so that null can
     * stand for a value that has not been set.
     */
    public static final String COLUMN_HAMSTER_ID = "hamster_id";
    public static final String COLUMN_CAGE_ID = "cage_id";
    /**
     * Position is stored as two separate integer columns, and nothing here limits their range.
     */
    public static final String COLUMN_POSITION_X = "position_x";
    public static final String COLUMN_POSITION_Y = "position_y";
    
    public static final String COLUMN_HAMSTER_NAME = "hamster_name";
    /**
     * This constant's string is "hamster_hamgry" and it pairs with the hamsterHamgry field. Code
     * that maps columns should use the constant rather than retyping the column name.
     */
    public static final String COLUMN_HAMSTER_HANGRY = "hamster_hamgry";
    public static final String COLUMN_HAMSTER_HEALTH = "hamster_health";
    public static final String COLUMN_HAMSTER_HAPPY = "hamster_happy";
    public static final String COLUMN_HAMSTER_BEAUTY = "hamster_beauty";
    public static final String COLUMN_HAMSTER_LEVEL = "hamster_level";
    public static final String COLUMN_HAMSTER_EXPERI = "hamster_experi";
    /**
     * Three numbered sub columns store further integer values, and this class gives them no fixed
     * meaning.
     */
    public static final String COLUMN_HAMSTER_SUB01 = "hamster_sub1";
    public static final String COLUMN_HAMSTER_SUB02 = "hamster_sub2";
    public static final String COLUMN_HAMSTER_SUB03 = "hamster_sub3";
    /**
     * Six generation-time columns, one each for wheel, house, feed and the three sub slots. They
     * pair with the text fields declared below, and nothing here parses them.
     */
    public static final String COLUMN_WHEEL_LASE_GEN_TIME = "coin_wheel_gen_time";
    public static final String COLUMN_HOUSE_LASE_GEN_TIME = "coin_house_gen_time";
    public static final String COLUMN_FEED_LASE_GEN_TIME = "coin_feed_gen_time";
    public static final String COLUMN_SUB01_LASE_GEN_TIME = "coin_sub01_gen_time";
    public static final String COLUMN_SUB02_LASE_GEN_TIME = "coin_sub02_gen_time";
    public static final String COLUMN_SUB03_LASE_GEN_TIME = "coin_sub03_gen_time";
    /**
     * Insert and update times are plain text columns. This class never fills them, so whatever
     * writes a row must set them.
     */
    public static final String COLUMN_INSERT_TIME = "insert_time";
    public static final String COLUMN_UPDATE_TIME = "update_time";
    
    /**
     * Null until the object is tied to a stored row, and it corresponds to the _id column.
     */
    private Long rowid = null;
    private Integer hamsterId = null;
    private Integer cageId = null;
    private Integer positionX = null;
    private Integer positionY = null;
    
    private String hamsterName = null;
    /**
     * The stat fields are Integer so that null can mark an unset value, as distinct from a real
     * zero.
     */
    private Integer hamsterHamgry = null;
    private Integer hamsterHealth = null;
    private Integer hamsterHappy = null;
    private Integer hamsterBeauty = null;
    private Integer hamsterLevel = null;
    private Integer hamsterExperi = null;
    private Integer hamsterSub1 = null;
    private Integer hamsterSub2 = null;
    private Integer hamsterSub3 = null;
    /**
     * Timestamps as text with no enforced format. Comparing them or computing elapsed time from
     * them requires the caller to parse them.
     */
    private String coinWheelGenTime = null;
    private String coinHouseGenTime = null;
    private String coinFeedGenTime = null;
    private String coinSub01GenTime = null;
    private String coinSub02GenTime = null;
    private String coinSub03GenTime = null;
    private String insertTime = null;
    private String updateTime = null;
    
    /**
     * Accessors do no validation and no copying, so a null or out-of-range value is stored and
     * returned unchanged.
     */
    public Long getRowid() {
        return rowid;
    }
    public void setRowid(Long rowid) {
        this.rowid = rowid;
    }    
    public Integer getHamsterId() {
        return hamsterId;
    }
    public void setHamsterId(Integer hamsterId) {
        this.hamsterId = hamsterId;
    }
    public Integer getCageId() {
        return cageId;
    }
    public void setCageId(Integer cageId) {
        this.cageId = cageId;
    }
    public Integer getPositionX() {
        return positionX;
    }
    public void setPositionX(Integer positionX) {
        this.positionX = positionX;
    }
    public Integer getPositionY() {
        return positionY;
    }
    public void setPositionY(Integer positionY) {
        this.positionY = positionY;
    }
    public String getHamsterName() {
        return hamsterName;
    }
    public void setHamsterName(String hamsterName) {
        this.hamsterName = hamsterName;
    }
    public Integer getHamsterHamgry() {
        return hamsterHamgry;
    }
    public void setHamsterHamgry(Integer hamsterHamgry) {
        this.hamsterHamgry = hamsterHamgry;
    }
    public Integer getHamsterHealth() {
        return hamsterHealth;
    }
    public void setHamsterHealth(Integer hamsterHealth) {
        this.hamsterHealth = hamsterHealth;
    }
    public Integer getHamsterHappy() {
        return hamsterHappy;
    }
    public void setHamsterHappy(Integer hamsterHappy) {
        this.hamsterHappy = hamsterHappy;
    }
    public Integer getHamsterLevel() {
        return hamsterLevel;
    }
    public void setHamsterLevel(Integer hamsterLevel) {
        this.hamsterLevel = hamsterLevel;
    }
    public Integer getHamsterExperi() {
        return hamsterExperi;
    }
    public void setHamsterExperi(Integer hamsterExperi) {
        this.hamsterExperi = hamsterExperi;
    }
    public Integer getHamsterSub1() {
        return hamsterSub1;
    }
    public void setHamsterSub1(Integer hamsterSub1) {
        this.hamsterSub1 = hamsterSub1;
    }
    public Integer getHamsterSub2() {
        return hamsterSub2;
    }
    public void setHamsterSub2(Integer hamsterSub2) {
        this.hamsterSub2 = hamsterSub2;
    }
    public Integer getHamsterSub3() {
        return hamsterSub3;
    }
    public void setHamsterSub3(Integer hamsterSub3) {
        this.hamsterSub3 = hamsterSub3;
    }
    public String getCoinWheelGenTime() {
        return coinWheelGenTime;
    }
    public void setCoinWheelGenTime(String coinWheelGenTime) {
        this.coinWheelGenTime = coinWheelGenTime;
    }
    public String getCoinHouseGenTime() {
        return coinHouseGenTime;
    }
    public void setCoinHouseGenTime(String coinHouseGenTime) {
        this.coinHouseGenTime = coinHouseGenTime;
    }
    public String getCoinFeedGenTime() {
        return coinFeedGenTime;
    }
    public void setCoinFeedGenTime(String coinFeedGenTime) {
        this.coinFeedGenTime = coinFeedGenTime;
    }
    public String getCoinSub01GenTime() {
        return coinSub01GenTime;
    }
    public void setCoinSub01GenTime(String coinSub01GenTime) {
        this.coinSub01GenTime = coinSub01GenTime;
    }
    public String getCoinSub02GenTime() {
        return coinSub02GenTime;
    }
    public void setCoinSub02GenTime(String coinSub02GenTime) {
        this.coinSub02GenTime = coinSub02GenTime;
    }
    public String getCoinSub03GenTime() {
        return coinSub03GenTime;
    }
    public void setCoinSub03GenTime(String coinSub03GenTime) {
        this.coinSub03GenTime = coinSub03GenTime;
    }
    public String getInsertTime() {
        return insertTime;
    }
    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    /**
     * The beauty accessors come last but pair with COLUMN_HAMSTER_BEAUTY in the same way as the
     * other stat accessors.
     */
    public Integer getHamsterBeauty() {
        return hamsterBeauty;
    }
    public void setHamsterBeauty(Integer hamsterBeauty) {
        this.hamsterBeauty = hamsterBeauty;
    }
}
