/*
 * Binds fragment_search, which includes the widget, default and searching layouts, and toggles the
 * latter two from the fragment's suggestVisible flag. Each source of change owns a bit in
 * mDirtyFlags: 0x1, 0x2 and 0x4 for the default, searching and widget layouts, 0x8 for the
 * observed suggestVisible, 0x10 for setFragment and 0x20 for invalidateAll. executeBindings
 * recomputes visibility only when one of the last three bits is set, then always runs the three
 * child bindings. Invalidation, pending checks and the lifecycle owner all pass down to the
 * children.
 */
package com.rennovia.mall.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennovia.mall.search.BR;
import com.rennovia.mall.search.R;
import com.ixlalor.mall.search.SearchFragment;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) contains the three includes, which land in slots 1, 2 and 3 in the
        // order widget, default, searching; the constructor's casts depend on this order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"search_widget_layout", "search_default_layout", "search_ing_layout"},
                new int[] {1, 2, 3},
                new int[] {R.layout.search_widget_layout, R.layout.search_default_layout,
                        R.layout.search_ing_layout});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFragment(@Nullable SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x10 falls inside the 0x38 mask, so the next executeBindings reads the new
            // fragment's suggestVisible.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFragment fragment = mFragment;
        boolean suggestVisibleGet = false;
        boolean notSuggestVisible = false;

        // 0x38 is 0x8 | 0x10 | 0x20, meaning a new suggestVisible value, a new fragment or a full
        // invalidation; the bits 0x1, 0x2 and 0x4 on their own skip this block.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.ObservableBoolean suggestVisible = null;

            if (fragment != null) {
                // read fragment.suggestVisible
                suggestVisible = fragment.getSuggestVisible();
            }
            // Registers the observable as local field 3 so that its changes reach
            // onSuggestVisibleChange; with no fragment, null is registered instead.
            updateRegistration(3, suggestVisible);

            if (suggestVisible != null) {
                // read fragment.suggestVisible.get()
                suggestVisibleGet = suggestVisible.get();
            }

            // read !fragment.suggestVisible
            notSuggestVisible = !suggestVisibleGet;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setVisible(this.searchDefaultLayout.getRoot(), notSuggestVisible);
            ViewBindingAdapter.setVisible(this.searchIngLayout.getRoot(), suggestVisibleGet);
        }
        // The children run on every pass, whatever bits are set here.
        executeBindingsOn(searchWidgetLayout);
        executeBindingsOn(searchDefaultLayout);
        executeBindingsOn(searchIngLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, which lies inside the 0x38 mask, so a full invalidation redoes
            // visibility.
            mDirtyFlags = 32L;
        }
        searchWidgetLayout.invalidateAll();
        searchDefaultLayout.invalidateAll();
        searchIngLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if it or any of its three includes has unapplied changes.
        if (searchWidgetLayout.hasPendingBindings()) {
            return true;
        }
        if (searchDefaultLayout.hasPendingBindings()) {
            return true;
        }
        if (searchIngLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((SearchFragment) variable);
        } else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration: 0 is the default layout, 1 the searching layout, 2
        // the widget layout and 3 the suggestVisible observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onSearchDefaultLayoutChange((SearchDefaultLayoutBinding) object, fieldId);
            case 1 :
                return onSearchIngLayoutChange((SearchIngLayoutBinding) object, fieldId);
            case 2 :
                return onSearchWidgetLayoutChange((SearchWidgetLayoutBinding) object, fieldId);
            case 3 :
                return onSuggestVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onSearchDefaultLayoutChange(SearchDefaultLayoutBinding SearchDefaultLayout,
            int fieldId) {
        // Only a whole-object change (BR.ALL) sets the bit; a specific property id returns false.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchIngLayoutChange(SearchIngLayoutBinding SearchIngLayout,
            int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchWidgetLayoutChange(SearchWidgetLayoutBinding SearchWidgetLayout,
            int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSuggestVisibleChange(ObservableBoolean SuggestVisible, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                // Unlike the layout bits, 0x8 lies in the 0x38 mask, so a flip of suggestVisible
                // reruns the visibility bindings.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchWidgetLayout.setLifecycleOwner(lifecycleOwner);
        searchDefaultLayout.setLifecycleOwner(lifecycleOwner);
        searchIngLayout.setLifecycleOwner(lifecycleOwner);
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 4
                , (SearchDefaultLayoutBinding) bindings[2]
                , (RelativeLayout) bindings[0]
                , (SearchWidgetLayoutBinding) bindings[1]
                , (SearchIngLayoutBinding) bindings[3]
                );
        // Links each include to this binding as its container.
        setContainedBinding(this.searchDefaultLayout);
        this.rootLayout.setTag(null);
        setContainedBinding(this.searchWidgetLayout);
        setContainedBinding(this.searchIngLayout);
        setRootTag(root);
        invalidateAll();
    }
}
