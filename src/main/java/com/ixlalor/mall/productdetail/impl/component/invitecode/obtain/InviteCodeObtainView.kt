/*
 * Shows how to obtain an invite code, with a fixed header built from localized strings and a
 * vertical list of items supplied by the caller. Construction inflates the layout into this view,
 * connects the list to its adapter and sets the header texts. setData later replaces the rows.
 * Header content and row content both go through InviteCodeUtils.setContentText.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.obtain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemObtainInviteCodeLayoutBinding
import com.ixlalor.mall.productdetail.utils.InviteCodeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import kotlin.jvm.JvmOverloads

class InviteCodeObtainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: ItemObtainInviteCodeLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_obtain_invite_code_layout,
            this,
            true
        )
    }
    /**
     * Built before init runs, so initViews can attach it.
     */
    private val adapter = InviteCodeObtainAdapter()

    init {
        initViews()
    }

    private fun initViews() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@InviteCodeObtainView.adapter
        }
        binding.textThree.text = AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeTitle
        // Falls back to an empty string when the response or its field is null.
        val obtainInvitationCodeContent = AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeContent ?: ""
        binding.apply {
            InviteCodeUtils.setContentText(context, obtainInvitationCodeContent, textOne)
            textTwo.text = AppServiceHelper.getLocalStringResponse()?.aboutInvitationCodeTitle
        }
    }

    /**
     * Replaces all rows with entity.contents, and an empty list clears the list.
     */
    fun setData(entity: InviteCodeObtainEntity) {
        adapter.setList(entity.contents)
    }

}
