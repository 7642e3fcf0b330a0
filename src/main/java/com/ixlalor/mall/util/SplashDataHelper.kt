package com.ixlalor.mall.util

import android.net.Uri
import com.heytap.store.base.core.bean.MediaType
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.network.SplashService
import com.ixlalor.mall.network.response.OpenScreenContentResponse
import com.ixlalor.mall.network.response.OpenScreenInfoResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The splash content: fetched from the store, kept on the device together with its media files,
 * and shown one item a start in turn.
 */
class SplashDataHelper private constructor() {

    interface Callback {
        fun onResponse(info: OpenScreenContentResponse?)
    }

    private val client = OkHttpClient()
    private var contentIndex = 0

    /** Fetches the content from the store and keeps it, with the media files already fetched. */
    fun requestSplashInfo(done: () -> Unit) {
        RetrofitManager.getApiService(SplashService::class.java)
            .getOpenScreenContent(
                AppServiceHelper.createRequestBody(
                    "language" to Locale.getDefault().language,
                    "region" to AppServiceHelper.getRegion()
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val data = response.data
                if (response.isSuccess() && data != null) {
                    keepLocalFiles(data)
                    EasyDataStore.putObject(KEY_SPLASH_INFO, data)
                    done()
                } else {
                    LogUtils.error("splash: ${response.code} ${response.msg}")
                }
            }, { LogUtils.error("splash: $it") })
    }

    fun getSplashInfo(): OpenScreenInfoResponse? =
        EasyDataStore.getObject(KEY_SPLASH_INFO, OpenScreenInfoResponse::class.java)

    /** Fetches the media file of each item that is not on the device yet. */
    fun handleSplashInfo(info: OpenScreenInfoResponse?) {
        info?.openScreenContentList?.forEach { content ->
            when (content.media?.mediaType) {
                MediaType.IMAGE.type -> if (!isFile(content.imageLocalPath?.let { Uri.parse(it).path })) {
                    downloadImage(content)
                }
                MediaType.VIDEO.type -> if (!isFile(content.videoLocalPath)) {
                    downloadVideo(content.media?.mediaUrl ?: "", content)
                }
            }
        }
    }

    /** The item whose turn it is, or null when nothing is kept. */
    fun getSplashContent(callback: Callback) {
        val list = getSplashInfo()?.openScreenContentList
        if (list.isNullOrEmpty()) {
            callback.onResponse(null)
            return
        }
        if (getContentIndex() >= list.size) {
            setContentIndex(0)
            saveContentIndex()
        }
        callback.onResponse(list[getContentIndex()])
    }

    /** True while the last splash was shown less than the content's show interval ago. */
    fun shouldSkipSplash(): Boolean {
        val interval = (getSplashInfo()?.showInterval ?: 0L) * 1000
        return System.currentTimeMillis() - EasyDataStore.getLong(KEY_LAST_SHOW_TIME) < interval
    }

    fun getContentIndex(): Int = EasyDataStore.getLong(KEY_CONTENT_INDEX).toInt()

    fun setContentIndex(index: Int) {
        contentIndex = index
    }

    /** Keeps the next item's index, and the time of this start's splash. */
    fun saveContentIndex() {
        EasyDataStore.putLong(KEY_CONTENT_INDEX, contentIndex.toLong())
        EasyDataStore.putLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    fun downloadImage(content: OpenScreenContentResponse) {
        download(content.media?.mediaUrl ?: "") { item, file -> item.imageLocalPath = Uri.fromFile(file).toString() }
    }

    fun downloadVideo(url: String, content: OpenScreenContentResponse) {
        download(url) { item, file -> item.videoLocalPath = file.absolutePath }
    }

    /** Saves the file at url on the device, then records its place in the kept items of that url. */
    private fun download(url: String, record: (OpenScreenContentResponse, File) -> Unit) {
        if (url.isEmpty()) return
        runOnThreadPool {
            val dir = File(ContextGetterUtils.getContext().filesDir, "splash").apply { mkdirs() }
            val file = File(dir, "${url.hashCode().toUInt()}_${url.substringAfterLast('/')}")
            val part = File(dir, file.name + ".part")
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("splash media $url: ${response.code}")
                part.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
            part.renameTo(file)
            synchronized(this) {
                val info = getSplashInfo() ?: return@synchronized
                info.openScreenContentList?.filter { it.media?.mediaUrl == url }?.forEach { record(it, file) }
                EasyDataStore.putObject(KEY_SPLASH_INFO, info)
            }
        }
    }

    /** Carries the local files of the kept items over to the new items with the same media. */
    private fun keepLocalFiles(info: OpenScreenInfoResponse) {
        val kept = getSplashInfo()?.openScreenContentList ?: return
        info.openScreenContentList?.forEach { content ->
            kept.firstOrNull { it.media?.mediaUrl == content.media?.mediaUrl }?.let {
                content.imageLocalPath = it.imageLocalPath
                content.videoLocalPath = it.videoLocalPath
            }
        }
    }

    private fun isFile(path: String?) = !path.isNullOrEmpty() && File(path).isFile

    companion object {
        private const val KEY_SPLASH_INFO = "splash_info"
        private const val KEY_CONTENT_INDEX = "splash_content_index"
        private const val KEY_LAST_SHOW_TIME = "splash_last_show_time"

        private val helper by lazy { SplashDataHelper() }

        @JvmStatic
        fun getInstance(): SplashDataHelper = helper
    }
}
