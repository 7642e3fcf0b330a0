/*
 * Checks when a store fragment asks for the survey, seen through the rx_event_home_nps event: only
 * after its countdown, only once the list has scrolled past the configured share of rows, only
 * once, and only in a listed region. openPage writes the questionnaire config to EasyDataStore
 * before the fragment is added. ListPage then gives the base class its row count and reports each
 * scroll to it.
 */
package com.ixlalor.mall.store.fragment

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NpsBaseStoreFragmentTest {

    /** A store page of 20 rows, two of them on screen, that reports its scrolling. */
    class ListPage : NpsBaseStoreFragment<BaseViewModel, ViewDataBinding>() {
        /**
         * Set in onCreateView and used by scrollTo.
         */
        lateinit var list: RecyclerView
        /**
         * Id 0 because onCreateView is overridden and builds the views in code.
         */
        override fun getLayoutId() = 0
        override fun createViewModel() = BaseViewModel()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            list = RecyclerView(inflater.context).apply {
                // The list is 200 pixels high and each row is 100, so two rows are in view at a
                // time.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200)
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = 20
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                        View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Each scroll is passed to the base class, which judges how far down the list
                    // is.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onRecyclerScrolled(recyclerView)
                })
            }
            // The count that the share is taken of: 50 percent of 20 is 10 rows.
            setItemCount(20)
            return android.widget.FrameLayout(inflater.context).apply { addView(list) }
        }
    }

    private fun openPage(regions: String, share: Int = 50): ListPage {
        // Written before the fragment is created, with share as the trigger percentage and regions
        // as the JSON list of region strings.
        EasyDataStore.putString("storeQuestionnaireResponse",
            """{"enabled":true,"npsConfigMap":{"triggerPercentage":$share,"countdownSeconds":5,"regionList":[$regions]}}""")
        val page = ListPage()
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /**
     * Puts the row at the top with no offset, then drains the looper so the scroll callbacks run.
     */
    private fun ListPage.scrollTo(position: Int) {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun afterTheCountdownScrollingPastTheShareAsksForTheSurvey() {
        val asked = RxBus.get().receiveEvent("rx_event_home_nps", Any::class.java).test()
        val page = openPage("\"${AppServiceHelper.getRegion()}\"")
        // Before the 5-second countdown ends, the view shows rows 5 and 6, short of half of the
        // list. So neither this scroll nor the countdown ending within the 6 seconds asks.
        page.scrollTo(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        asked.assertValueCount(0)
        // Half of 20 rows: the tenth row (position 9) in view.
        page.scrollTo(8)
        asked.assertValueCount(1)
        // Asked once: scrolling on asks no more.
        page.scrollTo(10)
        asked.assertValueCount(1)
    }

    @Test
    fun noSurveyWhereTheQuestionnaireIsNotForTheRegion() {
        val asked = RxBus.get().receiveEvent("rx_event_home_nps", Any::class.java).test()
        // "ZZ" does not match the app's region, so even scrolling to row 12 after the countdown
        // asks nothing.
        openPage("\"ZZ\"").scrollTo(12)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        asked.assertValueCount(0)
        // With no share to scroll through, the countdown's end alone asks, also only in the region.
        openPage("\"ZZ\"", share = 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        asked.assertValueCount(0)
    }
}
