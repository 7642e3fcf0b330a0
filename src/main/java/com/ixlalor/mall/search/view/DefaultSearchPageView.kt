/*
 * Hides the soft keyboard on any press or drag inside this layout, then dispatches the touch as
 * usual so that children still receive it.
 */
package com.ixlalor.mall.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.store.platform.tools.KeyboardUtils

class DefaultSearchPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When ev is null, neither case matches and the keyboard is left as it is.
        when(ev?.action) {
            MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE -> {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
