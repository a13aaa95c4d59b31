/*
 * A record of one hamster owned by a social user: row id, owner's social id, hamster id, name and
 * level. The fields are boxed, but the getters return int, so reading any field still null throws
 * NullPointerException. The four-argument constructor leaves rowId null until setRowId, and
 * unboxes its last argument into the level, so passing null there throws.
 */
package com.beldavan.namsterlife.social;

public class SocialUserHamsterDto {
	private Integer rowId;
	private Integer socialId;
	private Integer hamsterId;
	private String hamsterName;
	private Integer hamsterLevel;
	
	public SocialUserHamsterDto() {
	}

	public SocialUserHamsterDto(Integer socialId, Integer hamsterId,
			String hamsterName, Integer hamsterValue01) {
		this.socialId = socialId;
		this.hamsterId = hamsterId;
		this.hamsterName = hamsterName;
		setHamsterLevel(hamsterValue01);
	}

	public int getSocialId() {
		return socialId;
	}

	public void setSocialId(int socialId) {
		this.socialId = socialId;
	}

	public int getHamsterId() {
		return hamsterId;
	}

	public void setHamsterId(int hamsterId) {
		this.hamsterId = hamsterId;
	}

	public String getHamsterName() {
		return hamsterName;
	}

	public void setHamsterName(String hamsterName) {
		this.hamsterName = hamsterName;
	}

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public int getHamsterLevel() {
		return hamsterLevel;
	}

	public void setHamsterLevel(int hamsterLevel) {
		this.hamsterLevel = hamsterLevel;
	}

}
