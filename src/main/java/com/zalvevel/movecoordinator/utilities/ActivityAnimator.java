/*
 * Applies paired slide animations to a screen change by calling overridePendingTransition on the
 * given activity, which takes effect only when called right after startActivity or finish.
 */
package com.zalvevel.movecoordinator.utilities;

import android.app.Activity;

import com.zalvevel.movecoordinator.R;

/** Slide transitions between screens. */
public class ActivityAnimator {

    public void PullRightPushLeft(Activity a) {
        a.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    public void PullLeftPushRight(Activity a) {
        a.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
