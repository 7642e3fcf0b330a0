package com.ixlalor.store.base.component.rcc

import android.content.Context
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText

/**
 * The member benefits card: signed in, the member's name, level and counts; signed out, a sign-in
 * button. The benefits follow either way.
 */
class RCCCardView(context: Context) : ComponentCard(context) {
    fun setData(data: RCCEntity) {
        removeAllViews()
        if (data.isLogin) {
            addImage(data.avatar, 40f)
            addText(data.nickName, 18f, true)
            addText(data.levelName)
            addText(context.getString(R.string.component_rcc_counts, data.points, data.coupons, data.giftCards), 12f)
        } else {
            addText(context.getString(R.string.component_rcc_login), 16f, true) { data.onLogin() }
        }
        data.benefits.forEach { benefit -> addText(benefit.title) { benefit.onClick() } }
    }
}
