/*
 * Holds one hamster's fixed stats as boxed Integer fields plus a name. They are filled through a
 * positional constructor and read or replaced through plain getters and setters. HamsterDao builds
 * its catalog entry from this constructor, and the class is Serializable so instances can be
 * written through Java serialization. Fields have package access, so other classes in this package
 * may read them without the getters.
 */
package com.beldavan.namsterlife.database;

import java.io.Serializable;

public
class Hamster implements Serializable {

    /**
     * Value 0 matches the typeId that HamsterDao passes for its single catalog entry, which has id
     * 101.
     */
    static public final int DJUNGARIAN = 0;

    /**
     * Key under which HamsterDao stores this hamster; HamsterDao's comparator orders by this
     * value, so it must be non-null there.
     */
    Integer hamsterId;

    Integer typeId;

    Integer imageId;

    String hamsterName;

    Integer rareValue;

    Integer coinValue;

    Integer cashValue;

    Integer unLocklevel;

    /**
     * Four stat fields start with a capital, unlike the rest. Their getters and setters use the
     * usual get/set form, so only direct field access in this package sees the difference.
     */
    Integer BeautyValue;

    Integer HealthValue;

    Integer HungryValue;

    Integer HappyValue;

    Integer pointValue;

    Integer experiValue;

    Integer pointGenInterval;

    /**
     * Arguments map by position, not by name: itemId fills hamsterId, categotyId fills typeId and
     * itemName fills hamsterName, while every other argument goes to the field of the same name.
     * Any argument may be null, since every field is a boxed type; HamsterDao, for example, passes
     * null for imageId.
     */
    public Hamster(final Integer itemId, final Integer categotyId, final Integer imageId,
                   final String itemName, final Integer RareValue, final Integer coinValue,
                   final Integer cashValue, final Integer unLocklevel, final Integer BeautyValue,
                   final Integer HealthValue, final Integer HungryValue, final Integer HappyValue,
                   final Integer pointValue, final Integer experiValue, final Integer pointGenInterval) {

        this.hamsterId = itemId;
        this.typeId = categotyId;
        this.imageId = imageId;

        this.hamsterName = itemName;

        this.rareValue = RareValue;

        this.coinValue = coinValue;
        this.cashValue = cashValue;

        this.unLocklevel = unLocklevel;

        this.BeautyValue = BeautyValue;

        this.HealthValue = HealthValue;

        this.HungryValue = HungryValue;

        this.HappyValue = HappyValue;

        this.pointValue = pointValue;

        this.experiValue = experiValue;

        this.pointGenInterval = pointGenInterval;
    }

    public Integer getHamsterId() {

        return this.hamsterId;
    }

    public void setHamsterId(final Integer itemId) {

        this.hamsterId = itemId;
    }

    public Integer getTypeId() {

        return this.typeId;
    }

    public void setTypeId(final Integer categotyId) {

        this.typeId = categotyId;
    }

    public Integer getImageId() {

        return this.imageId;
    }

    public void setImageId(final Integer imageId) {

        this.imageId = imageId;
    }

    /**
     * Returns hamsterName. Item has an accessor with the same name, so code that reads names from
     * both types can call getItemName on either.
     */
    public String getItemName() {

        return this.hamsterName;
    }

    /**
     * Replaces hamsterName, the field that getItemName reads.
     */
    public void setItemName(final String itemName) {

        this.hamsterName = itemName;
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
        return this.BeautyValue;
    }

    public void setBeautyValue(final Integer BeautyValue) {
        this.BeautyValue = BeautyValue;
    }

    public Integer getHealthValue() {
        return this.HealthValue;
    }

    public void setHealthValue(final Integer HealthValue) {
        this.HealthValue = HealthValue;
    }

    public Integer getHungryValue() {
        return this.HungryValue;
    }

    public void setHungryValue(final Integer HungryValue) {
        this.HungryValue = HungryValue;
    }

    public Integer getHappyValue() {
        return this.HappyValue;
    }

    public void setHappyValue(final Integer HappyValue) {
        this.HappyValue = HappyValue;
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
