/*
 * Holds one catalog item's fixed data: category, image, name, size and a set of boxed Integer
 * prices and stats. These are set through a positional constructor and read or replaced through
 * getters and setters. ItemDao builds every catalog entry with this constructor and groups entries
 * by categotyId, whose values are the constants declared here. Serializable lets instances pass
 * through Java serialization, and fields have package access as well as accessors.
 */
package com.beldavan.namsterlife.database;

import java.io.Serializable;

public
class Item implements Serializable {
    /**
     * Category codes stored in categotyId. ItemDao uses 1 through 7 and puts the category in the
     * hundreds digit of each id, so 203 is a WHEEL; no ItemDao entry uses NONE (0).
     */
    static public final int NONE = 0;
    static public final int FOOD = 1;
    static public final int WHEEL = 2;

    static public final int HOUSE = 3;

    static public final int CHIP = 4;
    static public final int CAGE = 5;

    static public final int DECORATE = 6;
    static public final int WALLPAPER = 7;


    Integer itemId;

    Integer categotyId;

    Integer imageId;

    /**
     * Names are not unique: ItemDao has "Red" in categories 2 and 5 and "Flower" in categories 2,
     * 6 and 7, so look items up by itemId.
     */
    String itemName;

    /**
     * ItemDao sets a nonzero size only for its DECORATE entries, which use 1.5 by 1.5, except id
     * 606 at 1.5 by 2.25; every other category passes 0.
     */
    Float itemWidth;

    Float itemHeight;

    /**
     * ItemDao passes null here for every entry, so readers must expect a null rareValue.
     */
    Integer rareValue;

    Integer coinValue;

    Integer cashValue;

    Integer unLocklevel;

    /**
     * The field is lower-case while the matching constructor argument is BeautyValue; the
     * assignment still lands here.
     */
    Integer beautyValue;

    Integer healthValue;

    Integer hungryValue;

    Integer happyValue;

    Integer pointValue;

    Integer experiValue;

    Integer pointGenInterval;

    /**
     * Arguments map by position: after the ids and the name come width, height and rareValue, then
     * coinValue, cashValue and unLocklevel, then the beauty, health, hungry and happy stats, and
     * finally pointValue, experiValue and pointGenInterval. Swapping two Integer arguments still
     * compiles, so check this order when adding ItemDao rows.
     */
    public Item(final Integer itemId, final Integer categotyId, final Integer imageId,
                final String itemName, final Float itemWidth, final Float itemHeight,
                final Integer rareValue, final Integer coinValue, final Integer cashValue,
                final Integer unLocklevel, final Integer BeautyValue, final Integer healthValue,
                final Integer hungryValue, final Integer happyValue, final Integer pointValue,
                final Integer experiValue, final Integer pointGenInterval) {

        this.itemId = itemId;
        this.categotyId = categotyId;
        this.imageId = imageId;

        this.itemName = itemName;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

        this.rareValue = rareValue;

        this.coinValue = coinValue;
        this.cashValue = cashValue;

        this.unLocklevel = unLocklevel;

        this.beautyValue = BeautyValue;

        this.healthValue = healthValue;

        this.hungryValue = hungryValue;

        this.happyValue = happyValue;

        this.pointValue = pointValue;

        this.experiValue = experiValue;

        this.pointGenInterval = pointGenInterval;
    }

    public Integer getItemId() {
        return this.itemId;
    }

    public void setItemId(final Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getCategotyId() {
        return this.categotyId;
    }

    public void setCategotyId(final Integer categotyId) {
        this.categotyId = categotyId;
    }

    public Integer getImageId() {
        return this.imageId;
    }

    public void setImageId(final Integer imageId) {
        this.imageId = imageId;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(final String itemName) {
        this.itemName = itemName;
    }

    public Float getItemWidth() {
        return this.itemWidth;
    }

    public void setItemWidth(final Float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public Float getItemHeight() {
        return this.itemHeight;
    }

    public void setItemHeight(final Float itemHeight) {
        this.itemHeight = itemHeight;
    }

    public Integer getRareValue() {
        return this.rareValue;
    }

    public void setRareValue(final Integer rareValue) {
        this.rareValue = rareValue;
    }

    public Integer getCoinValue() {
        return this.coinValue;
    }

    public void setCoinValue(final Integer coinValue) {
        this.coinValue = coinValue;
    }

    public Integer getCashValue() {
        return this.cashValue;
    }

    public void setCashValue(final Integer cashValue) {
        this.cashValue = cashValue;
    }

    public Integer getUnLocklevel() {

        return this.unLocklevel;
    }

    public void setUnLocklevel(final Integer unLocklevel) {

        this.unLocklevel = unLocklevel;
    }

    public Integer getBeautyValue() {
        return this.beautyValue;
    }

    public void setBeautyValue(final Integer beautyValue) {
        this.beautyValue = beautyValue;
    }

    public Integer getHealthValue() {
        return this.healthValue;
    }

    public void setHealthValue(final Integer healthValue) {
        this.healthValue = healthValue;
    }

    public Integer getHungryValue() {

        return this.hungryValue;
    }

    public void setHungryValue(final Integer hungryValue) {

        this.hungryValue = hungryValue;
    }

    public Integer getHappyValue() {

        return this.happyValue;
    }

    public void setHappyValue(final Integer happyValue) {

        this.happyValue = happyValue;
    }

    public Integer getPointValue() {

        return this.pointValue;
    }

    public void setPointValue(final Integer pointValue) {

        this.pointValue = pointValue;
    }

    public Integer getExperiValue() {

        return this.experiValue;
    }

    public void setExperiValue(final Integer experiValue) {

        this.experiValue = experiValue;
    }

    public Integer getPointGenInterval() {

        return this.pointGenInterval;
    }

    public void setPointGenInterval(final Integer pointGenInterval) {

        this.pointGenInterval = pointGenInterval;
    }

}
