/*
 * Keeps the default search page's dividers, section groups and delete button in step with three
 * ObservableBoolean flags from the SearchFragment: history, popular and link. setSearchFragment,
 * observable callbacks and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock. It then reads only
 * the flags the bits call for, re-registers each observable it reads, and writes visibility only
 * to the views those bits feed. Each group follows one flag, while each divider depends on two or
 * three flags, which is why extra bits are added to the local copy during a pass.
 */
package com.rennovia.mall.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovia.mall.search.BR;
import com.rennovia.mall.search.R;
import com.rennovia.mall.search.generated.callback.OnClickListener;
import com.ixlalor.mall.search.SearchFragment;
import com.ixlalor.mall.search.view.DefaultSearchPageView;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class SearchDefaultLayoutBindingImpl extends SearchDefaultLayoutBinding implements OnClickListener.Listener {

    /**
     * sViewsWithIds maps view ids that carry no binding expression to their indexes in the
     * bindings array, here 11 to 14. sIncludes is null because no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 11);
        sViewsWithIds.put(R.id.recycler_view_link, 12);
        sViewsWithIds.put(R.id.recycler_view_popular, 13);
        sViewsWithIds.put(R.id.recycler_view_history, 14);
    }

    /**
     * These bound views have no field in the base class, so this subclass keeps them itself.
     */
    private final ScrollView rootLayout;
    private final Group linkGroup;
    private final Group popularGroup;
    private final Group historyGroup;

    /**
     * Built once with source id 1. _internalCallbackOnClick ignores the id because this is the
     * only listener.
     */
    private final View.OnClickListener clearHistoryListener;
    /**
     * Bits 0x1, 0x2 and 0x4 mark a change in observable slots 0, 1 and 2, 0x8 marks a new fragment
     * and 0x10 a full rebind. The initial -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SearchDefaultLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-entry array, indexes 0 to 14, with the views found in the
        // inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SearchDefaultLayoutBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Three observable slots: 0 holds history, 1 popular and 2 link. Indexes 11 to 14 come
        // from sViewsWithIds, and 0 to 10 are the views with binding expressions.
        super(bindingComponent, root, 3, (DefaultSearchPageView) bindings[11]
            , (View) bindings[7], (View) bindings[8]
            , (View) bindings[3], (AppCompatImageView) bindings[10]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]);
        // Each bound view's tag is cleared once it has been found, and setRootTag then ties this
        // binding to the root view.
        this.popularDivider.setTag(null);
        this.historyLinkDivider.setTag(null);
        this.linkDivider.setTag(null);
        this.deleteImageView.setTag(null);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.linkGroup = (Group) bindings[1];
        this.linkGroup.setTag(null);
        this.popularGroup = (Group) bindings[4];
        this.popularGroup.setTag(null);
        this.historyGroup = (Group) bindings[6];
        this.historyGroup.setTag(null);
        this.historyTitleText.setTag(null);
        this.popularTitleText.setTag(null);
        this.linkTitleText.setTag(null);
        setRootTag(root);
        clearHistoryListener = new OnClickListener(this, 1);
        // invalidateAll comes last, after every field and the listener are assigned, because the
        // first pass writes to all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including bits that setters add before the pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed. Every mask in executeBindings includes 0x10, so this bit alone
            // triggers every binding and earlier bits add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the fragment variable is known here, and any other id returns false. A value of
        // another type fails the cast with ClassCastException.
        if (BR.fragment == variableId) {
            setSearchFragment((SearchFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchFragment(SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x8 is in every visibility mask but not in the 0x10-only block. A new fragment
            // therefore rereads all three flags without reattaching the listener or fonts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onHistoryVisibleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onPopularVisibleChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onLinkVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onHistoryVisibleChanged(ObservableBoolean HistoryVisible, int fieldId) {
        // Only a change reported under BR.ALL marks slot 0 dirty. Any other field id returns false
        // and leaves the flags as they are; the two methods below follow the same rule for slots 1
        // and 2.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPopularVisibleChanged(ObservableBoolean PopularVisible, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLinkVisibleChanged(ObservableBoolean LinkVisible, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock keeps any bit set during this pass for the
        // next rebind instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass sees the same fragment. A null
        // fragment leaves every observable null and every value false.
        SearchFragment Fragment = mFragment;
        ObservableBoolean HistoryVisible = null;
        ObservableBoolean PopularVisible = null;
        ObservableBoolean LinkVisible = null;
        boolean historyVisibleGet = false;
        boolean popularVisibleGet = false;
        boolean linkVisibleGet = false;
        boolean linkAndHistoryVisible = false;
        boolean notPopularVisible = false;
        boolean historyLinkDividerVisible = false;

        // flags above 0x10 mark which operands of the combined conditions still have to be read
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b covers a history change, a popular change, a new fragment and a full rebind.
            // Popular is in this mask because the popular divider needs the history value.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (Fragment != null) {
                    HistoryVisible = Fragment.getHistoryVisible();
                }
                // Registering even a null observable replaces whatever slot 0 watched, so a new
                // fragment stops this binding from following the old fragment's flag.
                updateRegistration(0, HistoryVisible);
                if (HistoryVisible != null) {
                    historyVisibleGet = HistoryVisible.get();
                }
                if (historyVisibleGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (Fragment != null) {
                    PopularVisible = Fragment.getPopularVisible();
                }
                updateRegistration(1, PopularVisible);
                if (PopularVisible != null) {
                    popularVisibleGet = PopularVisible.get();
                }
            }
            // Link is read whenever any low bit is dirty, since the history-link divider uses it
            // on every such pass.
            if (Fragment != null) {
                LinkVisible = Fragment.getLinkVisible();
            }
            updateRegistration(2, LinkVisible);
            if (LinkVisible != null) {
                linkVisibleGet = LinkVisible.get();
            }
            // 0x400 records that link is true, so history is read below even when only the link
            // flag changed.
            if (linkVisibleGet) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // 0x1000 likewise asks for the popular flag for the link divider, when link is true
            // and one of that divider's inputs is dirty.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (linkVisibleGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: with only 0x4 dirty and link true, history was skipped above and is read here,
        // so the link-and-history test sees its real value.
        if ((dirtyFlags & 0x400L) != 0) {
            if (Fragment != null) {
                HistoryVisible = Fragment.getHistoryVisible();
            }
            updateRegistration(0, HistoryVisible);
            if (HistoryVisible != null) {
                historyVisibleGet = HistoryVisible.get();
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (historyVisibleGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (Fragment != null) {
                PopularVisible = Fragment.getPopularVisible();
            }
            updateRegistration(1, PopularVisible);
            if (PopularVisible != null) {
                popularVisibleGet = PopularVisible.get();
            }
        }
        long allFlags = dirtyFlags & 0x1fL;
        if (allFlags != 0) {
            // This is true only when link and history are both true. 0x100 then asks for popular,
            // which the history-link divider needs.
            linkAndHistoryVisible = linkVisibleGet ? historyVisibleGet : false;
            if (linkAndHistoryVisible) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        long linkFlags = dirtyFlags & 0x1eL;
        // && binds tighter than ?:, so this is (linkFlags != 0 && link) ? popular : false. Link
        // true and popular true shows the divider.
        boolean linkDividerVisible = linkFlags != 0 && linkVisibleGet ? popularVisibleGet : false;
        // 0x140 means history is true or link-and-history is true, the two cases whose dividers
        // need popular. Example: with only 0x1 dirty and history true, 0x40 is set, so popular is
        // read here even though its own bit is clean.
        if ((dirtyFlags & 0x140L) != 0) {
            if (Fragment != null) {
                PopularVisible = Fragment.getPopularVisible();
            }
            updateRegistration(1, PopularVisible);
            if (PopularVisible != null) {
                popularVisibleGet = PopularVisible.get();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                notPopularVisible = !popularVisibleGet;
            }
        }
        long historyFlags = dirtyFlags & 0x1bL;
        // Same precedence as above: the popular divider shows only when history and popular are
        // both true.
        boolean popularDividerVisible = historyFlags != 0 && historyVisibleGet ? popularVisibleGet : false;
        // Worked case: link true, history true and popular false make the history-link divider
        // visible and hide the other two. With popular true instead, that divider hides and the
        // other two show.
        if (allFlags != 0 && linkAndHistoryVisible) {
            historyLinkDividerVisible = notPopularVisible;
        }
        // Each view is written only when a bit feeding its value is set. Views whose inputs are
        // clean keep their previous visibility.
        if (historyFlags != 0) {
            ViewBindingAdapter.setVisible(this.popularDivider, popularDividerVisible);
        }
        if (allFlags != 0) {
            ViewBindingAdapter.setVisible(this.historyLinkDivider, historyLinkDividerVisible);
        }
        if (linkFlags != 0) {
            ViewBindingAdapter.setVisible(this.linkDivider, linkDividerVisible);
        }
        // The listener and fonts depend on no variable, so only a full rebind applies them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.deleteImageView.setOnClickListener(clearHistoryListener);
            OnePlusFont font = OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
            FontBindingAdapter.setFont(this.historyTitleText, font);
            FontBindingAdapter.setFont(this.popularTitleText, font);
            FontBindingAdapter.setFont(this.linkTitleText, font);
        }
        // Group masks: 0x1c for link, 0x1a for popular and 0x19 for history. Each is that group's
        // slot bit plus new fragment and full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setVisible(this.linkGroup, linkVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setVisible(this.popularGroup, popularVisibleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setVisible(this.historyGroup, historyVisibleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because only id 1 exists. With no fragment set, the click does
        // nothing.
        SearchFragment Fragment = mFragment;
        boolean hasFragment = false;

        hasFragment = (Fragment) != (null);
        if (hasFragment) {
            Fragment.clearHistory();
        }
    }
}
