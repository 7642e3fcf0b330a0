/*
 * TextView for dialog titles that, when its last line gets ellipsized, re-measures itself allowing
 * up to four lines at the default size from the OPTextAppearance styleable.
 */
package com.ixlalor.lib.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixlalor.commonctrl.R;
import com.ixlalor.support.annotation.RestrictTo;

@RestrictTo
public class DialogTitle extends TextView {
    public DialogTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DialogTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogTitle(Context context) {
        super(context);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = this.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            // Only an ellipsis on the last line triggers the change; a title that fits is measured
            // once and left alone.
            if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                this.setSingleLine(false);
                this.setMaxLines(4);
                TypedArray array = this.getContext().obtainStyledAttributes(null, R.styleable.OPTextAppearance);
                // Read with a null attribute set, so the size comes from the theme; 0 means none
                // was found and the current size is kept.
                int defaultTextSize = array.getDimensionPixelSize(R.styleable.OPTextAppearance_android_textSize, 0);
                if (defaultTextSize != 0) {
                    // The unit is pixels, matching getDimensionPixelSize.
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                }
                array.recycle();
                // Measured again so the new line limit and text size affect the reported size.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
