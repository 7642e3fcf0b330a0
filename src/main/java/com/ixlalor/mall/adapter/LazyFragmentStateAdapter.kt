package com.ixlalor.mall.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Pages of fragments that load lazily: only the page shown is resumed, the others are held at
 * STARTED, so a page's first resume (its lazy load) comes when it is first shown.
 */
abstract class LazyFragmentStateAdapter(
    activity: FragmentActivity,
    protected val viewPager: ViewPager2
) : FragmentStateAdapter(activity)
