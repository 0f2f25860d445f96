/*
 * Moves the view by the finger's travel since the last move event and keeps it inside its parent.
 * Raw screen coordinates are used so that the view's own movement does not skew the next delta.
 * Each gesture starts fresh on ACTION_DOWN, and once it passes the slop it stays a drag until the
 * next down.
 */
package com.velrenia.duduxiaohao.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the touched view be dragged inside its parent. A touch that does not move beyond the
 * touch slop is a click.
 */
public class FloatTouchListener implements View.OnTouchListener {

    private float downX, downY, lastX, lastY;
    private boolean dragging;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point; until it is exceeded, lastX and lastY
                // stay at the down position.
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY)
                        < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    break;
                }
                dragging = true;
                View parent = (View) v.getParent();
                v.setX(clamp(v.getX() + event.getRawX() - lastX, parent.getWidth() - v.getWidth()));
                v.setY(clamp(v.getY() + event.getRawY() - lastY, parent.getHeight() - v.getHeight()));
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    v.performClick();
                }
                break;
        }
        // Returning true consumes every event, so a click reaches the view only through the
        // performClick above.
        return true;
    }

    private static float clamp(float value, float max) {
        // Limits value to 0..max, and a negative max, from a view larger than its parent, becomes
        // 0. Example: parent 1080 and view 150 give max 930, so 960 becomes 930.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
