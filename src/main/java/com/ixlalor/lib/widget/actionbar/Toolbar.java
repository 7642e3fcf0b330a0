package com.ixlalor.lib.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;

/** The library's toolbar, set as a screen's action bar. */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
