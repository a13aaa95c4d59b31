package com.beldavan.glgame.incentive;

/**
 * One incentive (promotion) entry of the server's incentive_list; Gson fills it by field name.
 * incentiveType 1 coins, 2 cheese, 3 tickets; intervalType 0 hours since the last dialog,
 * 1 every intervalVolume-th start; isOneTimeOnly 0 always, -1 until clicked, n at most n times.
 */
public class IncentiveParamsDto {
	/**
	 * Gson matches these fields to the server's keys by name, so renaming one leaves it at its
	 * default value.
	 */
	private int id;
	private String title;
	private String message;
	private String textOk;
	private String textNg;
	private String url;
	private String imageName;
	private int incentiveType;
	private int incentiveVolume;
	private int intervalType;
	private int intervalVolume;
	/**
	 * This is a count rather than a flag; 0, -1 and n mean what the class comment says.
	 */
	private int isOneTimeOnly;

	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getMessage() {
		return message;
	}
	public String getTextOk() {
		return textOk;
	}
	public String getTextNg() {
		return textNg;
	}
	public String getUrl() {
		return url;
	}
	public String getImageName() {
		return imageName;
	}
	public int getIncentiveType() {
		return incentiveType;
	}
	public int getIncentiveVolume() {
		return incentiveVolume;
	}
	public int getIntervalType() {
		return intervalType;
	}
	public int getIntervalVolume() {
		return intervalVolume;
	}
	public int getIsOneTimeOnly() {
		return isOneTimeOnly;
	}
}
