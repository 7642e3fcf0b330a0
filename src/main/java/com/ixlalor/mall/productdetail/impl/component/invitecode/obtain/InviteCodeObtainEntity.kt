/*
 * Holds the rows that setData hands to the adapter, empty by default.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.obtain

data class InviteCodeObtainEntity(
    var contents: ArrayList<InviteCodeObtainItemEntity> = arrayListOf()
)
