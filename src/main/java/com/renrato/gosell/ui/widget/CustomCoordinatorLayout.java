/*
 * Reports touches to an optional listener and leaves their handling to CoordinatorLayout. Down,
 * second-finger down and move events call onScrollStart; up, finger-up and cancel events call
 * onEndDragging. Move events arrive many times per gesture, so onScrollStart is called many times
 * too.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

  private MotionEventActionListener motionEventActionListener;

  public void setMotionEventActionListener(MotionEventActionListener motionEventActionListener) {
    this.motionEventActionListener = motionEventActionListener;
  }

  public CustomCoordinatorLayout(Context context) {
    super(context);
  }

  public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // getActionMasked drops the pointer index, so a second finger's events match the POINTER
    // cases.
    switch (ev.getActionMasked()) {
      // Lifting any one finger of several already reports the end of dragging.
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (motionEventActionListener != null) {
            motionEventActionListener.onEndDragging();
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        if (motionEventActionListener != null) {
          motionEventActionListener.onScrollStart();
        }
        break;
    }

    // The listener sees each event before the superclass, and its calls cannot stop the event.
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Receives the start and end of touch gestures seen by the layout.
   */
  public interface MotionEventActionListener {
    void onEndDragging();

    void onScrollStart();
  }
}
