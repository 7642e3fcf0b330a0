/*
 * Shows one slide at a time by rebuilding the card for its index; setting data restarts at slide
 * 0. The next Runnable reads position, so each timed step shows the slide after the one on screen,
 * and showSlide cancels a pending step first so only one is queued.
 */
package com.ixlalor.store.base.component.carousel

import android.content.Context
import android.util.AttributeSet
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText

/**
 * The carousel: its title and one slide at a time (image, texts, price and two buttons). With
 * autoPlay the next slide shows every [CarouselEntity.time] seconds.
 */
class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ComponentCard(context, attrs) {
    private var position = 0
    private val next = Runnable { showSlide(position + 1) }

    var data: CarouselEntity? = null
        set(value) {
            field = value
            showSlide(0)
        }

    private fun showSlide(index: Int) {
        removeCallbacks(next)
        removeAllViews()
        val entity = data ?: return
        addText(entity.title, 18f, true)
        if (entity.items.isEmpty()) return
        // Wraps past the end: with 3 slides, index 3 gives position 0.
        position = index % entity.items.size
        val item = entity.items[position]
        // A val copy, so the tap lambdas keep this slide's index after position moves on.
        val slide = position
        addImage(item.imageUrl, 160f) { entity.actionListener?.onMainClick(slide, item) }
        listOf(addText(item.title, 16f, true), addText(item.subtitle), addText(item.price, 14f, true)).forEach { it.setTextColor(item.textColor) }
        if (item.buttonText.isNotEmpty()) addText(item.buttonText, 14f, true) { entity.actionListener?.onMainClick(slide, item) }
        if (item.secondButtonText.isNotEmpty()) addText(item.secondButtonText, 14f, true) { entity.actionListener?.onSecondaryClick(slide, item) }
        // Index 0 comes from new data and is not reported; a timed wrap from the last of 3 slides
        // passes index 3, so it is.
        if (index > 0) entity.actionListener?.onSlideChanged(slide, item)
        // Time is in seconds: 5 posts the next slide after 5000 ms; with one slide or time 0
        // nothing is scheduled.
        if (entity.autoPlay && entity.time > 0 && entity.items.size > 1) postDelayed(next, entity.time * 1000L)
    }
}
