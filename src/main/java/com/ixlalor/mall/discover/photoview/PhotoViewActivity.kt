/*
 * Reads the URLs and size from the extras and replaces the content view with the fragment chosen
 * by media type.
 */
package com.ixlalor.mall.discover.photoview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.heytap.store.base.core.bean.MediaType

/**
 * Shows one photo or video full screen: the media of the extras, a PhotoVideoFragment for
 * MediaType.VIDEO and a PhotoImageFragment otherwise.
 */
class PhotoViewActivity : AppCompatActivity() {

    companion object {
        const val MEDIA_TYPE = "media_type"
        const val MEDIA_URL = "media_url"
        const val COVER_URL = "cover_url"
        const val MEDIA_WIDTH = "media_width"
        const val MEDIA_HEIGHT = "media_height"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment already added, so adding
        // another here would duplicate it.
        if (savedInstanceState != null) {
            return
        }
        val url = intent.getStringExtra(MEDIA_URL) ?: ""
        // A missing width or height comes as 0, and a missing URL as an empty string.
        val width = intent.getIntExtra(MEDIA_WIDTH, 0)
        val height = intent.getIntExtra(MEDIA_HEIGHT, 0)
        // Any type other than VIDEO's, including none at all, shows an image.
        val fragment = if (intent.getStringExtra(MEDIA_TYPE) == MediaType.VIDEO.type) {
            PhotoVideoFragment.newInstance(url, intent.getStringExtra(COVER_URL) ?: "", width, height)
        } else {
            PhotoImageFragment.newInstance(url, width, height)
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
