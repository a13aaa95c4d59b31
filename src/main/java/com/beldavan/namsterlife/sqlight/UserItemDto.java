/*
 * Holds one row of the user item table as a Serializable value, along with the table and column
 * names that UserItemDao uses in its queries. Every field is a boxed type that starts as null, so
 * the DAO can tell an unset field from a stored value. saveDto writes only non-null fields, and a
 * null row id marks an object not yet inserted. A second constructor fills an object from
 * SocialUserItemDto data.
 */
package com.beldavan.namsterlife.sqlight;

import com.beldavan.namsterlife.social.SocialUserItemDto;

import java.io.Serializable;

public class UserItemDto implements Serializable {
    public static final String TABLE_NAME = "tbl_user_item";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ITEM_ID = "item_id";
    public static final String COLUMN_CAGE_ID = "cage_id";
    public static final String COLUMN_COIN_LASE_GEN_TIME = "coin_last_gen_time";
    public static final String COLUMN_IS_ACTIVE = "is_active";
    public static final String COLUMN_POSITION_X = "position_x";
    public static final String COLUMN_POSITION_Y = "position_y";
    public static final String COLUMN_INSERT_TIME = "insert_time";
    public static final String COLUMN_UPDATE_TIME = "update_time";


    /**
     * Null until the row is stored or loaded; saveDto inserts when this is null and updates by _id
     * otherwise.
     */
    private Long rowid = null;
    private Integer itemId = null;
    private Integer cageId = null;
    private String coinLastGenTime = null;
    private Integer isActive = null;
    private Integer positionX = null;
    private Integer positionY = null;
    private String insertTime = null;
    private String updateTime = null;


    public UserItemDto(){}

    /**
     * Copies the item id and the x and y positions. rowid is set to 0 rather than null, so saveDto
     * would run an update of the row whose _id is 0 instead of an insert. isActive stays null and
     * is left out by saveDto, while cageId 0 and the empty time strings are not null and would be
     * written.
     */
    public UserItemDto(SocialUserItemDto userItem) {
        this.rowid = 0L;
        this.itemId = userItem.getItemId();
        this.cageId = 0;
        this.coinLastGenTime = "";
        this.isActive = null;
        this.positionX = userItem.getItemPositionX();
        this.positionY = userItem.getItemPositionY();
        this.insertTime = "";
        this.updateTime = "";
    }

    public Long getRowid() {
        return rowid;
    }

    public void setRowid(Long rowid) {
        this.rowid = rowid;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getCageId() {
        return cageId;
    }

    public void setCageId(Integer cageId) {
        this.cageId = cageId;
    }

    public String getCoinLastGenTime() {
        return coinLastGenTime;
    }

    public void setCoinLastGenTime(String coinLastGenTime) {
        this.coinLastGenTime = coinLastGenTime;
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

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }
}
