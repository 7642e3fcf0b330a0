/*
 * Shows one image full screen at screen width, with a height taken from the media's aspect ratio,
 * and lets the user close the host activity or save the image to the gallery. newInstance packs
 * the URL, width and height into the arguments under fixed keys. showFragmentContentView reads
 * them back into fields before it sizes and loads the view. The download button fetches the image
 * again as a bitmap through Glide on a pool thread and hands it to saveImage.
 */
package com.ixlalor.mall.discover.photoview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.ToastUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.ActivityPhotoImageBinding

class PhotoImageFragment : StoreBaseFragment<EmptyBaseVModel, ActivityPhotoImageBinding>() {

    /**
     * Set from the arguments in showFragmentContentView, and read afterwards by downloadImage and
     * saveImage.
     */
    private var mediaUrl: String = ""
    private var mediaWidth = 0
    private var mediaHeight = 0

    override val needLoadingView = false

    companion object {
        /**
         * The keys written here must match the ones read in showFragmentContentView. Width and
         * height are used only for their ratio.
         */
        fun newInstance(mediaUrl: String, mediaWidth: Int, mediaHeight: Int): PhotoImageFragment {
            val fragment = PhotoImageFragment()
            val args = Bundle()
            args.putString("media_url", mediaUrl)
            args.putInt("media_width", mediaWidth)
            args.putInt("media_height", mediaHeight)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return com.ixlalor.mall.R.layout.activity_photo_image
    }


    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    override fun showFragmentContentView(){
        super.showFragmentContentView()
        // Each value is cast directly, so all three keys must be present as newInstance writes
        // them.
        mediaUrl = arguments?.get("media_url") as String
        mediaWidth = arguments?.get("media_width") as Int
        mediaHeight = arguments?.get("media_height") as Int
        binding?.photoImage?.apply {
            layoutParams.width = DeviceUtils.getScreenWidth()
            // A zero width would divide by zero, so in that case the height keeps the layout's
            // value. Otherwise height = screenWidth × height / width; for example, a 1080-wide
            // screen and 800×600 media give 810.
            if (mediaWidth != 0) {
                layoutParams.height = (DeviceUtils.getScreenWidth() * (mediaHeight.toFloat() / mediaWidth)).toInt()
            }
            ImageLoader.load(mediaUrl).holder(R.drawable.place_holder).into(this, null)
        }
        // Tapping the background or the close button both end the host activity.
        binding?.photoRoot?.setOnClickListener {
            closeActivity()
        }

        binding?.closeButton?.setOnClickListener {
            closeActivity()
        }

        binding?.downloadButton?.setOnClickListener {
            downloadImage()
        }
    }

    private fun downloadImage(){
        // The Glide request is started from a pool thread, and its callback passes the loaded
        // bitmap to saveImage.
        runOnThreadPool {
            Glide.with(this).asBitmap().load(mediaUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveImage(resource)
                }

                // Nothing is held to release, since the bitmap is only used inside
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    /** Puts the image in the gallery and tells the user it is saved. */
    private fun saveImage(bitmap: Bitmap) {
        val context = ContextGetterUtils.getContext()
        // The title is the URL's last path segment, so ".../img/a.jpg" gives "a.jpg"; a URL with
        // no slash is used whole.
        val title = mediaUrl.substringAfterLast('/')
        // insertImage returns null when the insert fails, and then no toast is shown.
        if (MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null) != null) {
            ToastUtils.show(context.getString(R.string.image_saved))
        }
    }

    private fun closeActivity() {
        // From Lollipop on, finishAfterTransition runs the return transition before finishing;
        // older versions just finish. Either way, the host context is cast to PhotoViewActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (context as PhotoViewActivity).finishAfterTransition()
        } else {
            (context as PhotoViewActivity).finish()
        }
    }
}
