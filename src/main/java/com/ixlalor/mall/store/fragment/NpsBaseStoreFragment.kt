/*
 * Decides when to ask the user for an NPS survey: it posts a single "rx_event_home_nps" RxBus
 * event once the list has been scrolled far enough and a countdown has run out. The questionnaire
 * is read lazily from EasyDataStore, and its config supplies the scroll percentage, the countdown
 * length, the enabled flag and the allowed regions. Showing the content view starts the countdown,
 * and scroll callbacks check the threshold. Both paths meet in sendNpsEvent, and the npsSent flag
 * blocks any repeat.
 */
package com.ixlalor.mall.store.fragment

import android.os.CountDownTimer
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.QuestionnaireVO

abstract class NpsBaseStoreFragment<VM : BaseViewModel, T : ViewDataBinding> : StoreBaseFragment<VM, T>() {
    /**
     * Set once the scroll threshold is reached, or right away when the configured trigger
     * percentage is zero or missing.
     */
    private var npsTriggered = false
    private var npsSent = false
    private var questionnaire: QuestionnaireVO? = null
    private var itemCount = 0
    /**
     * True once the countdown has finished, or at once when no positive countdown is configured.
     */
    private var countdownFinished = false
    private var countDownTimer: CountDownTimer? = null
    private var triggerPercent = 50f
    private fun setupNpsTimer() {
        if (questionnaire == null) {
            questionnaire = EasyDataStore.getObject("storeQuestionnaireResponse", QuestionnaireVO::class.java)
        }

        // A missing or zero percentage means the survey does not wait for scrolling, only for the
        // countdown.
        if ((questionnaire?.npsConfigMap?.triggerPercentage ?: 0) == 0) {
            npsTriggered = true
        }

        val countdownSeconds = questionnaire?.npsConfigMap?.countdownSeconds ?: 0

        // For example, countdownSeconds = 5 gives a 5000 ms timer that ticks every second.
        if (countdownSeconds > 0) {
            countDownTimer =
                object : CountDownTimer(countdownSeconds * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        Log.e("NpsBaseStoreFragment---", millisUntilFinished.toString())
                    }

                    override fun onFinish() {
                        countdownFinished = true
                        // Scrolling may already have met its condition, so finishing the timer
                        // must also try to send.
                        sendNpsEvent()
                    }
                }
            countDownTimer?.start()
        } else {
            countdownFinished = true
        }
    }

    private fun sendNpsEvent() {
        // Fires only when both the scroll threshold and the countdown are met, for an enabled
        // questionnaire of this region; the timer and scroll paths each call this, so whichever
        // finishes last sends it, once.
        if (!npsSent && npsTriggered && countdownFinished && questionnaire?.isEnabled == true &&
            questionnaire?.npsConfigMap?.regionList?.contains(AppServiceHelper.getRegion()) == true) {
            npsSent = true
            RxBus.get().sendEvent("rx_event_home_nps", Any())
        }
    }

    fun onRecyclerScrolled(recyclerView: RecyclerView) {
        try {
            if (questionnaire == null) {
                questionnaire = EasyDataStore.getObject("storeQuestionnaireResponse", QuestionnaireVO::class.java)
            }

            if (questionnaire?.isEnabled != true) {
                return
            }

            // Once triggered, the threshold maths is skipped and only the send conditions are
            // checked.
            if (npsTriggered && questionnaire?.npsConfigMap?.regionList?.contains(AppServiceHelper.getRegion()) == true) {
                sendNpsEvent()
                return
            }

            // The cast throws if the list does not use a LinearLayoutManager, and the catch below
            // absorbs it.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val lastVisibleItemPosition =
                layoutManager.findLastVisibleItemPosition()

            // Until setItemCount supplies a positive size, scrolling cannot trigger the survey.
            if (itemCount <= 0 || lastVisibleItemPosition < 0){
                return
            }
            // Percentage of the list to scroll through before the survey triggers; 50 unless configured within 1..99
            triggerPercent = if ((
                            questionnaire?.npsConfigMap?.triggerPercentage ?: 0) in 1..99
            ) {
                (questionnaire?.npsConfigMap?.triggerPercentage ?: 0).toFloat()
            } else {
                50f
            }
            // With itemCount 20 at 50%, the threshold is 10 - 1 = 9, so seeing position 9 triggers
            // it. With itemCount 1 the threshold is -1, so any visible item triggers it.
            if (lastVisibleItemPosition >= (itemCount * (triggerPercent / 100)).toInt() - 1){
                npsTriggered = true
            }

            if (npsTriggered && questionnaire?.npsConfigMap?.regionList?.contains(AppServiceHelper.getRegion()) == true) {
                sendNpsEvent()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The caller must keep this in step with the adapter's size, because the scroll threshold is
     * computed from it.
     */
    fun setItemCount(size: Int) {
        itemCount = size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onFinish from running after the view has been torn down.
        countDownTimer?.cancel()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        setupNpsTimer()
    }

    companion object
}
