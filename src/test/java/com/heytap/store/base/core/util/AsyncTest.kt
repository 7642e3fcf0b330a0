/*
 * Checks two helpers. doAsync must run its block off the main thread, and a latch waits for that.
 * postDelayed must run its block on the main looper only after the whole delay.
 */
package com.heytap.store.base.core.util

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AsyncTest {

    @Test
    fun doAsyncRunsInTheBackgroundAndPostDelayedOnTheMainThreadAfterTheDelay() {
        val done = CountDownLatch(1)
        var worker: Thread? = null
        doAsync {
            worker = Thread.currentThread()
            done.countDown()
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertNotSame(Looper.getMainLooper().thread, worker)

        var ran = false
        postDelayed(1000) { ran = true }
        // 999 ms of looper time is one short of the 1000 ms delay, so the block must not have run
        // yet; the final millisecond runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(ran)
    }
}
