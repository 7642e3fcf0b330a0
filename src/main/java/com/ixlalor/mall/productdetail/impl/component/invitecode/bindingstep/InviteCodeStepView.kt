/*
 * Shows a fixed three-step guide whose titles and contents come from the app's localized string
 * response. The layout is inflated through data binding and attached to this view. The init block
 * then fills seven text views and passes the view itself to the binding as its step variable. No
 * text is updated after construction.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.bindingstep

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemStepInviteCodeLayoutBinding
import com.ixlalor.servicehelper.AppServiceHelper
import kotlin.jvm.JvmOverloads

class InviteCodeStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Declared above init so the delegate exists when init first reads it, and that first read
     * inflates and attaches the layout.
     */
    private val binding: ItemStepInviteCodeLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_step_invite_code_layout,
            this,
            true
        )

    }

    init {
        bindTexts()
        binding.stepView = this
    }

    private fun bindTexts() {
        // A null response leaves each text unset.
        binding.tvStepTitle.text = AppServiceHelper.getLocalStringResponse()?.stepInvitationCodeTitle
        binding.tvStepOneTitle.text = AppServiceHelper.getLocalStringResponse()?.stepOneTitle
        binding.tvStepOneContent.text = AppServiceHelper.getLocalStringResponse()?.stepOneContent
        binding.tvStepTwoTitle.text = AppServiceHelper.getLocalStringResponse()?.stepTwoTitle
        binding.tvStepTwoContent.text = AppServiceHelper.getLocalStringResponse()?.stepTwoContent
        binding.tvStepThreeTitle.text = AppServiceHelper.getLocalStringResponse()?.stepThreeTitle
        binding.tvStepThreeContent.text = AppServiceHelper.getLocalStringResponse()?.stepThreeContent
    }
}
