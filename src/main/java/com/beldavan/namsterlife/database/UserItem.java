/*
 * Serializable holder for one row of the item table, and the source of that table's name and
 * column names as constants. Every field starts null. UserItemDao writes only the non-null fields,
 * so an unset field leaves its column unchanged on update.
 */
package com.beldavan.namsterlife.database;

import java.io.Serializable;

public class UserItem implements Serializable {

  /**
   * UserItemDao uses these names for writes and for the _id filter. Its reads go by column
   * position instead, and these constants are listed in the order its getDto expects.
   */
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
   * Boxed types let null mean unset. rowid stays null until the row has been stored and reloaded,
   * and a null rowid makes saveDto insert rather than update.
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
