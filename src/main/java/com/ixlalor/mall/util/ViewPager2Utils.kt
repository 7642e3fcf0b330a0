package com.ixlalor.mall.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import java.util.WeakHashMap

object ViewPager2Utils {

    private val scrolls = WeakHashMap<ViewPager2, Animator>()

    /**
     * Scrolls to the item by a fake drag over [duration] ms, also when user input is off. A page is
     * [pagePxWidth] px wide; 0 takes the pager's own width. The pager ends on the item; a call while
     * an earlier scroll runs stops that one and jumps to its own item.
     */
    fun smoothScrollToItem(viewPager: ViewPager2, item: Int, duration: Long = 300L, pagePxWidth: Int = 0) {
        val pageWidth = if (pagePxWidth > 0) pagePxWidth else viewPager.width
        val distance = pageWidth * (item - viewPager.currentItem)
        if (distance == 0 || viewPager.isFakeDragging) {
            scrolls.remove(viewPager)?.run {
                removeAllListeners()
                cancel()
            }
            viewPager.endFakeDrag()
            viewPager.setCurrentItem(item, false)
            return
        }
        var dragged = 0
        ValueAnimator.ofInt(0, distance).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                viewPager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    scrolls.remove(viewPager)
                    viewPager.endFakeDrag()
                    if (viewPager.currentItem != item) {
                        viewPager.setCurrentItem(item, false)
                    }
                }
            })
            scrolls[viewPager] = this
            start()
        }
    }
}
