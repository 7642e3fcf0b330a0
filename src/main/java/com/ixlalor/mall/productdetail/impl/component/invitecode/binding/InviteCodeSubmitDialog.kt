/*
 * Full-screen bottom dialog that shows the result of binding an invite code: a list of text lines
 * plus buy and close buttons. Labels come from the local string response in initData, which then
 * applies the entity to fill the list, store the callback and enable the buy button only once the
 * code's start time has passed. Buy dismisses and calls onSuccess; close or tapping the background
 * dismisses and calls onClose.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.DialogInviteCodeSubmitBinding
import com.ixlalor.servicehelper.AppServiceHelper
import com.oplus.nearx.track.autoevent.Instrumented
import com.oplus.nearx.track.autoevent.autotrack.aop.AutoTrackHelper

import io.core.ui.dialog.StoreBaseDialog

class InviteCodeSubmitDialog(
    context: Context,
    private var inviteCodeSubmitEntity: InviteCodeSubmitEntity,
    private var activity: Activity?
) : StoreBaseDialog<DialogInviteCodeSubmitBinding>(context, R.style.Dialog_Bottom) {

    /**
     * Set in applyEntity; null means button taps only dismiss.
     */
    private var action: SubmitInviteCodeAction? = null

    override fun getLayoutId(): Int = R.layout.dialog_invite_code_submit

    /**
     * Both dimensions match the parent, so the root layout covers the screen and taps outside the
     * content land on it.
     */
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    private val adapter: InviteCodeSubmitAdapter = InviteCodeSubmitAdapter()

    override fun initData() {
        binding.lightText.text = AppServiceHelper.getLocalStringResponse()?.bindingInvitationCodeSuccess
        binding.secondaryText.text = AppServiceHelper.getLocalStringResponse()?.buyWithInvitationCode
        binding.regularText.text = AppServiceHelper.getLocalStringResponse()?.closeStr

        // Runs after the labels are set; the list and callback are only ready from here.
        applyEntity(inviteCodeSubmitEntity)
    }

    override fun initListener() {
        binding.secondaryText.setOnClickListener(this::onConfirmClick)
        binding.regularText.setOnClickListener(this::onCloseClick)
        binding.rootLayout.setOnClickListener(this::onCancelClick)
        // A click listener on the content makes it take its own taps, so taps inside do not reach
        // the root and close the dialog.
        binding.contentLayout.setOnClickListener(this::trackButtonClick)
    }

    @Instrumented
    private fun onConfirmClick(view: View) {
        // Dismissed first, so the callback runs with the dialog already closing.
        dismiss()
        action?.onSuccess()
        AutoTrackHelper.trackViewOnClick(view)
    }

    @Instrumented
    private fun onCloseClick(view: View) {
        dismiss()
        action?.onClose()
        AutoTrackHelper.trackViewOnClick(view)
    }

    @Instrumented
    private fun onCancelClick(view: View) {
        // Background tap is handled the same as the close button.
        dismiss()
        action?.onClose()
        AutoTrackHelper.trackViewOnClick(view)
    }

    @Instrumented
    private fun trackButtonClick(view: View) {
        AutoTrackHelper.trackViewOnClick(view)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // The window can be null, so status and navigation bar colors are set only when it exists.
        val window = window
        if (window != null) {
            SystemUIUtils.setStatusBarColor(window, ResourcesUtils.getColor(R.color.transparent))
            SystemUIUtils.setNavigationBarColor(window, ResourcesUtils.getColor(R.color.transparent))
        }
    }

    private fun applyEntity(entity: InviteCodeSubmitEntity) {
        adapter.setList(entity.contents)
        action = entity.submitInviteCodeAction
        // the buy button is only enabled once the code has taken effect
        if (entity.effectBeginTime <= System.currentTimeMillis()) {
            binding.secondaryText.setBackgroundColor(ResourcesUtils.getColor(R.color.color_000000))
            binding.secondaryText.setTextColor(ResourcesUtils.getColor(R.color.color_F2FFFFFF))
            binding.secondaryText.isEnabled=true
        } else {
            binding.secondaryText.setBackgroundColor(ResourcesUtils.getColor(R.color.color_EFEFEF))
            binding.secondaryText.setTextColor(ResourcesUtils.getColor(R.color.color_4D000000))
            binding.secondaryText.isEnabled=false
        }
    }
}
