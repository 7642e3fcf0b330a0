/*
 * Shows a banner image above a four-column grid of coin items, filled from a RedCoinsViewEntity.
 * Construction inflates the layout into this view and wires the grid and its click handling.
 * setData then binds the entity, loads the image through Glide, applies pad sizing through
 * PadScreenAdaptationUtil and hands the coins to the adapter. A click looks up the coin by
 * position in the bound entity and runs its action, so the bound entity and the adapter's list
 * must stay in step.
 */
package com.ixlalor.store.base.component.redcoins

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemRedCoinsViewBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class RedCoinsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemRedCoinsViewBinding
    /**
     * Created in initRecycleView during construction and shared with the RecyclerView.
     */
    private var adapter: RedCoinsAdapter? = null

    init {
        // attachToRoot is true, so the inflated layout is added as a child of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_red_coins_view,
            this,
            true
        )
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Makes this view available to the layout's binding expressions through its view variable.
        binding.view = this
        initRecycleView()
    }

    private fun initRecycleView() {
        binding.recyclerView.apply {
            // Inside apply, a bare adapter means the RecyclerView's property, so this view's own
            // field is qualified with this@RedCoinsView here and below.
            this@RedCoinsView.adapter = RedCoinsAdapter()
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Each item takes one of the four spans, so each row holds four coins.
                    override fun getSpanSize(position: Int): Int = 1
                }
            }
            adapter = this@RedCoinsView.adapter
            // getOrNull turns a click with no bound entity, null coins or an out-of-range position
            // into a no-op.
            this@RedCoinsView.adapter?.setOnItemClickListener { _, _, position ->
                binding.viewEntity?.coins?.getOrNull(position)?.action?.invoke()
            }
        }
    }

    private fun setImage(viewEntity: RedCoinsViewEntity) {
        if (viewEntity.title.isNullOrBlank()) {
            binding.imageFrame.visibility = View.GONE
        } else {
            binding.imageFrame.visibility = View.VISIBLE
        }

        // When imageUrl is null nothing is loaded, so the image keeps whatever it showed before.
        viewEntity.imageUrl?.run {
            Glide.with(context).asBitmap()
                .override(
                    SizeUtils.dp2px(360f), SizeUtils.dp2px(100f)
                ).load(this)
                .E0(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean = false
                })
                .i(R.color.color_imaeg_placeholder)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        bitmap: Bitmap, transition: Transition<in Bitmap?>?
                    ) {
                        binding.image.setImageBitmap(bitmap)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.image.setBackgroundResource(R.color.color_imaeg_placeholder)
                        super.onLoadFailed(errorDrawable)
                    }

                    // Left empty, so clearing the request does not remove the bitmap already set.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        // Height is 146/512 of the content width; a content width of 1024 px gives 292 px.
        binding.image.layoutParams.height = PadScreenAdaptationUtil.getContentWidth() * 146 / 512
    }

    /**
     * Runs the given callback, or does nothing when it is null.
     */
    fun runCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    /**
     * Order matters: setImage sets a default image height, and adjustLayout then replaces it on
     * pads.
     */
    fun setData(viewEntity: RedCoinsViewEntity) {
        binding.viewEntity = viewEntity
        setImage(viewEntity)
        PadScreenAdaptationUtil.adjustLayout(binding)
        adapter?.setList(viewEntity.coins)
        // The container and the image get the same description for accessibility.
        binding.container.contentDescription = viewEntity.contentDescription
        binding.image.contentDescription = viewEntity.contentDescription
    }
}
