/*
 * Feed card that shows a video post: the author row, a like control and an embedded
 * FeedsVideoPlayer. setData stores the entity, fills the views and then builds a FeedVideoHelper
 * for the entity's video. Clicks are forwarded to the FeedAction set through setListener, together
 * with the current entity. As a lifecycle observer it passes resume, pause and destroy events on
 * to the helper.
 */
package com.ixlalor.store.base.component.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsVideoBinding
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

class FeedItemVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FeedItemView(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * Nullable, and every use goes through a safe call, so if inflation gives no binding every
     * view update here quietly does nothing.
     */
    private val binding: DiscoverItemFeedsVideoBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.discover_item_feeds_video, this, true
    )

    private var videoHelper: FeedVideoHelper? = null

    /**
     * Starts as an empty entity until setData runs; the thumb-up and topic clicks send whatever
     * entity is current.
     */
    var entity: FeedItemEntity = FeedItemEntity()

    private var feedAction: FeedAction? = null

    /**
     * The entity must be stored first, because initVideoHelper reads entity.video from the field.
     */
    override fun setData(entity: FeedItemEntity) {
        this.entity = entity

        binding?.userInfoLayout?.setUp(entity.userInfo)
        binding?.userInfoLayout?.userNameTv?.text = entity.userInfo.userName
        binding?.userInfoLayout?.userNameTv?.font = OnePlusFontUtils.getFont(OnePlusFont.SANS_TEXT_LIGHT_300)
        binding?.userInfoLayout?.userTagIv?.visibility = View.GONE
        binding?.userInfoLayout?.avatarLaoutIv?.setOnClickListener {
            onUserPortraitClick()
        }
        binding?.userActionLike?.setListener(this)
        binding?.userActionLike?.setUp(entity.userAction)
        updateThumbUpState(entity.userAction.liked, entity.userAction.thumbUpCountStr)
        initVideoHelper()
    }

    /**
     * Creates a new helper on every setData call and replaces the reference to the previous one.
     * If the binding has no player, no helper is built and lifecycle events are ignored.
     */
    private fun initVideoHelper() {
        findVideoPlayer()?.let {
            it.visibility = View.VISIBLE
            videoHelper = FeedVideoHelper(this, it, entity.video)
            videoHelper?.setUp()
        }
    }

    private fun findVideoPlayer(): FeedsVideoPlayer? {
        return binding?.feedsVideoLayout?.videoPlayer
    }

    private fun findThumbIconView(): AppCompatImageView? {
        return binding?.userActionLike?.thumbUpIv
    }

    private fun findThumbCountView(): AppCompatTextView? {
        return binding?.userActionLike?.thumbUpCountTv
    }

    /**
     * Only logs an analytics event; it does not navigate anywhere.
     */
    fun onUserPortraitClick() {
        AnalyticsHelper.onEvent(
            "User_portrait_click",
            mapOf(
                "current_screen" to "Discover",
                "content" to "User portrait click"
            )
        )
    }

    /**
     * Picks the filled icon when liked and the outline icon otherwise, and shows the count string
     * exactly as given.
     */
    override fun updateThumbUpState(liked: Boolean, thumbCountStr: String) {
        val thumbUpIcon = if (liked) {
            AppCompatResources.getDrawable(context, R.drawable.icon_liked)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.icon_like)
        }
        findThumbIconView()?.setImageDrawable(thumbUpIcon)
        findThumbCountView()?.text = thumbCountStr
    }

    override fun hideActionView() {
        // INVISIBLE rather than GONE, so the tab keeps its space in the layout.
        binding?.userActionTab?.visibility = View.INVISIBLE
    }

    /**
     * Does nothing until a listener has been set through setListener.
     */
    fun onVideoClick(transitionView: View, url: String, cover: String, width: Int, height: Int) {
        feedAction?.actionVideoClick(transitionView, url, cover, width, height)
    }

    override fun setListener(listener: FeedAction) {
        feedAction = listener
    }

    override fun onThumbUpClick() {
        feedAction?.actionThumbUpClick(entity)
    }

    override fun onTopicClick() {
        feedAction?.actionTopicClick(entity)
    }

    /**
     * Takes effect only while this view is registered with a lifecycle. Events that arrive before
     * a helper exists are dropped by the safe calls.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                videoHelper?.onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                videoHelper?.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                videoHelper?.onDestroy()
            }
            else -> {
            }
        }
    }
}
