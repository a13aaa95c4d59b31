package com.beldavan.namsterlife.sqlight;

import java.io.Serializable;

/**
 * 遊戯経験値の値定義
 */
public class LevelDto  implements Serializable {

	/**
	 * Holds one row of level data: the experience value, coin value and cheez value that go with a
	 * levelId. Every field is a nullable Integer.
	 */
	Integer levelId;
	Integer expValue;
	Integer coinValue;
	Integer cheezValue;

	// constructor method
	public LevelDto(Integer levelId, Integer expValue, Integer coinValue, Integer cheezValue) {
		this.levelId = levelId;
		this.expValue = expValue;
		this.coinValue = coinValue;
		this.cheezValue = cheezValue;
	}

	/**
	 * @return the levelId
	 */
	public Integer getLevelId() {
		return levelId;
	}
	/**
	 * @param levelId the levelId to set
	 */
	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
	}
	/**
	 * @return the expValue
	 */
	public Integer getExpValue() {
		return expValue;
	}
	/**
	 * @param expValue the expValue to set
	 */
	public void setExpValue(Integer expValue) {
		this.expValue = expValue;
	}
	public Integer getCoinValue() {
		return coinValue;
	}
	public void setCoinValue(Integer coinValue) {
		this.coinValue = coinValue;
	}
	public Integer getCheezValue() {
		return cheezValue;
	}
	public void setCheezValue(Integer cheezValue) {
		this.cheezValue = cheezValue;
	}

}
