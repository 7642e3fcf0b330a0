package com.ixlalor.mall.productdetail.utils

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

object InviteCodeUtils {

    /** The code without dashes, a dash after every four characters: "ABCDEFGH" -> "ABCD-EFGH". */
    fun formatInviteCode(content: String): String =
        content.replace("-", "").chunked(4).joinToString("-")

    /** Shows the text as HTML, so the links in it can be followed. */
    fun setContentText(context: Context, content: String, textView: TextView?) {
        textView ?: return
        textView.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The store page address as it is opened in the app. */
    fun buildUrl(url: String): String = url
}
