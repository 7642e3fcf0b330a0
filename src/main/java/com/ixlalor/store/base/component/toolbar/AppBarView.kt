/*
 * Shows an AppBarEntity as one horizontal row, a 48dp back arrow followed by the title, centred
 * vertically in a bar at least 56dp tall. setData can be called again to replace the title, the
 * arrow's visibility and its tap handler.
 */
package com.ixlalor.store.base.component.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.store.platform.tools.SizeUtils

/** A page's app bar: a back button and the page's title. */
class AppBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val back = ImageView(context).apply { setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material) }
    private val title = TextView(context).apply { textSize = 20f }

    init {
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = SizeUtils.dp2px(56f)
        addView(back, SizeUtils.dp2px(48f), SizeUtils.dp2px(48f))
        addView(title)
    }

    fun setData(data: AppBarEntity) {
        title.text = data.title
        // GONE rather than INVISIBLE, so the title moves to the start when there is no back arrow.
        back.visibility = if (data.showBack) VISIBLE else GONE
        back.setOnClickListener { data.onBack() }
    }
}
