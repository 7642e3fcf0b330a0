/*
 * Declares two callbacks for the code's user: one on close, one on success.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

interface SubmitInviteCodeAction {
    /**
     * 关闭弹窗
     */
    fun onClose()

    /**
     * 操作成功
     */
    fun onSuccess()
}
