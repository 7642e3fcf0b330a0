/*
 * Shows the empty state, the loading row or the result list of a search, following two
 * ObservableBoolean flags from the SearchFragment. Setting the fragment, a flag change or
 * invalidateAll marks a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and always reads the empty flag. It reads the loading flag only
 * when a bit or the empty result calls for it. Visibility is written only to views whose inputs
 * were marked, and fonts for the two text views are set only on a full rebind.
 */
package com.rennovia.mall.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.rennovia.mall.search.BR;
import com.rennovia.mall.search.R;
import com.ixlalor.mall.search.SearchFragment;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class SearchIngLayoutBindingImpl extends SearchIngLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index 6 is the progress bar. It has an id but no binding expression, so it is found by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circularProgressBar, 6);
    }

    /**
     * Bound views with no field in the base class.
     */
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView emptyTextView;
    /**
     * 0x1 marks a change in the empty slot, 0x2 in the loading slot, 0x4 a new fragment and 0x8 a
     * full rebind. 0x10 and 0x20 are added only to the local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    public SearchIngLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 7 entries, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchIngLayoutBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Two local fields: registration 0 holds the empty observable and 1 holds the loading
        // observable.
        super(bindingComponent, root, 2, (CircularProgressBar) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[5]);
        // Tags are cleared once the views are found, and setRootTag links this binding to the
        // root. invalidateAll runs last so the first pass sees every field assigned.
        this.emptyImage.setTag(null);
        this.loadingLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyTextView = (AppCompatTextView) bindings[3];
        this.emptyTextView.setTag(null);
        this.resultRecyclerView.setTag(null);
        this.loadingTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because every mask used in executeBindings includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a SearchFragment fails the cast.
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
            // 0x4 is in the empty, loading and result masks but not in the font block, so only
            // visibility is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmptyVisibleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onLoadingVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onEmptyVisibleChanged(ObservableBoolean EmptyVisible, int fieldId) {
        // Only BR.ALL marks the bit. Other field ids return false and leave the flags unchanged;
        // the loading method below does the same for slot 1.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingVisibleChanged(ObservableBoolean LoadingVisible, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so bits set during this pass wait for the
        // next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFragment Fragment = mFragment;
        ObservableBoolean EmptyVisible = null;
        ObservableBoolean LoadingVisible = null;
        boolean emptyVisibleGet = false;
        boolean notEmptyVisible = false;
        boolean loadingVisibleGet = false;
        boolean notLoadingVisible = false;
        boolean resultVisible = false;
        // allFlags is nonzero whenever any bit is dirty, so the empty flag is read on every pass.
        long allFlags = dirtyFlags & 0xfL;

        // 0x20 marks that the loading state has to be read for the result list
        if (allFlags != 0) {
            if (Fragment != null) {
                EmptyVisible = Fragment.getEmptyVisible();
            }
            // Re-registering slot 0 moves the listener to the current fragment's observable, or
            // drops it when there is none.
            updateRegistration(0, EmptyVisible);
            if (EmptyVisible != null) {
                emptyVisibleGet = EmptyVisible.get();
            }
            notEmptyVisible = !emptyVisibleGet;
            // 0x20 records that empty is false, so loading has to be read for the result list.
            if (notEmptyVisible) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // 0xe is slot 1 change, new fragment or full rebind. In those cases loading drives
            // loadingLayout.
            if ((dirtyFlags & 0xeL) != 0) {
                if (Fragment != null) {
                    LoadingVisible = Fragment.getLoadingVisible();
                }
                updateRegistration(1, LoadingVisible);
                if (LoadingVisible != null) {
                    loadingVisibleGet = LoadingVisible.get();
                }
            }
        }
        // Reads loading again when empty is false, even if no loading bit was dirty.
        if ((dirtyFlags & 0x20L) != 0) {
            if (Fragment != null) {
                LoadingVisible = Fragment.getLoadingVisible();
            }
            updateRegistration(1, LoadingVisible);
            if (LoadingVisible != null) {
                loadingVisibleGet = LoadingVisible.get();
            }
            notLoadingVisible = !loadingVisibleGet;
        }
        // The result list shows only when both are false. For example, empty false and loading
        // false gives visible, and either true hides it.
        if (allFlags != 0 && notEmptyVisible) {
            resultVisible = notLoadingVisible;
        }
        // 0xd leaves out the loading bit, so a change in loading alone does not touch the empty
        // image or text.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setVisible(this.emptyImage, emptyVisibleGet);
            ViewBindingAdapter.setVisible(this.emptyTextView, emptyVisibleGet);
        }
        // Example: with only 0x1 dirty and empty true, loading is not read and loadingLayout keeps
        // its state. The result list is hidden because resultVisible stays false.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setVisible(this.loadingLayout, loadingVisibleGet);
        }
        // Fonts depend on no variable, so only a full rebind applies them.
        if ((dirtyFlags & 0x8L) != 0) {
            OnePlusFont font = OnePlusFont.SANS_TEXT_REGULAR_NORMAL;
            FontBindingAdapter.setFont(this.emptyTextView, font);
            FontBindingAdapter.setFont(this.loadingTextView, font);
        }
        if (allFlags != 0) {
            // Written on every pass, because any dirty bit can change one of its two inputs.
            ViewBindingAdapter.setVisible(this.resultRecyclerView, resultVisible);
        }
    }
}
