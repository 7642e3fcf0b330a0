package com.heytap.store.base.core.rx

import com.heytap.store.platform.tools.LogUtils
import io.reactivex.functions.Consumer

object RxAction {
    /** An error consumer that logs the error under the tag. */
    @JvmStatic
    fun errorPrint(tag: String): Consumer<Throwable> = Consumer {
        LogUtils.error("$tag: $it")
    }
}
