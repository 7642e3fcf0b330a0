/*
 * Binds the Discover page and the tab-header binding it includes. mapBindings, guided by
 * sIncludes, builds the header binding into slot 1. setContainedBinding registers it as observed
 * field 0, so a change there reaches onFieldChange and sets bit 0x1 of mDirtyFlags, while
 * invalidateAll sets bit 0x2. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each pass on to the header, keeping both bindings in step.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.discover.BR;
import com.ixlalor.mall.discover.R;

public class NewDiscoverFragmentLayoutBindingImpl extends NewDiscoverFragmentLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    /**
     * The root LinearLayout from slot 0, kept only to clear its layout tag.
     */
    private final LinearLayout mboundView0;

    static {
        // The discover_tab_view include under root slot 0 fills slot 1; slots 2 and 3 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"discover_tab_view"}, new int[]{1}, new int[]{R.layout.discover_tab_view});
        sViewsWithIds = new SparseIntArray();
        NewDiscoverFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.content_empty, 2);
        NewDiscoverFragmentLayoutBindingImpl.sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public NewDiscoverFragmentLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: root, header include, content_empty and recycler_view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, NewDiscoverFragmentLayoutBindingImpl.sIncludes, NewDiscoverFragmentLayoutBindingImpl.sViewsWithIds));
    }

    private NewDiscoverFragmentLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 1 is the count of observed fields; field 0 is discoverToolbar.
        super(bindingComponent, root, 1, (TextView)array[2], (DiscoverTabViewBinding)array[1], (RecyclerView)array[3]);
        this.mDirtyFlags = -1L;
        // Must come after super, which assigns discoverToolbar.
        this.setContainedBinding(this.discoverToolbar);
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onDiscoverToolbarChanged(final DiscoverTabViewBinding discoverTabViewBinding, final int fieldId) {
        // Only a whole-binding change of the header (BR.all) marks this binding dirty; other field
        // ids return false.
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flags are cleared first, then the header's pending bindings are run at once.
        ViewDataBinding.executeBindingsOn(this.discoverToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this binding or the header has work.
        return this.discoverToolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The header is invalidated too, so the next rebind refreshes both.
        this.discoverToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only one observed field exists, so any other local id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onDiscoverToolbarChanged((DiscoverTabViewBinding)object, fieldId);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its lifecycle-aware bindings follow this page's.
        this.discoverToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
