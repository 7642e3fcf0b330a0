/*
 * Connects a secondary discover page layout to its views: a title bar, a refresh layout wrapping a
 * recycler view, a topic list view, an error panel with two text views, and an included fake tab
 * layout. The constructor lets mapBindings fill an 11-slot view array, which is handed to the
 * superclass in a fixed order. Its only bound work is a font on the two error texts, applied on a
 * full invalidation. Changes reported by the included binding arrive through onFieldChange as
 * local field 0. Its own bind pass always forwards to the included binding.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.discover.BR;
import com.ixlalor.mall.discover.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.feedtitlebar.SecondaryPageTitleBarView;
import com.ixlalor.store.base.component.topiclist.TopicListView;
import com.ixlalor.store.font.OnePlusFont;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverSecondaryPageFragmentLayoutBindingImpl extends DiscoverSecondaryPageFragmentLayoutBinding {
    /**
     * Declares that the root (layout index 0) includes fake_tab_layout, whose binding goes into
     * view-array slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that have no binding expressions to view-array slots 4 to 10.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the included fake tab binding reported a change, and bit 0x2 means a full
     * invalidation. It is read and written only under synchronized(this).
     */
    private long mDirtyFlags;

    private final LinearLayout mboundView0;

    static {
        // The size 11 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"fake_tab_layout"}, new int[]{3}, new int[]{R.layout.fake_tab_layout});
        sViewsWithIds = new SparseIntArray();
        DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.feed_title_bar, 4);
        DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.refresh_layout, 5);
        DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.recycler_view, 6);
        DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.fake_topic_list_view, 7);
        DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.ll_discover_page_error, 8);
        DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.iv_discover_page_error_one, 9);
        DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.view, 10);
    }

    public DiscoverSecondaryPageFragmentLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Slots 1 and 2 are the two error text views, found through layout tags rather than
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, DiscoverSecondaryPageFragmentLayoutBindingImpl.sIncludes, DiscoverSecondaryPageFragmentLayoutBindingImpl.sViewsWithIds));
    }

    private DiscoverSecondaryPageFragmentLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The casts must follow the superclass constructor's parameter order. The 1 reserves one
        // observed local field, used for the included binding.
        super(bindingComponent, root, 1, (TopicListView)array[7], (SecondaryPageTitleBarView)array[4], (FakeTabLayoutBinding)array[3], (AppCompatImageView)array[9], (LinearLayout)array[8], (RecyclerView)array[6], (SmartRefreshLayout)array[5], (AppCompatTextView)array[1], (AppCompatTextView)array[2], (View)array[10]);
        this.mDirtyFlags = -1L;
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.includeFake);
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        this.tvDiscoverPageErrorOne.setTag((Object)null);
        this.tvDiscoverPageErrorTwo.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the all-bits -1 with 0x2 and schedules the first bind.
        this.invalidateAll();
    }

    private boolean onFakeTabLayoutChanged(final FakeTabLayoutBinding fakeTabLayoutBinding, final int fieldId) {
        // Only a whole-object change (BR.all, 0) marks this binding dirty. Any other field id
        // returns false, so no rebind follows.
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes the flags and clears them under the lock, so changes arriving during this pass set
        // fresh bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fonts are applied only after invalidateAll (0x2). A pass with only 0x1 set skips them.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            FontBindingAdapter.setFont(this.tvDiscoverPageErrorOne, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.tvDiscoverPageErrorTwo, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // The included binding runs its own pending work on every pass, whatever the flags hold.
        ViewDataBinding.executeBindingsOn(this.includeFake);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when only the included binding has some, even if this binding's
        // flags are zero.
        if (this.includeFake.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone drives the font step. The included binding is invalidated separately on
            // the next line.
            this.mDirtyFlags = 2L;
        }
        this.includeFake.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only observed field, the fake tab binding. Any other id returns
        // false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onFakeTabLayoutChanged((FakeTabLayoutBinding)object, fieldId);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.includeFake.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables are declared. Every id is reported as handled and nothing is stored.
        return true;
    }
}
