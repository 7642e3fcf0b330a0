/*
 * Content lines, start time in milliseconds and callback for InviteCodeSubmitDialog.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

data class InviteCodeSubmitEntity(
    var contents: ArrayList<String> = ArrayList(),
    var effectBeginTime: Long = 0L,
    var submitInviteCodeAction: SubmitInviteCodeAction? = null
)
