/*
 * Renders the invite-code binding module and validates the code the user submits. convert gives
 * the InviteCodeBindingView an action object, which rejects a submit while the view reports it
 * disabled or within 3 seconds of the last accepted submit. Otherwise it calls checkInviteCode,
 * which asks the view model to look up the code and handles the result on the main thread. Status
 * 1 opens a confirmation dialog that posts the response on RxBus and finishes the activity;
 * statuses 2 to 4 and errors become inline error text. The subscription is added to the fragment's
 * disposables.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.http.error.Errors
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeModuleEntity
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeResponse
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.BindingInviteCodeAction
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeBindingEntity
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeBindingView
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeSubmitDialog
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.InviteCodeSubmitEntity
import com.ixlalor.mall.productdetail.impl.component.invitecode.binding.SubmitInviteCodeAction
import com.ixlalor.mall.productdetail.impl.fragment.InviteCodeFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.InviteCodeViewModel
import com.ixlalor.mall.productdetail.utils.InviteCodeUtils
import com.ixlalor.mall.productdetail.utils.MallProductNotExitException
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.utils.DateUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * The fragment supplies the host activity and the disposables container, and the view model
 * performs the code lookup.
 */
class BindingInviteCodeItemProvider(val fragment: InviteCodeFragment, private val inviteCodeViewModel: InviteCodeViewModel) : BaseItemProvider<InviteCodeModuleEntity>() {
    override val itemViewType: Int = ModuleType.BINDING_INVITATION_CODE_MODULE.ordinal
    /**
     * Zero because onCreateViewHolder builds the view in code instead of inflating a layout.
     */
    override val layoutId: Int = 0

    override fun convert(helper: BaseViewHolder, item: InviteCodeModuleEntity) {
        val view = helper.itemView
        // onCreateViewHolder only ever creates an InviteCodeBindingView, so this check matches
        // every holder from this provider.
        if(view is InviteCodeBindingView) {
            val data = InviteCodeBindingEntity()
            data.bindingInviteCodeAction = object : BindingInviteCodeAction {
                // Starts false, so submits are rejected until the view calls isSubmitEnable(true).
                private var submitEnabled = false

                override fun isSubmitEnable(enable: Boolean) {
                    submitEnabled = enable
                }

                override fun onCheckClick() {
                    WebServiceHelper.openWebPage(context, InviteCodeUtils.buildUrl("https://www.store.example/customer/invite"))
                }

                override fun onSubmitClick(inviteCode: String) {
                    // When disabled, the errorMsgInvitationCode text is shown, or an empty string
                    // if the local string response is null.
                    if(!submitEnabled) {
                        view.showError(AppServiceHelper.getLocalStringResponse()?.errorMsgInvitationCode ?: "")
                        return
                    }
                    // Submits at 10000 ms and then at 12500 ms differ by 2500, which is within the
                    // limit, so the second one gets the toast; a submit at 13001 ms goes through.
                    // The timestamp changes only on accepted submits, so rejected taps do not
                    // extend the window.
                    if(System.currentTimeMillis() - lastSubmitTime <= 3000) {
                        AppServiceHelper.showToast(AppServiceHelper.getLocalStringResponse()?.invitationCodeSubmitTooFrequent ?: "", false)
                        return
                    }
                    lastSubmitTime = System.currentTimeMillis()
                    checkInviteCode(view,inviteCode)
                }

            }
            view.setData(data)
        }
    }

    /**
     * One value for every item this provider binds; it starts at 0, so the first submit always
     * passes the throttle.
     */
    private var lastSubmitTime = 0L
    @SuppressLint("CheckResult")
    private fun checkInviteCode(view: InviteCodeBindingView, inviteCode: String){
        // Loading shows before the request, and doFinally hides it after success and after error
        // alike.
        view.showLoading()
        inviteCodeViewModel.fetchInviteCode(inviteCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any inviteStatus other than 1 to 4 leaves the error text unchanged.
                when (it.inviteStatus) {
                    1 -> {
                        view.showError("")
                        showDialog(it)
                    }
                    2 -> view.showError(AppServiceHelper.getLocalStringResponse()?.invitationCodeInvalid?:"")
                    3 -> view.showError(AppServiceHelper.getLocalStringResponse()?.invitationCodeExpired?:"")
                    4 -> view.showError(AppServiceHelper.getLocalStringResponse()?.invitationCodeUsed?:"")
                }
            }
            .doOnError { showError(it, view) }
            .doFinally { view.hideLoading() }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("InviteCodeFragment checkInviteCode "))
            .addTo(fragment.disposables)
    }

    private fun showDialog(response: InviteCodeResponse) {
        // If the fragment is no longer attached to an activity, no dialog opens.
        val activity = fragment.activity ?: return
        val data = InviteCodeSubmitEntity()
        val contents = ArrayList<String>()
        // The product line is left out when goodsDesc is blank, so the list holds two or three
        // lines.
        if (response.goodsDesc.isNotBlank()) {
            contents.add("Applicable product: " + response.goodsDesc)
        }
        contents.add("Can be split: " + (if (response.canFission) "Yes" else "No"))
        contents.add("Validity period: " + DateUtil.formatDate(response.effectBeginTime))
        data.contents = contents
        data.effectBeginTime = response.effectBeginTime
        data.submitInviteCodeAction = object : SubmitInviteCodeAction {
            override fun onSuccess() {
                // Other listeners receive the validated response under this event name before the
                // hosting activity closes.
                RxBus.get().sendEvent("rx_event_check_invite_code", response)
                fragment.activity?.finish()
            }

            override fun onClose() {
            }

        }
        InviteCodeSubmitDialog(context, data, activity).show()
    }

    /**
     * The listed exception types carry their own errMsg; any other error falls back to its
     * message, and a null message shows nothing.
     */
    private fun showError(e: Throwable, view: InviteCodeBindingView) {
        when(e) {
            is Errors.OnePlusAuthorizationException -> view.showError(e.errMsg)
            is Errors.OnePlusAppVersionException -> view.showError(e.errMsg)
            is Errors.OnePlusApiResponseException -> view.showError(e.errMsg)
            is Errors.OnePlusAccessTokenException -> view.showError(e.errMsg)
            is MallProductNotExitException -> view.showError(e.errMsg)
            else -> e.message?.let { view.showError(it) }
        }
    }

    /**
     * viewType is ignored, because this provider serves only one module type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(InviteCodeBindingView(context))
    }

}
