/*
 * Shows one main tab whose layout is inflated off the main thread and attached to this frame once
 * ready. Because inflation finishes later, setTabName and setTabStatus store their values and also
 * apply them at once if the layout exists, and onInflated applies the stored values once the
 * layout arrives. Every touch also passes through a gesture detector, so double taps reach an
 * optional listener without taking the touch from normal clicks.
 */
package com.ixlalor.store.base.component.maintabview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter
import com.ixlalor.store.font.OnePlusFont

class MainTabView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var tabName: String? = null
    private var tabStatus: Boolean? = null
    private var tabView: View? = null
    private var doubleTapListener: (() -> Unit)? = null
    // Returns true only when a listener is set, but dispatchTouchEvent discards this result, so it
    // does not affect touch handling.
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleTapListener?.invoke()
            return doubleTapListener != null
        }
    })

    init {
        // The callback receives this view as parent, so onInflated attaches the inflated layout
        // here; until then tabView is null.
        AsyncLayoutInflater(context).inflate(R.layout.item_home_tab, this) { view, _, parent ->
            onInflated(view, parent)
        }
    }

    // Applies the name and status that were set before the layout finished inflating.
    private fun onInflated(view: View, parent: ViewGroup?) {
        tabView = view
        if (tabName != null) {
            setText(tabName!!)
        }
        if (tabStatus != null) {
            setTabSelected(tabStatus!!)
        }
        parent?.addView(view)
    }

    private fun setText(text: String) {
        // Before inflation this does nothing; the name survives in tabName for onInflated.
        tabView?.let { view ->
            val name = view.findViewById<AppCompatTextView>(R.id.tab_name)!!
            name.text = text
            FontBindingAdapter.setFont(name, OnePlusFont.SANS_TEXT_MEDIUM_500)
            // Only a tab named with the account string loses its divider; any other name leaves
            // the divider's visibility unchanged.
            if (text == ResourcesUtils.getString(R.string.main_tab_account)) {
                view.findViewById<View>(R.id.divide_line)!!.visibility = View.GONE
            }
        }
    }

    private fun setTabSelected(selected: Boolean) {
        tabView?.let { view ->
            view.findViewById<AppCompatTextView>(R.id.tab_name)!!.isSelected = selected
        }
    }

    // Can be called before or after inflation; storing first makes sure the name is not lost.
    fun setTabName(text: String) {
        tabName = text
        setText(text)
    }

    fun setTabStatus(selected: Boolean) {
        tabStatus = selected
        setTabSelected(selected)
    }

    fun setDoubleTapListener(listener: () -> Unit) {
        doubleTapListener = listener
    }

    // The detector sees every touch; the tap itself still goes on to the click listener.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector's result is ignored, so children and click listeners still get every event.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
