package com.zalvevel.movecoordinator.utilities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that records the direction of the last horizontal or vertical swipe, so a
 * click listener can tell a swipe from a tap (swipeDetected, getAction).
 */
public class SwipeDetector implements View.OnTouchListener {

    public enum Action {
        LR, // left to right
        RL, // right to left
        TB, // top to bottom
        BT, // bottom to top
        None
    }

    private static final int MIN_DISTANCE = 100;
    private float downX, downY;
    private Action mSwipeDetected = Action.None;

    public boolean swipeDetected() {
        return mSwipeDetected != Action.None;
    }

    public Action getAction() {
        return mSwipeDetected;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mSwipeDetected = Action.None;
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaX = downX - event.getX();
                float deltaY = downY - event.getY();
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    mSwipeDetected = deltaX < 0 ? Action.LR : Action.RL;
                } else if (Math.abs(deltaY) > MIN_DISTANCE) {
                    mSwipeDetected = deltaY < 0 ? Action.TB : Action.BT;
                }
                // Horizontal moves are kept from the list, so the release still counts as a
                // click and the click listener can read the swipe.
                return Math.abs(deltaX) > Math.abs(deltaY);
        }
        return false;
    }
}
