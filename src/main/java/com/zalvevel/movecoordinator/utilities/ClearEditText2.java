/*
 * Shows a clear icon in the right compound-drawable slot while the enabled field holds text, by
 * checking the length on each text change. Lifting a finger over that icon empties the field. Both
 * constructors run init, which loads the icon once and registers the watcher.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Text field with a clear button at its end; the button shows while the field holds text and
 * empties it when tapped.
 */
public class ClearEditText2 extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearEditText2(Context context) {
        super(context);
        init();
    }

    public ClearEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // The bounds are half the intrinsic size; setCompoundDrawables draws the icon at these
            // bounds as they are.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A disabled field never gets the icon, even when it holds text.
                showClearIcon(isEnabled() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClearIcon(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept and only the right slot, index 2, changes; a
        // null clearIcon leaves that slot empty.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[2];
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - icon.getBounds().width()) {
            // Clearing fires onTextChanged with length 0, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
