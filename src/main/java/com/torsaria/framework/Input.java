package com.torsaria.framework;

import java.util.List;

public interface Input {
	/**
	 * type is one of the three constants below; pointer tells the fingers apart.
	 */
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		public int pointer;
	}

	/** The events since the last call; each is handed out once. */
	public List<TouchEvent> getTouchEvents();
}
