package com.heytap.store.base.core.rx.rxresult

import android.content.Intent

/** One onActivityResult call. */
data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
