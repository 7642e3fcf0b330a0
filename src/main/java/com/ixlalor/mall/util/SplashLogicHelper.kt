/*
 * Shows a full-screen splash overlay above an activity's content view and fills it with a cached
 * image or video, then hands control back through three abstract hooks that a subclass implements.
 * showSplashIfNeeded is the entry point: it runs at most once per instance, inflates and attaches
 * the overlay, fetches the current content and, after showing it, advances the stored content
 * index and refreshes splash data from the network. A skip countdown and an optional action button
 * are started once the media is ready. hideSplash undoes the work of the show path: it restores
 * the system UI flags captured during inflation, detaches the overlay, cancels the timer and sends
 * the splash-end event.
 */
package com.ixlalor.mall.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.MediaType
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.mall.discover.component.feed.video.VideoTextureView
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.mall.network.response.OpenScreenContentResponse
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.SplashLayoutBinding
import com.ixlalor.mall.store.adapter.CategoryAdapter
import com.ixlalor.mall.view.SplashViewAnimationController
import com.oplus.nearx.track.autoevent.autotrack.aop.AutoTrackHelper
import io.screen.adapter.ScreenConfig
import java.io.File
import java.math.BigDecimal

/**
 * 启动页显示逻辑
 */
abstract class SplashLogicHelper(
    protected val activity: AppCompatActivity
) : LifecycleObserver {

    /**
     * Decor view system UI flags captured by initSplashView before the overlay changes them;
     * hideSystemUi and hideSplash both OR their own flags onto this value, so it must be captured
     * before either of them runs.
     */
    private var savedUiVisibility: Int = 0

    /**
     * Set only by initSplashView and cleared on ON_DESTROY, so every use goes through a safe call
     * and does nothing once the activity is destroyed.
     */
    var binding: SplashLayoutBinding? = null
        private set

    // 动画View控制器
    val animationController: SplashViewAnimationController = SplashViewAnimationController()

    // 是否需要显示启动页
    var isSplashPending: Boolean = true
        /**
         * Starts true and is cleared by the first call to showSplashIfNeeded that passes its
         * checks, which makes later calls take the early-exit branch.
         */
        private set

    // The running countdown, cancelled when the splash is hidden
    private var countDownTimer: CountDownTimer? = null

    // 启动页点击事件
    private fun trackOpeningClick(splashEntity: OpenScreenContentResponse?) {
        // The title is "img+" followed by the media URL, or just "img+" when the entity or its
        // media is null.
        AnalyticsHelper.onEvent(
            "Screen_opening_click",
            mapOf(
                "current_screen" to "Home",
                "title" to "img+" + (splashEntity?.media?.mediaUrl ?: "")
            )
        )
    }


    /**
     * Runs the request, then in its completion callback passes the cached splash info back to
     * handleSplashInfo; each branch of the show path calls this so the next launch has fresh data.
     */
    private fun requestSplashFromNet() {
        // The lambda is passed as the completion callback, so handleSplashInfo runs only after the
        // request finishes.
        SplashDataHelper.getInstance().requestSplashInfo {
            SplashDataHelper.getInstance().handleSplashInfo(SplashDataHelper.getInstance().getSplashInfo())
        }
    }

    // 隐藏系统 UI
    private fun hideSystemUi() {
        // Builds from the saved flags rather than the current ones, so this drops the flags that
        // makeStatusBarTransparent set, such as LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN, while
        // hiding the status and navigation bars.
        activity.window?.decorView?.systemUiVisibility = savedUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    // 设置状态栏透明
    private fun makeStatusBarTransparent(window: Window?) {
        window?.let {
            // Starts from the live flags, so whatever the activity had already set is kept and
            // only the immersive and layout flags are added.
            var flags = it.decorView.systemUiVisibility
            it.statusBarColor = Color.TRANSPARENT
            it.navigationBarColor = Color.TRANSPARENT

            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.decorView.systemUiVisibility = flags
        }
    }

    // 发送启动页结束事件
    private fun sendSplashEndEvent() {
        // Paints the window background white so nothing transparent shows through once the overlay
        // is gone; this also runs on the early-exit path, when no overlay was ever shown.
        activity.window?.decorView?.let { view ->
            view.background = ColorDrawable(ResourcesUtils.getColor(R.color.white))

        }
        // Sent both from hideSplash and from the early exit in showSplashIfNeeded, so listeners
        // get one end signal whether or not a splash was displayed.
        RxBus.get().sendEvent("rx_event_splash_end", Any())
    }

    // 初始化启动页视图
    private fun initSplashView() {

        // Raises the shared splash-showing flag; hideSplash lowers it again.
        CategoryAdapter.setSplashShowing(true)

        // start splash

        val content = activity.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
        // Falls back to 0 when there is no window, so the later restores then write only the flags
        // they add themselves.
        savedUiVisibility = activity.window?.decorView?.systemUiVisibility ?: 0

        // 如果传递的是0表示放大倍数不需要修改
        if (ScreenConfig.getDensityScale() == 0f) {
            // A scale of 0 means the screen adapter asked for no density change, so the layout is
            // inflated with the activity's current metrics.
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.splash_layout, null, false)
        } else {
            activity.resources?.run {
                val originalDensity = displayMetrics.density
                val originalScaleDensity = displayMetrics.scaledDensity
                val originalDensityDpi = displayMetrics.densityDpi

                // Scales the metrics in place for the inflate below; for example, a density of 3.0
                // with a scale of 0.9 becomes 2.7, and densityDpi 480 becomes 432.
                displayMetrics.density *= ScreenConfig.getDensityScale()
                displayMetrics.scaledDensity *= ScreenConfig.getDensityScale()
                displayMetrics.densityDpi = (displayMetrics.densityDpi * ScreenConfig.getDensityScale()).toInt()

                val originalConfigDensityDpi = configuration.densityDpi
                val originalScreenWidthDp = configuration.screenWidthDp
                configuration.densityDpi = (configuration.densityDpi * ScreenConfig.getDensityScale()).toInt()
                configuration.screenWidthDp = (configuration.screenWidthDp * ScreenConfig.getDensityScale()).toInt()
                updateConfiguration(configuration, displayMetrics)
                // The splash is inflated while the scaled metrics are in force.
                binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.splash_layout, null, false)

                // The original values are written back right after inflation so that only the
                // splash views use the scaled metrics and the rest of the activity keeps its
                // normal resources.
                displayMetrics.density = originalDensity
                displayMetrics.scaledDensity = originalScaleDensity
                displayMetrics.densityDpi = originalDensityDpi

                configuration.densityDpi = originalConfigDensityDpi
                configuration.screenWidthDp = originalScreenWidthDp
                updateConfiguration(configuration, displayMetrics)
                // Resetting the scale to 0 makes any later inflate take the unscaled branch.
                ScreenConfig.setDensityScale(0.0f)
            }
        }

        val splashRoot = binding?.splashRoot
        // The large Z translation draws the overlay above every other child of the content frame,
        // whatever order they were added in.
        splashRoot?.translationZ = 10000f
        content?.addView(splashRoot)
        makeStatusBarTransparent(activity.window)
    }

    /**
     * Writes the first label straight away and returns a timer that has not been started; the
     * caller decides when it starts.
     */
    private fun createCountDownTimer(
        activity: AppCompatActivity,
        imgDuration: Int,
    ): CountDownTimer {
        val countdownInterval = 1000L
        // For example, an imgDuration of 3 gives 3000 ms with one tick per second; a duration of 0
        // or less gives a timer with no ticks that goes straight to onFinish.
        val durationMillis = imgDuration * countdownInterval // 使用传入的 imgDuration 作为倒计时时长

        val tvSkip = binding?.tvSkip
        tvSkip?.text = "${activity.getString(R.string.str_splash_skip)}(${imgDuration}s)"
        tvSkip?.visibility = View.VISIBLE
        return object : CountDownTimer(durationMillis, countdownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so adding 1 shows the seconds still in progress:
                // about 2999 ms left shows 3s, and about 999 ms left shows 1s.
                val remainingTimeSeconds = (millisUntilFinished / countdownInterval) + 1
                tvSkip?.text = "${activity.getString(R.string.str_splash_skip)}(${remainingTimeSeconds}s)"
            }

            /**
             * The label is forced to 0s because the last tick shows 1s; the hook then runs 100 ms
             * later through postDelayed.
             */
            override fun onFinish() {
                tvSkip?.text = "${activity.getString(R.string.str_splash_skip)}(0s)"
                // 通知子类倒计时结束（已到达展示时长）
                postDelayed(100L) { onCountdownFinished() }
            }
        }
    }

    // 显示按钮并设置其点击逻辑
    private fun showActionButton(
        activity: AppCompatActivity,
        splashEntity: OpenScreenContentResponse?,
        bitmap: Bitmap?,
        imgDuration: Int
    ) {
        // The timer is stored so that hideSplash can cancel it, and it starts even when no action
        // button will be shown.
        val countDownTimer = createCountDownTimer(activity, imgDuration)
        this.countDownTimer = countDownTimer
        // 启动倒计时
        countDownTimer.start()

        // 检查 splashEntity 和其 actionResponse 是否不为空
        val actionResponse: ActionResponse? = splashEntity?.actionResponse
        // The button needs both a non-empty URI and non-empty text; if either is missing the
        // method returns with only the countdown running.
        if (actionResponse == null ||
            actionResponse.uri.isNullOrEmpty()) {
            return
        } else {
            // 如果`actionResponse`的"text"字段为空，则终止后续处理逻辑
            if (actionResponse.text.isNullOrEmpty()) {
                return
            }
        }

        // 确保按钮显示并设置其属性
        binding?.tvAction?.apply {
            visibility = View.VISIBLE

            // 设置按钮文本
            text = actionResponse.text

            // The colour pair is chosen from the shown media: a dark bitmap gets the light button
            // with dark text, and anything else gets the black button with light text. The video
            // path passes a null bitmap here.
            if (BitmapUtils.isDark(bitmap)) {
                setBackgroundResource(R.drawable.shape_goto_btn_light)
                setTextColor(activity.resources.getColor(R.color.color_d9000000, activity.theme))
            } else {
                setBackgroundResource(R.drawable.shape_goto_btn_black)
                setTextColor(activity.resources.getColor(R.color.color_d9ffffff, activity.theme))
            }

            // 设置文本颜色
            try {
                // A valid fontColor overrides the text colour chosen above. A null or empty value
                // becomes "", parseColor throws on it, and the exception is caught, so the colour
                // from the bitmap check stays.
                setTextColor(Color.parseColor(actionResponse.fontColor ?: ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 设置点击监听
            setOnClickListener { v ->
                countDownTimer.cancel()
                // The timer is cancelled before the action runs, so onCountdownFinished does not
                // also fire for a splash the user has already left.
                handleAction(actionResponse)
                AutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Every click path goes through this one method before reaching the subclass hook.
     */
    private fun handleAction(action: ActionResponse?) {
        onActionClicked(action)
    }

    /**
     * Called for clicks on the action button, the ad container or the splash image; the action may
     * be null when the entity has none.
     */
    abstract fun onActionClicked(action: ActionResponse?)
    /**
     * Called by the skip button and by every branch where no media can be shown.
     */
    abstract fun onSplashComplete()
    /**
     * Called from the countdown's onFinish, 100 ms after the label reaches 0s.
     */
    abstract fun onCountdownFinished()

    // 设置点击监听器
    private fun setupClickListeners(entity: OpenScreenContentResponse?) {

        // 广告区域点击事件
        binding?.adContainer?.setOnClickListener { v ->
            handleAction(entity?.actionResponse)
            // The tracking event fires even when the entity's action is null.
            trackOpeningClick(entity)
            AutoTrackHelper.trackViewOnClick(v)
        }
        // The image gets the same listener as the container, so clicks land on the same handler
        // whichever view receives them.
        binding?.ivSplash?.setOnClickListener { v ->
            handleAction(entity?.actionResponse)
            trackOpeningClick(entity)
            AutoTrackHelper.trackViewOnClick(v)
        }

        // 跳过按钮点击事件
        binding?.tvSkip?.setOnClickListener { v ->
            onSplashComplete()
            AutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Open so subclasses can change how the loaded bitmap is presented; this version hides the
     * default view and shows the splash image.
     */
    open fun showBitmap(bitmap: Bitmap) {
        binding?.ivDefault?.visibility = View.GONE
        binding?.ivSplash?.visibility = View.VISIBLE
        binding?.ivSplash?.setImageBitmap(bitmap)
    }

    // 设置视频
    private fun setupVideo(entity: OpenScreenContentResponse, videoFile: File) {
        // 设置视频播放监听
        binding?.videoView?.setVideoPlayerListener(object : VideoTextureView.VideoPlayerListener {
            override fun onPlayEvent(event: Int) {
                // Only event code 16 reveals the video UI and starts the countdown; all other
                // event codes are ignored.
                if (event == 16) {
                    hideSystemUi()
                    binding?.ivDefault?.visibility = View.GONE
                    binding?.videoView?.visibility = View.VISIBLE
                    binding?.adContainer?.visibility = View.VISIBLE
                    binding?.tvSkip?.visibility = View.VISIBLE
                    val videoDurationMillis = binding?.videoView?.getDuration() ?: 0L
                    // The duration in ms is turned into whole seconds for the countdown: 15460 ms
                    // becomes 15.46, rounds to 15.5, and toInt gives 15. A duration of 0 gives a
                    // countdown of 0 seconds.
                    val duration = BigDecimal(videoDurationMillis).divide(BigDecimal(1000))
                        .setScale(1, BigDecimal.ROUND_HALF_UP).toInt()

                    // 和样式相关的绑定操作
                    showActionButton(activity, entity, null, duration)
                }
            }
        })

        // 设置视频路径
        binding?.videoView?.bindListeners()
        val videoPath = "file://" + videoFile.absolutePath
        binding?.videoView?.setVideoPath(videoPath)

        // 静音播放
        binding?.videoView?.mute()
        // Playback starts muted, and the views stay hidden until the player reports event 16.
        binding?.videoView?.resumePlayback()
    }

    /**
     * 隐藏启动页
     */
    fun hideSplash() {
        // Cancelling the timer first stops a late onFinish from calling onCountdownFinished after
        // the splash is gone.
        countDownTimer?.cancel()
        CategoryAdapter.setSplashShowing(false)
        val decorView = activity.window?.decorView
        // Restores the flags captured at inflation and adds LIGHT_NAVIGATION_BAR, so the immersive
        // flags set while the splash was showing are dropped.
        decorView?.systemUiVisibility = savedUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        binding?.let { vb ->
            decorView?.findViewById<FrameLayout>(android.R.id.content)?.removeView(vb.splashRoot)
            // Stops and resets the video player together with removing the view.
            vb.videoView.resetPlayer()
        }
        // 清理动画
        animationController.cancel()
        // Clearing the image and the backgrounds releases the references held by the splash views
        // after they have been detached.
        binding?.ivSplash?.setImageBitmap(null)
        binding?.ivSplash?.setBackgroundResource(0)
        binding?.ivDefault?.setBackgroundResource(0)
        binding?.tvAction?.setBackgroundResource(0)
        sendSplashEndEvent()
    }

    /**
     * 显示启动页（判断逻辑）
     */
    fun showSplashIfNeeded() {

        Log.d(
            "----SplashLogicHelper--shouldOpenAd--:$isSplashPending",
            "isNeedInitSplashPage---: ${SplashBootPageHelper.isNeedInitSplashPage()}"
        )

        // All three checks must pass. The pending flag is cleared at once, so a second call, even
        // during the async fetch, sends the end event and returns.
        if (isSplashPending && SplashBootPageHelper.isNeedInitSplashPage() && RegionHelper.getInstance().isSplashSupported()) {
            isSplashPending = false
        } else {
            sendSplashEndEvent()
            return
        }

        // The overlay is attached before the content arrives, so the default view is visible while
        // the callback is pending.
        initSplashView()

        SplashDataHelper.getInstance().getSplashContent(object : SplashDataHelper.Callback {
            override fun onResponse(info: OpenScreenContentResponse?) {
                if (info != null) {
                    // When the data layer says to skip, the request is sent and the splash ends;
                    // the content index is not advanced in this case.
                    if (SplashDataHelper.getInstance().shouldSkipSplash()) {
                        requestSplashFromNet()
                        onSplashComplete()
                        return
                    }

                    // A missing media type becomes "", which matches neither the image nor the
                    // video type and so ends in onSplashComplete.
                    val mediaType = info.media?.mediaType ?: ""
                    val contentIndex = SplashDataHelper.getInstance().getContentIndex()
                    if (mediaType == MediaType.IMAGE.type) {
                        val path = info.imageLocalPath
                        // With no local file the splash ends at once and the image is downloaded
                        // for a later launch; the content index stays the same, so the same entry
                        // is tried again.
                        if (path.isNullOrEmpty()) {
                            onSplashComplete()
                            SplashDataHelper.getInstance().downloadImage(info)
                        } else {
                            setupClickListeners(info)

                            // Glide is not started for a finishing activity; click listeners are
                            // already set, but the index does not advance and no network refresh
                            // is sent.
                            if (activity.isFinishing) return

                            Glide.with(activity).asBitmap().load(Uri.parse(info.imageLocalPath))
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        hideSystemUi()
                                        showBitmap(resource)
                                        // A missing previewTime gives a 3-second countdown.
                                        val previewTime = info.previewTime ?: 3

                                        // 和样式相关的绑定操作
                                        showActionButton(activity, info, resource, previewTime)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        // NO-OP
                                    }
                                })

                            // The index advances as soon as the load is queued, not when the
                            // bitmap arrives, so a failed load still moves on to the next entry.
                            moveToNextContent(contentIndex)
                        }
                    } else if (mediaType == MediaType.VIDEO.type) {
                        // A null path becomes File(""), which is not a file, so a missing path
                        // takes the download branch.
                        val videoFile = File(info.videoLocalPath ?: "")
                        if (!videoFile.isFile) {
                            onSplashComplete()
                            SplashDataHelper.getInstance().downloadVideo(
                                info.media?.mediaUrl ?: "",
                                info
                            )
                        } else {
                            setupClickListeners(info)
                            setupVideo(info, videoFile)
                            moveToNextContent(contentIndex)
                        }
                    } else {
                        onSplashComplete()
                    }

                    // Sent after any of the image or video branches except the early return for a
                    // finishing activity.
                    requestSplashFromNet()
                } else {
                    // A null response still refreshes from the network before the splash ends.
                    requestSplashFromNet()
                    onSplashComplete()
                }
            }
        })
    }

    /**
     * 移动到下一个内容
     */
    private fun moveToNextContent(currentIndex: Int) {
        val nextIndex = currentIndex + 1
        // The !! requires both the cached splash info and its content list to be non-null. An
        // empty list gives a size of 0, so the index wraps to 0.
        val contentSize = SplashDataHelper.getInstance().getSplashInfo()?.openScreenContentList?.size!!
        // Wraps around the list: with index 2 in a list of 3, the next index is 3, which is not
        // less than 3, so 0 is stored.
        val validIndex = if (nextIndex >= contentSize) {
            0
        } else {
            nextIndex
        }
        SplashDataHelper.getInstance().setContentIndex(validIndex)
        SplashDataHelper.getInstance().saveContentIndex()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Drops the binding and the controller's listener on destroy, so later calls that go
        // through the binding do nothing.
        binding = null
        animationController.setListener(null)
    }
}
