package com.beldavan.namsterlife.social;

/**
 * A record of one item placed by a social user: row id, owner's social id, item id and x and y
 * position. The fields are boxed, but getters and setters use int, so a getter throws
 * NullPointerException while its field is unset. After the four-argument constructor, rowId stays
 * null until setRowId; after the no-argument one, every field is null.
 */
public class SocialUserItemDto {
	private Integer rowId;
	private Integer socialId;
	private Integer itemId;
	private Integer itemPositionX;
	private Integer itemPositionY;
	
	public SocialUserItemDto() {
	}
	
	public SocialUserItemDto(Integer socialId, Integer itemId,
			Integer itemPositionX, Integer itemPositionY) {
		this.socialId = socialId;
		this.itemId = itemId;
		this.itemPositionX = itemPositionX;
		this.itemPositionY = itemPositionY;
	}
	public int getSocialId() {
		return socialId;
	}
	public void setSocialId(int socialId) {
		this.socialId = socialId;
	}
	public int getItemId() {
		return itemId;
	}
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	public int getItemPositionX() {
		return itemPositionX;
	}
	public void setItemPositionX(int itemPositionX) {
		this.itemPositionX = itemPositionX;
	}
	public int getItemPositionY() {
		return itemPositionY;
	}
	public void setItemPositionY(int itemPositionY) {
		this.itemPositionY = itemPositionY;
	}

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
}
