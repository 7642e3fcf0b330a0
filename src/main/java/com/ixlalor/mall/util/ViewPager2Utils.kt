package com.ixlalor.mall.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

object ViewPager2Utils {

    /**
     * Scrolls to the item by a fake drag over [duration] ms, also when user input is off. A page is
     * [pagePxWidth] px wide; 0 takes the pager's own width. The pager ends on the item.
     */
    fun smoothScrollToItem(viewPager: ViewPager2, item: Int, duration: Long = 300L, pagePxWidth: Int = 0) {
        val pageWidth = if (pagePxWidth > 0) pagePxWidth else viewPager.width
        val distance = pageWidth * (item - viewPager.currentItem)
        if (distance == 0 || viewPager.isFakeDragging) {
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
                    viewPager.endFakeDrag()
                    if (viewPager.currentItem != item) {
                        viewPager.setCurrentItem(item, false)
                    }
                }
            })
            start()
        }
    }
}
