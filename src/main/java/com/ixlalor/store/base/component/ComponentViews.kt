/*
 * Two LinearLayout extensions each create one view, style it, wire an optional tap and append it
 * as a full-width row; ComponentCard is the vertical, padded, card-coloured base the component
 * views fill with them. Each call adds a new child, so the component views call removeAllViews
 * before redrawing.
 */
package com.ixlalor.store.base.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.SizeUtils

/** Builds the rows of the component views: a text or an image appended to a vertical layout. */
internal fun LinearLayout.addText(text: CharSequence?, sizeSp: Float = 14f, bold: Boolean = false, onClick: (() -> Unit)? = null): TextView =
    TextView(context).also {
        it.text = text
        it.textSize = sizeSp
        // Keeps the current typeface family and only adds bold.
        if (bold) it.setTypeface(it.typeface, Typeface.BOLD)
        // 4 dp above and below, turned into pixels for the screen's density.
        it.setPadding(0, SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f))
        onClick?.let { click -> it.setOnClickListener { click() } }
        addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

internal fun LinearLayout.addImage(url: String?, heightDp: Float, onClick: (() -> Unit)? = null): ImageView =
    ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        // The placeholder colour shows behind the image and stays when url is null or empty, since
        // no load starts then.
        it.setBackgroundResource(R.color.color_component_placeholder)
        if (!url.isNullOrEmpty()) ImageLoader.load(url).into(it, null)
        onClick?.let { click -> it.setOnClickListener { click() } }
        // The height is fixed, so the image is centre-cropped to fill it: addImage(url, 120f)
        // gives a full-width row 120 dp high.
        addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(heightDp)))
    }

/** A vertical card: the base of the component views. */
open class ComponentCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        val padding = SizeUtils.dp2px(16f)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.color.color_component_card)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
