/*
 * Holds one item's attributes: a name, a Float width and height, and boxed Integer fields. The
 * twenty-argument constructor sets all of them, and the accessors then read or replace one field
 * at a time. The class also declares int constants FOOD through ATRRUCTION, numbered 1 to 9, and
 * NONE as 0, but none of its own methods compare any field against them. It implements
 * Serializable, and its field types, String, Integer and Float, are all serializable. No accessor
 * validates or derives anything, so every getter can return null once the matching setter has been
 * given null.
 */
package com.beldavan.namsterlife.sqlight;

import java.io.Serializable;

public class ItemDto implements Serializable {

	/**
	 * Fields have package access, so code in this package can bypass the setters. The field
	 * spelled categotyId is the value that getCategoryId returns.
	 */
	Integer itemId;

	Integer categotyId;
	Integer imageId;
	String itemName;
	Float itemWidth;
	Float itemHeight;
	Integer rareValue;
	Integer coinValue;
	Integer cashValue;
	Integer unLocklevel;
	Integer beautyValue;
	Integer healthValue;
	Integer hungryValue;
	Integer happyValue;
	Integer pointValue;
	Integer experiValue;
	Integer pointGenInterval;
	Integer sortKey;
	Integer lockedFlg;
	Integer cheeseNeeded;

	/**
	 * itemWidth and itemHeight arrive as primitive float and are autoboxed into the Float fields,
	 * so the constructor can never store null for them, while setItemWidth and setItemHeight take
	 * Float and can. Null for any Integer or String argument is accepted and stored as is.
	 */
	public ItemDto(Integer itemId, Integer categotyId, Integer imageId, String itemName,
			float itemWidth, float itemHeight, Integer rareValue,
			Integer coinValue, Integer cashValue, Integer unLocklevel,
			Integer BeautyValue, Integer healthValue, Integer hungryValue,
			Integer happyValue, Integer pointValue, Integer experiValue,
			Integer pointGenInterval, Integer sortKey, Integer lockedFlg,
			Integer cheeseNeeded) {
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
		this.sortKey = sortKey;
		this.lockedFlg = lockedFlg;
		this.cheeseNeeded = cheeseNeeded;
	}

	/**
	 * These are compile-time int constants, so classes that use them get the numbers copied in
	 * when they are compiled; changing a value here takes effect there only after those classes
	 * are recompiled.
	 */
	public static final int FOOD = 1;
	public static final int WHEEL = 2;
	public static final int HOUSE = 3;
	public static final int CHIP = 4;
	public static final int CAGE = 5;
	public static final int DECORATE = 6;
	public static final int WALLPAPER = 7;
	public static final int BOWL = 8;
	public static final int ATRRUCTION = 9;
	
	/**
	 * NONE is 0, outside the 1 to 9 range of the named constants above.
	 */
	public static final int NONE = 0;

	/**
	 * @return the itemId
	 */
	public Integer getItemId() {
		return itemId;
	}

	/**
	 * @param itemId
	 *            the itemId to set
	 */
	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	/**
	 * Reads the field categotyId; the matching setter is setCategotyId, so the read and write
	 * accessors carry different spellings.
	 */
	public Integer getCategoryId() {
		return categotyId;
	}

	public void setCategotyId(Integer categotyId) {
		this.categotyId = categotyId;
	}

	public Integer getImageId() {
		return imageId;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	/**
	 * @return the itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName
	 *            the itemName to set
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return the itemWidth
	 */
	public Float getItemWidth() {
		// Returns the boxed Float. Unboxing it into a float throws NullPointerException if
		// setItemWidth(null) was called earlier.
		return itemWidth;
	}

	/**
	 * @param itemWidth
	 *            the itemWidth to set
	 */
	public void setItemWidth(Float itemWidth) {
		this.itemWidth = itemWidth;
	}

	/**
	 * @return the itemHeight
	 */
	public Float getItemHeight() {
		return itemHeight;
	}

	/**
	 * @param itemHeight
	 *            the itemHeight to set
	 */
	public void setItemHeight(Float itemHeight) {
		this.itemHeight = itemHeight;
	}

	/**
	 * @return the rareValue
	 */
	public Integer getRareValue() {
		return rareValue;
	}

	/**
	 * @param rareValue
	 *            the rareValue to set
	 */
	public void setRareValue(Integer rareValue) {
		this.rareValue = rareValue;
	}

	public Integer getCoinValue() {
		return coinValue;
	}

	public void setCoinValue(Integer coinValue) {
		this.coinValue = coinValue;
	}

	public Integer getCashValue() {
		return cashValue;
	}

	public void setCashValue(Integer cashValue) {
		this.cashValue = cashValue;
	}

	public Integer getUnLocklevel() {
		return unLocklevel;
	}

	public void setUnLocklevel(Integer unLocklevel) {
		this.unLocklevel = unLocklevel;
	}

	public Integer getBeautyValue() {
		return beautyValue;
	}

	public void setBeautyValue(Integer beautyValue) {
		this.beautyValue = beautyValue;
	}

	public Integer getHealthValue() {
		return healthValue;
	}

	public void setHealthValue(Integer healthValue) {
		this.healthValue = healthValue;
	}

	public Integer getHungryValue() {
		return hungryValue;
	}

	public void setHungryValue(Integer hungryValue) {
		this.hungryValue = hungryValue;
	}

	public Integer getHappyValue() {
		return happyValue;
	}

	public void setHappyValue(Integer happyValue) {
		this.happyValue = happyValue;
	}

	public Integer getPointValue() {
		return pointValue;
	}

	public void setPointValue(Integer pointValue) {
		this.pointValue = pointValue;
	}

	public Integer getExperiValue() {
		return experiValue;
	}

	public void setExperiValue(Integer experiValue) {
		this.experiValue = experiValue;
	}

	public Integer getPointGenInterval() {
		return pointGenInterval;
	}

	public void setPointGenInterval(Integer pointGenInterval) {
		this.pointGenInterval = pointGenInterval;
	}

	public Integer getSortKey() {
		return sortKey;
	}

	public void setsortKey(Integer sortKey) {
		this.sortKey = sortKey;
	}

	public Integer getLockedFlg() {
		return lockedFlg;
	}

	public void setLockedFlg(Integer isLocked) {
		this.lockedFlg = isLocked;
	}

	public Integer getCheeseNeeded() {
		return cheeseNeeded;
	}

	public void setCheeseNeeded(Integer cheeseNeeded) {
		this.cheeseNeeded = cheeseNeeded;
	}

}
