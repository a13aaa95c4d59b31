/*
 * Holds one hamster's attributes as a name plus boxed Integer fields. The eighteen-argument
 * constructor fills every field at once, and the getters and setters then read or replace one
 * field at a time. The class implements Serializable, and its field types, String and Integer, are
 * both serializable. No method checks or derives a value, so every getter returns exactly what was
 * last stored, null included.
 */
package com.beldavan.namsterlife.sqlight;

import java.io.Serializable;

public class HamsterDto implements Serializable {

	/**
	 * Fields have package access, so classes in this package can read and assign them directly
	 * without going through the setters. Each value is a boxed type and holds whatever the
	 * constructor or a setter was given, null included.
	 */
	Integer hamsterId;
	String hamsterName;
	Integer rareValue;
	Integer hamWidth;
	Integer hamHeight;
	Integer hamVelocity;
	Integer coinValue;
	Integer cashValue;
	Integer unLocklevel;
	Integer BeautyValue;
	Integer HealthValue;
	Integer HungryValue;
	Integer HappyValue;
	Integer pointValue;
	Integer experiValue;
	Integer sortKey;
	Integer lockedFlg;
	Integer cheeseNeeded;

	/**
	 * Arguments are positional and seventeen of them are Integer, so two swapped values still
	 * compile; every call site must follow this exact order. The third parameter, RareValue, is
	 * stored in rareValue.
	 */
	public HamsterDto(Integer hamsterId, String hamsterName, Integer RareValue,
			Integer hamWidth, Integer hamHeight, Integer hamVelocity,
			Integer coinValue, Integer cashValue, Integer unLocklevel,
			Integer BeautyValue, Integer HealthValue, Integer HungryValue,
			Integer HappyValue, Integer pointValue, Integer experiValue,
			Integer sortKey, Integer lockedFlg, Integer cheeseNeeded) {
		this.hamsterId = hamsterId;
		this.hamsterName = hamsterName;
		this.rareValue = RareValue;
		this.hamWidth = hamWidth;
		this.hamHeight = hamHeight;
		this.hamVelocity = hamVelocity;
		this.coinValue = coinValue;
		this.cashValue = cashValue;
		this.unLocklevel = unLocklevel;
		this.BeautyValue = BeautyValue;
		this.HealthValue = HealthValue;
		this.HungryValue = HungryValue;
		this.HappyValue = HappyValue;
		this.pointValue = pointValue;
		this.experiValue = experiValue;
		this.sortKey = sortKey;
		this.lockedFlg = lockedFlg;
		this.cheeseNeeded = cheeseNeeded;
	}

	/**
	 * Getters hand back the stored object without checks. For example, a hamster built with null
	 * for coinValue returns null from getCoinValue, and calling intValue() on that result throws
	 * NullPointerException.
	 */
	public Integer getHamsterId() {
		return hamsterId;
	}

	/**
	 * The parameter is named itemId, but it replaces hamsterId.
	 */
	public void setHamsterId(Integer itemId) {
		this.hamsterId = itemId;
	}

	public Integer getRareValue() {
		return rareValue;
	}

	public void setRareValue(Integer rareValue) {
		this.rareValue = rareValue;
	}

	public String getHamsterName() {
		return hamsterName;
	}

	public void setHamsterName(String hamsterName) {
		this.hamsterName = hamsterName;
	}

	public Integer getHamWidth() {
		return hamWidth;
	}

	public void setHamWidth(Integer hamWidth) {
		this.hamWidth = hamWidth;
	}

	public Integer getHamHeight() {
		return hamHeight;
	}

	public void setHamHeight(Integer hamHeight) {
		this.hamHeight = hamHeight;
	}

	public Integer getHamVelocity() {
		return hamVelocity;
	}

	public void setHamVelocity(Integer hamVelocity) {
		this.hamVelocity = hamVelocity;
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
		return BeautyValue;
	}

	public void setBeautyValue(Integer BeautyValue) {
		this.BeautyValue = BeautyValue;
	}

	public Integer getHealthValue() {
		return HealthValue;
	}

	public void setHealthValue(Integer HealthValue) {
		this.HealthValue = HealthValue;
	}

	public Integer getHungryValue() {
		return HungryValue;
	}

	public void setHungryValue(Integer HungryValue) {
		this.HungryValue = HungryValue;
	}

	public Integer getHappyValue() {
		return HappyValue;
	}

	public void setHappyValue(Integer HappyValue) {
		this.HappyValue = HappyValue;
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
