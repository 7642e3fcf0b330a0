/*
 * Fills each row of the submit dialog's list with one text string through its data-binding holder;
 * the list starts with no data.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.binding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemSubmitDialogLayoutBinding

class InviteCodeSubmitAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSubmitDialogLayoutBinding>>(R.layout.item_submit_dialog_layout, null) {
    override fun convert(holder: BaseDataBindingHolder<ItemSubmitDialogLayoutBinding>, item: String) {
        holder.dataBinding?.itemText?.text = item
    }
}
