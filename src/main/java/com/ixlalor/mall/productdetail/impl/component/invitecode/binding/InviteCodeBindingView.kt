/*
 * Invite-code entry panel: an inflated data-binding layout with a text field that formats what is
 * typed, strips line breaks and reports submit readiness. Typing flows through the text watcher,
 * which rewrites the field and then calls isSubmitEnable on the action held by the entity from
 * setData. Focus changes and showError share the error-text visibility to pick the field's border
 * drawable. Check and submit are forwarded to whatever action the caller passes in. The loading
 * overlay is hidden each time data is set.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.heytap.store.platform.tools.KeyboardUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBindingInviteCodeLayoutBinding
import com.ixlalor.mall.productdetail.utils.InviteCodeUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.oplus.nearx.track.autoevent.Instrumented
import com.oplus.nearx.track.autoevent.autotrack.aop.AutoTrackHelper

class InviteCodeBindingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated on first access with attachToRoot true, so the layout becomes this view's child.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<ItemBindingInviteCodeLayoutBinding>(
            LayoutInflater.from(
                context
            ), R.layout.item_binding_invite_code_layout, this, true
        )
    }

    /**
     * Stays null until setData runs; until then the watcher's isSubmitEnable calls do nothing.
     */
    private var entity: InviteCodeBindingEntity? = null

    init {
        setupViews()
        // Exposes this view to the layout as a variable so layout expressions can reach its public
        // methods.
        binding.bindingView = this
    }

    private fun setupViews() {
        binding.inputLayout.setEndIconOnClickListener {
            clearInput(it)
        }
        binding.inputEt.setHintTextColor(resources.getColor(R.color.red))
        binding.inputEt.onFocusChangeListener =
            OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onInputFocusChange(v, hasFocus)
            }
        binding.fourthText.text = AppServiceHelper.getLocalStringResponse()?.titleBindingInvitationCode
        binding.secondText.text = AppServiceHelper.getLocalStringResponse()?.errorMsgInvitationCode
        binding.thirdText.text = AppServiceHelper.getLocalStringResponse()?.submitInvitationCode
        binding.firstText.text = AppServiceHelper.getLocalStringResponse()?.checkInvitationCode
        binding.inputLayout.hint = AppServiceHelper.getLocalStringResponse()?.hintInvitationCode

        // A transformation method changes only the drawn text, so the stored text keeps its typed
        // case; submitCode uppercases it for that reason.
        inputView.transformationMethod = UpperCaseTransform()
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = inputView.text.toString()
                content.replace("\n", "")

                // An empty field always disables submit and skips formatting.
                if (content.isEmpty()) {
                    entity?.bindingInviteCodeAction?.isSubmitEnable(false)
                    return
                }

                // a line break ends the input: strip it and hide the keyboard
                if (content.contains("\n") || content.contains("\r")) {
                    val newContent = content.replace("\n", "").replace("\r", "")
                    inputView.setText(newContent)
                    val focusedView = (context as Activity).currentFocus
                    focusedView?.also {
                        KeyboardUtils.hideSoftInput(focusedView)
                    }
                    inputView.clearFocus()
                    return
                }

                // add '-'
                val newContent = InviteCodeUtils.formatInviteCode(content)
                // setText fires this watcher again, so the field is rewritten only when formatting
                // changed it, and the cursor is moved to the end after the reset.
                if (content != newContent) {
                    inputView.setText(newContent)
                    inputView.setSelection(newContent.length)
                }
                // Dashes are not counted, so for example a 19-character value holding 3 dashes
                // counts as 16 and enables submit, while any other count disables it.
                val length = inputView.text.toString().replace("-", "").length
                entity?.bindingInviteCodeAction?.isSubmitEnable(length == 16)
            }
        })
    }

    @Instrumented
    private fun clearInput(view: View) {
        binding.inputEt.setText("")
        binding.secondText.visibility = GONE
        AutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * While focused the field gets the focused border and a clear icon; on blur the icon is
     * removed and the border turns red if the error line is visible, otherwise grey.
     */
    private fun onInputFocusChange(focusedView: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.inputEt.background =
                resources.getDrawable(R.drawable.btn_000000_radius_2_bg)
            binding.inputLayout.endIconDrawable =
                resources.getDrawable(R.drawable.arrow_close_invite_code)
        } else {
            binding.inputEt.background =
                if (binding.secondText.visibility == VISIBLE) resources.getDrawable(R.drawable.btn_cc000d_radius_2_bg) else resources.getDrawable(
                    R.drawable.btn_eaeaea_radius_2_bg
                )
            binding.inputLayout.endIconDrawable = null
        }
    }

    val inputView: EditText
        get() = binding.inputEt

    /**
     * Does nothing when no action is given.
     */
    fun performCheck(action: BindingInviteCodeAction?) {
        action?.onCheckClick()
    }

    fun submitCode(action: BindingInviteCodeAction?) {
        // Uppercased here because the field only displays capitals and may store lower case.
        val code = inputView.text.toString().uppercase()
        action?.onSubmitClick(code)
    }

    fun hideLoading() {
        binding.progressContainer.visibility = GONE
    }

    fun showLoading() {
        binding.progressContainer.visibility = VISIBLE
        // Called before a request; setData hides the overlay again.
        binding.progressBar.indeterminateMode = true
    }

    /**
     * A blank message hides the error line and restores the grey border; any other text shows it
     * with the red border, which onInputFocusChange keeps on blur.
     */
    fun showError(msg: String) {
        binding.secondText.visibility = if (msg.isNotBlank()) {
            binding.inputEt.background = resources.getDrawable(R.drawable.btn_cc000d_radius_2_bg)
            VISIBLE
        } else {
            binding.inputEt.background = resources.getDrawable(R.drawable.btn_eaeaea_radius_2_bg)
            GONE
        }
        binding.secondText.text = msg
    }

    /**
     * Stores the entity both as a layout variable and in the field the watcher reads.
     */
    fun setData(data: InviteCodeBindingEntity) {
        hideLoading()
        binding.entity = data
        entity = data
    }
}
