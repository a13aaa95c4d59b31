/*
 * Collects a view's touches and hands them out in batches. The view's touch callback appends one
 * event per pointer change to a buffer, and getTouchEvents takes all of them at once. Both sides
 * lock on the handler, so an append and a take never interleave.
 */
package com.torsaria.framework.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.torsaria.framework.Input;

import java.util.ArrayList;
import java.util.List;

/** Input from the view's touches; each pointer's events in view pixels, y down. */
public class TouchHandler implements Input, OnTouchListener {
	private final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();

	/**
	 * Registering in the constructor replaces any touch listener the view already had.
	 */
	public TouchHandler(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			int action = event.getActionMasked();
			int pointerIndex = event.getActionIndex();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				add(TouchEvent.TOUCH_DOWN, event, pointerIndex);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			// A cancelled gesture is reported as a lift, so no pointer is left down.
			case MotionEvent.ACTION_CANCEL:
				add(TouchEvent.TOUCH_UP, event, pointerIndex);
				break;
			case MotionEvent.ACTION_MOVE:
				// A move event does not say which pointer moved, so every pointer gets a drag
				// event; two fingers give two events per move.
				for (int i = 0; i < event.getPointerCount(); i++)
					add(TouchEvent.TOUCH_DRAGGED, event, i);
				break;
			}
			// Returning true consumes the event, so the view keeps delivering the rest of the
			// gesture.
			return true;
		}
	}

	private void add(int type, MotionEvent event, int pointerIndex) {
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.type = type;
		// The pointer id, not the index, names the same finger across events; coordinates are cut
		// to whole pixels, so 12.8 becomes 12.
		touchEvent.pointer = event.getPointerId(pointerIndex);
		touchEvent.x = (int) event.getX(pointerIndex);
		touchEvent.y = (int) event.getY(pointerIndex);
		touchEventsBuffer.add(touchEvent);
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		synchronized (this) {
			// Copying and then clearing hands each event out exactly once; a second call with no
			// new touches returns an empty list.
			List<TouchEvent> touchEvents = new ArrayList<TouchEvent>(touchEventsBuffer);
			touchEventsBuffer.clear();
			return touchEvents;
		}
	}
}
