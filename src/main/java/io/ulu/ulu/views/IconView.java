package io.ulu.ulu.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.ulu.ulu.util.CustomFontHelper;

/**
 * A TextView that draws its text (glyph codes such as the iconview_* strings) in the icon font.
 */
public class IconView extends AppCompatTextView {

    public IconView(Context context) {
        super(context);
        init(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            CustomFontHelper.INSTANCE.setDefaultFont(this, context);
        }
    }
}
