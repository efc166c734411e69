/*
 * The base for draggable items on the editor canvas, and a toolkit shared with Mahi_Info_TextArt.
 * addControl builds corner buttons, showControls switches a border on or off together with those
 * buttons, and DragListener moves a view and turns short touches into clicks. Each item starts
 * with its controls hidden. Because the listener calls performClick on a tap, the item's click
 * listener or a performClick override decides what a tap does.
 */
package com.fendazo.photopenaamlikhna.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A picture on the editor that can be dragged. While active it shows a border and a delete
 * control; disableAll hides them.
 */
public class Mahi_Info_ClipArt extends FrameLayout {
    private final View delete;

    public Mahi_Info_ClipArt(Context context) {
        super(context);
        // Centred within a FrameLayout parent, so a new item first appears in the middle until it
        // is dragged.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // When tapped, the item removes itself from the ViewGroup that holds it.
        delete = addControl(this, "X", Gravity.TOP | Gravity.LEFT, 0xffd32f2f, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(Mahi_Info_ClipArt.this);
            }
        });
        // Each item gets its own listener, because the listener stores the start points of the
        // current gesture.
        setOnTouchListener(new DragListener());
        // Items start unselected, with no border and the delete control invisible.
        disableAll();
    }

    public void disableAll() {
        showControls(this, false, delete);
    }

    protected void enableAll() {
        showControls(this, true, delete);
    }

    /**
     * Adds a small control with a word on it to a corner of frame.
     */
    static TextView addControl(FrameLayout frame, String word, int gravity, int color, OnClickListener listener) {
        // The control becomes the frame's newest child, so it draws above earlier children unless
        // a later addView inserts at a lower index.
        TextView control = new TextView(frame.getContext());
        control.setText(word);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(color);
        control.setPadding(12, 4, 12, 4);
        control.setOnClickListener(listener);
        frame.addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return control;
    }

    /**
     * Shows or hides the border of frame and its controls.
     */
    static void showControls(FrameLayout frame, boolean show, View... controls) {
        // A null background removes the border; callers and tests treat a null background as the
        // unselected state.
        GradientDrawable border = null;
        if (show) {
            border = new GradientDrawable();
            // A new 3 px stroke drawable is built on every show.
            border.setStroke(3, 0xff1976d2);
        }
        frame.setBackground(border);
        for (View control : controls) {
            // INVISIBLE rather than GONE keeps the controls' space in the layout, so the item's
            // size does not change when it is selected.
            control.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Moves the view it is set on with the finger. A touch that stays within the touch slop is a
     * tap and clicks the view.
     */
    static class DragListener implements OnTouchListener {
        /**
         * Per-gesture state: the finger's screen position and the view's position at ACTION_DOWN.
         */
        private float downX, downY, startX, startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates are used because the view itself moves; view-local
            // coordinates would shift under the finger. The offsets are computed before the
            // switch, so on ACTION_DOWN they use the previous gesture's start and are ignored.
            float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = v.getX();
                    startY = v.getY();
                    // Returning true on down is what makes the view receive the MOVE and UP events
                    // that follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The new position is the start plus the total offset. For example, down at
                    // raw (10, 10) and move to (70, 40) gives dx 60 and dy 30, so the view sits 60
                    // right and 30 down from where it started.
                    v.setX(startX + dx);
                    v.setY(startY + dy);
                    return true;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Both offsets under the slop count as a tap: down at (10, 10) and up at (11,
                    // 10) gives dx 1 and clicks, while a 60 px drag does not.
                    if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        v.performClick();
                    }
                    return true;
            }
            // Other actions, such as cancel, are not consumed.
            return false;
        }
    }
}
