/*
 * One row's content string, rendered by the adapter through InviteCodeUtils.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.obtain

data class InviteCodeObtainItemEntity(
    val content: String
)
