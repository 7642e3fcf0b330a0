/*
 * Renders the module that lists ways to obtain an invite code. convert fills an
 * InviteCodeObtainEntity with eight entries taken in fixed order from the localized string
 * response and passes it to the view. The item's own fields are not read, and onCreateViewHolder
 * builds the view in code, which is why layoutId is 0.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeModuleEntity
import com.ixlalor.mall.productdetail.impl.component.invitecode.obtain.InviteCodeObtainEntity
import com.ixlalor.mall.productdetail.impl.component.invitecode.obtain.InviteCodeObtainItemEntity
import com.ixlalor.mall.productdetail.impl.component.invitecode.obtain.InviteCodeObtainView
import com.ixlalor.servicehelper.AppServiceHelper

class ObtainInviteCodeItemProvider : BaseItemProvider<InviteCodeModuleEntity>() {
    override val itemViewType: Int = ModuleType.OBTAIN_INVITATION_CODE_MODULE.ordinal
    override val layoutId: Int = 0

    override fun convert(helper: BaseViewHolder, item: InviteCodeModuleEntity) {
        val view = helper.itemView
        // Always true for holders built by onCreateViewHolder below.
        if(view is InviteCodeObtainView) {
            val data = InviteCodeObtainEntity()
            val contents = ArrayList<InviteCodeObtainItemEntity>()
            // Each entry falls back to an empty string when the local string response is null, so
            // the list always has eight entries even without loaded strings.
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeOne?: ""))
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeTwo?: ""))
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeThree?: ""))
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeFour?: ""))
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeFive?: ""))
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeSix?: ""))
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeSeven?: ""))
            contents.add(InviteCodeObtainItemEntity(AppServiceHelper.getLocalStringResponse()?.obtainInvitationCodeEight?: ""))

            data.contents = contents
            view.setData(data)
        }
    }


    /**
     * viewType is ignored, because this provider serves only the obtain module type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(InviteCodeObtainView(context))
    }

}
