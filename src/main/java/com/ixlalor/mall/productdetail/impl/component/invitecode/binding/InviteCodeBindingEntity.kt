/*
 * Holds the optional callback target that InviteCodeBindingView notifies about input.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

data class InviteCodeBindingEntity(var bindingInviteCodeAction: BindingInviteCodeAction? = null)
