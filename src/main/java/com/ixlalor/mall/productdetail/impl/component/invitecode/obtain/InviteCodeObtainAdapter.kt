/*
 * Recycler adapter that renders each obtain item by passing its content string and the row's text
 * view to InviteCodeUtils.setContentText, so rows are formatted the same way as the obtain view's
 * header text.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.obtain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemObtainLayoutBinding
import com.ixlalor.mall.productdetail.utils.InviteCodeUtils

class InviteCodeObtainAdapter :
    BaseQuickAdapter<InviteCodeObtainItemEntity, BaseDataBindingHolder<ItemObtainLayoutBinding>>(
        R.layout.item_obtain_layout
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemObtainLayoutBinding>,
        item: InviteCodeObtainItemEntity
    ) {
        // The binding may be null here and is forwarded as is.
        InviteCodeUtils.setContentText(context, item.content, holder.dataBinding?.tvContent)
    }
}
