package com.beldavan.namsterlife.social;

/**
 * A friend request or friendship record between two players.
 */
public class SocialUserRequestDto {
	private int rowId;
	private int senderId;
	private int receiverId;
	private int requestId;
	private int requestValue;
	private String updateTime;

	public int getRowId() {
		return rowId;
	}
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	public int getSenderId() {
		return senderId;
	}
	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}
	public int getReceiverId() {
		return receiverId;
	}
	public void setReceiverId(int receiverId) {
		this.receiverId = receiverId;
	}
	public int getRequestId() {
		return requestId;
	}
	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}
	public int getRequestValue() {
		return requestValue;
	}
	public void setRequestValue(int requestValue) {
		this.requestValue = requestValue;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
