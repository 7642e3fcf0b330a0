/*
 * Registers the step module type with an InviteCodeStepView built in code, which is why layoutId
 * is 0; convert binds no item data, so the view shows whatever it sets up itself.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeModuleEntity
import com.ixlalor.mall.productdetail.impl.component.invitecode.bindingstep.InviteCodeStepView

class StepInviteCodeItemProvider : BaseItemProvider<InviteCodeModuleEntity>() {
    override val itemViewType: Int = ModuleType.STEP_INVITATION_CODE_MODULE.ordinal
    override val layoutId: Int = 0

    override fun convert(helper: BaseViewHolder, item: InviteCodeModuleEntity) {

    }


    /**
     * viewType is ignored; every holder gets a fresh InviteCodeStepView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(InviteCodeStepView(context))
    }

}
