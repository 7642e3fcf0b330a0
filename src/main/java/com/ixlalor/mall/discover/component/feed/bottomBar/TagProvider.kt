/*
 * Binds feed entries of the tag module type to a topic list view. The adapter picks this provider
 * by the module type's ordinal and inflates the tag layout, and convert passes the entry's topic
 * list to that view.
 */
package com.ixlalor.mall.discover.component.feed.bottomBar

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.store.base.component.topiclist.TopicListSmallFontView

class TagProvider : BaseItemProvider<FeedModuleEntity>() {

    override val itemViewType: Int = FeedItemModuleType.TAG_MODULE.ordinal

    override val layoutId: Int = R.layout.feed_tag_view_layout

    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        val view = helper.itemView
        // Binding happens only when the inflated root is a TopicListSmallFontView and the entry
        // has both a feed item and a topic list; otherwise the view is left unchanged.
        if (view is TopicListSmallFontView) {
            item.feedItem?.topicList?.let {
                view.setData(it)
            }
        }
    }

}
