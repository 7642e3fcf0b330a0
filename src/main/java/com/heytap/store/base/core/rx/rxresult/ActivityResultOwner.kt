package com.heytap.store.base.core.rx.rxresult

import io.reactivex.subjects.Subject

/** An activity that hands out its next activity result as a Subject. */
interface ActivityResultOwner {
    fun getActivityResult(): Subject<ActivityResult>
}
