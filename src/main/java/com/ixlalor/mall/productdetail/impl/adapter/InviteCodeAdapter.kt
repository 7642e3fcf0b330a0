/*
 * List adapter for the invite code page that picks one of three item providers for each row by the
 * row's moduleId. Only the binding provider receives the fragment and view model.
 */
package com.ixlalor.mall.productdetail.impl.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeModuleEntity
import com.ixlalor.mall.productdetail.impl.fragment.InviteCodeFragment
import com.ixlalor.mall.productdetail.impl.viewmodel.InviteCodeViewModel
import com.ixlalor.mall.productdetail.itemprovider.BindingInviteCodeItemProvider
import com.ixlalor.mall.productdetail.itemprovider.ObtainInviteCodeItemProvider
import com.ixlalor.mall.productdetail.itemprovider.StepInviteCodeItemProvider

class InviteCodeAdapter(private var fragment: InviteCodeFragment, inviteCodeViewModel: InviteCodeViewModel) :
    BaseProviderMultiAdapter<InviteCodeModuleEntity>() {

    init {
        addItemProvider(BindingInviteCodeItemProvider(fragment, inviteCodeViewModel))
        addItemProvider(StepInviteCodeItemProvider())
        addItemProvider(ObtainInviteCodeItemProvider())
    }

    /**
     * Each moduleId must match the item type that one of the registered providers handles.
     */
    override fun getItemType(data: List<InviteCodeModuleEntity>, position: Int): Int = data[position].moduleId
}
