package com.beldavan.namsterlife.social;

/**
 * A player as the social lists show it.
 */
public class SocialUserDto {
	/**
	 * Gson fills these by field name from the server's users list.
	 */
	private int socialId;
	private int iconId;
	private int userLevel;
	private String userName;

	public int getSocialId() {
		return socialId;
	}
	public int getIconId() {
		return iconId;
	}
	public int getUserLevel() {
		return userLevel;
	}
	public String getUserName() {
		return userName;
	}
}
