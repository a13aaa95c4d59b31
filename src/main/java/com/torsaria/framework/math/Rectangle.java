/*
 * Holds only a lower-left corner point, which starts at 0, 0.
 */
package com.torsaria.framework.math;

public class Rectangle {
	public final Vector2 lowerLeft = new Vector2();
}
