/*
 * Drives a search screen: a text box whose keystrokes are debounced into suggestion requests, plus
 * a default panel of popular words, direct links and a wrapping history list. Text changes go
 * through searchSubject to the view model. Replies come back through the ISearchResp callbacks
 * onSearchPageDetail and onSearchSugData, which fill the adapters, set searchUrl and searchId, and
 * switch the ObservableBoolean flags. Typed, popular and suggested words end in openSearchPage,
 * which opens a web page only after a reply has supplied searchUrl. Link and history entries that
 * carry an action uri replay that action instead. Link, popular, suggestion and submit actions
 * also save a history entry through SearchCacheUtils.
 */
package com.ixlalor.mall.search

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.rennovia.mall.search.R
import com.rennovia.mall.search.databinding.FragmentSearchBinding
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.mall.search.analytics.SearchAnalyticsUtils
import com.ixlalor.mall.search.bean.BtnList
import com.ixlalor.mall.search.bean.SearchDetailVO
import com.ixlalor.mall.search.bean.SearchResultVO
import com.ixlalor.mall.search.cache.SearchCacheUtils
import com.ixlalor.mall.search.dapter.SearchHistoryAdapter
import com.ixlalor.mall.search.dapter.SearchPopularAdapter
import com.ixlalor.mall.search.dapter.SearchSuggestAdapter
import com.ixlalor.mall.search.listener.ISearchResp
import com.ixlalor.mall.search.viewmodel.SearchViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.R as ComponentR
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Handed to SearchViewModel as its ISearchResp, so view-model replies land in the override
 * callbacks below on this instance.
 */
class SearchFragment : StoreBaseFragment<SearchViewModel, FragmentSearchBinding>(), ISearchResp {

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }


    // 搜索关键词变化防抖
    private var searchSubject: PublishSubject<String>? = null
    /**
     * Kept from onSubscribe so onDestroyView can end the debounce chain; each run of
     * initSearchDebounce replaces it with the new subscription.
     */
    private var searchDisposable: Disposable? = null


    private var popularAdapter: SearchPopularAdapter? = null
    private var linkAdapter: SearchPopularAdapter? = null
    private var historyAdapter: SearchHistoryAdapter? = null
    private var suggestAdapter: SearchSuggestAdapter? = null


    /**
     * Set from the first suggestion reply that carries it and not replaced after that, so every
     * later URL and analytics event reuses that id; an empty string is sent while it is still
     * null.
     */
    private var searchId: String? = null
    /**
     * Empty until onSearchPageDetail or onSearchSugData gets a non-empty appUrl; while it is
     * empty, openSearchPage does nothing.
     */
    private var searchUrl = ""


    /**
     * Builds a fresh subject each time the view is created. debounce(100 ms) emits a keyword only
     * after 100 ms pass with no newer one, so quickly typing "s", "sh", "sho" sends one request
     * for "sho". Emissions are moved to the main thread because onNext changes view state.
     */
    private fun initSearchDebounce() {
        searchSubject = PublishSubject.create<String>()
        searchSubject
            ?.debounce(100, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    searchDisposable = d
                }

                override fun onNext(searchWord: String) {
                    LogUtils.log("searchWord: $searchWord")
                    // Shows the loading state until onSearchSugData switches it to normal or
                    // empty.
                    updateViewState("loading")
                    viewModel?.startSubSearch(searchWord)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }


    private fun initViews() {
        binding?.setFragment(this)
        binding?.searchDefaultLayout?.setSearchFragment(this)
        binding?.searchIngLayout?.setSearchFragment(this)
        binding?.searchWidgetLayout?.setSearchFragment(this)

        // The section titles come from the search config and stay blank when it returns null.
        binding?.searchDefaultLayout?.linkTitleText?.text =
            AppServiceHelper.getSearchConfig()?.suggestedLinks
        binding?.searchDefaultLayout?.popularTitleText?.text =
            AppServiceHelper.getSearchConfig()?.suggestedSearches
        // 搜索框初始化
        initSearchInput()
        // The popular and link adapters are created before initLinkRecycler makes the page-detail
        // request, so onSearchPageDetail has both adapters to fill.
        initPopularRecycler()
        initLinkRecycler()
        initHistoryRecycler()
        initSuggestRecycler()
    }


    private fun initSearchInput() {
        getSearchInput()?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // 搜索按钮监听
        getSearchInput()?.setOnEditorActionListener { _, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The IME search key takes the same path as the search button; other editor
                // actions return false and are left to the default handling.
                submitSearch()
                true
            } else {
                false
            }
        }

        getSearchInput()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole current text rather than s. Blank or whitespace-only input
                // returns to the default panel, shows history only if the cache has entries, and
                // empties the suggestions.
                if (getInputText().isNullOrBlank()) {
                    hasText.set(false)
                    suggestVisible.set(false)
                    historyVisible.set( SearchCacheUtils.getSearchHistoryCache().isNotEmpty())

                    suggestAdapter?.setList(null)

                    LogUtils.log("searchWord: onTextChanged")

                } else {

                    hasText.set(true)
                    suggestVisible.set(true)
                    // Only feeds the debounce; the request itself is sent from the observer in
                    // initSearchDebounce.
                    searchSubject?.onNext(s.toString())

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Runs after the watcher is attached; a text change before this point meets a null subject
        // and is skipped by the safe call.
        initSearchDebounce()
    }

    private fun initLinkRecycler() {
        // Built with 1, where the popular list passes 0; the same adapter class serves both lists.
        linkAdapter = SearchPopularAdapter(1)
        linkAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, v: View, position: Int ->

            val item = adapter.data[position] as BtnList
            val action = item.action
            // An item with an action uri runs that action; an item without one falls back to a
            // keyword search on its wordName.
            if (action != null && !TextUtils.isEmpty(action.uri)) {
                context?.let { ctx ->
                    ActionResponse.createActionCallback(action, ctx).invoke()
                }

            } else {
                // 1. link Out   2.Hot Search Words
                openSearchPage(item.wordName ?: "")
            }

            // Stores the action's type and uri together with the word, so a later history tap
            // replays the link rather than searching for it; a plain word is stored with empty
            // type and uri.
            SearchCacheUtils.run {
                addSearchHistory(
                    createActionResponse(
                        item.action?.type ?: "",
                        item.action?.uri ?: "",
                        item.wordName ?: ""
                    )
                )
            }


        }
        getLinkRecycler()?.apply {
            layoutManager = object : LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false) {
                // Vertical scrolling is switched off, so the list itself never scrolls.
                override fun canScrollVertically() = false
            }
            adapter = linkAdapter
        }

        // Requests the page detail whose fields onSearchPageDetail consumes: appUrl, the popular
        // words and the links.
        viewModel?.loadSearchPageDetail()

    }

    private fun initPopularRecycler() {
        popularAdapter = SearchPopularAdapter(0)

        popularAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, v: View, position: Int ->
            val bean: BtnList = adapter.data[position] as BtnList
            openSearchPage(bean.wordName ?: "")

            // popular words click action -> search word
            SearchCacheUtils.run {
                // Popular words are saved with an empty type and uri, so a history tap replays
                // them as searches.
                addSearchHistory(
                    createActionResponse(
                        "",
                        "",
                        bean.wordName ?: ""
                    )
                )
            }

            // The rank is 1-based, so the first row is reported as 1.
            SearchAnalyticsUtils.trackSearchPopularClick(
                searchId ?: "",
                bean.wordName ?: "",
                position + 1
            )
        }

        getPopularRecycler()?.apply {
            layoutManager = object : LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically() = false
            }
            adapter = popularAdapter
        }

        SearchAnalyticsUtils.trackSearchPageView(searchId ?: "")
    }

    private fun initHistoryRecycler() {
        val searchHistoryList = SearchCacheUtils.getSearchHistoryCache()
        historyAdapter = SearchHistoryAdapter()
        // A null or empty cache hides the section and leaves the adapter empty.
        if (searchHistoryList.isNullOrEmpty()) {
            historyVisible.set(false)
        } else {
            historyVisible.set(true)
            historyAdapter?.setList(searchHistoryList)
        }

        historyAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, v: View, position: Int ->
            val actionBean: ActionResponse = adapter.data[position] as ActionResponse

            // Entries saved by popular, suggest and submit clicks have an empty uri, so they re-run
            // as plain searches. Link entries with a uri keep their action and replay it.
            if (!TextUtils.isEmpty(actionBean.uri)) {
                context?.let {
                    ActionResponse.createActionCallback(actionBean, it).invoke()
                }
            } else {
                openSearchPage(actionBean.text ?: "")
            }


            SearchAnalyticsUtils.trackSearchHistoryClick(
                searchId ?: "",
                actionBean.text ?: "",
                position
            )
        }


        val flexboxItemDecoration = FlexboxItemDecoration(context).apply {
            setDrawable(ResourcesUtils.getDrawable(R.drawable.bg_fex_box_devider))
        }

        // A flexbox with ROW and WRAP lays history entries out left to right and wraps them onto
        // new lines; scrolling is disabled, as in the other lists.
        val layoutManager = object : FlexboxLayoutManager(context) {
            override fun canScrollVertically() = false
        }

        // 方向 ：水平方向
        layoutManager.flexDirection = FlexDirection.ROW
        // 是否换行
        layoutManager.flexWrap = FlexWrap.WRAP

        getHistoryRecycler()?.apply {
            this.layoutManager = layoutManager
            this.addItemDecoration(flexboxItemDecoration)
            this.adapter = historyAdapter
        }
    }


    private fun initSuggestRecycler() {
        suggestAdapter = SearchSuggestAdapter()
        getSuggestRecycler()?.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = suggestAdapter
        }

        suggestAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, v: View, position: Int ->
            val highSpan: SpannableString = adapter.data[position] as SpannableString
            val searchWord = highSpan.toString()
            openSearchPage(searchWord)

            // keywords click action -> search word
            SearchCacheUtils.run {
                addSearchHistory(
                    createActionResponse(
                        "",
                        "",
                        highSpan.toString()
                    )
                )
            }


            // Sends both the current input and the tapped suggestion, with a 1-based rank.
            SearchAnalyticsUtils.trackSearchSugClick(
                searchId ?: "",
                inputWords = getInputText(),
                position + 1,
                sugWords = highSpan.toString()
            )


        }
    }

    private fun getSearchInput() = binding?.searchWidgetLayout?.searchEditText

    /**
     * Gives an empty string when no hint is set; submitSearch compares this value with the default
     * search string.
     */
    private fun getSearchHint() = binding?.searchWidgetLayout?.searchEditText?.hint?.toString() ?: ""

    private fun getHistoryRecycler() = binding?.searchDefaultLayout?.historyRecyclerView

    private fun getPopularRecycler() = binding?.searchDefaultLayout?.popularRecyclerView

    private fun getLinkRecycler() = binding?.searchDefaultLayout?.linkRecyclerView

    /**
     * Never null, because empty text and a missing view both give an empty string, so the
     * isNullOrBlank checks on it act as blank checks.
     */
    private fun getInputText() = binding?.searchWidgetLayout?.searchEditText?.text?.toString() ?: ""

    private fun getSuggestRecycler() = binding?.searchIngLayout?.resultRecyclerView


    /**
     * 全局是否需要loading
     */
    override val needLoadingView: Boolean = false

    override fun getLayoutId() = R.layout.fragment_search

    override val pageName: String
        get() = SearchFragment::class.simpleName ?: ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The base class inflates the binding, and initViews must run after it because every view
        // lookup goes through binding.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops view-model work tied to this view; the next onCreateView builds a new debounce
        // subject through initViews.
        viewModel?.clearSubscriptions()
        // A keyword still waiting in the debounce is dropped with the view.
        searchDisposable?.dispose()
    }

    /**
     * Re-reads the cache each time the screen returns, so history saved by taps before a search
     * page opened shows up and the visibility matches the stored list.
     */
    override fun onResume() {
        super.onResume()
        val searchHistoryList = SearchCacheUtils.getSearchHistoryCache()
        if (searchHistoryList.isNullOrEmpty()) {
            historyVisible.set(false)
        } else {
            historyVisible.set(true)
        }
        historyAdapter?.setList(SearchCacheUtils.getSearchHistoryCache())
    }

    /**
     * Hides the section and empties the cache but leaves the adapter's rows in place; onResume
     * later reloads the now-empty cache.
     */
    fun clearHistory() {
        historyVisible.set(false)
        SearchCacheUtils.clearSearchHistory()
    }

    fun clearInput() {
        // Setting null text fires onTextChanged with blank input, which resets the flags and
        // clears the suggestions.
        getSearchInput()?.setText(null)
    }

    fun submitSearch() {
        // hit search button, use input text or search hint
        val word = if (getInputText().isNullOrBlank() && getSearchHint() != getString(ComponentR.string.search)) {
            // The hint is searched only when the input is blank and the hint differs from the
            // default search string. For example, an empty box with the hint "phone" searches
            // "phone". When the hint equals the default string, the blank input is kept and the
            // next check returns with no action.
            getSearchHint()
        } else {
            getInputText()
        }

        if (word.isNullOrBlank()) return

        openSearchPage(word) // open detail web

        // search words click action -> search word
        SearchCacheUtils.run {
            addSearchHistory(
                createActionResponse(
                    "",
                    "",
                    word
                )
            )
        }

        SearchAnalyticsUtils.trackSearchButtonClick(searchId ?: "", word)

        // Only this path refreshes the history list at once; the other taps rely on onResume.
        historyAdapter?.setList(SearchCacheUtils.getSearchHistoryCache())
    }

    private fun openSearchPage(searchKey: String?) {
        if (searchUrl.isNullOrBlank()) return
        // Encodes the key and the id as query values. With searchUrl "<appUrl>", key "red shoes"
        // and id "42", the result is "<appUrl>?keyword=red%20shoes&id=42". The id part is left out
        // while the id is blank.
        var searchKeyUrl = "${searchUrl}?keyword=${Uri.encode(searchKey)}"
        if (!searchId.isNullOrBlank()) {
            searchKeyUrl += "&id=${Uri.encode(searchId)}"
        }

        // Skipped when the fragment is detached and has no context.
        context?.let {
            WebServiceHelper.openWebPage(it, searchKeyUrl)
        }
    }

    /**
     * 创建viewModel
     */
    override fun createViewModel(): SearchViewModel {
        // Passes this fragment as the ISearchResp that the view model reports to.
        return SearchViewModel(this)
    }

    /**
     * 关闭当前页面
     */
    fun closeActivity() {
        (this.context as? Activity)?.finish()
    }

    /**
     * An empty appUrl keeps the previous searchUrl.
     */
    override fun onSearchPageDetail(data: SearchDetailVO) {
        if (!TextUtils.isEmpty(data.appUrl)) {
            searchUrl = data.appUrl ?: ""
        }


        val searchBtnList = data.searchBtnList
        val directBtnList = data.directBtnList

        // set input text hint as default search word
        // display hint only
        if (!searchBtnList.isNullOrEmpty() && getInputText().isNullOrBlank()) {
            // The hint becomes the first popular word only while the input is blank, and
            // submitSearch then searches that hint when the box is empty.
            getSearchInput()?.hint = searchBtnList[0].wordName
        }

        // Each section is shown, and its adapter filled, only when its list is non-empty; an empty
        // reply hides the section but keeps its old rows.
        if (searchBtnList.isNullOrEmpty()) {
            popularVisible.set(false)
        } else {
            popularVisible.set(true)
            popularAdapter?.setList(searchBtnList)
        }

        if (directBtnList.isNullOrEmpty()) {
            linkVisible.set(false)
        } else {
            linkVisible.set(true)
            linkAdapter?.setList(directBtnList)
        }


    }

    /**
     * keyWord drives the highlighting, while the analytics below reads the input box as it is at
     * the time of the reply.
     */
    override fun onSearchSugData(keyWord: String, data: SearchResultVO) {
        // As in onSearchPageDetail, an empty appUrl keeps the previous searchUrl.
        if (!TextUtils.isEmpty(data.appUrl)) {
            searchUrl = data.appUrl ?: ""
        }
        if (searchId.isNullOrBlank()) {
            searchId = data.searchId
        }

        // A null or empty word list shows the empty state and leaves the previous suggestions in
        // the adapter.
        if (data.searchLinkLenovoWords.isNullOrEmpty()) {
            updateViewState("empty")
        } else {
            updateViewState("normal")
            suggestAdapter?.setList(
                highlightMatches(
                    keyWord,
                    data.searchLinkLenovoWords
                )
            )
        }

        // Puts a "$" before each word, so ["a", "b"] becomes "$a$b"; a null list gives an empty
        // string.
        val ssb = SpannableStringBuilder()
        data.searchLinkLenovoWords?.forEach {
            ssb.append("$").append(it)
        }
        SearchAnalyticsUtils.trackSearchSugPageView(
            searchId ?: "",
            getInputText(),
            sugWords = ssb.toString()
        )

    }

    /**
     * 根据需求实现: 关键词在搜索结果中的每一项按需高亮
     */
    private fun highlightMatches(sourceStr: String, matchList: List<String>?): MutableList<SpannableString> {
        // Colors only the first case-insensitive match. The keyword "pho" in "iPhone 12" matches
        // at index 1 and colors characters 1 to 4, which is "Pho". Items without a match are kept
        // uncolored, so the output keeps the order and size of matchList, and a null list gives an
        // empty result.
        val list = mutableListOf<SpannableString>()
        matchList?.forEach { item ->
            val spannable = SpannableString(item)
            if (item.contains(sourceStr, true)) {
                //如果匹配的有结果
                //设置字体颜色
                spannable.setSpan(
                    ForegroundColorSpan(
                        ResourcesUtils.getColor(ComponentR.color.color_F2000000)
                    ),
                    item.indexOf(
                        sourceStr,
                        0,
                        true
                    ), item.indexOf(sourceStr, 0, true) + sourceStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            list.add(spannable)
        }
        return list
    }


    /**
     * Unknown state strings are ignored; "loading" and "empty" never show together, and "normal"
     * hides both.
     */
    private fun updateViewState(state: String) {
        when (state) {
            "normal" -> {
                loadingVisible.set(false)
                emptyVisible.set(false)
            }
            "empty" -> {
                loadingVisible.set(false)
                emptyVisible.set(true)
            }
            "loading" -> {
                emptyVisible.set(false)
                loadingVisible.set(true)
            }
        }
    }

    //region// binding
    val historyVisible: ObservableBoolean = ObservableBoolean(false)
    /**
     * Every flag starts false, so each section stays hidden until the history setup or a reply
     * turns it on.
     */
    val popularVisible: ObservableBoolean = ObservableBoolean(false)
    val linkVisible: ObservableBoolean = ObservableBoolean(false)
    val emptyVisible: ObservableBoolean = ObservableBoolean(false)
    val loadingVisible: ObservableBoolean = ObservableBoolean(false)
    val suggestVisible = ObservableBoolean(false)


    /**
     * True while the input holds non-blank text; updated on every text change.
     */
    val hasText = ObservableBoolean(false)
    //endregion

}
