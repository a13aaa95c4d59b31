/*
 * JUnit checks of hit tests between shapes: a circle against each edge of a square polygon,
 * rectangles that overlap in different ways and in both call orders, and an image button's image
 * after it is locked and unlocked.
 */
package com.beldavan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.beldavan.common.glbaseobject.CircleObject;
import com.beldavan.common.glbaseobject.PolygonObject;
import com.beldavan.common.glbaseobject.RectangleObject;
import com.beldavan.common.glbaseobject2.ImageButton;

import org.junit.Test;

public class HitTest {
	/**
	 * Builds each circle as an empty anonymous subclass with the same fixed size and settings, so
	 * only the position varies.
	 */
	static CircleObject circle(float x, float y) {
		return new CircleObject(x, y, 20, 20, 1, 1, 1, 1, 10, 0) {
		};
	}

	static RectangleObject box(float x, float y, float w, float h) {
		return new RectangleObject(x, y, w, h, 1, 1, 1, 1, 0);
	}

	@Test
	public void aCircleTouchesEveryEdgeOfAPolygonAndNothingFarOff() {
		// The square's points span 0..100. Each circle below sits 5 past the middle of one edge,
		// and the left one can only be found through the edge that runs from the last point back
		// to the first.
		PolygonObject square = new PolygonObject(50, 50, 100, 100, 1, 1, 1, 1,
				new Point[] { new Point(0, 0), new Point(100, 0), new Point(100, 100), new Point(0, 100) }, 0);
		assertTrue("top", circle(50, -5).isHit(square));
		assertTrue("right", circle(105, 50).isHit(square));
		assertTrue("bottom", circle(50, 105).isHit(square));
		assertTrue("left, the closing edge", circle(-5, 50).isHit(square));
		assertFalse(circle(200, 50).isHit(square));
	}

	@Test
	public void rectanglesOverlapInEitherOrder() {
		assertTrue("the same box", box(50, 50, 40, 40).isHit(box(50, 50, 40, 40)));
		RectangleObject wide = box(50, 50, 100, 20), tall = box(50, 50, 20, 100);
		// The wide and tall boxes form a cross with no corner of either inside the other, so a
		// check that only looks for corners would miss this overlap.
		assertTrue("crossing, no corner inside", wide.isHit(tall) && tall.isHit(wide));
		RectangleObject inside = box(50, 50, 10, 10), around = box(50, 50, 60, 60);
		// One box lies wholly inside the other, so the inner box's corners are inside the outer
		// one but none of the outer's are inside the inner; both orders must report a hit.
		assertTrue(inside.isHit(around) && around.isHit(inside));
		assertFalse("apart", box(0, 0, 10, 10).isHit(box(50, 50, 10, 10)));
	}

	@Test
	public void anUnlockedButtonShowsItsNormalImage() {
		ImageButton button = new ImageButton(50, 50, 40, 40, 1, 1, 1, 1, null, null, null, null, 0);
		// Locking and then unlocking must bring back the normal image rather than leave the locked
		// one.
		button.setLock(true);
		button.setLock(false);
		assertEquals(ImageButton.IMAGE_NORMAL, button.getImageId());
	}
}
