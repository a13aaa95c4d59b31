package com.beldavan.namsterlife.sqlight;

/**
 * One minigame prize: category 0 coins, 1 cheese, 2 an item (targetId), 3 a hamster (targetId);
 * the amount is drawn from minValue to maxValue, and rethioValue is the prize's weight.
 */
public class TableDto {
	public static final int CATEGORY_COIN = 0;
	public static final int CATEGORY_CASH = 1;
	public static final int CATEGORY_ITEM = 2;
	public static final int CATEGORY_HAMSTER = 3;

	/**
	 * Boxed, but the constructor takes an int, so it is never null once built.
	 */
	private Integer tableId;
	private String tableName;
	private int categoryId;
	private int targetId;
	/**
	 * openMiniEndDialog draws the amount uniformly from minValue to maxValue inclusive. A maxValue
	 * below minValue makes that draw throw.
	 */
	private int minValue;
	private int maxValue;
	private float rethioValue;

	public TableDto(int tableId, String tableName, int categoryId, int targetId, int minValue, int maxValue,
			float rethioValue) {
		this.tableId = tableId;
		this.tableName = tableName;
		this.categoryId = categoryId;
		this.targetId = targetId;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.rethioValue = rethioValue;
	}

	public Integer getTableId() {
		return tableId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getTargetId() {
		return targetId;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	/**
	 * Returns rethioValue; the getter and the field have different names, so a rename must cover
	 * both.
	 */
	public float getRatioValue() {
		return rethioValue;
	}
}
