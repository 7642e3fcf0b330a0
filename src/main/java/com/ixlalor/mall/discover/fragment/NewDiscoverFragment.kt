/*
 * StoreBaseFragment inflates getLayoutId's layout and builds the DiscoverViewModel. Once the
 * content view shows, showFragmentContentView wires the header tabs to selectTab, the list's end
 * to loadReviews, like clicks to thumbUpReview, and the reviews LiveData to the adapter. The
 * review view model and adapter are made directly by the fragment, not by createViewModel.
 */
package com.ixlalor.mall.discover.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.ReviewItem
import com.ixlalor.mall.discover.databinding.NewDiscoverFragmentLayoutBinding
import com.ixlalor.mall.discover.viewmodel.DiscoverViewModel
import com.ixlalor.mall.discover.viewmodel.ReviewViewModel

/**
 * The Discover tab: a Discover / Reviews header over the Discover content (empty) or the
 * review list, which loads page by page as it is scrolled to its end; a review's like count likes
 * it.
 */
class NewDiscoverFragment : StoreBaseFragment<DiscoverViewModel, NewDiscoverFragmentLayoutBinding>() {

    private val reviewViewModel = ReviewViewModel()
    private val reviewAdapter = ReviewAdapter()

    override fun getLayoutId(): Int = R.layout.new_discover_fragment_layout

    override fun createViewModel(): DiscoverViewModel = DiscoverViewModel()

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Without a binding nothing is wired, so the tabs and list stay inert.
        val binding = binding ?: return
        binding.discoverToolbar.tabDiscover.setOnClickListener { selectTab(false) }
        binding.discoverToolbar.tabReview.setOnClickListener { selectTab(true) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = reviewAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down;
                // onScrolled fires on each scroll step, so this can call loadReviews several times
                // at the end.
                if (!recyclerView.canScrollVertically(1)) {
                    reviewViewModel.loadReviews()
                }
            }
        })
        reviewAdapter.setOnItemChildClickListener { _, _, position ->
            reviewViewModel.thumbUpReview(reviewAdapter.getItem(position)) {
                reviewAdapter.notifyItemChanged(position)
            }
        }
        // Tied to the view's lifecycle, so the observer is removed with the view; each emission
        // replaces the whole list.
        reviewViewModel.reviews.observe(viewLifecycleOwner) { reviewAdapter.setList(it) }
        selectTab(false)
    }

    private fun selectTab(reviews: Boolean) {
        binding?.run {
            discoverToolbar.tabDiscover.isSelected = !reviews
            discoverToolbar.tabReview.isSelected = reviews
            // INVISIBLE, not GONE, keeps each indicator's space so the header does not shift.
            discoverToolbar.indicatorDiscover.visibility = if (reviews) View.INVISIBLE else View.VISIBLE
            discoverToolbar.indicatorReview.visibility = if (reviews) View.VISIBLE else View.INVISIBLE
            contentEmpty.visibility = if (reviews) View.GONE else View.VISIBLE
            recyclerView.visibility = if (reviews) View.VISIBLE else View.GONE
        }
        if (reviews) {
            // Every switch to Reviews asks for reviews again.
            reviewViewModel.loadReviews()
        }
    }

    private class ReviewAdapter : BaseQuickAdapter<ReviewItem, BaseViewHolder>(R.layout.review_item_layout) {
        init {
            addChildClickViewIds(R.id.tv_like)
        }

        override fun convert(holder: BaseViewHolder, item: ReviewItem) {
            // thumbUpCount is turned into text, since an Int argument would pick the
            // string-resource overload of setText.
            holder.setText(R.id.user_name, item.userName)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_like, item.thumbUpCount.toString())
        }
    }
}
