package com.heytap.store.base.core.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** An app-wide bus of named events: a receiver gets the events sent under its name after it subscribes. */
class RxBus private constructor() {

    private class Event(val name: String, val value: Any)

    private val bus = PublishSubject.create<Event>().toSerialized()

    fun sendEvent(name: String, value: Any) {
        bus.onNext(Event(name, value))
    }

    /** Events under this name whose value is a clazz; the others are skipped. */
    fun <T> receiveEvent(name: String, clazz: Class<T>): Observable<T> =
        bus.filter { it.name == name && clazz.isInstance(it.value) }.map { clazz.cast(it.value)!! }

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun get(): RxBus = instance
    }
}
