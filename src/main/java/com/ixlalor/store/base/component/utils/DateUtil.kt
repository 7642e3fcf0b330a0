package com.ixlalor.store.base.component.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the store shows them. */
object DateUtil {
    /** The day of an epoch-millisecond time, e.g. "2025-03-01"; "" for none. */
    fun formatDate(time: Long?): String =
        time?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(it)) } ?: ""

    /** The day offsetDays from today, in the same form. */
    fun getDateString(offsetDays: Int): String =
        formatDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offsetDays) }.timeInMillis)
}
