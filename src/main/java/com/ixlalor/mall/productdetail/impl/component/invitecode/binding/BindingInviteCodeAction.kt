/*
 * Callbacks an invite-code input view fires for checking, submitting and toggling submit.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

interface BindingInviteCodeAction {
    fun onCheckClick()

    fun onSubmitClick(inviteCode: String)

    fun isSubmitEnable(enable: Boolean)
}
