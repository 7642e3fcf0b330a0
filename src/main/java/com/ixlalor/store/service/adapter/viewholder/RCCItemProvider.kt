/*
 * Shows the member benefits card from three inputs: the stored account level, the login state, and
 * the member response last passed to setMemberResponse. On bind it picks the benefits content for
 * the account level and wraps three benefits as BaseEntity values. Each value's click runs that
 * benefit's action and logs an analytics event. It also sends the three action URIs for preloading
 * and builds an RCCEntity whose login callback starts sign-in. memberResponse is read only during
 * convert, so calling setMemberResponse does not refresh a card that is already bound.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.user.UserServiceHelper
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.rcc.BaseEntity
import com.ixlalor.store.base.component.rcc.RCCCardView
import com.ixlalor.store.base.component.rcc.RCCEntity
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.MemberBenefitsContent
import com.ixlalor.store.service.data.repo.ServiceModule

class RCCItemProvider(
    private val pageName: String
) : BaseItemProvider<ServiceModule>() {
    override val itemViewType: Int = ServiceModule.ModuleType.MEMBER_BENEFITS_MODULE.ordinal
    /**
     * holder and module keep the most recently bound values, and each convert overwrites both.
     */
    private var holder: BaseViewHolder? = null
    private var module: ServiceModule? = null
    /**
     * Stays null until setMemberResponse is called; the card then shows null profile fields and
     * zero counts.
     */
    private var memberResponse: AccountMemberResponse? = null

    // The view is created in code, so no layout resource is used
    override val layoutId: Int = 0

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        holder = helper
        module = item
        (helper.itemView as? RCCCardView)?.setData(buildRccEntity(item, memberResponse))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(RCCCardView(context))
    }


    private fun buildRccEntity(module: ServiceModule, member: AccountMemberResponse?): RCCEntity {
        val isLogin = UserServiceHelper.isLoggedIn()
        // The stored level defaults to 0 and is used directly as a list index. Level 2 selects the
        // third benefits entry, and a level past the list's end gives a null item, so all titles,
        // icons and click actions become null.
        val accountLevel = EasyDataStore.getInt("account_level", 0)
        // Benefits shown depend on the stored account level
        val item = module.memberBenefitsContents?.getOrNull(accountLevel)
        val firstIconUrl = item?.firstBenefit?.media?.url
        val firstTitle = item?.firstBenefit?.title
        val secondIconUrl = item?.secondBenefit?.media?.url
        val secondTitle = item?.secondBenefit?.title
        val thirdIconUrl = item?.thirdBenefit?.media?.url
        val thirdTitle = item?.thirdBenefit?.title
        // Each BaseEntity takes the title, a blank second value, and the icon URL, and its
        // trailing lambda is the click handler.
        val firstEntity = BaseEntity(
            firstTitle,
            "",
            firstIconUrl
        ) {
            onClickFirstBenefit(item)
        }
        val secondEntity = BaseEntity(
            secondTitle,
            "",
            secondIconUrl
        ) {
            onClickSecondBenefit(item)
        }
        val thirdEntity = BaseEntity(
            thirdTitle,
            "",
            thirdIconUrl
        ) {
            onClickThirdBenefit(item)
        }
        // This list always has three entries, with null where a benefit or its action is missing.
        val urls = mutableListOf<String?>()
        urls += item?.firstBenefit?.action?.uri
        urls += item?.secondBenefit?.action?.uri
        urls += item?.thirdBenefit?.action?.uri
        WebViewManager.preloadUrls(urls)
        // Points, coupon and gift card counts fall back to 0 when the member response or its
        // ecInfo is null.
        return RCCEntity(
            member?.accountInfo?.nickName,
            member?.accountInfo?.avatar,
            member?.ecInfo?.levelName,
            mutableListOf(firstEntity, secondEntity, thirdEntity),
            member?.ecInfo?.points ?: 0,
            member?.ecInfo?.couponCount ?: 0,
            member?.ecInfo?.giftCardCount ?: 0,
            isLogin,
            false
        ) {
            // The login callback tags the login request with the page name.
            UserServiceHelper.login("$pageName NewServiceRccView")
        }
    }

    /**
     * All three click handlers work the same way and differ only in which benefit's action they
     * pass on.
     */
    private fun onClickFirstBenefit(content: MemberBenefitsContent?) {
        AppServiceHelper.handleAction(content?.firstBenefit?.action, context)
        trackBenefitsEntry()
    }

    private fun onClickSecondBenefit(content: MemberBenefitsContent?) {
        AppServiceHelper.handleAction(content?.secondBenefit?.action, context)
        trackBenefitsEntry()
    }

    private fun onClickThirdBenefit(content: MemberBenefitsContent?) {
        AppServiceHelper.handleAction(content?.thirdBenefit?.action, context)
        trackBenefitsEntry()
    }

    /**
     * Every benefit click logs this same event, so the event does not say which benefit was
     * tapped.
     */
    private fun trackBenefitsEntry() {
        AnalyticsHelper.onEvent(
            "Benefits_detail_entry",
            mapOf("current_screen" to "Service", "content" to "Club Benefits")
        )
    }

    /**
     * This only stores the response; the card shows it the next time convert runs.
     */
    fun setMemberResponse(response: AccountMemberResponse?) {
        memberResponse = response
    }
}
