/*
 * Builds one Glide request per call: load(url) starts a Request, holder() optionally sets a
 * drawable, and into() sends the request to the view.
 */
package com.heytap.store.platform.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** Loads images into views with Glide. */
object ImageLoader {

    @JvmStatic
    fun load(url: String): Request = Request(url)

    class Request internal constructor(private val url: String) {
        @DrawableRes
        private var placeholder = 0

        /** The image shown while loading and when the load fails. */
        fun holder(@DrawableRes id: Int): Request {
            placeholder = id
            return this
        }

        fun into(imageView: ImageView, listener: RequestListener<Drawable>?) {
            // Glide.with(imageView) ties the load to the lifecycle of the view's host page.
            var request = Glide.with(imageView).load(url)
            // 0 means holder() was never called, so no placeholder or error drawable is set.
            if (placeholder != 0) {
                request = request.placeholder(placeholder).error(placeholder)
            }
            request.listener(listener).into(imageView)
        }
    }
}
