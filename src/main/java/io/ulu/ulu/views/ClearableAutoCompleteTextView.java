/*
 * Keeps a clear icon at the end of an autocomplete field in step with the field's text, and
 * empties the field when a touch is lifted over that icon. Each constructor runs init, which loads
 * and sizes the icon, registers a text watcher and sets the starting state. Every later text
 * change, including the one made by the clear tap, goes back through updateClearButton, so the
 * icon hides itself once the field is empty.
 */
package io.ulu.ulu.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

/**
 * An AutoCompleteTextView that shows a clear button at its end while it holds text; tapping it empties the field.
 */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private Drawable clearButton;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clearButton = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearButton != null) {
            // Compound drawables set through setCompoundDrawablesRelative need their bounds set
            // beforehand, and the intrinsic size gives the icon its natural dimensions. If the
            // drawable is missing, clearButton stays null and the end slot is left empty.
            clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth(), clearButton.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 of the relative array is the end slot. Slots 0, 1 and 3 (start, top, bottom) are
        // passed back unchanged so other drawables survive. The comparison skips the update when
        // the slot already holds the wanted drawable.
        Drawable end = getText().length() > 0 ? clearButton : null;
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Acts only when the finger lifts while the clear icon is showing. A press on the icon
        // still reaches the superclass until it is released.
        if (end != null && end == clearButton && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit zone is the icon's width, measured from the inner padding edge on the end
            // side: on the left in right-to-left layouts, on the right otherwise. Example: width
            // 400, right padding 16 and an icon 48 wide give hits at x >= 336.
            boolean onButton = rtl
                    ? x <= getPaddingLeft() + end.getBounds().width()
                    : x >= getWidth() - getPaddingRight() - end.getBounds().width();
            if (onButton) {
                setText("");
                // Returning true consumes the release, so the superclass does not also handle it
                // as a tap on the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
