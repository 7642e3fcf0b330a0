/*
 * Adds nothing to Button; its only constructor is the two-argument one used by layout inflation.
 */
package com.ixlalor.lib.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The library's button. */
public class OPButton extends Button {
    public OPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
