/*
 * A mutable record of one social message: its row id, the sender's id, icon and name, the
 * receiver, a request id and value, a text and an update time. It is filled field by field after
 * the no-argument constructor. Every field is boxed and starts as null, and getters return it
 * unconverted. SocialMessageAdapter unboxes requestId in its switch, so a null there fails during
 * rendering. The icon id goes to ImageResource, and the row id is passed to the accept callback.
 */
package com.beldavan.namsterlife.social;

public class SocialMessageDto {
	private Integer rowId;
	private Integer senderId;
	private Integer senderIconId;
	private String senderName;
	private Integer receiverId;
	private Integer requestId;
	private Integer requestValue;
	private String senderMessage;
	private String updateTime;
	
	public SocialMessageDto() {
	}
	
	public Integer getRowId() {
		return rowId;
	}
	public void setRowId(Integer rowId) {
		this.rowId = rowId;
	}
	public Integer getSenderId() {
		return senderId;
	}
	public void setSenderId(Integer senderId) {
		this.senderId = senderId;
	}
	public Integer getReceiverId() {
		return receiverId;
	}
	public void setReceiverId(Integer receiverId) {
		this.receiverId = receiverId;
	}
	public Integer getRequestId() {
		return requestId;
	}
	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}
	public Integer getRequestValue() {
		return requestValue;
	}
	public void setRequestValue(Integer requestValue) {
		this.requestValue = requestValue;
	}
	public String getSenderMessage() {
		return senderMessage;
	}
	public void setSenderMessage(String senderMessage) {
		this.senderMessage = senderMessage;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public Integer getSenderIconId() {
		return senderIconId;
	}
	public void setSenderIconId(Integer senderIconId) {
		this.senderIconId = senderIconId;
	}
	public String getSenderName() {
		return senderName;
	}
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
}
