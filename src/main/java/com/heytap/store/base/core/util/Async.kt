package com.heytap.store.base.core.util

import android.os.Handler
import android.os.Looper
import com.heytap.store.platform.tools.LogUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val threadPool: ExecutorService = Executors.newCachedThreadPool()
private val mainHandler = Handler(Looper.getMainLooper())

/** The receiver of a task that doAsync runs in the background. */
class AsyncContext

/** Runs the task on a background thread; an error it throws is logged. */
fun <T> T.doAsync(task: AsyncContext.() -> Unit) {
    runOnThreadPool { AsyncContext().task() }
}

/** Runs the block on the main thread after delayMillis. */
fun <T> T.postDelayed(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}

fun runOnThreadPool(block: () -> Unit) {
    threadPool.execute {
        try {
            block()
        } catch (e: Throwable) {
            LogUtils.error("async task failed: $e")
        }
    }
}
